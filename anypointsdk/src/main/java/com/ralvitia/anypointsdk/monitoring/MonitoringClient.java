package com.ralvitia.anypointsdk.monitoring;

import com.ralvitia.anypointsdk.AnypointClient;

/** Client for the monitoring API; it has no calls yet. */
public class MonitoringClient {
    private final AnypointClient client;

    /**
     * Shares the given AnypointClient rather than building its own connection.
     */
    public MonitoringClient(AnypointClient client) {
        this.client = client;
    }
}
