/*
 * Holds one record of user and responsibility values and turns it into an org.json JSONObject for
 * the OvsData contract. The constructor takes snowDbId, the setters fill the other fields one by
 * one, and toJSONObject reads them back through the getters. No call order is enforced. Any field
 * not yet set stays null and is written as a JSON null, so toJSONObject gives the same key set at
 * any time.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndUserRespGroups implements OvsData {

    /**
     * The only value given at construction; setSnowDbId can still replace it later, and it accepts
     * null.
     */
    private String snowDbId;
    private Number userId;
    private Number responsibilityId;
    private Number responsibilityApplicationId;
    /**
     * Date values are kept as strings and passed to the JSON object untouched; nothing here parses
     * them or checks their format.
     */
    private String startDate;
    private String endDate;
    private String description;
    private String creationDate;
    private String lastUpdateDate;

    public EbsFndUserRespGroups(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    /**
     * Builds a new JSONObject on each call, so later setter calls do not alter one already
     * returned. All nine keys are always written: a null field becomes JSONObject.NULL, because
     * JSONObject.put with a plain null would drop the key. Example: with only snowDbId "a" and
     * userId 7 set, the result holds "a", 7 and seven keys with null.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // Key strings are typed out separately from the field names. A renamed field keeps its old
        // key until this string is changed, and a new field appears in the JSON only after a
        // matching put line is added.
        jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
        jsonObject.put("userId", this.getUserId() != null ? this.getUserId() : JSONObject.NULL);
        jsonObject.put("responsibilityId", this.getResponsibilityId() != null ? this.getResponsibilityId() : JSONObject.NULL);
        jsonObject.put("responsibilityApplicationId", this.getResponsibilityApplicationId() != null ? this.getResponsibilityApplicationId() : JSONObject.NULL);
        jsonObject.put("startDate", this.getStartDate() != null ? this.getStartDate() : JSONObject.NULL);
        jsonObject.put("endDate", this.getEndDate() != null ? this.getEndDate() : JSONObject.NULL);
        jsonObject.put("description", this.getDescription() != null ? this.getDescription() : JSONObject.NULL);
        jsonObject.put("creationDate", this.getCreationDate() != null ? this.getCreationDate() : JSONObject.NULL);
        jsonObject.put("lastUpdateDate", this.getLastUpdateDate() != null ? this.getLastUpdateDate() : JSONObject.NULL);
        return jsonObject;
    }

    public String getSnowDbId() {
        return snowDbId;
    }

    public void setSnowDbId(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    public Number getUserId() {
        return userId;
    }

    public void setUserId(Number userId) {
        this.userId = userId;
    }

    public Number getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(Number responsibilityId) {
        this.responsibilityId = responsibilityId;
    }

    public Number getResponsibilityApplicationId() {
        return responsibilityApplicationId;
    }

    public void setResponsibilityApplicationId(Number responsibilityApplicationId) {
        this.responsibilityApplicationId = responsibilityApplicationId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
