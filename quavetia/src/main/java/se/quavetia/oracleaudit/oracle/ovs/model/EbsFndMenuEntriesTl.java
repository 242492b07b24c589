/*
 * Holds one translated menu entry row for one database and serializes it with toJSONObject. The
 * database id comes from the constructor only; menuId and entrySequence are Number, prompt,
 * description and the two dates are Strings, and all six start null until set. The values reach
 * the JSON unchanged.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Holds one FND_MENU_ENTRIES_TL row. toJSONObject always writes seven keys: snowDbId and six row
 * fields.
 */
public class EbsFndMenuEntriesTl implements OvsData {

	private String snowDbId;

	private Number menuId;
	private Number entrySequence;
	private String prompt;
	private String description;
	private String creationDate;
	private String lastUpdateDate;

	public EbsFndMenuEntriesTl(String snowDbId) {
		this.snowDbId = snowDbId;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// Each null is replaced by JSONObject.NULL, because org.json's put deletes the key instead
		// of storing a null.
		jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL);
		// menuId and entrySequence appear as two separate Number keys; they are not combined into
		// one value.
		jsonObject.put("menuId", getMenuId() != null ? getMenuId() : JSONObject.NULL);
		jsonObject.put("entrySequence", getEntrySequence() != null ? getEntrySequence() : JSONObject.NULL);
		// prompt and description are free text, so an empty string stays "" in the output; only
		// null becomes JSON null.
		jsonObject.put("prompt", getPrompt() != null ? getPrompt() : JSONObject.NULL);
		jsonObject.put("description", getDescription() != null ? getDescription() : JSONObject.NULL);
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

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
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
