/*
 * Walks each organization the client returns, each of its environments and each CloudHub
 * application there, and adds a report entry with the flow sizes of the downloaded archive, or an
 * empty map when the application has no file. Environments are filtered by the production flag and
 * applications by the parameters. processReport then applies both filters again, drops excluded
 * flows and sets the entry and overall totals; it uses no client.
 */
package com.ralvitia.anypointsdk.analyser;

import com.ralvitia.anypointsdk.AnypointClient;
import com.ralvitia.anypointsdk.analyser.appcode.MuleCodeAnalyser;
import com.ralvitia.anypointsdk.analyser.appcode.rules.SimpleSizingRule;
import com.ralvitia.anypointsdk.analyser.report.AnypointReport;
import com.ralvitia.anypointsdk.cli.analyser.AnalyseAnypointCmd;
import com.ralvitia.vfs.VFileSystem;
import com.ralvitia.vfs.analysis.FileAnalysisProvider;
import com.ralvitia.vfs.analysis.VFSAnalyser;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/** Sizes the flows of the user's CloudHub applications and reports them. */
public class AnypointAnalyser {
    private final AnypointClient client;
    private final AnypointAnalysisParameters parameters;
    private final AnalyseAnypointCmd.EnvType envType;

    public AnypointAnalyser(AnypointClient client, AnypointAnalysisParameters parameters, AnalyseAnypointCmd.EnvType envType) {
        this.client = client;
        this.parameters = parameters;
        this.envType = envType;
    }

    public AnypointReport analyse() throws Exception {
        AnypointReport report = new AnypointReport();
        var cloudhub = client.getCloudhubClient();
        for (var org : client.findOrganizations()) {
            for (var env : org.findEnvironments()) {
                if( !includesEnv(env.isProduction()) ) {
                    continue;
                }
                for (var app : cloudhub.listApplications(org.getId(), env.getId())) {
                    if( parameters.includesApp(app.getDomain()) ) {
                        // processReport removes flows from this map, so both branches give a
                        // mutable TreeMap.
                        Map<String, Integer> flows = app.isHasFile() ? analyseCode(app.getDomain(), cloudhub.downloadApplicationFile(org.getId(), env.getId(), app)) : new TreeMap<>();
                        report.getApplications().add(new AnypointReport.ApplicationEntry(org.getName(), env.getName(), env.isProduction(), app.getDomain(), flows));
                    }
                }
            }
        }
        processReport(report);
        return report;
    }

    /**
     * The archive goes to a temporary file, deleted only when the JVM exits, so VFileSystem.create
     * can open it; flows are filtered by the application's own parameters or the defaults.
     */
    private Map<String, Integer> analyseCode(String app, byte[] applicationFile) throws Exception {
        File file = File.createTempFile(app, ".jar");
        file.deleteOnExit();
        Files.write(file.toPath(), applicationFile);
        MuleCodeAnalyser analyser = new MuleCodeAnalyser(parameters.findCodeAnalyserParams(app), new SimpleSizingRule());
        new VFSAnalyser(new FileAnalysisProvider[]{analyser}).analyse(VFileSystem.create(file));
        return analyser.getFlowSizes();
    }

    // Keeps what the parameters and env type include, and computes the totals.
    public void processReport(AnypointReport report) {
        report.getApplications().removeIf(a -> !includesEnv(a.isProduction()) || !parameters.includesApp(a.getApplication()));
        int totalSize = 0;
        for (var entry : report.getApplications()) {
            // Example: flows {a=4, b=3, c=2} with includeFlows [c] become {c=2}, so total 2 is set
            // on the entry and added to totalSize.
            entry.getFlows().keySet().removeIf(flow -> !parameters.findCodeAnalyserParams(entry.getApplication()).includesFlow(flow));
            int total = entry.getFlows().values().stream().mapToInt(Integer::intValue).sum();
            entry.setTotal(total);
            totalSize += total;
        }
        report.setTotalSize(totalSize);
    }

    private boolean includesEnv(boolean production) {
        // ALL keeps everything and PROD only production; any other type keeps the rest: production
        // true gives false == true, which is false.
        return envType == AnalyseAnypointCmd.EnvType.ALL || (envType == AnalyseAnypointCmd.EnvType.PROD) == production;
    }
}
