// Replacement for the REST client library's builder of a client bound to one host.
package com.ralvitia.restclient;

import com.ralvitia.restclient.auth.AuthenticationHandler;

public class RESTClientHostBuilder {
    private final RESTClient restClient;
    private final String baseUrl;
    private AuthenticationHandler authenticationHandler;

    RESTClientHostBuilder(RESTClient restClient, String baseUrl) {
        this.restClient = restClient;
        this.baseUrl = baseUrl;
    }

    public RESTClientHostBuilder authenticationHandler(AuthenticationHandler authenticationHandler) {
        this.authenticationHandler = authenticationHandler;
        return this;
    }

    public RESTClientHost build() {
        return new RESTClientHost(restClient, baseUrl, authenticationHandler);
    }
}
