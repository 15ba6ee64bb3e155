/*
 * Groups the conversion subcommands under "convert" and adds no behaviour of its own.
 */
package com.ralvitia.anypointsdk.cli.analyser;

import com.ralvitia.anypointsdk.cli.AbstractCmd;

import picocli.CommandLine;

@CommandLine.Command(name = "convert", subcommands = {ConvertCloudhub1To2Cmd.class})
public class ConvertCmd extends AbstractCmd {
}
