/*
 * Holds one login row for one database and serializes it with toJSONObject. The database id is set
 * only by the constructor; loginId and userId are Number, the times and login type are Strings,
 * and all five stay null until set.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_LOGINS row. toJSONObject always writes six keys: snowDbId and five row
 * fields.
 */
public class EbsFndLogins implements OvsData {

	private String snowDbId;

	private Number loginId;
	private Number userId;
	private String startTime;
	private String endTime;
	private String loginType;

	public EbsFndLogins(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// org.json drops a key put with null, so each field is swapped for JSONObject.NULL when
		// null; an unset userId, for example, yields "userId": null.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("loginId", getLoginId() != null ? getLoginId() : JSONObject.NULL);
		jsonObject.put("userId", getUserId() != null ? getUserId() : JSONObject.NULL);
		jsonObject.put("startTime", getStartTime() != null ? getStartTime() : JSONObject.NULL);
		jsonObject.put("endTime", getEndTime() != null ? getEndTime() : JSONObject.NULL);
		// loginType is written as set, with no check against a list of types.
		jsonObject.put("loginType", getLoginType() != null ? getLoginType() : JSONObject.NULL);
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

	public Number getUserId() {
		return userId;
	}

	public void setUserId(Number userId) {
		this.userId = userId;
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

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
}
