/*
 * Holds one form function row for one database and serializes it with toJSONObject. The
 * constructor fixes the database id, which has no setter; the seven row fields start null and are
 * filled by setters before serializing. Three fields, functionId, applicationId and formId, are
 * Number, and the rest are Strings passed through unchanged.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_FORM_FUNCTIONS row. toJSONObject always writes eight keys: snowDbId and seven row
 * fields.
 */
public class EbsFndFormFunctions implements OvsData {

	private String snowDbId;

	private Number functionId;
	private String functionName;
	private Number applicationId;
	private Number formId;
	private String type;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndFormFunctions(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// Each value is tested for null and replaced by JSONObject.NULL, since org.json's put
		// removes the key for a null value instead of storing it.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("functionId", getFunctionId() != null ? getFunctionId() : JSONObject.NULL);
		jsonObject.put("functionName", getFunctionName() != null ? getFunctionName() : JSONObject.NULL);
		jsonObject.put("applicationId", getApplicationId() != null ? getApplicationId() : JSONObject.NULL);
		// formId is tested like the others, so a function with no form set gives "formId": null
		// rather than a missing key.
		jsonObject.put("formId", getFormId() != null ? getFormId() : JSONObject.NULL);
		// type is written as set; no list of allowed values is checked.
		jsonObject.put("type", getType() != null ? getType() : JSONObject.NULL);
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

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public Number getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Number applicationId) {
		this.applicationId = applicationId;
	}

	public Number getFormId() {
		return formId;
	}

	public void setFormId(Number formId) {
		this.formId = formId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
