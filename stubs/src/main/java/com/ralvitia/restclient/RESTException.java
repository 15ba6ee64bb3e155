// Replacement for the REST client library's error (status 0: no response).
package com.ralvitia.restclient;

public class RESTException extends Exception {
    private final int statusCode;

    public RESTException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public boolean isStatusCode401() {
        return statusCode == 401;
    }
}
