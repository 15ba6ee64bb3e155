package com.ralvitia.anypointsdk.cloudhub;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Mule runtime version of a CloudHub application. */
public class CHApplicationMuleVersion {
	/**
	 * Only the version string is mapped from this object.
	 */
	@JsonProperty("version")
	private String version;

	/**
	 * Null when the JSON has no version field.
	 */
	public String getVersion(){
		return version;
	}
}
