/*
 * Holds one menu entry row for one database and serializes it with toJSONObject. The database id
 * is fixed by the constructor and has no setter; the four ids, menuId, entrySequence, subMenuId
 * and functionId, are Number and the other three fields are Strings, all null until set. An entry
 * with only a sub-menu or only a function set still serializes, since the other id simply comes
 * out as JSON null.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_MENU_ENTRIES row. toJSONObject always writes eight keys: snowDbId and seven row
 * fields.
 */
public class EbsFndMenuEntries implements OvsData {

	private String snowDbId;

	private Number menuId;
	private Number entrySequence;
	private Number subMenuId;
	private Number functionId;
	private String grantFlag;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndMenuEntries(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// Null values are replaced by JSONObject.NULL because org.json's put removes the key when
		// given null.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("menuId", getMenuId() != null ? getMenuId() : JSONObject.NULL);
		// An entrySequence of 0 is written as 0, as only null is swapped.
		jsonObject.put("entrySequence", getEntrySequence() != null ? getEntrySequence() : JSONObject.NULL);
		jsonObject.put("subMenuId", getSubMenuId() != null ? getSubMenuId() : JSONObject.NULL);
		jsonObject.put("functionId", getFunctionId() != null ? getFunctionId() : JSONObject.NULL);
		// grantFlag is written as the caller set it; no flag value is checked or converted to a
		// boolean.
		jsonObject.put("grantFlag", getGrantFlag() != null ? getGrantFlag() : JSONObject.NULL);
		jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);
		return jsonObject;
	}

	public String getSnowDbId() {
		return snowDbId;
	}

	public Number getMenuId() {
		return menuId;
	}

	public void setMenuId(Number menuId) {
		this.menuId = menuId;
	}

	public Number getEntrySequence() {
		return entrySequence;
	}

	public void setEntrySequence(Number entrySequence) {
		this.entrySequence = entrySequence;
	}

	public Number getSubMenuId() {
		return subMenuId;
	}

	public void setSubMenuId(Number subMenuId) {
		this.subMenuId = subMenuId;
	}

	public Number getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Number functionId) {
		this.functionId = functionId;
	}

	public String getGrantFlag() {
		return grantFlag;
	}

	public void setGrantFlag(String grantFlag) {
		this.grantFlag = grantFlag;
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
