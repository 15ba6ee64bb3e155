/*
 * Per-application flow settings with a JSON reader; they inherit the flow filter unchanged.
 */
package com.ralvitia.anypointsdk.analyser.appcode.parameters;

import com.ralvitia.anypointsdk.analyser.appcode.MuleCodeAnalyserConfig;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;

/** The code analyser parameters of an application, as given in JSON. */
public class ApplicationCodeAnalyserParameters extends MuleCodeAnalyserConfig {
    public static ApplicationCodeAnalyserParameters read(URL url) throws IOException {
        // A null URL gives parameters with no flow list, which include every flow.
        return url == null ? new ApplicationCodeAnalyserParameters() : new ObjectMapper().readValue(url, ApplicationCodeAnalyserParameters.class);
    }
}
