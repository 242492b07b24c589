/*
 * Holds one application row for one database and serializes it with toJSONObject. The database id
 * is fixed by the constructor and has no setter, while the four row fields start null and are
 * filled through setters, so callers set the fields first and serialize after. Ids are kept as
 * Number and dates as Strings, and both are handed to the JSON object as they are, with no parsing
 * or reformatting.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_APPLICATION row. toJSONObject always writes five keys: snowDbId and four row
 * fields.
 */
public class EbsFndApplication implements OvsData {

	private String snowDbId;

	private Number applicationId;
	private String applicationShortName;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndApplication(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// org.json removes a key when put is given null, so each null getter result is swapped for
		// JSONObject.NULL to keep the key in the output.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("applicationId", getApplicationId() != null ? getApplicationId() : JSONObject.NULL);
		jsonObject.put("applicationShortName", getApplicationShortName() != null ? getApplicationShortName() : JSONObject.NULL);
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

	public String getApplicationShortName() {
		return applicationShortName;
	}

	public void setApplicationShortName(String applicationShortName) {
		this.applicationShortName = applicationShortName;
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
