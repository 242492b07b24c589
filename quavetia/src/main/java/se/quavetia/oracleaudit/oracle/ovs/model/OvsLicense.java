/*
 * Holds eleven text values for one record and serializes them with toJSONObject into a JSON object
 * keyed by the field names. The constructor sets four of them. The seven session, CPU-count and
 * usersMax fields stay null until their setters are called. toJSONObject writes JSON null for any
 * field still null, so every key is always present in the result.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class OvsLicense implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	/**
	 * The constructor does not set these seven fields, so they default to null. They are strings,
	 * so numeric readings reach the JSON as quoted text rather than as numbers.
	 */
	private String sessionsMax;
	private String sessionsWarning;
	private String sessionsCurrent;
	private String sessionsHighwater;
	private String cpuCountCurrent;
	private String cpuCountHighwater;
	private String usersMax;
	private String machineId;
	private String dbName;
	private String timestamp;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsLicense(String snowDbId, String machineId, String dbName, String timestamp) {
		// snowDbId, machineId, dbName, timestamp may be null
		this.snowDbId = snowDbId;
		// Only the four arguments are assigned here, and the session, CPU-count and usersMax
		// fields keep their default null.
		this.machineId = machineId;
		this.dbName = dbName;
		this.timestamp = timestamp;
	}

	/**
	 * Returns a newly built JSONObject on each call, reading each value through its getter rather
	 * than the field, so earlier results are unaffected by later setters.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// JSONObject.NULL replaces null because org.json's put drops the key when given null. This
		// keeps all eleven keys in the output. An empty string is kept as "" because only null is
		// replaced.
		jsonObject.put("snowDbId", 				this.getSnowDbId() != null 				?	this.getSnowDbId() 					: JSONObject.NULL);
		jsonObject.put("sessionsMax", 			this.getSessionsMax() != null 			?	this.getSessionsMax() 				: JSONObject.NULL);
		jsonObject.put("sessionsWarning", 		this.getSessionsWarning() != null 		?	this.getSessionsWarning() 			: JSONObject.NULL);
		jsonObject.put("sessionsCurrent", 		this.getSessionsCurrent() != null 		?	this.getSessionsCurrent() 			: JSONObject.NULL);
		jsonObject.put("sessionsHighwater", 	this.getSessionsHighwater() != null 	?	this.getSessionsHighwater() 		: JSONObject.NULL);
		jsonObject.put("cpuCountCurrent", 		this.getCpuCountCurrent() != null 		?	this.getCpuCountCurrent() 			: JSONObject.NULL);
		jsonObject.put("cpuCountHighwater", 	this.getCpuCountHighwater() != null 	?	this.getCpuCountHighwater() 		: JSONObject.NULL);
		jsonObject.put("usersMax", 				this.getUsersMax() != null 				?	this.getUsersMax() 					: JSONObject.NULL);
		jsonObject.put("machineId", 			this.getMachineId() != null 			?	this.getMachineId() 				: JSONObject.NULL);
		jsonObject.put("dbName", 				this.getDbName() != null 				?	this.getDbName() 					: JSONObject.NULL);
		jsonObject.put("timestamp", 			this.getTimestamp() != null 			?	this.getTimestamp() 				: JSONObject.NULL);

		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }
	/**
	 * Setters store the value unchecked and can also overwrite a constructor value, with the
	 * change visible only in the next toJSONObject result.
	 */
	public void setSnowDbId(String snowDbId) { this.snowDbId = snowDbId; }
	
	public String getSessionsMax() { return sessionsMax; }
	public void setSessionsMax(String sessionsMax) { this.sessionsMax = sessionsMax; }
	
	public String getSessionsWarning() { return sessionsWarning; }
	public void setSessionsWarning(String sessionsWarning) { this.sessionsWarning = sessionsWarning; }
	
	public String getSessionsCurrent() { return sessionsCurrent; }
	public void setSessionsCurrent(String sessionsCurrent) { this.sessionsCurrent = sessionsCurrent; }
	
	public String getSessionsHighwater() { return sessionsHighwater; }
	public void setSessionsHighwater(String sessionsHighwater) { this.sessionsHighwater = sessionsHighwater; }
	
	public String getCpuCountCurrent() { return cpuCountCurrent; }
	public void setCpuCountCurrent(String cpuCountCurrent) { this.cpuCountCurrent = cpuCountCurrent; }
	
	public String getCpuCountHighwater() { return cpuCountHighwater; }
	public void setCpuCountHighwater(String cpuCountHighwater) { this.cpuCountHighwater = cpuCountHighwater; }
	
	public String getUsersMax() { return usersMax; }
	/**
	 * usersMax, like the other session and CPU fields, is only ever filled through its setter.
	 */
	public void setUsersMax(String usersMax) { this.usersMax = usersMax; }
	
	public String getMachineId() { return machineId; }
	public void setMachineId(String machineId) { this.machineId = machineId; }
	
	public String getDbName() { return dbName; }
	public void setDbName(String dbName) { this.dbName = dbName; }
	
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
