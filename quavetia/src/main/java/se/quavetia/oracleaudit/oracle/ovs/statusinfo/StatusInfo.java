/*
 * Collects the outcome of an audit run in one process-wide object and renders it as JSON in two
 * shapes. Callers get the shared instance through getInstance, record problems with addMessage,
 * addDatabaseMessage and addDatabaseEbsGroupMessage, and then call toOvsJsonString or
 * toEbsJsonString. The state is a tree: an overall Status and message set at the top, a map from
 * snowDbId to DatabaseStatus below it, and under each database a map from ebsGroupId to EbsGroup.
 * Each level starts as OK, and StatusInfo's own methods only ever move it to NOK.
 */
package se.quavetia.oracleaudit.oracle.ovs.statusinfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import se.quavetia.oracleaudit.oracle.ovs.EbsConstants;

public class StatusInfo {

	private Status status;
	private Set<String> messages;
	private Map<String, DatabaseStatus> databases;
	/**
	 * Lazily created shared instance: null until the first getInstance call, and null again after
	 * resetForTest.
	 */
	private static StatusInfo statusInfo;

	private StatusInfo() {
		this.status = Status.OK;
		this.messages = new HashSet<String>();
		this.databases = new HashMap<String, DatabaseStatus>();
	}

	public static StatusInfo getInstance() {
		if (statusInfo == null) {
			StatusInfo.initialize();
		}
		return statusInfo;
	}

	private static void initialize() {
		statusInfo = new StatusInfo();
	}

	/**
	 * Drops the shared instance, so the next getInstance builds a fresh OK report with empty
	 * collections.
	 */
	public static void resetForTest() {
		statusInfo = null;
	}

	
	/**
	 * OVS shape: the overall status and messages, plus each database's id, status and messages;
	 * database names and EBS groups are left out. Entries follow HashMap iteration order, so the
	 * array order is not fixed.
	 */
	public String toOvsJsonString() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("status", status);
		jsonObject.put("messages", messages.toArray());

		JSONArray jsonDatabases = new JSONArray();
		for (String key : databases.keySet()) {
			JSONObject jsonDatabase = new JSONObject();
			jsonDatabase.put("snowDbId", key);
			jsonDatabase.put("status", databases.get(key).getStatus());
			jsonDatabase.put("messages", databases.get(key).getMessages().toArray());
			jsonDatabases.put(jsonDatabase);
		}

		jsonObject.put("databases", jsonDatabases);
		return jsonObject.toString();
	}

	/**
	 * EBS shape: the overall status, plus each database's id, name, status and EBS groups; the
	 * top-level and per-database message sets are left out.
	 */
	public String toEbsJsonString() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("status", status);

		JSONArray jsonDatabases = new JSONArray();
		for (String dbKey : databases.keySet()) {
			JSONObject jsonDatabase = new JSONObject();
			jsonDatabase.put("snowDbId", dbKey);
			// org.json's put with a null value removes the key, so a database whose name was never
			// set gets no dbName field.
			jsonDatabase.put("dbName", databases.get(dbKey).getDbName());
			jsonDatabase.put("status", databases.get(dbKey).getStatus());

			JSONArray jsonEbsGroups = new JSONArray();
			for (Integer ebsGroupKey : databases.get(dbKey).getEbsGroups().keySet()) {
				JSONObject jsonEbsGroup = new JSONObject();
				jsonEbsGroup.put("ebsGroupId", ebsGroupKey);
				jsonEbsGroup.put("status", databases.get(dbKey).getEbsGroups().get(ebsGroupKey).getStatus());

				jsonEbsGroup.put("timestamp", databases.get(dbKey).getEbsGroups().get(ebsGroupKey).getTimestamp());

				String sqlErrCode = databases.get(dbKey).getEbsGroups().get(ebsGroupKey).getSqlErrCode();
				String sqlErrMessage = databases.get(dbKey).getEbsGroups().get(ebsGroupKey).getSqlErrMessage();

				// Using JSONObject.NULL keeps both keys present as JSON null when no SQL error was
				// recorded; a plain null would drop them.
				jsonEbsGroup.put("sqlErrCode", (sqlErrCode != null) ? sqlErrCode : JSONObject.NULL);
				jsonEbsGroup.put("sqlErrMessage", (sqlErrMessage != null) ? sqlErrMessage : JSONObject.NULL);

				jsonEbsGroups.put(jsonEbsGroup);
			}
			jsonDatabase.put("ebsGroups", jsonEbsGroups);
			jsonDatabases.put(jsonDatabase);
		}

		jsonObject.put("databases", jsonDatabases);
		return jsonObject.toString();
	}

	/**
	 * Any message, even a duplicate already in the set, marks the whole report NOK.
	 */
	public void addMessage(String message) {
		this.status = Status.NOK;
		this.messages.add(message);
	}

	/**
	 * Creates the entry if it is absent. For an existing id this only overwrites the name and
	 * keeps its status and messages.
	 */
	public void initializeDatabaseStatus(String snowDbId, String dbName) {
		if (!this.databases.containsKey(snowDbId)) {
			DatabaseStatus databaseInfo = new DatabaseStatus();
			this.databases.put(snowDbId, databaseInfo);
		}
		this.databases.get(snowDbId).setDbName(dbName);
	}

	/**
	 * A null message still registers the database, as OK if it is new, but changes no status. A
	 * non-null message marks both the database and the overall report NOK.
	 */
	public void addDatabaseMessage(String snowDbId, String message) {
		if (!this.databases.containsKey(snowDbId)) {
			DatabaseStatus databaseInfo = new DatabaseStatus();
			this.databases.put(snowDbId, databaseInfo);
		}
		if (message != null) {
			this.status = Status.NOK;
			this.databases.get(snowDbId).setStatus(Status.NOK);
			this.databases.get(snowDbId).getMessages().add(message);
		}
	}

	/**
	 * Registers the database and the group if they are absent. When either SQL field is non-null
	 * only the group becomes NOK; the database and overall statuses are left as they are, so an
	 * EBS failure shows only at group level.
	 */
	public void addDatabaseEbsGroupMessage(String snowDbId, Integer ebsGroupId, String sqlErrCode,
			String sqlErrMessage) {
		if (!this.databases.containsKey(snowDbId)) {
			DatabaseStatus databaseInfo = new DatabaseStatus();
			this.databases.put(snowDbId, databaseInfo);
		}
		if (!this.databases.get(snowDbId).getEbsGroups().containsKey(ebsGroupId)) {
			this.databases.get(snowDbId).getEbsGroups().put(ebsGroupId, new EbsGroup());
		}
		if (sqlErrCode != null || sqlErrMessage != null) {
			this.databases.get(snowDbId).getEbsGroups().get(ebsGroupId).setStatus(Status.NOK);
			this.databases.get(snowDbId).getEbsGroups().get(ebsGroupId).setSqlErrCode(sqlErrCode);
			this.databases.get(snowDbId).getEbsGroups().get(ebsGroupId).setSqlErrMessage(sqlErrMessage);
		}
	}

	public Status getStatus() {
		return status;
	}

	public Set<String> getMessages() {
		return messages;
	}

	public Map<String, DatabaseStatus> getDatabases() {
		return databases;
	}

	public enum Status {
		OK, NOK
	}

	/**
	 * This is an inner, non-static class, so each instance belongs to the enclosing StatusInfo;
	 * the add methods create instances on demand.
	 */
	public class DatabaseStatus {

		private String dbName;
		private Status status;
		private Set<String> messages;
		private Map<Integer, EbsGroup> ebsGroups;

		public DatabaseStatus() {
			this.status = Status.OK;
			this.messages = new HashSet<String>();
			this.ebsGroups = new HashMap<Integer, EbsGroup>();
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public Status getStatus() {
			return status;
		}

		public void setStatus(Status status) {
			this.status = status;
		}

		public Set<String> getMessages() {
			return messages;
		}

		public Map<Integer, EbsGroup> getEbsGroups() {
			return ebsGroups;
		}

	}

	public class EbsGroup {

		private Status status;
		private String timestamp;
		private String sqlErrCode;
		private String sqlErrMessage;

		public EbsGroup() {
			this.status = Status.OK;
			// Every new group starts with the shared EbsConstants.TIMESTAMP value; only
			// setTimestamp changes it.
			this.timestamp = EbsConstants.TIMESTAMP;
		}

		public Status getStatus() {
			return status;
		}

		public void setStatus(Status status) {
			this.status = status;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public String getSqlErrCode() {
			return sqlErrCode;
		}

		public void setSqlErrCode(String sqlErrCode) {
			this.sqlErrCode = sqlErrCode;
		}

		public String getSqlErrMessage() {
			return sqlErrMessage;
		}

		public void setSqlErrMessage(String sqlErrMessage) {
			this.sqlErrMessage = sqlErrMessage;
		}
	}
}
