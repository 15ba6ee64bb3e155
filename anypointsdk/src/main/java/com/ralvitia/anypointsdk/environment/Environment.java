/*
 * Environment as returned by the environments API; the JSON key isProduction fills production,
 * which stays false when the key is missing.
 */
package com.ralvitia.anypointsdk.environment;

import com.fasterxml.jackson.annotation.JsonProperty;

/** JSON model of an environment. */
public class Environment {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("isProduction")
    private boolean production;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isProduction() {
        return production;
    }
}
