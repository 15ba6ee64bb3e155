/*
 * JSON model of the current user's profile; id is read but has no getter.
 */
package com.ralvitia.anypointsdk.auth.user;

import com.ralvitia.anypointsdk.organization.OrganizationData;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** An Anypoint user and its organizations. */
public class User {
    @JsonProperty("id")
    private String id;
    @JsonProperty("username")
    private String username;
    @JsonProperty("memberOfOrganizations")
    private List<OrganizationData> memberOfOrganizations = List.of();

    public String getUsername() {
        return username;
    }

    public List<OrganizationData> getMemberOfOrganizations() {
        return memberOfOrganizations;
    }
}
