package com.ralvitia.anypointsdk.cloudhub;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Worker size of a CloudHub application; weight is in vCores.
 */
public class CHApplicationWorkerType {
	@JsonProperty("name")
	private String name;

	@JsonProperty("weight")
	private double weight;

	public String getName(){
		return name;
	}

	public double getWeight(){
		return weight;
	}
}
