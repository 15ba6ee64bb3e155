/*
 * Keeps the user name and password, posts them to the login endpoint at the base URL on the first
 * request and reuses the returned access token for the object's lifetime.
 */
package com.ralvitia.anypointsdk.auth;

import com.ralvitia.restclient.RESTClient;
import com.ralvitia.restclient.RESTException;

import java.util.Map;

/** Logs in on first use, then sends the access token it got with every request. */
public class AnypointUPWAuthenticationHandler extends AnypointAuthenticationHandler {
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
                    .post("/accounts/login", Map.of("username", username, "password", password), Map.class);
            accessToken = (String) login.get("access_token");
        }
        headers.put("Authorization", "bearer " + accessToken);
    }
}
