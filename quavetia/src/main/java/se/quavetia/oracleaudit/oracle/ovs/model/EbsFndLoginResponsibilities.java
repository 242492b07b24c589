/*
 * Holds one login responsibility row for one database and serializes it with toJSONObject. The
 * database id is fixed by the constructor with no setter; the four id fields are Number and the
 * two time fields are Strings, and all six start null until their setters run. Times are not
 * parsed, so their text format is whatever the caller set.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_LOGIN_RESPONSIBILITIES row. toJSONObject always writes seven keys: snowDbId and six row
 * fields.
 */
public class EbsFndLoginResponsibilities implements OvsData {

	private String snowDbId;

	private Number loginId;
	private Number loginRespId;
	private Number responsibilityId;
	private Number respApplId;
	private String startTime;
	private String endTime;

	public EbsFndLoginResponsibilities(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// A null value is put as JSONObject.NULL because org.json's put removes the key on null
		// rather than storing it.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("loginId", getLoginId() != null ? getLoginId() : JSONObject.NULL);
		jsonObject.put("loginRespId", getLoginRespId() != null ? getLoginRespId() : JSONObject.NULL);
		jsonObject.put("responsibilityId", getResponsibilityId() != null ? getResponsibilityId() : JSONObject.NULL);
		jsonObject.put("respApplId", getRespApplId() != null ? getRespApplId() : JSONObject.NULL);
		jsonObject.put("startTime", getStartTime() != null ? getStartTime() : JSONObject.NULL);
		// If setEndTime was never called, endTime is null and the output holds "endTime": null,
		// not a missing key.
		jsonObject.put("endTime", getEndTime() != null ? getEndTime() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public Number getLoginId() {
		return loginId;
	}

	public void setLoginId(Number loginId) {
		this.loginId = loginId;
	}

	public Number getLoginRespId() {
		return loginRespId;
	}

	public void setLoginRespId(Number loginRespId) {
		this.loginRespId = loginRespId;
	}

	public Number getResponsibilityId() {
		return responsibilityId;
	}

	public void setResponsibilityId(Number responsibilityId) {
		this.responsibilityId = responsibilityId;
	}

	public Number getRespApplId() {
		return respApplId;
	}

	public void setRespApplId(Number respApplId) {
		this.respApplId = respApplId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
