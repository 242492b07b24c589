/*
 * Holds one record linking a user, an application and a responsibility with start, end, creation
 * and update dates, and turns it into an org.json JSONObject. snowDbId comes from the constructor,
 * the other seven fields come from setters, and toJSONObject reads all eight through the getters.
 * Unset fields are written as JSON null, so no call order is needed.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndUserResponsibility implements OvsData {

    private String snowDbId;
    private Number userId;
    /**
     * Named applicationId here, both as a field and as a JSON key, where the sibling record types
     * in this package use responsibilityApplicationId; keep that in mind when mapping values
     * across them.
     */
    private Number applicationId;
    private Number responsibilityId;
    /**
     * Dates are stored and emitted exactly as the strings supplied.
     */
    private String startDate;
    private String endDate;
    private String creationDate;
    private String lastUpdateDate;

    public EbsFndUserResponsibility(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    /**
     * Returns a new object with all eight keys present. A null field is stored as JSONObject.NULL
     * rather than dropped, so an unset endDate appears as endDate: null instead of vanishing from
     * the output.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
        jsonObject.put("userId", this.getUserId() != null ? this.getUserId() : JSONObject.NULL);
        jsonObject.put("applicationId", this.getApplicationId() != null ? this.getApplicationId() : JSONObject.NULL);
        jsonObject.put("responsibilityId", this.getResponsibilityId() != null ? this.getResponsibilityId() : JSONObject.NULL);
        jsonObject.put("startDate", this.getStartDate() != null ? this.getStartDate() : JSONObject.NULL);
        jsonObject.put("endDate", this.getEndDate() != null ? this.getEndDate() : JSONObject.NULL);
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

    public Number getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Number applicationId) {
        this.applicationId = applicationId;
    }

    public Number getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(Number responsibilityId) {
        this.responsibilityId = responsibilityId;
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
