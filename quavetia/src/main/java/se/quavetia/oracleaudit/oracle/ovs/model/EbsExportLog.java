package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * How many rows one EBS group gave for one database. toJSONObject always writes three keys:
 * snowDbId, groupId and count.
 */
public class EbsExportLog implements OvsData {

	private String snowDbId;

	private Integer groupId;
	private String count;

	public EbsExportLog(String snowDbId, Integer groupId, String count) {
		this.snowDbId = snowDbId;
		this.groupId = groupId;
		this.count = count;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// JSONObject.put with a null value removes the key instead of writing it, so each null
		// becomes JSONObject.NULL and all three keys stay present.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("groupId", getGroupId() != null ? getGroupId() : JSONObject.NULL);
		// count is a String, so it is written as a JSON string, not a number.
		jsonObject.put("count", getCount() != null ? getCount() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getCount() {
		return count;
	}
}
