package com.ralvitia.anypointsdk.auth;

import com.ralvitia.restclient.auth.AuthenticationHandler;

/**
 * Authentication against the Anypoint Platform; AnypointClient.Builder tells it the platform's base URL.
 */
public abstract class AnypointAuthenticationHandler implements AuthenticationHandler {
    private String anypointBaseUrl;

    public String getAnypointBaseUrl() {
        return anypointBaseUrl;
    }

    public void setAnypointBaseUrl(String anypointBaseUrl) {
        this.anypointBaseUrl = anypointBaseUrl;
    }
}
