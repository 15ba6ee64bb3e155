package com.ralvitia.anypointsdk.auth.user;

import com.ralvitia.anypointsdk.organization.OrganizationData;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Profile of an Anypoint user and the organizations it belongs to.
 */
public class User {
    @JsonProperty("id")
    private String id;
    @JsonProperty("username")
    private String username;
    @JsonProperty("memberOfOrganizations")
    private List<OrganizationData> memberOfOrganizations = List.of();

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public List<OrganizationData> getMemberOfOrganizations() {
        return memberOfOrganizations;
    }
}
