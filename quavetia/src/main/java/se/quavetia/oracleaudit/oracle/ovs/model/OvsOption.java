/*
 * Holds one record of twenty-eight text values and serializes them with toJSONObject. The
 * constructor sets six identifying fields. optionName, optionQuery, the two sqlErr fields and the
 * eighteen col fields are left null and filled only through their setters, so they must be set
 * before toJSONObject for their values to appear. toJSONObject reads every field through its
 * getter into a new JSONObject and writes JSON null for each null field, so all twenty-eight keys
 * are always present.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class OvsOption implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	private String machineId;
	private String dbName;
	private String timestamp;
	/**
	 * hostName and instanceName are assigned by the constructor, together with the four fields
	 * above.
	 */
	private String hostName;
	private String instanceName;
	/**
	 * From here on, the constructor sets no field. Each one stays null, and appears as JSON null,
	 * until its setter is called.
	 */
	private String optionName;
	private String optionQuery;
	/**
	 * sqlErrCode is a string like every other field, so a code is emitted as quoted text, not as a
	 * number.
	 */
	private String sqlErrCode;
	private String sqlErrMessage;
	/**
	 * Eighteen columns, col010 through col180, named in steps of ten. This class gives them no
	 * meaning beyond storing each one and serializing it under a key of the same name.
	 */
	private String col010;
	private String col020;
	private String col030;
	private String col040;
	private String col050;
	private String col060;
	private String col070;
	private String col080;
	private String col090;
	private String col100;
	private String col110;
	private String col120;
	private String col130;
	private String col140;
	private String col150;
	private String col160;
	private String col170;
	private String col180;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsOption(String snowDbId, String machineId, String dbName, String timestamp, String hostName, String instanceName) {
		// All may be null
		this.snowDbId = snowDbId;
		// Arguments are stored as given, with no trimming or checks, and every field without a
		// constructor argument keeps its default null.
		this.machineId = machineId;
		this.dbName = dbName;
		this.timestamp = timestamp;
		this.hostName = hostName;
		this.instanceName = instanceName;
	}

	/**
	 * Builds a new object on every call and shares no state with earlier results, so setters
	 * called later affect only later calls.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// Each null field is swapped for JSONObject.NULL because org.json removes a key when put
		// is given null. Without this, unset col fields would be missing from the output instead
		// of showing as null.
		jsonObject.put("snowDbId", 			this.getSnowDbId() != null 			?	this.getSnowDbId() 				: JSONObject.NULL);
		jsonObject.put("machineId", 		this.getMachineId() != null 		?	this.getMachineId() 			: JSONObject.NULL);
		jsonObject.put("dbName", 			this.getDbName() != null 			?	this.getDbName() 				: JSONObject.NULL);
		jsonObject.put("timestamp", 		this.getTimestamp() != null 		?	this.getTimestamp() 			: JSONObject.NULL);
		jsonObject.put("hostName", 			this.getHostName() != null 			?	this.getHostName() 				: JSONObject.NULL);
		jsonObject.put("instanceName", 		this.getInstanceName() != null 		?	this.getInstanceName() 			: JSONObject.NULL);
		jsonObject.put("optionName", 		this.getOptionName() != null 		?	this.getOptionName() 			: JSONObject.NULL);
		jsonObject.put("optionQuery", 		this.getOptionQuery() != null 		?	this.getOptionQuery() 			: JSONObject.NULL);
		jsonObject.put("sqlErrCode", 		this.getSqlErrCode() != null 		?	this.getSqlErrCode() 			: JSONObject.NULL);
		jsonObject.put("sqlErrMessage", 	this.getSqlErrMessage() != null 	?	this.getSqlErrMessage() 		: JSONObject.NULL);
		// The col keys are written zero-padded, col010 rather than col10, exactly as the field
		// names are spelled.
		jsonObject.put("col010", 			this.getCol010() != null 			?	this.getCol010() 				: JSONObject.NULL);
		jsonObject.put("col020", 			this.getCol020() != null 			?	this.getCol020() 				: JSONObject.NULL);
		jsonObject.put("col030", 			this.getCol030() != null 			?	this.getCol030() 				: JSONObject.NULL);
		jsonObject.put("col040", 			this.getCol040() != null 			?	this.getCol040() 				: JSONObject.NULL);
		jsonObject.put("col050", 			this.getCol050() != null 			?	this.getCol050() 				: JSONObject.NULL);
		jsonObject.put("col060", 			this.getCol060() != null 			?	this.getCol060() 				: JSONObject.NULL);
		jsonObject.put("col070", 			this.getCol070() != null 			?	this.getCol070() 				: JSONObject.NULL);
		jsonObject.put("col080", 			this.getCol080() != null 			?	this.getCol080() 				: JSONObject.NULL);
		jsonObject.put("col090", 			this.getCol090() != null 			?	this.getCol090() 				: JSONObject.NULL);
		jsonObject.put("col100", 			this.getCol100() != null 			?	this.getCol100() 				: JSONObject.NULL);
		jsonObject.put("col110", 			this.getCol110() != null 			?	this.getCol110() 				: JSONObject.NULL);
		jsonObject.put("col120", 			this.getCol120() != null 			?	this.getCol120() 				: JSONObject.NULL);
		jsonObject.put("col130", 			this.getCol130() != null 			?	this.getCol130() 				: JSONObject.NULL);
		jsonObject.put("col140", 			this.getCol140() != null 			?	this.getCol140() 				: JSONObject.NULL);
		jsonObject.put("col150", 			this.getCol150() != null 			?	this.getCol150() 				: JSONObject.NULL);
		jsonObject.put("col160", 			this.getCol160() != null 			?	this.getCol160() 				: JSONObject.NULL);
		jsonObject.put("col170", 			this.getCol170() != null 			?	this.getCol170() 				: JSONObject.NULL);
		// col180 is the last key. A new column needs its own field, accessor pair and put line
		// here, or its value is never serialized.
		jsonObject.put("col180", 			this.getCol180() != null 			?	this.getCol180() 				: JSONObject.NULL);

		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }
	/**
	 * Accessors are plain: setters store the value without checks and accept null, and getters
	 * return the stored reference.
	 */
	public void setSnowDbId(String snowDbId) { this.snowDbId = snowDbId; }
	public String getMachineId() { return machineId; }
	public void setMachineId(String machineId) { this.machineId = machineId; }
	public String getDbName() { return dbName; }
	public void setDbName(String dbName) { this.dbName = dbName; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

	public String getHostName() { return hostName; }
	public void setHostName(String hostName) { this.hostName = hostName; }
	public String getInstanceName() { return instanceName; }
	public void setInstanceName(String instanceName) { this.instanceName = instanceName; }

	public String getOptionName() { return optionName; }
	public void setOptionName(String optionName) { this.optionName = optionName; }
	public String getOptionQuery() { return optionQuery; }
	public void setOptionQuery(String optionQuery) { this.optionQuery = optionQuery; }
	public String getSqlErrCode() { return sqlErrCode; }
	public void setSqlErrCode(String sqlErrCode) { this.sqlErrCode = sqlErrCode; }
	public String getSqlErrMessage() { return sqlErrMessage; }
	public void setSqlErrMessage(String sqlErrMessage) { this.sqlErrMessage = sqlErrMessage; }

	/**
	 * The col setters are independent of one another, so setting col050 alone leaves col010
	 * through col040 as JSON null in the output.
	 */
	public String getCol010() { return col010; }
	public void setCol010(String col010) { this.col010 = col010; }
	public String getCol020() { return col020; }
	public void setCol020(String col020) { this.col020 = col020; }
	public String getCol030() { return col030; }
	public void setCol030(String col030) { this.col030 = col030; }
	public String getCol040() { return col040; }
	public void setCol040(String col040) { this.col040 = col040; }
	public String getCol050() { return col050; }
	public void setCol050(String col050) { this.col050 = col050; }
	public String getCol060() { return col060; }
	public void setCol060(String col060) { this.col060 = col060; }
	public String getCol070() { return col070; }
	public void setCol070(String col070) { this.col070 = col070; }
	public String getCol080() { return col080; }
	public void setCol080(String col080) { this.col080 = col080; }
	public String getCol090() { return col090; }
	public void setCol090(String col090) { this.col090 = col090; }

	public String getCol100() { return col100; }
	public void setCol100(String col100) { this.col100 = col100; }
	public String getCol110() { return col110; }
	public void setCol110(String col110) { this.col110 = col110; }
	public String getCol120() { return col120; }
	public void setCol120(String col120) { this.col120 = col120; }
	public String getCol130() { return col130; }
	public void setCol130(String col130) { this.col130 = col130; }
	public String getCol140() { return col140; }
	public void setCol140(String col140) { this.col140 = col140; }
	public String getCol150() { return col150; }
	public void setCol150(String col150) { this.col150 = col150; }
	public String getCol160() { return col160; }
	public void setCol160(String col160) { this.col160 = col160; }
	public String getCol170() { return col170; }
	public void setCol170(String col170) { this.col170 = col170; }
	public String getCol180() { return col180; }
	/**
	 * setCol180 follows the same pattern, and a null passed here is written as JSON null under the
	 * key col180.
	 */
	public void setCol180(String col180) { this.col180 = col180; }
}
