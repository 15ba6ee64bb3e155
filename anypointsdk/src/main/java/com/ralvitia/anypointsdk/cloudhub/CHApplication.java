/*
 * CloudHub application record that also receives its AnypointClient through Jackson injection
 * under the key "anypointClient".
 */
package com.ralvitia.anypointsdk.cloudhub;

import com.ralvitia.anypointsdk.AnypointClient;
import com.fasterxml.jackson.annotation.JacksonInject;

public class CHApplication extends CHApplicationData {
    @JacksonInject( value="anypointClient")
    private AnypointClient client;
}
