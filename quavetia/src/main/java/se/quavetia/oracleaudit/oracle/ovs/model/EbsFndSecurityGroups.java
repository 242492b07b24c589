/*
 * Holds one security group row with its audit columns as mutable fields and renders it as JSON.
 * snowDbId comes through the constructor and the remaining seven fields through setters;
 * toJSONObject reads each getter once per key and writes eight keys in all.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndSecurityGroups implements OvsData {

    private String snowDbId;
    
    private Number securityGroupId;
    private String securityGroupKey;
    /**
     * The ids of who created or last updated the row are Number-typed and written as numbers,
     * while the matching dates are plain strings passed through untouched.
     */
    private Number createdBy;
    private String creationDate;
    private Number lastUpdatedBy;
    private String lastUpdateDate;
    private Number lastUpdateLogin;

    public EbsFndSecurityGroups(String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Returns a new JSONObject on each call, so it reflects the fields at that moment. For
	 * example, with securityGroupId 0 and lastUpdateLogin unset, the result has "securityGroupId":
	 * 0 and "lastUpdateLogin": null, because zero counts as set.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// Null is swapped for JSONObject.NULL since org.json's put with null removes the key, and
		// the swap keeps all eight keys in the output.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("securityGroupId", getSecurityGroupId() != null ? getSecurityGroupId() : JSONObject.NULL);
		jsonObject.put("securityGroupKey", getSecurityGroupKey() != null ? getSecurityGroupKey() : JSONObject.NULL);
		jsonObject.put("createdBy", getCreatedBy() != null ? getCreatedBy() : JSONObject.NULL);
		jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);
		jsonObject.put("lastUpdatedBy", getLastUpdatedBy() != null ? getLastUpdatedBy() : JSONObject.NULL);
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);
		jsonObject.put("lastUpdateLogin", getLastUpdateLogin() != null ? getLastUpdateLogin() : JSONObject.NULL);

		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public void setSnowDbId(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	public Number getSecurityGroupId() {
		return securityGroupId;
	}
	public void setSecurityGroupId(Number securityGroupId) {
		this.securityGroupId = securityGroupId;
	}
	public String getSecurityGroupKey() {
		return securityGroupKey;
	}
	public void setSecurityGroupKey(String securityGroupKey) {
		this.securityGroupKey = securityGroupKey;
	}
	public Number getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(Number createdBy) {
		this.createdBy = createdBy;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public Number getLastUpdatedBy() {
		return lastUpdatedBy;
	}
	public void setLastUpdatedBy(Number lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public Number getLastUpdateLogin() {
		return lastUpdateLogin;
	}
	public void setLastUpdateLogin(Number lastUpdateLogin) {
		this.lastUpdateLogin = lastUpdateLogin;
	}

}
