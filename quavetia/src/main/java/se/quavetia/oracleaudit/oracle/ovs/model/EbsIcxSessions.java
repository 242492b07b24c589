/*
 * Holds one session record and turns it into an org.json JSONObject. The record carries session,
 * user, responsibility and login ids, first and last connect times, a disabled flag, and creation
 * and update dates. The constructor sets snowDbId, setters fill the other ten fields, and
 * toJSONObject reads all eleven back through the getters. Fields left unset are written as JSON
 * null, so serialization works at any stage.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsIcxSessions implements OvsData {

    private String snowDbId;
    private Number sessionId;
    private Number userId;
    private Number responsibilityId;
    /**
     * firstConnect and lastConnect are plain strings. Nothing checks that one comes before the
     * other, and both pass to the JSON object as given.
     */
    private String firstConnect;
    private String lastConnect;
    /**
     * The flag is kept as a string, not a boolean, and written verbatim; whatever value is set
     * passes through unchanged.
     */
    private String disabledFlag;
    private Number responsibilityApplicationId;
    private Number loginId;
    private String creationDate;
    private String lastUpdateDate;

    public EbsIcxSessions(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    /**
     * Builds a new object per call holding exactly eleven keys. Each null field becomes
     * JSONObject.NULL, because put with a null value would remove the key. Example: with snowDbId
     * "s", sessionId 42 and loginId 3 set, the result holds those three values and eight nulls.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
        jsonObject.put("sessionId", this.getSessionId() != null ? this.getSessionId() : JSONObject.NULL);
        jsonObject.put("userId", this.getUserId() != null ? this.getUserId() : JSONObject.NULL);
        jsonObject.put("responsibilityId", this.getResponsibilityId() != null ? this.getResponsibilityId() : JSONObject.NULL);
        jsonObject.put("firstConnect", this.getFirstConnect() != null ? this.getFirstConnect() : JSONObject.NULL);
        jsonObject.put("lastConnect", this.getLastConnect() != null ? this.getLastConnect() : JSONObject.NULL);
        jsonObject.put("disabledFlag", this.getDisabledFlag() != null ? this.getDisabledFlag() : JSONObject.NULL);
        jsonObject.put("responsibilityApplicationId", this.getResponsibilityApplicationId() != null ? this.getResponsibilityApplicationId() : JSONObject.NULL);
        jsonObject.put("loginId", this.getLoginId() != null ? this.getLoginId() : JSONObject.NULL);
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

    public Number getSessionId() {
        return sessionId;
    }

    public void setSessionId(Number sessionId) {
        this.sessionId = sessionId;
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

    public String getFirstConnect() {
        return firstConnect;
    }

    public void setFirstConnect(String firstConnect) {
        this.firstConnect = firstConnect;
    }

    public String getLastConnect() {
        return lastConnect;
    }

    public void setLastConnect(String lastConnect) {
        this.lastConnect = lastConnect;
    }

    public String getDisabledFlag() {
        return disabledFlag;
    }

    public void setDisabledFlag(String disabledFlag) {
        this.disabledFlag = disabledFlag;
    }

    public Number getResponsibilityApplicationId() {
        return responsibilityApplicationId;
    }

    public void setResponsibilityApplicationId(Number responsibilityApplicationId) {
        this.responsibilityApplicationId = responsibilityApplicationId;
    }

    public Number getLoginId() {
        return loginId;
    }

    /**
     * Stores the value without validation. Setting null later turns loginId back into a JSON null
     * on the next toJSONObject call.
     */
    public void setLoginId(Number loginId) {
        this.loginId = loginId;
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
