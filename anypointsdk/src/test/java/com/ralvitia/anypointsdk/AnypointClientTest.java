/*
 * Tests the client against a local HTTP server from AnypointStandIn, started once per class on a
 * free port: login, user and organizations, listing and downloading applications, proxy use and
 * closing.
 */
package com.ralvitia.anypointsdk;

import com.ralvitia.anypointsdk.cloudhub.CHApplication;
import com.ralvitia.restclient.ProxySettings;
import com.ralvitia.restclient.RESTException;
import com.sun.net.httpserver.HttpServer;
import standin.AnypointStandIn;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnypointClientTest {
    /**
     * Id of the organization that the server knows.
     */
    static final String ORG = "6b3f2c1e-8d4a-4f6b-9c2e-1a7d5e9f0b34";
    static HttpServer server;

    @BeforeAll
    static void start() throws Exception {
        server = AnypointStandIn.start(new File("stubs/anypoint"), 0, "analyst", "secret");
    }

    /**
     * Takes the server as an argument so one test can also aim at a stopped server.
     */
    static AnypointClient client(HttpServer at, String password) {
        return AnypointClient.builder().usernamePasswordAuthentication("analyst", password).baseUrl("http://localhost:" + at.getAddress().getPort()).build();
    }

    @Test
    void testAuthenticationTellsRefusalFromFailure() throws Exception {
        // A refused login gives false, while a server that cannot be reached throws RESTException.
        assertTrue(client(server, "secret").testAuthentication());
        assertFalse(client(server, "wrong").testAuthentication());
        HttpServer closed = AnypointStandIn.start(new File("stubs/anypoint"), 0, "analyst", "secret");
        // Stopped at once, so every connection attempt fails.
        closed.stop(0);
        assertThrows(RESTException.class, client(closed, "secret")::testAuthentication);
    }

    @Test
    void userAndOrganizations() throws Exception {
        AnypointClient client = client(server, "secret");
        assertEquals("analyst", client.getUser().getUser().getUsername());
        assertEquals("Acme", client.findOrganizations().get(0).getName());
        assertEquals(ORG, client.findOrganization(ORG).orElseThrow().getId());
        assertTrue(client.findOrganization("unknown").isEmpty());
    }

    @Test
    void listAndDownloadApplications() throws Exception {
        String env = "a1c4e7f0-2b5d-4e8a-9c1f-3d6b8e0a2c45";
        AnypointClient client = client(server, "secret");
        List<CHApplication> apps = client.getCloudhubClient().listApplications(ORG, env);
        CHApplication app = apps.get(0);
        // One string checks domain, status, Mule version, worker count, worker weight and list
        // size in one assertion.
        assertEquals("orders-api STARTED 4.6.0 2 0.1 2", app.getDomain() + " " + app.getStatus() + " " + app.getMuleVersion().getVersion()
                + " " + app.getWorkers().getAmount() + " " + app.getWorkers().getType().getWeight() + " " + apps.size());
        // A ZIP archive starts with the bytes PK, so this shows the raw archive came back.
        assertEquals("PK", new String(client.getCloudhubClient().downloadApplicationFile(ORG, env, app), 0, 2));
    }

    @Test
    void proxy() throws Exception {
        // Names under .invalid never resolve, so success shows each request went through the
        // proxy, which is the local server.
        assertTrue(AnypointClient.builder().usernamePasswordAuthentication("analyst", "secret").baseUrl("http://anypoint.invalid")
                .proxy(new ProxySettings("localhost", server.getAddress().getPort())).build().testAuthentication());
    }

    @Test
    void close() throws Exception {
        AnypointClient client = client(server, "secret");
        assertTrue(client.testAuthentication());
        // After close, requests fail with RESTException.
        client.close();
        assertThrows(RESTException.class, client::getUser);
    }
}
