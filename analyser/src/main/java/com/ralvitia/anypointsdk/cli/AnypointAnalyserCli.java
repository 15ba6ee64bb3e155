/*
 * Starts picocli on the top command and exits the JVM with the code it returns; the inherit scope
 * passes the standard help options to the subcommands.
 */
package com.ralvitia.anypointsdk.cli;

import com.ralvitia.anypointsdk.cli.analyser.AnalyseAnypointCmd;
import com.ralvitia.anypointsdk.cli.analyser.AnalyseAppCodeCmd;
import com.ralvitia.anypointsdk.cli.analyser.ConvertCmd;

import picocli.CommandLine;

/** The program's top command; its work is done by the subcommands. */
@CommandLine.Command(name = "anypoint-analyser",mixinStandardHelpOptions = true,scope = CommandLine.ScopeType.INHERIT,
        subcommands = {AnalyseAnypointCmd.class, AnalyseAppCodeCmd.class, ConvertCmd.class})
public class AnypointAnalyserCli {
    public static void main(String[] args) {
        // execute turns failures into an exit code.
        System.exit(new CommandLine(new AnypointAnalyserCli()).execute(args));
    }
}
