/*
 * Runs the whole command line in-process against a local HTTP server from AnypointStandIn, started
 * once on a free port, and checks exit codes, printed output and the JSON files written to a
 * temporary directory. Reports are read back and flattened into one line, so a single assertion
 * covers applications, flows and total.
 */
package com.ralvitia.anypointsdk.cli;

import com.ralvitia.anypointsdk.analyser.report.AnypointReport;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import standin.AnypointStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import picocli.CommandLine;

import static org.junit.jupiter.api.Assertions.*;

class AnypointAnalyserCliTest {
    /**
     * Keeps only load-orders-sub-flow; used as code parameters and as default flows.
     */
    static final String FLOWS = "{\"includeFlows\":[\"load-orders-sub-flow\"]}";
    static HttpServer server;
    static String out;
    /**
     * Static, so the tests share it and each analyse overwrites report.json.
     */
    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, which run reads back from the server address.
        server = AnypointStandIn.start(new File("stubs/anypoint"), 0, "analyst", "secret");
    }

    /** Runs the program (LOGIN and DIR filled in), keeping what it prints. */
    static int run(String args) {
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        // System.out is already the buffer here, so errors land in the same output.
        System.setErr(System.out);
        // Placeholders are replaced before splitting on single spaces, so no argument may hold a
        // space.
        int exitCode = new CommandLine(new AnypointAnalyserCli()).execute(args.replace("DIR", dir.getPath()).replace("LOGIN",
                "--username analyst --password secret --base-url http://localhost:" + server.getAddress().getPort()).split(" "));
        System.setOut(stdout);
        System.setErr(stderr);
        out = buffer.toString();
        return exitCode;
    }

    static String file(String name, String content) throws Exception {
        // Returns a file URI, since the parameters files are read from URLs.
        return Files.writeString(new File(dir, name).toPath(), content).toUri().toString();
    }

    /** Runs analyse; gives each application of the report with its flows, and the total. */
    static String analyse(String args) throws Exception {
        assertEquals(0, run("analyse -r DIR/report.json " + args));
        assertTrue(out.endsWith("Generating " + dir + "/report.json\n"));
        AnypointReport report = new ObjectMapper().readValue(new File(dir, "report.json"), AnypointReport.class);
        // Flow maps read back keep the order they were written in, so
        // orders-api{create-order-flow=4, get-orders-flow=3, load-orders-sub-flow=2} has =9 from 4
        // + 3 + 2.
        return report.getApplications().stream().map(a -> a.getApplication() + a.getFlows()).collect(Collectors.joining(" ")) + " =" + report.getTotalSize();
    }

    @Test
    void analyseSizesEveryApplication() throws Exception {
        assertEquals("orders-api{create-order-flow=4, get-orders-flow=3, load-orders-sub-flow=2} customers-api{} orders-api-dev{} =9", analyse("LOGIN"));
    }

    @Test
    void envTypeKeepsProductionOrNot() throws Exception {
        assertEquals("orders-api-dev{} =0", analyse("LOGIN --env-type NONPROD"));
    }

    @Test
    void includeAppKeepsAppsAndTheirFlows() throws Exception {
        // app|flow keeps one flow of that app, a bare name keeps all its flows, and apps not named
        // are dropped.
        assertEquals("orders-api{get-orders-flow=3} customers-api{} =3", analyse("LOGIN -i orders-api|get-orders-flow -i customers-api"));
    }

    @Test
    void parametersFilesChooseAppsAndDefaultFlows() throws Exception {
        String parameters = file("p.json", "{\"includeApps\":[\"orders-api\",\"orders-api-dev\"]}");
        // The -p file keeps two applications and the -a file leaves each only
        // load-orders-sub-flow.
        assertEquals("orders-api{load-orders-sub-flow=2} orders-api-dev{} =2", analyse("LOGIN -p " + parameters + " -a " + file("f.json", FLOWS)));
    }

    @Test
    void updateReprocessesStoredReportWithoutServer() throws Exception {
        analyse("LOGIN");
        // Without LOGIN, the stored report is filtered again to production and one flow, leaving
        // 4.
        assertEquals("orders-api{create-order-flow=4} =4", analyse("-u DIR/report.json --env-type PROD -i orders-api|create-order-flow"));
    }

    @Test
    void analyseCodeSizesIncludedFlowsOfMuleFiles() throws Exception {
        assertEquals(0, run("anc stubs/anypoint/a1c4e7f0-2b5d-4e8a-9c1f-3d6b8e0a2c45/cloudhub/api/v2/applications/orders-api/download/"
                + "orders-api-1.0.0-mule-application.jar -p " + file("f.json", FLOWS) + " -r DIR/code.json"));
        assertTrue(out.endsWith("\nload-orders-sub-flow: 2\n"));
        assertEquals("{\"load-orders-sub-flow\":2}", new ObjectMapper().readTree(new File(dir, "code.json")).toString());
    }

    @Test
    void convertPrintsCloudhub2Deployment() throws Exception {
        String convert = "convert cloudhub1-to-2 LOGIN --org 6b3f2c1e-8d4a-4f6b-9c2e-1a7d5e9f0b34 --env Production ";
        assertEquals(0, run(convert + "orders-api"));
        assertEquals("{\"name\":\"orders-api\",\"target\":{\"replicas\":2,\"deploymentSettings\":{\"runtimeVersion\":\"4.6.0\"}},\"application\":{\"vCores\":0.1,"
                + "\"configuration\":{\"mule.agent.application.properties.service\":{\"properties\":{\"http.port\":\"8081\",\"db.host\":\"orders-db.internal\"}}}}}",
                out.replaceAll("\\s", ""));
        // An unknown domain is a usage error: exit code 2, with the message in the output.
        assertEquals(2, run(convert + "billing-api"));
        assertTrue(out.contains("Unknown application billing-api"));
        assertEquals(2, run("convert"));
        assertEquals(2, run("convert cloudhub1-to-2 --org x"));
    }
}
