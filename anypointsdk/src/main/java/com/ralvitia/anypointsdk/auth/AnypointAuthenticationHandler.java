package com.ralvitia.anypointsdk.auth;

import com.ralvitia.restclient.auth.AuthenticationHandler;

/** Authentication against the Anypoint Platform at the base URL that the builder sets. */
public abstract class AnypointAuthenticationHandler implements AuthenticationHandler {
    /**
     * AnypointUPWAuthenticationHandler logs in against this URL, so it must be set before the
     * first request.
     */
    private String anypointBaseUrl;

    public String getAnypointBaseUrl() {
        return anypointBaseUrl;
    }

    public void setAnypointBaseUrl(String anypointBaseUrl) {
        this.anypointBaseUrl = anypointBaseUrl;
    }
}
