package com.ralvitia.anypointsdk.cli;

import com.ralvitia.anypointsdk.AnypointClient;

import picocli.CommandLine;

/** Options shared by the commands: the platform to reach and the user to log in as. */
public abstract class AbstractCmd {
    @CommandLine.Option(names = "--username")
    private String username;
    @CommandLine.Option(names = "--password")
    private String password;
    @CommandLine.Option(names = "--base-url")
    private String baseUrl;

    /**
     * Builds a new client on each call. The base URL is set only when given; otherwise the
     * builder's default is used.
     */
    protected AnypointClient getClient() {
        AnypointClient.Builder builder = AnypointClient.builder().usernamePasswordAuthentication(username, password);
        if( baseUrl != null ) {
            builder.baseUrl(baseUrl);
        }
        return builder.build();
    }
}
