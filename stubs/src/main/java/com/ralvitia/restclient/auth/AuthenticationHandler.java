// Replacement for the REST client library's credentials hook.
package com.ralvitia.restclient.auth;

import com.ralvitia.restclient.RESTClient;
import com.ralvitia.restclient.RESTException;

import java.util.Map;

public interface AuthenticationHandler {
    void applyCredentials(RESTClient restClient, Map<String, String> headers) throws RESTException;
}
