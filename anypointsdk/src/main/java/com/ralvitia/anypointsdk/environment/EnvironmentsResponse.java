/*
 * Wraps the environments under data, which stays an empty list when the key is missing.
 */
package com.ralvitia.anypointsdk.environment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Envelope of a list of environments. */
public class EnvironmentsResponse {
    @JsonProperty("data")
    private List<Environment> data = List.of();

    public List<Environment> getData() {
        return data;
    }
}
