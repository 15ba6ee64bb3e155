package com.ralvitia.anypointsdk.cloudhub;

/** Not read: its JSON fields are skipped. */
public class CHApplicationDeploymentGroup {
}
