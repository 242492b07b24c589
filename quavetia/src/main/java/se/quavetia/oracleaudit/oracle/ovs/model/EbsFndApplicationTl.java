/*
 * Holds one translated application row for one database and serializes it with toJSONObject. The
 * database id is fixed by the constructor with no setter; the six row fields start null and are
 * set one by one before serializing. Text fields such as language and description are written
 * exactly as set, and an empty string stays an empty string rather than becoming JSON null.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_APPLICATION_TL row. toJSONObject always writes seven keys: snowDbId and six row
 * fields.
 */
public class EbsFndApplicationTl implements OvsData {

	private String snowDbId;

	private Number applicationId;
	private String language;
	private String applicationName;
	private String description;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndApplicationTl(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// JSONObject.NULL stands in for each null value because org.json's put drops the key when
		// the value is null.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		// Only null is replaced, so an applicationId of 0 is written as 0; any Number subclass the
		// setter received goes out as a JSON number.
		jsonObject.put("applicationId", getApplicationId() != null ? getApplicationId() : JSONObject.NULL);
		jsonObject.put("language", getLanguage() != null ? getLanguage() : JSONObject.NULL);
		jsonObject.put("applicationName", getApplicationName() != null ? getApplicationName() : JSONObject.NULL);
		jsonObject.put("description", getDescription() != null ? getDescription() : JSONObject.NULL);
		jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public Number getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Number applicationId) {
		this.applicationId = applicationId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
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
