package com.ralvitia.anypointsdk;

import com.ralvitia.anypointsdk.cloudhub.CHApplication;
import com.ralvitia.restclient.ProxySettings;
import com.ralvitia.restclient.RESTException;
import com.sun.net.httpserver.HttpServer;
import standin.AnypointStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnypointClientTest {
    static final String ORG = "6b3f2c1e-8d4a-4f6b-9c2e-1a7d5e9f0b34";
    static final String PROD = "a1c4e7f0-2b5d-4e8a-9c1f-3d6b8e0a2c45";
    static HttpServer server;
    static String url;

    @BeforeAll
    static void start() throws Exception {
        server = AnypointStandIn.start(new File("stubs/anypoint"), 0, "analyst", "secret");
        url = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static AnypointClient client(String baseUrl, String password) {
        return AnypointClient.builder().usernamePasswordAuthentication("analyst", password).baseUrl(baseUrl).build();
    }

    @Test
    void testAuthenticationTellsRefusalFromFailure() throws Exception {
        assertTrue(client(url, "secret").testAuthentication());
        assertFalse(client(url, "wrong").testAuthentication());
        HttpServer empty = AnypointStandIn.start(Files.createTempDirectory("empty").toFile(), 0, "analyst", "secret");
        try {
            String emptyUrl = "http://localhost:" + empty.getAddress().getPort();
            assertEquals(404, assertThrows(RESTException.class, () -> client(emptyUrl, "secret").testAuthentication()).getStatusCode());
        } finally {
            empty.stop(0);
        }
        assertThrows(RESTException.class, () -> client("http://localhost:1", "secret").testAuthentication());
    }

    @Test
    void getUser() throws Exception {
        assertEquals("analyst", client(url, "secret").getUser().getUser().getUsername());
    }

    @Test
    void findOrganizations() throws Exception {
        AnypointClient client = client(url, "secret");
        assertEquals("Acme", client.findOrganizations().get(0).getName());
        assertEquals(ORG, client.findOrganization(ORG).orElseThrow().getId());
        assertTrue(client.findOrganization("unknown").isEmpty());
    }

    @Test
    void listAndDownloadApplications() throws Exception {
        AnypointClient client = client(url, "secret");
        List<CHApplication> apps = client.getCloudhubClient().listApplications(ORG, PROD);
        CHApplication orders = apps.get(0);
        assertEquals(List.of("orders-api", "customers-api"), apps.stream().map(CHApplication::getDomain).toList());
        assertEquals("STARTED", orders.getStatus());
        assertEquals("4.6.0", orders.getMuleVersion().getVersion());
        assertEquals(2, orders.getWorkers().getAmount());
        assertEquals(0.1, orders.getWorkers().getType().getWeight());
        byte[] file = client.getCloudhubClient().downloadApplicationFile(ORG, PROD, orders);
        assertEquals("PK", new String(file, 0, 2));
    }

    @Test
    void proxy() throws Exception {
        AnypointClient client = AnypointClient.builder().usernamePasswordAuthentication("analyst", "secret")
                .baseUrl("http://anypoint.invalid").proxy(new ProxySettings("localhost", server.getAddress().getPort())).build();
        assertEquals("analyst", client.getUser().getUser().getUsername());
    }

    @Test
    void close() throws Exception {
        AnypointClient client = client(url, "secret");
        assertTrue(client.testAuthentication());
        client.close();
        assertThrows(RESTException.class, client::getUser);
    }
}
