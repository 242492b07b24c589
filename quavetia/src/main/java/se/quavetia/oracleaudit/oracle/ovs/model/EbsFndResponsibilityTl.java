/*
 * Holds one translated responsibility row, a name and description in one language for a given
 * responsibility, and turns it into JSON. The constructor takes snowDbId, setters fill the rest,
 * and toJSONObject writes eight keys from whatever values are set when it runs.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndResponsibilityTl implements OvsData {

    private String snowDbId;

	/**
	 * The two ids together with language are what tie this row to a responsibility; this class
	 * does not enforce that any of them is set.
	 */
	private Number applicationId;
	private Number responsibilityId;
	/**
	 * Stored and written as given, with no normalising of case or format.
	 */
	private String language;
	private String responsibilityName;
	private String description;
	private String creationDate;
	private String lastUpdateDate;

    public EbsFndResponsibilityTl(final String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Builds a fresh object on each call. For example, with responsibilityId 50, language set and
	 * description unset, the output has "responsibilityId": 50, the language string and
	 * "description": null.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// The null check keeps every key present, because org.json's put with a null value deletes
		// the key instead of storing it.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("applicationId",       getApplicationId()          != null ? getApplicationId()          : JSONObject.NULL);
		jsonObject.put("responsibilityId",    getResponsibilityId()       != null ? getResponsibilityId()       : JSONObject.NULL);
		jsonObject.put("language",            getLanguage()               != null ? getLanguage()               : JSONObject.NULL);
		jsonObject.put("responsibilityName",  getResponsibilityName()     != null ? getResponsibilityName()     : JSONObject.NULL);
		jsonObject.put("description",         getDescription()            != null ? getDescription()            : JSONObject.NULL);
		jsonObject.put("creationDate",        getCreationDate()           != null ? getCreationDate()           : JSONObject.NULL);
		jsonObject.put("lastUpdateDate",      getLastUpdateDate()         != null ? getLastUpdateDate()         : JSONObject.NULL);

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
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getResponsibilityName() {
		return responsibilityName;
	}
	public void setResponsibilityName(String responsibilityName) {
		this.responsibilityName = responsibilityName;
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
