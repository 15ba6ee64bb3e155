package com.ralvitia.anypointsdk.auth.user;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the current user's profile. */
public class UserResponse {
    /**
     * The profile JSON nests the user under "user".
     */
    @JsonProperty("user")
    private User user;

    public User getUser() {
        return user;
    }
}
