/*
 * Holds one menu row for one database and serializes it with toJSONObject. The database id is set
 * in the constructor and has no setter; the eight row fields start null and are set through
 * setters before serializing. menuId, lastUpdatedBy, lastUpdateLogin and createdBy are Number,
 * while menuName, type and the two dates are Strings written as given.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_MENUS row. toJSONObject always writes nine keys: snowDbId and eight row
 * fields.
 */
public class EbsFndMenus implements OvsData {

	private String snowDbId;

	private Number menuId;
	private String menuName;
	private String lastUpdateDate;
	private Number lastUpdatedBy;
	private Number lastUpdateLogin;
	private String creationDate;
	private Number createdBy;
	private String type;

	public EbsFndMenus(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// org.json's put removes a key when the value is null, so each field passes through a null
		// test and JSONObject.NULL keeps its key.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		jsonObject.put("menuId", getMenuId() != null ? getMenuId() : JSONObject.NULL);
		jsonObject.put("menuName", getMenuName() != null ? getMenuName() : JSONObject.NULL);
		// The dates are Strings, so they go out as JSON text in whatever format the setter
		// received, not as numbers or parsed times.
		jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);
		// lastUpdatedBy and lastUpdateLogin are Numbers and go out as JSON numbers; a value of 0
		// is kept, since only null is swapped.
		jsonObject.put("lastUpdatedBy", getLastUpdatedBy() != null ? getLastUpdatedBy() : JSONObject.NULL);
		jsonObject.put("lastUpdateLogin", getLastUpdateLogin() != null ? getLastUpdateLogin() : JSONObject.NULL);
		jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);
		jsonObject.put("createdBy", getCreatedBy() != null ? getCreatedBy() : JSONObject.NULL);
		jsonObject.put("type", getType() != null ? getType() : JSONObject.NULL);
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

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
