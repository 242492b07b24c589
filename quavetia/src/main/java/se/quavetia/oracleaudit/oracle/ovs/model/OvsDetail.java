/*
 * Holds one record of nineteen text values and turns it into a JSON object through toJSONObject.
 * The constructor fills eight of the fields. The other eleven start as null and get a value only
 * through their setters, so a caller who wants them in the output must call those setters before
 * toJSONObject. Each call to toJSONObject reads every field through its getter and builds a new
 * JSONObject, writing JSON null for any field that is still null, so the output always carries all
 * nineteen keys.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class OvsDetail implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	
	/**
	 * The constructor sets this field and the next three. They are kept as plain strings, so no
	 * format or content is checked here.
	 */
	private String rlScriptVersion;
	private String timestamp;
	private String machineId;
	private String virtualMachineId;

	/**
	 * The constructor leaves banner null, so it stays null until setBanner is called, while dbName
	 * and userCount come from the constructor. userCount is text, so it reaches the JSON as a
	 * string such as "12", not the number 12.
	 */
	private String banner;
	private String dbName;
	private String userCount;

	/**
	 * The constructor sets none of these hardware fields. Each stays null, and is written as JSON
	 * null, until its setter runs. The counts and the speed are strings, so a value like "2"
	 * passes through unparsed.
	 */
	private String serverManufacturer;
	private String serverModel;
	private String operatingSystem;
	private String socketsPopulatedPhysical;
	private String totalPhysicalCores;
	private String processorIdentifier;
	private String processorSpeed;

	private String totalLogicalCores;

	/**
	 * Like totalLogicalCores above and dbRole below, this field has no constructor argument and
	 * needs its setter to be non-null.
	 */
	private String partitioningMethod;

	private String dbRole;

	/**
	 * installDate is the last constructor argument, even though it is declared after the fields
	 * that only setters fill.
	 */
	private String installDate;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsDetail(String snowDbId, String rlScriptVersion, String timestamp, String machineId,
			String virtualMachineId, String dbName, String userCount, String installDate) {
		// Stores the eight arguments as given, with no null check, trimming or validation. A null
		// argument later becomes JSON null in toJSONObject, and an empty string stays an empty
		// string.
		this.snowDbId = snowDbId;
		this.rlScriptVersion = rlScriptVersion;
		this.timestamp = timestamp;
		this.machineId = machineId;
		this.virtualMachineId = virtualMachineId;
		this.dbName = dbName;
		this.userCount = userCount;
		this.installDate = installDate;
	}

	/**
	 * Builds a new object on every call, so a setter called afterwards does not change an object
	 * already returned. The key strings are typed by hand to match the field names, so a key
	 * edited here changes the output without any compile error.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		
		// The ternary is needed because org.json's put removes the key when given a null value
		// instead of storing it. Without JSONObject.NULL, an unset field would vanish from the
		// output rather than appear as null.
		jsonObject.put("snowDbId", 						this.getSnowDbId() != null 						?	this.getSnowDbId() 						: JSONObject.NULL);
		jsonObject.put("rlScriptVersion", 				this.getRlScriptVersion() != null 				?	this.getRlScriptVersion() 				: JSONObject.NULL);
		jsonObject.put("timestamp", 					this.getTimestamp() != null 					?	this.getTimestamp() 					: JSONObject.NULL);
		jsonObject.put("machineId", 					this.getMachineId() != null 					?	this.getMachineId() 					: JSONObject.NULL);
		jsonObject.put("virtualMachineId", 				this.getVirtualMachineId() != null 				?	this.getVirtualMachineId() 				: JSONObject.NULL);
		jsonObject.put("banner", 						this.getBanner() != null 						?	this.getBanner() 						: JSONObject.NULL);
		jsonObject.put("dbName", 						this.getDbName() != null 						?	this.getDbName() 						: JSONObject.NULL);
		jsonObject.put("userCount", 					this.getUserCount() != null 					?	this.getUserCount() 					: JSONObject.NULL);
		jsonObject.put("serverManufacturer", 			this.getServerManufacturer() != null 			?	this.getServerManufacturer() 			: JSONObject.NULL);
		jsonObject.put("serverModel", 					this.getServerModel() != null 					?	this.getServerModel() 					: JSONObject.NULL);
		jsonObject.put("operatingSystem", 				this.getOperatingSystem() != null 				?	this.getOperatingSystem() 				: JSONObject.NULL);
		jsonObject.put("socketsPopulatedPhysical", 		this.getSocketsPopulatedPhysical() != null 		?	this.getSocketsPopulatedPhysical() 		: JSONObject.NULL);
		jsonObject.put("totalPhysicalCores", 			this.getTotalPhysicalCores() != null 			?	this.getTotalPhysicalCores() 			: JSONObject.NULL);
		jsonObject.put("processorIdentifier", 			this.getProcessorIdentifier() != null 			?	this.getProcessorIdentifier() 			: JSONObject.NULL);
		jsonObject.put("processorSpeed", 				this.getProcessorSpeed() != null 				?	this.getProcessorSpeed() 				: JSONObject.NULL);
		jsonObject.put("totalLogicalCores", 			this.getTotalLogicalCores() != null 			?	this.getTotalLogicalCores() 			: JSONObject.NULL);
		jsonObject.put("partitioningMethod", 			this.getPartitioningMethod() != null 			?	this.getPartitioningMethod() 			: JSONObject.NULL);
		jsonObject.put("dbRole", 						this.getDbRole() != null 						?	this.getDbRole() 						: JSONObject.NULL);
		jsonObject.put("installDate", 					this.getInstallDate() != null 					?	this.getInstallDate() 					: JSONObject.NULL);
		
		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }
	/**
	 * Setters replace the field with no validation and accept null, which toJSONObject then writes
	 * as JSON null.
	 */
	public void setSnowDbId(String snowDbId) { this.snowDbId = snowDbId; }
	
	public String getRlScriptVersion() { return rlScriptVersion; }
	public void setRlScriptVersion(String rlScriptVersion) { this.rlScriptVersion = rlScriptVersion; }
	
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	
	public String getMachineId() { return machineId; }
	public void setMachineId(String machineId) { this.machineId = machineId; }
	
	public String getVirtualMachineId() { return virtualMachineId; }
	public void setVirtualMachineId(String virtualMachineId) { this.virtualMachineId = virtualMachineId; }
	
	public String getBanner() { return banner; }
	public void setBanner(String banner) { this.banner = banner; }

	public String getDbName() { return dbName; }
	public void setDbName(String dbName) { this.dbName = dbName; }

	public String getUserCount() { return userCount; }
	public void setUserCount(String userCount) { this.userCount = userCount; }

	public String getServerManufacturer() { return serverManufacturer; }
	public void setServerManufacturer(String serverManufacturer) { this.serverManufacturer = serverManufacturer; }

	public String getServerModel() { return serverModel; }
	public void setServerModel(String serverModel) { this.serverModel = serverModel; }
	
	public String getOperatingSystem() { return operatingSystem; }
	public void setOperatingSystem(String operatingSystem) { this.operatingSystem = operatingSystem; }

	public String getSocketsPopulatedPhysical() { return socketsPopulatedPhysical; }
	public void setSocketsPopulatedPhysical(String socketsPopulatedPhysical) { this.socketsPopulatedPhysical = socketsPopulatedPhysical; }
	
	public String getTotalPhysicalCores() { return totalPhysicalCores; }
	public void setTotalPhysicalCores(String totalPhysicalCores) { this.totalPhysicalCores = totalPhysicalCores; }
	
	public String getProcessorIdentifier() { return processorIdentifier; }
	public void setProcessorIdentifier(String processorIdentifier) { this.processorIdentifier = processorIdentifier; }
	
	public String getProcessorSpeed() { return processorSpeed; }
	public void setProcessorSpeed(String processorSpeed) { this.processorSpeed = processorSpeed; }
	
	public String getTotalLogicalCores() { return totalLogicalCores; }
	public void setTotalLogicalCores(String totalLogicalCores) { this.totalLogicalCores = totalLogicalCores; }
	
	public String getPartitioningMethod() { return partitioningMethod; }
	public void setPartitioningMethod(String partitioningMethod) { this.partitioningMethod = partitioningMethod; }

	public String getDbRole() { return dbRole; }
	public void setDbRole(String dbRole) { this.dbRole = dbRole; }
	
	public String getInstallDate() { return installDate; }
	/**
	 * setInstallDate can overwrite the value passed to the constructor, and the change shows up
	 * only in toJSONObject calls made after it.
	 */
	public void setInstallDate(String installDate) { this.installDate = installDate; }
}
