// Replacement for the REST client library's JSON converter, on the given mapper.
package com.ralvitia.restclient.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonConverterJacksonImpl {
    private final ObjectMapper objectMapper;

    public JsonConverterJacksonImpl(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public byte[] toJson(Object object) throws IOException {
        return objectMapper.writeValueAsBytes(object);
    }

    public <T> T fromJson(byte[] json, Class<T> type) throws IOException {
        return objectMapper.readValue(json, type);
    }
}
