// Replacement for the REST client library's client bound to one host.
package com.ralvitia.restclient;

import java.util.HashMap;
import java.util.Map;

public class RESTClientHost {
    private final RESTClientHostBuilder settings;

    RESTClientHost(RESTClientHostBuilder settings) {
        this.settings = settings;
    }

    public <T> T get(String path, Class<T> type) throws RESTException {
        return get(path, Map.of(), type);
    }

    public <T> T get(String path, Map<String, String> headers, Class<T> type) throws RESTException {
        return send("GET", path, new HashMap<>(headers), null, type);
    }

    public <T> T post(String path, Object body, Class<T> type) throws RESTException {
        return send("POST", path, new HashMap<>(), body, type);
    }

    private <T> T send(String method, String path, Map<String, String> headers, Object body, Class<T> type) throws RESTException {
        if (settings.authenticationHandler != null) {
            settings.authenticationHandler.applyCredentials(settings.restClient, headers);
        }
        return settings.restClient.send(method, settings.baseUrl + path, headers, body, type);
    }
}
