/*
 * Picocli command that analyses an Anypoint organization and writes the result as a report file.
 * It loads analysis parameters from a URL and optionally replaces the default per-app
 * code-analyser parameters. It turns the --include-app entries into an app-to-flows filter and
 * applies it to the parameters. Then it either reprocesses an existing JSON report or runs a fresh
 * analysis with the chosen environment type.
 */
package com.ralvitia.anypointsdk.cli.analyser;

import com.ralvitia.anypointsdk.analyser.AnypointAnalyser;
import com.ralvitia.anypointsdk.analyser.AnypointAnalysisParameters;
import com.ralvitia.anypointsdk.analyser.appcode.parameters.ApplicationCodeAnalyserParameters;
import com.ralvitia.anypointsdk.analyser.report.AnypointReport;
import com.ralvitia.anypointsdk.cli.AbstractCmd;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "analyse",aliases = {"an"})
public class AnalyseAnypointCmd extends AbstractCmd implements Callable<Integer> {
    @CommandLine.Option(names = {"--report-file", "-r"},required = false,defaultValue = "anypoint-report.json")
    private File reportFile;
    @CommandLine.Option(names = {"--update","-u"},required = false)
    private File updateReport;
    @CommandLine.Option(names = {"--app-code-parameters","-a"},required = false)
    private URL appParametersUrl;
    @CommandLine.Option(names = {"--parameters","-p"},required = false)
    private URL parametersUrl;
    @CommandLine.Option(names = {"--include-app","-i"},required = false)
    private List<String> includeApps;
    @CommandLine.Option(names = "--env-type",required = false,defaultValue = "ALL")
    private EnvType envType;

    @Override
    public Integer call() throws Exception {
        System.out.println("Analyzing anypoint organization");
        AnypointAnalysisParameters anypointAnalysisParameters = AnypointAnalysisParameters.read(parametersUrl);
        // This runs before the include loop and before the analyser is built, so both see the
        // replaced defaults.
        if( appParametersUrl != null ) {
            anypointAnalysisParameters.setDefaultCodeAnalyserParams(ApplicationCodeAnalyserParameters.read(appParametersUrl));
        }
        if( includeApps != null ) {
            final Map<String, Set<String>> appFilter = new HashMap<>();
            // each entry is either "app" or "app|flow"
            for (String includeApp : includeApps) {
                // Only the first "|" splits, so "orders|main" gives app "orders" and flow "main",
                // while "a|b|c" gives app "a" and flow "b|c".
                final int splitter = includeApp.indexOf("|");
                String flow = null;
                if( splitter != -1 ) {
                    flow = includeApp.substring(splitter+1);
                    includeApp = includeApp.substring(0, splitter);
                }
                // Repeated entries for one app merge: "orders|f1" and "orders|f2" give {f1, f2},
                // and a plain "orders" adds the app with no flow.
                final Set<String> flowFilters = appFilter.computeIfAbsent(includeApp, o -> new HashSet<>());
                if( flow != null ) {
                    flowFilters.add(flow);
                }
            }
            // The include list is exactly the distinct app names collected above, whether or not
            // they carried a flow.
            anypointAnalysisParameters.setIncludeApps(appFilter.keySet());
            for (Map.Entry<String, Set<String>> e : appFilter.entrySet()) {
                final ApplicationCodeAnalyserParameters codeAnalyserParams = anypointAnalysisParameters.getCodeAnalyserParams(e.getKey());
                codeAnalyserParams.setIncludeFlows(e.getValue());
            }
        }
        final AnypointAnalyser anypointAnalyser = new AnypointAnalyser(getClient(), anypointAnalysisParameters, envType);
        final AnypointReport report;
        // With --update the saved report is read back and processed instead of analysing anew; the
        // output still goes to reportFile, which defaults to anypoint-report.json.
        if( updateReport != null ) {
            report = new ObjectMapper().readValue(updateReport, AnypointReport.class);
            anypointAnalyser.processReport(report);
        } else {
            report = anypointAnalyser.analyse();
        }
        report.write(reportFile);
        System.out.println("Generating "+reportFile);
        return 0;
    }

    // Passed to the analyser as the environment scope; the option defaults to ALL.
    public enum EnvType {
        ALL,PROD,NONPROD
    }
}
