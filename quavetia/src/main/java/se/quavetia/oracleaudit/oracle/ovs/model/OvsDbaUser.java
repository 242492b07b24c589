/*
 * Holds one database user row and serializes it with toJSONObject. The constructor fixes snowDbId,
 * machineId, dbName and timestamp, none of which has a setter; the ten user fields start null and
 * are filled through setters before serializing. Every value, including userId and the dates, is a
 * String, so the JSON carries only strings or JSON null.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * One database user as read from the DBA users file, all values held as Strings. The
 * constructor takes the identifying fields; the user values stay null until set.
 */
public class OvsDbaUser implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	private String username;
	/**
	 * userId is a String, so an id such as 105 is written as the JSON string "105", not as a
	 * number.
	 */
	private String userId;
	private String defaultTablespace;
	private String temporaryTablespace;
	/**
	 * created, expiryDate and lastLogin are kept as text and never parsed, so their format is
	 * whatever the caller set.
	 */
	private String created;
	private String profile;
	private String expiryDate;
	private String accountStatus;
	/**
	 * common is held as a String, like every other field, and written as set.
	 */
	private String common;
	private String lastLogin;
	private String machineId;
	private String dbName;
	private String timestamp;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsDbaUser(String snowDbId, String machineId, String dbName, String timestamp) {
		// Only these four are set here, so a user serialized before any setter runs shows values
		// for these four and JSON null for username, userId and the other eight.
		this.snowDbId = snowDbId;
		this.machineId = machineId;
		this.dbName = dbName;
		this.timestamp = timestamp;
	}

	/**
	 * Writes all 14 fields. A null is put as JSONObject.NULL, so each key is always present.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// The null test matters because org.json's put removes the key when the value is null
		// instead of storing it.
		jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
		jsonObject.put("username", this.getUsername() != null ? this.getUsername() : JSONObject.NULL);
		jsonObject.put("userId", this.getUserId() != null ? this.getUserId() : JSONObject.NULL);
		jsonObject.put("defaultTablespace", this.getDefaultTablespace() != null ? this.getDefaultTablespace() : JSONObject.NULL);
		jsonObject.put("temporaryTablespace", this.getTemporaryTablespace() != null ? this.getTemporaryTablespace() : JSONObject.NULL);
		jsonObject.put("created", this.getCreated() != null ? this.getCreated() : JSONObject.NULL);
		jsonObject.put("profile", this.getProfile() != null ? this.getProfile() : JSONObject.NULL);
		jsonObject.put("expiryDate", this.getExpiryDate() != null ? this.getExpiryDate() : JSONObject.NULL);
		jsonObject.put("accountStatus", this.getAccountStatus() != null ? this.getAccountStatus() : JSONObject.NULL);
		jsonObject.put("common", this.getCommon() != null ? this.getCommon() : JSONObject.NULL);
		jsonObject.put("lastLogin", this.getLastLogin() != null ? this.getLastLogin() : JSONObject.NULL);
		// machineId, dbName and timestamp come only from the constructor, so two users built with
		// the same arguments write the same values for these three keys.
		jsonObject.put("machineId", this.getMachineId() != null ? this.getMachineId() : JSONObject.NULL);
		jsonObject.put("dbName", this.getDbName() != null ? this.getDbName() : JSONObject.NULL);
		jsonObject.put("timestamp", this.getTimestamp() != null ? this.getTimestamp() : JSONObject.NULL);

		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }

	public String getDefaultTablespace() { return defaultTablespace; }
	public void setDefaultTablespace(String defaultTablespace) { this.defaultTablespace = defaultTablespace; }

	public String getTemporaryTablespace() { return temporaryTablespace; }
	public void setTemporaryTablespace(String temporaryTablespace) { this.temporaryTablespace = temporaryTablespace; }

	public String getCreated() { return created; }
	public void setCreated(String created) { this.created = created; }

	public String getProfile() { return profile; }
	public void setProfile(String profile) { this.profile = profile; }

	public String getExpiryDate() { return expiryDate; }
	public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }

	public String getAccountStatus() { return accountStatus; }
	public void setAccountStatus(String accountStatus) { this.accountStatus = accountStatus; }

	public String getCommon() { return common; }
	public void setCommon(String common) { this.common = common; }

	public String getLastLogin() { return lastLogin; }
	public void setLastLogin(String lastLogin) { this.lastLogin = lastLogin; }

	/**
	 * These three have getters only, so the values given to the constructor cannot be replaced
	 * later.
	 */
	public String getMachineId() { return machineId; }
	public String getDbName() { return dbName; }
	public String getTimestamp() { return timestamp; }
}
