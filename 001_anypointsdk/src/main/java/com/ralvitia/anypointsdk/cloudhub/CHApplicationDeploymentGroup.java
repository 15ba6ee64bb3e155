package com.ralvitia.anypointsdk.cloudhub;

/**
 * Part of a CloudHub application that nothing reads; its JSON fields are skipped.
 */
public class CHApplicationDeploymentGroup {
}
