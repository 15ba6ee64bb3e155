package com.ralvitia.anypointsdk.cloudhub;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Workers of a CloudHub application: how many, and their size.
 */
public class CHApplicationWorkers {
	@JsonProperty("amount")
	private int amount;

	@JsonProperty("type")
	private CHApplicationWorkerType type;

	public int getAmount(){
		return amount;
	}

	public CHApplicationWorkerType getType(){
		return type;
	}
}
