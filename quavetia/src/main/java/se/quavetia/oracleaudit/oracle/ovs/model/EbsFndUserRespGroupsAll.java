/*
 * Holds one record of user, responsibility and security group values, together with who created
 * and last updated it, and turns it into an org.json JSONObject for the OvsData contract. The
 * constructor takes snowDbId, the setters fill the other eleven fields, and toJSONObject reads all
 * twelve back through the getters. Fields never set stay null and come out as JSON null, so the
 * object can be serialized at any point without a required call order.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndUserRespGroupsAll implements OvsData {

    /**
     * Set at construction; the only field that has a value before any setter runs.
     */
    private String snowDbId;
    private Number userId;
    private Number responsibilityId;
    private Number responsibilityApplicationId;
    /**
     * Number fields accept any Number subclass and are handed to the JSON object as given, with no
     * rounding or type change.
     */
    private Number securityGroupId;
    private String startDate;
    private String endDate;
    /**
     * createdBy and lastUpdatedBy are held as numbers, while creationDate and lastUpdateDate stay
     * strings. The JSON types follow these Java types, so numbers are written unquoted and the
     * dates as quoted strings.
     */
    private Number createdBy;
    private String creationDate;
    private Number lastUpdatedBy;
    private String lastUpdateDate;
    private Number lastUpdateLogin;

    public EbsFndUserRespGroupsAll(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    /**
     * Builds a fresh JSONObject per call with exactly twelve keys. A null getter result is swapped
     * for JSONObject.NULL, since JSONObject.put with null removes the key instead of storing it;
     * this keeps the key set fixed. Example: a new object with snowDbId "b" and securityGroupId 0
     * set yields "b", 0 and ten null values. Zero is kept because only null is replaced.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
        jsonObject.put("userId", this.getUserId() != null ? this.getUserId() : JSONObject.NULL);
        jsonObject.put("responsibilityId", this.getResponsibilityId() != null ? this.getResponsibilityId() : JSONObject.NULL);
        jsonObject.put("responsibilityApplicationId", this.getResponsibilityApplicationId() != null ? this.getResponsibilityApplicationId() : JSONObject.NULL);
        jsonObject.put("securityGroupId", this.getSecurityGroupId() != null ? this.getSecurityGroupId() : JSONObject.NULL);
        jsonObject.put("startDate", this.getStartDate() != null ? this.getStartDate() : JSONObject.NULL);
        jsonObject.put("endDate", this.getEndDate() != null ? this.getEndDate() : JSONObject.NULL);
        jsonObject.put("createdBy", this.getCreatedBy() != null ? this.getCreatedBy() : JSONObject.NULL);
        jsonObject.put("creationDate", this.getCreationDate() != null ? this.getCreationDate() : JSONObject.NULL);
        jsonObject.put("lastUpdatedBy", this.getLastUpdatedBy() != null ? this.getLastUpdatedBy() : JSONObject.NULL);
        jsonObject.put("lastUpdateDate", this.getLastUpdateDate() != null ? this.getLastUpdateDate() : JSONObject.NULL);
        jsonObject.put("lastUpdateLogin", this.getLastUpdateLogin() != null ? this.getLastUpdateLogin() : JSONObject.NULL);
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

    public Number getSecurityGroupId() {
        return securityGroupId;
    }

    public void setSecurityGroupId(Number securityGroupId) {
        this.securityGroupId = securityGroupId;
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

    public Number getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Number createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Number getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(Number lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public Number getLastUpdateLogin() {
        return lastUpdateLogin;
    }

    /**
     * Like every setter here, it stores the value without checks. Passing null makes the next
     * toJSONObject call write null for lastUpdateLogin.
     */
    public void setLastUpdateLogin(Number lastUpdateLogin) {
        this.lastUpdateLogin = lastUpdateLogin;
    }
}
