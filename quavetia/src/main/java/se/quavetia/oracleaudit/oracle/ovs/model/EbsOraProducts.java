/*
 * Holds one database object row for one database and serializes it with toJSONObject. The database
 * id is fixed by the constructor with no setter, and the five row fields, all Strings, start null
 * until their setters run.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one row of the oraproducts extract: an object's owner, name, type, creation time and
 * last DDL time. toJSONObject always writes six keys: snowDbId and five row fields.
 */
public class EbsOraProducts implements OvsData {

	private String snowDbId;

	private String owner;
	private String objectName;
	private String objectType;
	private String created;
	private String lastDdlTime;

	public EbsOraProducts(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// A null field is put as JSONObject.NULL, since org.json's put drops the key on null.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("owner", getOwner() != null ? getOwner() : JSONObject.NULL);
		jsonObject.put("objectName", getObjectName() != null ? getObjectName() : JSONObject.NULL);
		// objectType is written as given; no object types are filtered out here.
		jsonObject.put("objectType", getObjectType() != null ? getObjectType() : JSONObject.NULL);
		// created and lastDdlTime are Strings, so the JSON carries their text as set, with no
		// parsing or time-zone handling.
		jsonObject.put("created", getCreated() != null ? getCreated() : JSONObject.NULL);
		jsonObject.put("lastDdlTime", getLastDdlTime() != null ? getLastDdlTime() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getLastDdlTime() {
		return lastDdlTime;
	}

	public void setLastDdlTime(String lastDdlTime) {
		this.lastDdlTime = lastDdlTime;
	}
}
