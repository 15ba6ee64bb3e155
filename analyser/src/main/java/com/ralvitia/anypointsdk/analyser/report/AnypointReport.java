/*
 * Report that holds a list of application entries plus an overall size the caller sets, written as
 * pretty-printed JSON and read back by Jackson through the annotated fields.
 */
package com.ralvitia.anypointsdk.analyser.report;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Result of an Anypoint analysis: the flow sizes of each application, and the totals. */
public class AnypointReport {
    @JsonProperty("applications")
    private List<ApplicationEntry> applications = new ArrayList<>();
    @JsonProperty("totalSize")
    private int totalSize;

    public List<ApplicationEntry> getApplications() {
        return applications;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        // Not computed here; processReport sets it to the sum of the entries' totals.
        this.totalSize = totalSize;
    }

    public void write(File file) throws IOException {
        new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(file, this);
    }

    // One application of an environment, with its flow sizes.
    public static class ApplicationEntry {
        /**
         * Organization and environment have no getters; they are only written to and read from
         * JSON.
         */
        @JsonProperty("organization")
        private String organization;
        @JsonProperty("environment")
        private String environment;
        @JsonProperty("production")
        private boolean production;
        @JsonProperty("application")
        private String application;
        @JsonProperty("flows")
        private Map<String, Integer> flows;
        @JsonProperty("total")
        private int total;

        /**
         * Used by Jackson when a report file is read back; total and the other fields then come
         * from the JSON.
         */
        private ApplicationEntry() {
        }

        /**
         * Keeps the given map itself, not a copy, and leaves total at 0 until setTotal is called.
         */
        public ApplicationEntry(String organization, String environment, boolean production, String application, Map<String, Integer> flows) {
            this.organization = organization;
            this.environment = environment;
            this.production = production;
            this.application = application;
            this.flows = flows;
        }

        public boolean isProduction() {
            return production;
        }

        public String getApplication() {
            return application;
        }

        public Map<String, Integer> getFlows() {
            return flows;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
