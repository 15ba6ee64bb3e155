/*
 * Pairs an organization's id and name with the client that fetches its environments.
 */
package com.ralvitia.anypointsdk.organization;

import com.ralvitia.anypointsdk.AnypointClient;
import com.ralvitia.anypointsdk.environment.Environment;
import com.ralvitia.anypointsdk.environment.EnvironmentsResponse;
import com.ralvitia.restclient.RESTException;

import java.util.List;

/** An organization of the current user. */
public class Organization {
    private final AnypointClient client;
    private final OrganizationData data;

    public Organization(AnypointClient client, OrganizationData data) {
        this.client = client;
        this.data = data;
    }

    public String getId() {
        return data.getId();
    }

    public String getName() {
        return data.getName();
    }

    public List<Environment> findEnvironments() throws RESTException {
        // Makes a new request on every call, to /accounts/api/organizations/{id}/environments with
        // no organization or environment headers, and unwraps the data list.
        return client.getAnypointRestClient().get("/accounts/api/organizations/" + getId() + "/environments", EnvironmentsResponse.class).getData();
    }
}
