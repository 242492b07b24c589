/*
 * Carries one product installation row as mutable fields and serialises it to JSON. snowDbId comes
 * in through the constructor and the rest through setters; toJSONObject then writes all seven keys
 * from whatever values are set at that moment.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndProductInstallations implements OvsData {

    private String snowDbId;
    
    private Number applicationId;
    /**
     * Version and patch level are strings rather than numbers, so they are written as JSON strings
     * and never reformatted.
     */
    private String productVersion;
    private String status;
    private String patchLevel;
    private String creationDate;
    private String lastUpdateDate;

    public EbsFndProductInstallations(String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Returns a fresh object on each call, and an unset field becomes JSON null instead of a
	 * missing key. For example, with snowDbId given and only applicationId set to 0, the result
	 * holds snowDbId, "applicationId": 0 and five null keys, because a zero counts as a value and
	 * only null does not.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// The swap to JSONObject.NULL is needed because org.json's put drops the key when it is
		// given null.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("applicationId",  getApplicationId()  != null ? getApplicationId()  : JSONObject.NULL);
		jsonObject.put("productVersion", getProductVersion() != null ? getProductVersion() : JSONObject.NULL);
		jsonObject.put("status",         getStatus()         != null ? getStatus()         : JSONObject.NULL);
		jsonObject.put("patchLevel",     getPatchLevel()     != null ? getPatchLevel()     : JSONObject.NULL);
		jsonObject.put("creationDate",   getCreationDate()   != null ? getCreationDate()   : JSONObject.NULL);
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);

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
	public String getProductVersion() {
		return productVersion;
	}
	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPatchLevel() {
		return patchLevel;
	}
	public void setPatchLevel(String patchLevel) {
		this.patchLevel = patchLevel;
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
