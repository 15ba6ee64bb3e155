// Replacement for the REST client library's proxy settings.
package com.ralvitia.restclient;

public class ProxySettings {
    final String host;
    final int port;

    public ProxySettings(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
