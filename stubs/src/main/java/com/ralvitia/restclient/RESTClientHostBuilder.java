// Replacement for the REST client library's host client builder.
package com.ralvitia.restclient;

import com.ralvitia.restclient.auth.AuthenticationHandler;

public class RESTClientHostBuilder {
    final RESTClient restClient;
    final String baseUrl;
    AuthenticationHandler authenticationHandler;

    RESTClientHostBuilder(RESTClient restClient, String baseUrl) {
        this.restClient = restClient;
        this.baseUrl = baseUrl;
    }

    public RESTClientHostBuilder authenticationHandler(AuthenticationHandler authenticationHandler) {
        this.authenticationHandler = authenticationHandler;
        return this;
    }

    public RESTClientHost build() {
        return new RESTClientHost(this);
    }
}
