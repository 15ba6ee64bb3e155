/*
 * Plain Jackson mapping of a CloudHub application's JSON. Each field is bound to its key by
 * @JsonProperty and exposed through a getter and setter, with no validation or conversion. Nested
 * objects map to the CHApplication* types, while logLevels and ipAddresses stay untyped.
 * CHApplication extends this class to add the injected client, so these accessors are what callers
 * read after a response is deserialized.
 */
package com.ralvitia.anypointsdk.cloudhub;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Booleans and lastUpdateTime are primitives, so a key missing from the JSON reads as false or 0
 * rather than null. They are also always written on serialization, even under the NON_NULL
 * inclusion that AnypointClient.Builder sets, since that skips only null references.
 */
public class CHApplicationData {

	@JsonProperty("fileName")
	private String fileName;

	@JsonProperty("loggingCustomLog4JEnabled")
	private boolean loggingCustomLog4JEnabled;

	/**
	 * The JSON key itself begins with "is"; the annotation pins that key, and the accessors carry
	 * a doubled prefix, isIsDeploymentWaiting and setIsDeploymentWaiting, to match the field name.
	 */
	@JsonProperty("isDeploymentWaiting")
	private boolean isDeploymentWaiting;

	/**
	 * Declared as List<Object>, so Jackson fills it with generic values: JSON objects become maps,
	 * arrays become lists, and scalars become strings, numbers or booleans.
	 */
	@JsonProperty("logLevels")
	private List<Object> logLevels;

	@JsonProperty("secureDataGatewayEnabled")
	private boolean secureDataGatewayEnabled;

	/**
	 * Values are typed CHApplicationPropertiesOption objects, unlike properties, whose values are
	 * plain strings.
	 */
	@JsonProperty("propertiesOptions")
	private Map<String,CHApplicationPropertiesOption> propertiesOptions;

	@JsonProperty("staticIPsEnabled")
	private boolean staticIPsEnabled;

	@JsonProperty("persistentQueuesEncryptionEnabled")
	private boolean persistentQueuesEncryptionEnabled;

	@JsonProperty("monitoringAutoRestart")
	private boolean monitoringAutoRestart;

	@JsonProperty("workers")
	private CHApplicationWorkers workers;

	@JsonProperty("loggingNgEnabled")
	private boolean loggingNgEnabled;

	@JsonProperty("muleVersion")
	private CHApplicationMuleVersion muleVersion;

	@JsonProperty("insightsReplayDataRegion")
	private String insightsReplayDataRegion;

	@JsonProperty("deploymentGroup")
	private CHApplicationDeploymentGroup deploymentGroup;

	@JsonProperty("deploymentErrorMessage")
	private String deploymentErrorMessage;

	@JsonProperty("monitoringEnabled")
	private boolean monitoringEnabled;

	@JsonProperty("cloudObjectStoreRegion")
	private String cloudObjectStoreRegion;

	@JsonProperty("updateRuntimeConfig")
	private boolean updateRuntimeConfig;

	@JsonProperty("fullDomain")
	private String fullDomain;

	@JsonProperty("versionId")
	private String versionId;

	@JsonProperty("hasFile")
	private boolean hasFile;

	@JsonProperty("domain")
	private String domain;

	@JsonProperty("persistentQueues")
	private boolean persistentQueues;

	/**
	 * Untyped like logLevels, so callers must cast elements according to the JSON actually
	 * returned.
	 */
	@JsonProperty("ipAddresses")
	private List<Object> ipAddresses;

	@JsonProperty("region")
	private String region;

	@JsonProperty("persistentQueuesEncrypted")
	private boolean persistentQueuesEncrypted;

	/**
	 * A plain string-to-string map; a JSON value that is a nested object cannot bind to String and
	 * makes deserialization fail.
	 */
	@JsonProperty("properties")
	private Map<String,String> properties;

	@JsonProperty("trackingSettings")
	private CHApplicationTrackingSettings trackingSettings;

	@JsonProperty("status")
	private String status;

	/**
	 * A primitive long, so an absent or null key reads as 0; this class does not interpret the
	 * value's unit.
	 */
	@JsonProperty("lastUpdateTime")
	private long lastUpdateTime;

	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	public String getFileName(){
		return fileName;
	}

	public void setLoggingCustomLog4JEnabled(boolean loggingCustomLog4JEnabled){
		this.loggingCustomLog4JEnabled = loggingCustomLog4JEnabled;
	}

	public boolean isLoggingCustomLog4JEnabled(){
		return loggingCustomLog4JEnabled;
	}

	public void setIsDeploymentWaiting(boolean isDeploymentWaiting){
		this.isDeploymentWaiting = isDeploymentWaiting;
	}

	public boolean isIsDeploymentWaiting(){
		return isDeploymentWaiting;
	}

	public void setLogLevels(List<Object> logLevels){
		this.logLevels = logLevels;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned list are seen by this
	 * object.
	 */
	public List<Object> getLogLevels(){
		return logLevels;
	}

	public void setSecureDataGatewayEnabled(boolean secureDataGatewayEnabled){
		this.secureDataGatewayEnabled = secureDataGatewayEnabled;
	}

	public boolean isSecureDataGatewayEnabled(){
		return secureDataGatewayEnabled;
	}

	public Map<String,CHApplicationPropertiesOption> getPropertiesOptions() {
		return propertiesOptions;
	}

	public void setPropertiesOptions(Map<String,CHApplicationPropertiesOption> propertiesOptions) {
		this.propertiesOptions = propertiesOptions;
	}

	public void setProperties(Map<String,String> properties){
		this.properties = properties;
	}

	/**
	 * Returns the stored map itself, with no copy or unmodifiable wrapper, so edits reach this
	 * object and are written on the next serialization.
	 */
	public Map<String,String> getProperties(){
		return properties;
	}

	public void setStaticIPsEnabled(boolean staticIPsEnabled){
		this.staticIPsEnabled = staticIPsEnabled;
	}

	public boolean isStaticIPsEnabled(){
		return staticIPsEnabled;
	}

	public void setPersistentQueuesEncryptionEnabled(boolean persistentQueuesEncryptionEnabled){
		this.persistentQueuesEncryptionEnabled = persistentQueuesEncryptionEnabled;
	}

	public boolean isPersistentQueuesEncryptionEnabled(){
		return persistentQueuesEncryptionEnabled;
	}

	public void setMonitoringAutoRestart(boolean monitoringAutoRestart){
		this.monitoringAutoRestart = monitoringAutoRestart;
	}

	public boolean isMonitoringAutoRestart(){
		return monitoringAutoRestart;
	}

	public void setWorkers(CHApplicationWorkers workers){
		this.workers = workers;
	}

	public CHApplicationWorkers getWorkers(){
		return workers;
	}

	public void setLoggingNgEnabled(boolean loggingNgEnabled){
		this.loggingNgEnabled = loggingNgEnabled;
	}

	public boolean isLoggingNgEnabled(){
		return loggingNgEnabled;
	}

	public void setMuleVersion(CHApplicationMuleVersion muleVersion){
		this.muleVersion = muleVersion;
	}

	public CHApplicationMuleVersion getMuleVersion(){
		return muleVersion;
	}

	public void setInsightsReplayDataRegion(String insightsReplayDataRegion){
		this.insightsReplayDataRegion = insightsReplayDataRegion;
	}

	public String getInsightsReplayDataRegion(){
		return insightsReplayDataRegion;
	}

	public void setDeploymentGroup(CHApplicationDeploymentGroup deploymentGroup){
		this.deploymentGroup = deploymentGroup;
	}

	public CHApplicationDeploymentGroup getDeploymentGroup(){
		return deploymentGroup;
	}

	public void setDeploymentErrorMessage(String deploymentErrorMessage){
		this.deploymentErrorMessage = deploymentErrorMessage;
	}

	public String getDeploymentErrorMessage(){
		return deploymentErrorMessage;
	}

	public void setMonitoringEnabled(boolean monitoringEnabled){
		this.monitoringEnabled = monitoringEnabled;
	}

	public boolean isMonitoringEnabled(){
		return monitoringEnabled;
	}

	public void setCloudObjectStoreRegion(String cloudObjectStoreRegion){
		this.cloudObjectStoreRegion = cloudObjectStoreRegion;
	}

	public String getCloudObjectStoreRegion(){
		return cloudObjectStoreRegion;
	}

	public void setUpdateRuntimeConfig(boolean updateRuntimeConfig){
		this.updateRuntimeConfig = updateRuntimeConfig;
	}

	public boolean isUpdateRuntimeConfig(){
		return updateRuntimeConfig;
	}

	public void setFullDomain(String fullDomain){
		this.fullDomain = fullDomain;
	}

	public String getFullDomain(){
		return fullDomain;
	}

	public void setVersionId(String versionId){
		this.versionId = versionId;
	}

	public String getVersionId(){
		return versionId;
	}

	public void setHasFile(boolean hasFile){
		this.hasFile = hasFile;
	}

	public boolean isHasFile(){
		return hasFile;
	}

	public void setDomain(String domain){
		this.domain = domain;
	}

	public String getDomain(){
		return domain;
	}

	public void setPersistentQueues(boolean persistentQueues){
		this.persistentQueues = persistentQueues;
	}

	public boolean isPersistentQueues(){
		return persistentQueues;
	}

	/**
	 * Stores the caller's list as given; passing null clears it, and under NON_NULL inclusion the
	 * key is then left out when written.
	 */
	public void setIpAddresses(List<Object> ipAddresses){
		this.ipAddresses = ipAddresses;
	}

	public List<Object> getIpAddresses(){
		return ipAddresses;
	}

	public void setRegion(String region){
		this.region = region;
	}

	public String getRegion(){
		return region;
	}

	public void setPersistentQueuesEncrypted(boolean persistentQueuesEncrypted){
		this.persistentQueuesEncrypted = persistentQueuesEncrypted;
	}

	public boolean isPersistentQueuesEncrypted(){
		return persistentQueuesEncrypted;
	}

	public void setTrackingSettings(CHApplicationTrackingSettings trackingSettings){
		this.trackingSettings = trackingSettings;
	}

	public CHApplicationTrackingSettings getTrackingSettings(){
		return trackingSettings;
	}

	/**
	 * Kept as the raw string from the JSON; no set of allowed values is checked here.
	 */
	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Any long is accepted unchanged, including 0, which is also what an absent key produces, so 0
	 * cannot tell "not sent" from an actual zero.
	 */
	public void setLastUpdateTime(long lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}

	public long getLastUpdateTime(){
		return lastUpdateTime;
	}
}
