/*
 * Collects the summary of one database and turns it into a JSON object. The constructor fixes
 * twelve identity and count values, setVersion adds the version later, and callers fill the four
 * name lists by adding to the lists the getters hand out. toJSONObject then reads every value back
 * through the getters and builds a new object on each call. The result shows the state at the
 * moment of the call: the arrays are filled from the lists then, so names added to a list
 * afterwards do not appear in a JSON object already returned.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One summary record per database: identity, user and session counts, version, and the short
 * names of the options installed and in use and of the packs granted and agreed. The four lists
 * start empty and are filled by the caller through their getters.
 */
public class OvsOverview implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	private String machineId;
	private String virtualMachineId;
	private String hostName;
	private String dbName;
	private String pdbName;
	/**
	 * Counts are kept as Strings like every other value and are written to JSON as strings. A user
	 * count of 12 comes out as the string "12", not the number 12, so consumers must parse it
	 * themselves.
	 */
	private String userCount;
	private String instanceName;
	private String sessionsCount;
	private String sessionsHighwater;
	private String installDate;
	private String timestamp;
	private String version;
	/**
	 * The four lists are created here and have no setters, so they are never null and toJSONObject
	 * can wrap them without a check. A list nobody added to is written as an empty JSON array, not
	 * as JSON null.
	 */
	private List<String> optionsInstalled = new ArrayList<>();
	private List<String> optionsInUse = new ArrayList<>();
	private List<String> packsGranted = new ArrayList<>();
	private List<String> packsAgreed = new ArrayList<>();

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsOverview(String snowDbId, String machineId, String virtualMachineId, String hostName, String dbName,
			String pdbName, String userCount, String instanceName, String sessionsCount, String sessionsHighwater,
			String installDate, String timestamp) {
		// All twelve parameters are Strings, so two swapped arguments still compile and land
		// silently in the wrong keys; callers must keep this exact order. Version is not a
		// parameter and stays null until setVersion is called.
		this.snowDbId = snowDbId;
		this.machineId = machineId;
		this.virtualMachineId = virtualMachineId;
		this.hostName = hostName;
		this.dbName = dbName;
		this.pdbName = pdbName;
		this.userCount = userCount;
		this.instanceName = instanceName;
		this.sessionsCount = sessionsCount;
		this.sessionsHighwater = sessionsHighwater;
		this.installDate = installDate;
		this.timestamp = timestamp;
	}

	/**
	 * Writes all seventeen fields, the four lists as JSON arrays. A null is put as JSONObject.NULL,
	 * so each key is always present.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// In org.json, put with a plain null removes the key instead of storing it. Each nullable
		// value is therefore replaced by JSONObject.NULL, which is written as a JSON null.
		jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
		jsonObject.put("machineId", this.getMachineId() != null ? this.getMachineId() : JSONObject.NULL);
		jsonObject.put("virtualMachineId", this.getVirtualMachineId() != null ? this.getVirtualMachineId() : JSONObject.NULL);
		jsonObject.put("hostName", this.getHostName() != null ? this.getHostName() : JSONObject.NULL);
		jsonObject.put("dbName", this.getDbName() != null ? this.getDbName() : JSONObject.NULL);
		jsonObject.put("pdbName", this.getPdbName() != null ? this.getPdbName() : JSONObject.NULL);
		jsonObject.put("userCount", this.getUserCount() != null ? this.getUserCount() : JSONObject.NULL);
		jsonObject.put("instanceName", this.getInstanceName() != null ? this.getInstanceName() : JSONObject.NULL);
		jsonObject.put("sessionsCount", this.getSessionsCount() != null ? this.getSessionsCount() : JSONObject.NULL);
		jsonObject.put("sessionsHighwater", this.getSessionsHighwater() != null ? this.getSessionsHighwater() : JSONObject.NULL);
		jsonObject.put("installDate", this.getInstallDate() != null ? this.getInstallDate() : JSONObject.NULL);
		jsonObject.put("timestamp", this.getTimestamp() != null ? this.getTimestamp() : JSONObject.NULL);
		// Version is null for any overview whose setVersion was never called, and this key then
		// holds JSON null.
		jsonObject.put("version", this.getVersion() != null ? this.getVersion() : JSONObject.NULL);
		// new JSONArray copies the list's elements at this point. JSONObject also does not promise
		// to keep insertion order, so the key order in the printed JSON need not follow the order
		// of these puts.
		jsonObject.put("optionsInstalled", new JSONArray(this.getOptionsInstalled()));
		jsonObject.put("optionsInUse", new JSONArray(this.getOptionsInUse()));
		jsonObject.put("packsGranted", new JSONArray(this.getPacksGranted()));
		jsonObject.put("packsAgreed", new JSONArray(this.getPacksAgreed()));

		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }
	public String getMachineId() { return machineId; }
	public String getVirtualMachineId() { return virtualMachineId; }
	public String getHostName() { return hostName; }
	public String getDbName() { return dbName; }
	public String getPdbName() { return pdbName; }
	public String getUserCount() { return userCount; }
	public String getInstanceName() { return instanceName; }
	public String getSessionsCount() { return sessionsCount; }
	public String getSessionsHighwater() { return sessionsHighwater; }
	public String getInstallDate() { return installDate; }
	public String getTimestamp() { return timestamp; }

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }

	/**
	 * The lists are returned live, so callers add to them directly.
	 */
	public List<String> getOptionsInstalled() { return optionsInstalled; }
	public List<String> getOptionsInUse() { return optionsInUse; }
	public List<String> getPacksGranted() { return packsGranted; }
	public List<String> getPacksAgreed() { return packsAgreed; }
}
