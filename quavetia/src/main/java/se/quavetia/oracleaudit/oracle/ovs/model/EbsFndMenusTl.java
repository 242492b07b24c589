/*
 * Holds one row of translated menu data as plain mutable fields and turns it into a JSON object. A
 * caller passes snowDbId to the constructor, fills the other fields through setters in any order,
 * then calls toJSONObject, which reads each getter and writes one key per field. Nothing is
 * checked or converted on the way, so the JSON carries exactly what the setters received.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndMenusTl implements OvsData {

	/**
	 * Set by the constructor, but setSnowDbId can still replace it; a null here is written as JSON
	 * null rather than leaving the key out.
	 */
	private String snowDbId;

	private String language;
	/**
	 * Typed as Number so any boxed numeric type fits; its numeric value is written as is, e.g. an
	 * Integer 42 becomes "menuId": 42.
	 */
	private Number menuId;
	private String userMenuName;
	/**
	 * Dates are kept as text and never parsed, so whatever format the caller stored is the format
	 * the JSON shows.
	 */
	private String lastUpdateDate;
	private Number lastUpdatedBy;
	private Number lastUpdateLogin;
	private String creationDate;
	private Number createdBy;
	private String description;
	private String sourceLang;

    public EbsFndMenusTl(final String snowDbId) {
        this.snowDbId = snowDbId;
    }

	/**
	 * Builds a new JSONObject from the current field values on each call, so setter calls made
	 * afterwards do not change an object already returned; all eleven keys are always present.
	 */
	public JSONObject toJSONObject() {

		final JSONObject jsonObject = new JSONObject();

		// Null is replaced by JSONObject.NULL because org.json's put with a null value removes the
		// key instead of storing it; with the swap an unset field still appears, as "description":
		// null.
		jsonObject.put("snowDbId", getSnowDbId() != null? getSnowDbId () : JSONObject.NULL );

		jsonObject.put("language",        getLanguage()        != null ? getLanguage()        : JSONObject.NULL);
		jsonObject.put("menuId",          getMenuId()          != null ? getMenuId()          : JSONObject.NULL);
		jsonObject.put("userMenuName",    getUserMenuName()    != null ? getUserMenuName()    : JSONObject.NULL);
		jsonObject.put("lastUpdateDate",  getLastUpdateDate()  != null ? getLastUpdateDate()  : JSONObject.NULL);
		jsonObject.put("lastUpdatedBy",   getLastUpdatedBy()   != null ? getLastUpdatedBy()   : JSONObject.NULL);
		jsonObject.put("lastUpdateLogin", getLastUpdateLogin() != null ? getLastUpdateLogin() : JSONObject.NULL);
		jsonObject.put("creationDate",    getCreationDate()    != null ? getCreationDate()    : JSONObject.NULL);
		jsonObject.put("createdBy",       getCreatedBy()       != null ? getCreatedBy()       : JSONObject.NULL);
		jsonObject.put("description",     getDescription()     != null ? getDescription()     : JSONObject.NULL);
		jsonObject.put("sourceLang",      getSourceLang()      != null ? getSourceLang()      : JSONObject.NULL);

		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public void setSnowDbId(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public Number getMenuId() {
		return menuId;
	}
	public void setMenuId(Number menuId) {
		this.menuId = menuId;
	}
	public String getUserMenuName() {
		return userMenuName;
	}
	public void setUserMenuName(String userMenuName) {
		this.userMenuName = userMenuName;
	}
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public Number getLastUpdatedBy() {
		return lastUpdatedBy;
	}
	public void setLastUpdatedBy(Number lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	public Number getLastUpdateLogin() {
		return lastUpdateLogin;
	}
	public void setLastUpdateLogin(Number lastUpdateLogin) {
		this.lastUpdateLogin = lastUpdateLogin;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public Number getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(Number createdBy) {
		this.createdBy = createdBy;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSourceLang() {
		return sourceLang;
	}
	public void setSourceLang(String sourceLang) {
		this.sourceLang = sourceLang;
	}

	
}
