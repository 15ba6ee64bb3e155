/*
 * Lists the CloudHub applications of one organization and environment and downloads an
 * application's archive, both through the client's Anypoint REST client with the two ids sent as
 * headers.
 */
package com.ralvitia.anypointsdk.cloudhub;

import com.ralvitia.anypointsdk.AnypointClient;
import com.ralvitia.restclient.RESTException;

import java.util.List;
import java.util.Map;

/** Client for the CloudHub 1 applications API. */
public class CloudhubClient {
    public static final String PATH_APPLICATIONS = "/cloudhub/api/v2/applications";
    private final AnypointClient client;

    public CloudhubClient(AnypointClient client) {
        this.client = client;
    }

    public List<CHApplication> listApplications(String orgId, String envId) throws RESTException {
        // List.of gives an unmodifiable list and throws NullPointerException on a null element.
        return List.of(client.getAnypointRestClient().get(PATH_APPLICATIONS, headers(orgId, envId), CHApplication[].class));
    }

    public byte[] downloadApplicationFile(String orgId, String envId, CHApplication application) throws RESTException {
        String path = PATH_APPLICATIONS + "/" + application.getDomain() + "/download/" + application.getFileName();
        return client.getAnypointRestClient().get(path, headers(orgId, envId), byte[].class);
    }

    private static Map<String, String> headers(String orgId, String envId) {
        // Map.of throws NullPointerException when either id is null.
        return Map.of(AnypointClient.HEADER_ORG, orgId, AnypointClient.HEADER_ENV, envId);
    }
}
