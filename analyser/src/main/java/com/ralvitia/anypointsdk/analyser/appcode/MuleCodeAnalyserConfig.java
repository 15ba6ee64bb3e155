package com.ralvitia.anypointsdk.analyser.appcode;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/** The flows a MuleCodeAnalyser sizes: those named, or every flow when none is. */
public class MuleCodeAnalyserConfig {
    @JsonProperty("includeFlows")
    private Set<String> includeFlows;

    public void setIncludeFlows(Set<String> includeFlows) {
        this.includeFlows = includeFlows;
    }

    /**
     * A null or empty includeFlows includes every flow; otherwise names must match exactly.
     */
    public boolean includesFlow(String flow) {
        return includeFlows == null || includeFlows.isEmpty() || includeFlows.contains(flow);
    }
}
