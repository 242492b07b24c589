/*
 * Holds one session row and turns it into a flat JSON object. The constructor sets the four values
 * that tie the row to a database and a timestamp. The seventeen session values come in through
 * setters, and toJSONObject reads every field through its getter. Nothing is parsed or checked
 * here: whatever String a setter receives is written as it is, and a field never set becomes JSON
 * null.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * One session as read from the v$session file, all values held as Strings. The constructor
 * takes the identifying fields; the session values stay null until set.
 */
public class OvsSession implements OvsData {
	// ---------------------------------------------------------------------
	// DATA FIELDS
	// ---------------------------------------------------------------------
	private String snowDbId;
	/**
	 * saddr, sid, paddr, userNumber, lastCallEt and the other session values are Strings even
	 * where they hold numbers. A sid of 42 is written as the string "42".
	 */
	private String saddr;
	private String sid;
	private String paddr;
	private String userNumber;
	private String username;
	private String command;
	private String status;
	private String server;
	private String schemaName;
	private String osUser;
	private String process;
	private String machine;
	private String terminal;
	private String program;
	private String type;
	private String lastCallEt;
	private String logonTime;
	/**
	 * machineId, dbName and timestamp, together with snowDbId, are the only fields without
	 * setters, so once the constructor has set them they cannot be changed.
	 */
	private String machineId;
	private String dbName;
	private String timestamp;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	public OvsSession(String snowDbId, String machineId, String dbName, String timestamp) {
		// The four arguments are all Strings, so passing them out of order still compiles. A
		// session built with the constructor alone produces JSON in which seventeen of the 21 keys
		// are null.
		this.snowDbId = snowDbId;
		this.machineId = machineId;
		this.dbName = dbName;
		this.timestamp = timestamp;
	}

	/**
	 * Writes all 21 fields. A null is put as JSONObject.NULL, so each key is always present.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// Keys are put in field order, but JSONObject does not keep insertion order. Consumers
		// must look values up by key, not by position.
		jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
		jsonObject.put("saddr", this.getSaddr() != null ? this.getSaddr() : JSONObject.NULL);
		jsonObject.put("sid", this.getSid() != null ? this.getSid() : JSONObject.NULL);
		jsonObject.put("paddr", this.getPaddr() != null ? this.getPaddr() : JSONObject.NULL);
		jsonObject.put("userNumber", this.getUserNumber() != null ? this.getUserNumber() : JSONObject.NULL);
		jsonObject.put("username", this.getUsername() != null ? this.getUsername() : JSONObject.NULL);
		jsonObject.put("command", this.getCommand() != null ? this.getCommand() : JSONObject.NULL);
		jsonObject.put("status", this.getStatus() != null ? this.getStatus() : JSONObject.NULL);
		jsonObject.put("server", this.getServer() != null ? this.getServer() : JSONObject.NULL);
		jsonObject.put("schemaName", this.getSchemaName() != null ? this.getSchemaName() : JSONObject.NULL);
		jsonObject.put("osUser", this.getOsUser() != null ? this.getOsUser() : JSONObject.NULL);
		jsonObject.put("process", this.getProcess() != null ? this.getProcess() : JSONObject.NULL);
		jsonObject.put("machine", this.getMachine() != null ? this.getMachine() : JSONObject.NULL);
		jsonObject.put("terminal", this.getTerminal() != null ? this.getTerminal() : JSONObject.NULL);
		jsonObject.put("program", this.getProgram() != null ? this.getProgram() : JSONObject.NULL);
		jsonObject.put("type", this.getType() != null ? this.getType() : JSONObject.NULL);
		// lastCallEt and logonTime are passed through as the text they were set to; no number or
		// date parsing happens here.
		jsonObject.put("lastCallEt", this.getLastCallEt() != null ? this.getLastCallEt() : JSONObject.NULL);
		jsonObject.put("logonTime", this.getLogonTime() != null ? this.getLogonTime() : JSONObject.NULL);
		jsonObject.put("machineId", this.getMachineId() != null ? this.getMachineId() : JSONObject.NULL);
		jsonObject.put("dbName", this.getDbName() != null ? this.getDbName() : JSONObject.NULL);
		jsonObject.put("timestamp", this.getTimestamp() != null ? this.getTimestamp() : JSONObject.NULL);

		// A new JSONObject is built on each call, so calling a setter afterwards does not change
		// an object already returned.
		return jsonObject;
	}

	// ---------------------------------------------------------------------
	// GETTER / SETTER FORMULAS
	// ---------------------------------------------------------------------
	public String getSnowDbId() { return snowDbId; }

	/**
	 * Each session value has a plain getter and setter pair with no checks. Setting null makes
	 * that key JSON null again in the next toJSONObject call.
	 */
	public String getSaddr() { return saddr; }
	public void setSaddr(String saddr) { this.saddr = saddr; }

	public String getSid() { return sid; }
	public void setSid(String sid) { this.sid = sid; }

	public String getPaddr() { return paddr; }
	public void setPaddr(String paddr) { this.paddr = paddr; }

	public String getUserNumber() { return userNumber; }
	public void setUserNumber(String userNumber) { this.userNumber = userNumber; }

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }

	public String getCommand() { return command; }
	public void setCommand(String command) { this.command = command; }

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }

	public String getServer() { return server; }
	public void setServer(String server) { this.server = server; }

	public String getSchemaName() { return schemaName; }
	public void setSchemaName(String schemaName) { this.schemaName = schemaName; }

	public String getOsUser() { return osUser; }
	public void setOsUser(String osUser) { this.osUser = osUser; }

	public String getProcess() { return process; }
	public void setProcess(String process) { this.process = process; }

	public String getMachine() { return machine; }
	public void setMachine(String machine) { this.machine = machine; }

	public String getTerminal() { return terminal; }
	public void setTerminal(String terminal) { this.terminal = terminal; }

	public String getProgram() { return program; }
	public void setProgram(String program) { this.program = program; }

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }

	public String getLastCallEt() { return lastCallEt; }
	public void setLastCallEt(String lastCallEt) { this.lastCallEt = lastCallEt; }

	public String getLogonTime() { return logonTime; }
	public void setLogonTime(String logonTime) { this.logonTime = logonTime; }

	public String getMachineId() { return machineId; }
	public String getDbName() { return dbName; }
	public String getTimestamp() { return timestamp; }
}
