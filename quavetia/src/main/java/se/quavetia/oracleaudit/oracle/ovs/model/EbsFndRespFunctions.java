/*
 * Holds one responsibility-to-function rule row as mutable fields and renders it as JSON. The
 * constructor takes snowDbId, setters fill the rest, and toJSONObject copies the current values
 * into seven keys, with null fields written as JSON null.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndRespFunctions implements OvsData {

    private String snowDbId;

	/**
	 * The three ids are Number-typed, so a zero is a real value and is written as 0; only null
	 * becomes JSON null.
	 */
	private Number actionId;
	private Number responsibilityId;
	private Number applicationId;
	/**
	 * Kept as free text; this class does not restrict which rule types are allowed.
	 */
	private String ruleType;
	private String creationDate;
	private String lastUpdateDate;

    public EbsFndRespFunctions(final String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Creates a new JSONObject on each call, so it shows the fields as they stand when called. For
	 * example, with actionId set to 7 and ruleType left unset, the output has "actionId": 7 and
	 * "ruleType": null.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// JSONObject.NULL stands in for null because org.json's put with null removes the key, and
		// then consumers would see fewer than seven keys.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("actionId",          getActionId()          != null ? getActionId()          : JSONObject.NULL);
		jsonObject.put("responsibilityId",  getResponsibilityId()  != null ? getResponsibilityId()  : JSONObject.NULL);
		jsonObject.put("applicationId",     getApplicationId()     != null ? getApplicationId()     : JSONObject.NULL);
		jsonObject.put("ruleType",          getRuleType()          != null ? getRuleType()          : JSONObject.NULL);
		jsonObject.put("creationDate",      getCreationDate()      != null ? getCreationDate()      : JSONObject.NULL);
		jsonObject.put("lastUpdateDate",    getLastUpdateDate()    != null ? getLastUpdateDate()    : JSONObject.NULL);

		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public void setSnowDbId(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	public Number getActionId() {
		return actionId;
	}
	public void setActionId(Number actionId) {
		this.actionId = actionId;
	}
	public Number getResponsibilityId() {
		return responsibilityId;
	}
	public void setResponsibilityId(Number responsibilityId) {
		this.responsibilityId = responsibilityId;
	}
	public Number getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(Number applicationId) {
		this.applicationId = applicationId;
	}
	public String getRuleType() {
		return ruleType;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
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
