/*
 * Holds the application filter and per-application flow settings read from JSON; fields keep their
 * initial values when a key is missing from the file.
 */
package com.ralvitia.anypointsdk.analyser;

import com.ralvitia.anypointsdk.analyser.appcode.parameters.ApplicationCodeAnalyserParameters;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The applications to analyse (all when none is named) and their code analyser parameters. */
public class AnypointAnalysisParameters {
    @JsonProperty("includeApps")
    private Set<String> includeApps;
    @JsonProperty("codeAnalyserParams")
    private Map<String, ApplicationCodeAnalyserParameters> codeAnalyserParams = new HashMap<>();
    @JsonProperty("defaultCodeAnalyserParams")
    private ApplicationCodeAnalyserParameters defaultCodeAnalyserParams = new ApplicationCodeAnalyserParameters();

    public void setIncludeApps(Set<String> includeApps) {
        this.includeApps = includeApps;
    }

    public boolean includesApp(String app) {
        return includeApps == null || includeApps.isEmpty() || includeApps.contains(app);
    }

    public ApplicationCodeAnalyserParameters getCodeAnalyserParams(String app) {
        // Unlike findCodeAnalyserParams, this stores a new entry that includes every flow and from
        // then on hides the defaults: with default includeFlows [x], find gives only x before this
        // call and all flows after it.
        return codeAnalyserParams.computeIfAbsent(app, a -> new ApplicationCodeAnalyserParameters());
    }

    public ApplicationCodeAnalyserParameters findCodeAnalyserParams(String app) {
        // Stores nothing; every application without an entry shares the one default instance.
        return codeAnalyserParams.getOrDefault(app, defaultCodeAnalyserParams);
    }

    public void setDefaultCodeAnalyserParams(ApplicationCodeAnalyserParameters defaultCodeAnalyserParams) {
        this.defaultCodeAnalyserParams = defaultCodeAnalyserParams;
    }

    public static AnypointAnalysisParameters read(URL url) throws IOException {
        // A null URL gives parameters that include every application and every flow.
        return url == null ? new AnypointAnalysisParameters() : new ObjectMapper().readValue(url, AnypointAnalysisParameters.class);
    }
}
