// Replacement for the REST client library's client bound to one host: paths are resolved against its base URL.
package com.ralvitia.restclient;

import com.ralvitia.restclient.auth.AuthenticationHandler;

import java.util.HashMap;
import java.util.Map;

public class RESTClientHost {
    private final RESTClient restClient;
    private final String baseUrl;
    private final AuthenticationHandler authenticationHandler;

    RESTClientHost(RESTClient restClient, String baseUrl, AuthenticationHandler authenticationHandler) {
        this.restClient = restClient;
        this.baseUrl = baseUrl;
        this.authenticationHandler = authenticationHandler;
    }

    public <T> T get(String path, Class<T> type) throws RESTException {
        return get(path, Map.of(), type);
    }

    public <T> T get(String path, Map<String, String> headers, Class<T> type) throws RESTException {
        return send("GET", path, headers, null, type);
    }

    public <T> T post(String path, Object body, Class<T> type) throws RESTException {
        return send("POST", path, Map.of(), body, type);
    }

    private <T> T send(String method, String path, Map<String, String> headers, Object body, Class<T> type) throws RESTException {
        Map<String, String> allHeaders = new HashMap<>(headers);
        if (authenticationHandler != null) {
            authenticationHandler.applyCredentials(restClient, allHeaders);
        }
        return restClient.send(method, baseUrl + path, allHeaders, body, type);
    }
}
