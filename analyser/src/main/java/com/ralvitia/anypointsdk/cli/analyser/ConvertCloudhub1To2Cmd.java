/*
 * Looks up the organization by id, the environment among its environments and the application by
 * domain, then builds and prints a JSON object from the worker count, worker weight, Mule version
 * and properties. A lookup that finds nothing throws a ParameterException tied to this command,
 * which picocli reports as a usage error with exit code 2.
 */
package com.ralvitia.anypointsdk.cli.analyser;

import com.ralvitia.anypointsdk.cli.AbstractCmd;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.Callable;

import picocli.CommandLine;

/** Prints the CloudHub 2 deployment of a CloudHub 1 application as JSON; --env takes an id or a name. */
@CommandLine.Command(name = "cloudhub1-to-2")
public class ConvertCloudhub1To2Cmd extends AbstractCmd implements Callable<Integer> {
    /**
     * Injected by picocli; gives the command line that lookup errors are bound to.
     */
    @CommandLine.Spec
    private CommandLine.Model.CommandSpec spec;
    @CommandLine.Option(names = "--org",required = true)
    private String orgId;
    @CommandLine.Option(names = "--env",required = true)
    private String env;
    @CommandLine.Parameters(arity = "1")
    private String domain;

    @Override
    public Integer call() throws Exception {
        var client = getClient();
        var organization = client.findOrganization(orgId).orElseThrow(() -> unknown("organization " + orgId));
        var environment = organization.findEnvironments().stream().filter(e -> env.equals(e.getId()) || env.equals(e.getName()))
                .findFirst().orElseThrow(() -> unknown("environment " + env));
        var application = client.getCloudhubClient().listApplications(orgId, environment.getId()).stream()
                .filter(a -> domain.equals(a.getDomain())).findFirst().orElseThrow(() -> unknown("application " + domain));
        var mapper = new ObjectMapper();
        var deployment = mapper.createObjectNode().put("name", domain);
        // withObject takes a JSON pointer and creates the objects on it, and the chained call
        // works on the returned node: 2 workers give target.replicas 2 beside
        // target.deploymentSettings.runtimeVersion.
        deployment.withObject("/target").put("replicas", application.getWorkers().getAmount())
                .withObject("/deploymentSettings").put("runtimeVersion", application.getMuleVersion().getVersion());
        // The dots in the last pointer stay inside one key, and putPOJO leaves the properties to
        // be serialized when the string is written.
        deployment.withObject("/application").put("vCores", application.getWorkers().getType().getWeight())
                .withObject("/configuration/mule.agent.application.properties.service").putPOJO("properties", application.getProperties());
        System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(deployment));
        return 0;
    }

    private CommandLine.ParameterException unknown(String what) {
        return new CommandLine.ParameterException(spec.commandLine(), "Unknown " + what);
    }
}
