package com.ralvitia.anypointsdk.cloudhub;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Workers of a CloudHub application: how many, and their size (weight in vCores). */
public class CHApplicationWorkers {
	/**
	 * Number of workers; 0 when the JSON omits it.
	 */
	@JsonProperty("amount")
	private int amount;

	@JsonProperty("type")
	private Type type;

	public int getAmount(){
		return amount;
	}

	public Type getType(){
		return type;
	}

	public static class Type {
		@JsonProperty("name")
		private String name;

		/**
		 * Size of one worker in vCores, e.g. 0.1; 0 when absent.
		 */
		@JsonProperty("weight")
		private double weight;

		public double getWeight(){
			return weight;
		}
	}
}
