/*
 * Holds one responsibility row, including the menu it points to and its validity dates, as mutable
 * fields and converts it to JSON. The constructor fixes snowDbId, setters supply the other nine
 * fields, and toJSONObject writes ten keys from the current values. No field is validated or
 * converted, so string dates and ids go out exactly as they were set.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndResponsibility implements OvsData {

    private String snowDbId;

	private Number applicationId;
	private Number responsibilityId;
	/**
	 * Number-typed link to a menu; it is written as a plain number, and no lookup or check against
	 * any menu happens here.
	 */
	private Number menuId;
	/**
	 * Both dates are plain strings; nothing here checks that they parse or that endDate falls
	 * after startDate, and a null endDate is written as JSON null.
	 */
	private String startDate;
	private String endDate;
	/**
	 * Kept as a string, so a value such as one with a leading zero keeps its exact text in the
	 * JSON.
	 */
	private String version;
	private String responsibilityKey;
	private String creationDate;
	private String lastUpdateDate;

    public EbsFndResponsibility(final String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Returns a new JSONObject on each call, with all ten keys present whether or not their fields
	 * were set.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// org.json's put removes a key when handed null, so each value falls back to
		// JSONObject.NULL to keep the key in the output.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("applicationId",      getApplicationId()      != null ? getApplicationId()      : JSONObject.NULL);
		jsonObject.put("responsibilityId",   getResponsibilityId()   != null ? getResponsibilityId()   : JSONObject.NULL);
		jsonObject.put("menuId",             getMenuId()             != null ? getMenuId()             : JSONObject.NULL);
		jsonObject.put("startDate",          getStartDate()          != null ? getStartDate()          : JSONObject.NULL);
		jsonObject.put("endDate",            getEndDate()            != null ? getEndDate()            : JSONObject.NULL);
		jsonObject.put("version",            getVersion()            != null ? getVersion()            : JSONObject.NULL);
		jsonObject.put("responsibilityKey",  getResponsibilityKey()  != null ? getResponsibilityKey()  : JSONObject.NULL);
		jsonObject.put("creationDate",       getCreationDate()       != null ? getCreationDate()       : JSONObject.NULL);
		jsonObject.put("lastUpdateDate",     getLastUpdateDate()     != null ? getLastUpdateDate()     : JSONObject.NULL);

		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public void setSnowDbId(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	public Number getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(Number applicationId) {
		this.applicationId = applicationId;
	}
	public Number getResponsibilityId() {
		return responsibilityId;
	}
	public void setResponsibilityId(Number responsibilityId) {
		this.responsibilityId = responsibilityId;
	}
	public Number getMenuId() {
		return menuId;
	}
	public void setMenuId(Number menuId) {
		this.menuId = menuId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getResponsibilityKey() {
		return responsibilityKey;
	}
	public void setResponsibilityKey(String responsibilityKey) {
		this.responsibilityKey = responsibilityKey;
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
