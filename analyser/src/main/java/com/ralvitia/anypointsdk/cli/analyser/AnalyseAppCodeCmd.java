/*
 * Analyses the Mule application code at the given path and reports a size for each flow. It wraps
 * the path in a virtual file system and runs a MuleCodeAnalyser with a SimpleSizingRule over it
 * through a VFSAnalyser. The sizes are printed to the console and, when a report file is given,
 * also written as pretty-printed JSON.
 */
package com.ralvitia.anypointsdk.cli.analyser;

import com.ralvitia.anypointsdk.analyser.appcode.MuleCodeAnalyser;
import com.ralvitia.anypointsdk.analyser.appcode.parameters.ApplicationCodeAnalyserParameters;
import com.ralvitia.anypointsdk.analyser.appcode.rules.SimpleSizingRule;
import com.ralvitia.anypointsdk.cli.AbstractCmd;
import com.ralvitia.vfs.VFileSystem;
import com.ralvitia.vfs.analysis.FileAnalysisProvider;
import com.ralvitia.vfs.analysis.VFSAnalyser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "analyse-code",aliases = {"anc"})
public class AnalyseAppCodeCmd extends AbstractCmd implements Callable<Integer> {
    @CommandLine.Parameters(arity = "1")
    private File file;
    @CommandLine.Option(names = {"--report-file", "-r"},required = false)
    private File reportFile;
    @CommandLine.Option(names = {"--parameters","-p"},required = false)
    private URL parametersUrl;

    @Override
    public Integer call() throws Exception {
        System.out.println("Analyzing "+file.getPath());
        VFileSystem vfs = VFileSystem.create(file);
        MuleCodeAnalyser analyser = new MuleCodeAnalyser(ApplicationCodeAnalyserParameters.read(parametersUrl),new SimpleSizingRule());
        new VFSAnalyser(new FileAnalysisProvider[]{analyser}).analyse(vfs);
        // The flow sizes are read only after analyse returns, because the analyser gathers them
        // while the file system is walked.
        analyser.getFlowSizes().forEach((flow, size) -> System.out.println(flow + ": " + size));
        // The report file has no default, so the JSON is written only when -r is supplied.
        if( reportFile != null ) {
            new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(reportFile, analyser.getFlowSizes());
        }
        return 0;
    }
}
