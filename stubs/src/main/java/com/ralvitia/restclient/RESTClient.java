// Replacement for the REST client library: sends JSON requests with java.net.http.
package com.ralvitia.restclient;

import com.ralvitia.restclient.json.JsonConverterJacksonImpl;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

public class RESTClient implements Closeable {
    private final HttpClient httpClient;
    private final JsonConverterJacksonImpl jsonConverter;
    private volatile boolean closed;

    private RESTClient(HttpClient httpClient, JsonConverterJacksonImpl jsonConverter) {
        this.httpClient = httpClient;
        this.jsonConverter = jsonConverter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public RESTClientHostBuilder host(String baseUrl) {
        return new RESTClientHostBuilder(this, baseUrl);
    }

    @SuppressWarnings("unchecked")
    <T> T send(String method, String url, Map<String, String> headers, Object body, Class<T> type) throws RESTException {
        if (closed) {
            throw new RESTException("REST client is closed", 0, null);
        }
        try {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).header("Accept", "application/json");
            headers.forEach(request::header);
            if (body == null) {
                request.method(method, HttpRequest.BodyPublishers.noBody());
            } else {
                request.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofByteArray(jsonConverter.toJson(body)));
            }
            HttpResponse<byte[]> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() >= 300) {
                throw new RESTException(method + " " + url + " returned " + response.statusCode(), response.statusCode(), null);
            }
            return type == byte[].class ? (T) response.body() : jsonConverter.fromJson(response.body(), type);
        } catch (IOException e) {
            throw new RESTException(method + " " + url + " failed: " + e, 0, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RESTException(method + " " + url + " interrupted", 0, e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    public static class Builder {
        private ProxySettings proxySettings;
        private JsonConverterJacksonImpl jsonConverter;

        public Builder proxy(ProxySettings proxySettings) {
            this.proxySettings = proxySettings;
            return this;
        }

        public Builder jsonConverter(JsonConverterJacksonImpl jsonConverter) {
            this.jsonConverter = jsonConverter;
            return this;
        }

        public RESTClient build() {
            HttpClient.Builder builder = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1);
            if (proxySettings != null) {
                builder.proxy(ProxySelector.of(new InetSocketAddress(proxySettings.getHost(), proxySettings.getPort())));
            }
            return new RESTClient(builder.build(), jsonConverter);
        }
    }
}
