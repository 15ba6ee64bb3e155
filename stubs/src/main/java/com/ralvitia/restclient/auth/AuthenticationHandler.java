// Replacement for the REST client library's hook that adds credentials to each request.
package com.ralvitia.restclient.auth;

import com.ralvitia.restclient.RESTClient;
import com.ralvitia.restclient.RESTException;

import java.util.Map;

public interface AuthenticationHandler {
    void applyCredentials(RESTClient restClient, Map<String, String> headers) throws RESTException;
}
