// Replacement for the REST client library, on java.net.http.
package com.ralvitia.restclient;

import com.ralvitia.restclient.json.JsonConverterJacksonImpl;

import java.io.Closeable;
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
    private boolean closed;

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

    <T> T send(String method, String url, Map<String, String> headers, Object body, Class<T> type) throws RESTException {
        HttpResponse<byte[]> response;
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(jsonConverter.toJson(body)));
            headers.forEach(request::header);
            response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() < 300) {
                return type == byte[].class ? type.cast(response.body()) : jsonConverter.fromJson(response.body(), type);
            }
        } catch (Exception e) {
            throw new RESTException(method + " " + url + " failed: " + e, 0, e);
        }
        throw new RESTException(method + " " + url + " returned " + response.statusCode(), response.statusCode(), null);
    }

    @Override
    public void close() {
        closed = true;
    }

    public static class Builder {
        private final HttpClient.Builder httpClient = HttpClient.newBuilder();
        private JsonConverterJacksonImpl jsonConverter;

        public Builder proxy(ProxySettings proxySettings) {
            httpClient.proxy(ProxySelector.of(new InetSocketAddress(proxySettings.host, proxySettings.port)));
            return this;
        }

        public Builder jsonConverter(JsonConverterJacksonImpl jsonConverter) {
            this.jsonConverter = jsonConverter;
            return this;
        }

        public RESTClient build() {
            return new RESTClient(httpClient.build(), jsonConverter);
        }
    }
}
