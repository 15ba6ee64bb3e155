// Replacement for the REST client library's error: an HTTP status of 300 or more, or a failed request (status 0).
package com.ralvitia.restclient;

public class RESTException extends Exception {
    private final int statusCode;

    public RESTException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isStatusCode401() {
        return statusCode == 401;
    }
}
