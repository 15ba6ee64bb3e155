package com.ralvitia.anypointsdk.auth;

import com.ralvitia.restclient.RESTClient;
import com.ralvitia.restclient.RESTException;

import java.util.Map;

/**
 * Logs in with a username and password on first use and sends the access token it gets as a bearer
 * token with every request.
 */
public class AnypointUPWAuthenticationHandler extends AnypointAuthenticationHandler {
    public static final String PATH_LOGIN = "/accounts/login";
    private final String username;
    private final String password;
    private String accessToken;

    public AnypointUPWAuthenticationHandler(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public synchronized void applyCredentials(RESTClient restClient, Map<String, String> headers) throws RESTException {
        if (accessToken == null) {
            Map<?, ?> login = restClient.host(getAnypointBaseUrl()).build()
                    .post(PATH_LOGIN, Map.of("username", username, "password", password), Map.class);
            accessToken = (String) login.get("access_token");
        }
        headers.put("Authorization", "bearer " + accessToken);
    }
}
