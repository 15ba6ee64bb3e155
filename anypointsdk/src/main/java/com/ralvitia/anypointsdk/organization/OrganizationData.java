/*
 * Id and name of an organization, as listed in a user's memberOfOrganizations.
 */
package com.ralvitia.anypointsdk.organization;

import com.fasterxml.jackson.annotation.JsonProperty;

/** JSON model of an organization. */
public class OrganizationData {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
