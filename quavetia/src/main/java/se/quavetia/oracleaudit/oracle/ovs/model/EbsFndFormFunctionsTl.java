/*
 * Holds one translated form function row for one database and serializes it with toJSONObject. The
 * database id comes from the constructor and cannot be changed; functionId, the only Number field,
 * and the five String fields start null and are set through setters. Nothing is parsed or checked,
 * so the JSON carries the values exactly as the setters received them.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_FORM_FUNCTIONS_TL row. toJSONObject always writes seven keys: snowDbId and six row
 * fields.
 */
public class EbsFndFormFunctionsTl implements OvsData {

	private String snowDbId;

	private Number functionId;
	private String language;
	private String userFunctionName;
	private String description;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndFormFunctionsTl(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// org.json's put deletes a key when handed null, so every field goes through the same null
		// test and JSONObject.NULL swap to keep its key.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("functionId", getFunctionId() != null ? getFunctionId() : JSONObject.NULL);
		jsonObject.put("language", getLanguage() != null ? getLanguage() : JSONObject.NULL);
		// userFunctionName and description are free text; an empty string is written as "" since
		// only null is replaced.
		jsonObject.put("userFunctionName", getUserFunctionName() != null ? getUserFunctionName() : JSONObject.NULL);
		jsonObject.put("description", getDescription() != null ? getDescription() : JSONObject.NULL);
		jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public Number getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Number functionId) {
		this.functionId = functionId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getUserFunctionName() {
		return userFunctionName;
	}

	public void setUserFunctionName(String userFunctionName) {
		this.userFunctionName = userFunctionName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
}
