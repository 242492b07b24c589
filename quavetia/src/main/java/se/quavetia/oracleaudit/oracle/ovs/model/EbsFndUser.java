/*
 * Holds one user account row, with its identity, contact, validity dates, last logon and links to
 * employee, customer and supplier records, as mutable fields, and serialises it to JSON. The
 * constructor sets snowDbId, setters fill the other eleven fields in any order, and toJSONObject
 * writes all twelve keys from the current values. Values pass through unchecked, so strings keep
 * their exact text and numbers keep their numeric value.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsFndUser implements OvsData {

    private String snowDbId;

    /**
     * Number-typed so any boxed numeric type is accepted; it is written as its numeric value, e.g.
     * a Long 1001 becomes "userId": 1001.
     */
    private Number userId;
    private String userName;
    /**
     * Stored as given; this class does not check its format, and an unset address is written as
     * JSON null.
     */
    private String emailAddress;
    /**
     * Start, end and last logon dates are strings that are never parsed, so nothing here checks
     * their order or format, and a null endDate shows up as JSON null.
     */
    private String startDate;
    private String endDate;
    private String lastLogonDate;
    private String creationDate;
    private String lastUpdateDate;
    /**
     * Each of these three link ids may be null on its own; each unset one is written as JSON null,
     * so a consumer can tell which of them a user has.
     */
    private Number employeeId;
    private Number customerId;
    private Number supplierId;

    public EbsFndUser(String snowDbId) {
        this.snowDbId = snowDbId;
    }


    /**
     * Returns a new JSONObject on each call, so a setter used after this call does not affect an
     * object already returned. For example, a user built with only snowDbId and userName set gives
     * those two values plus ten null keys.
     */
    public JSONObject toJSONObject() {

        final JSONObject jsonObject = new JSONObject();

        // Each value falls back to JSONObject.NULL because org.json's put with null removes the
        // key, which would leave fewer than twelve keys.
        jsonObject.put("snowDbId",         getSnowDbId()         != null? getSnowDbId () : JSONObject.NULL );
        jsonObject.put("userId",           getUserId()           != null? getUserId()    : JSONObject.NULL);
        jsonObject.put("userName",         getUserName()         != null? getUserName()  : JSONObject.NULL);
        jsonObject.put("emailAddress",     getEmailAddress()     != null? getEmailAddress()  : JSONObject.NULL);
        jsonObject.put("startDate",        getStartDate()        != null? getStartDate()  : JSONObject.NULL);
        jsonObject.put("endDate",          getEndDate()          != null? getEndDate()  : JSONObject.NULL);
        jsonObject.put("lastLogonDate",    getLastLogonDate()    != null? getLastLogonDate()  : JSONObject.NULL);
        jsonObject.put("creationDate",     getCreationDate()     != null? getCreationDate()  : JSONObject.NULL);
        jsonObject.put("lastUpdateDate",   getLastUpdateDate()   != null? getLastUpdateDate()  : JSONObject.NULL);
        jsonObject.put("employeeId",       getEmployeeId()       != null? getEmployeeId()  : JSONObject.NULL);
        jsonObject.put("customerId",       getCustomerId()       != null? getCustomerId()  : JSONObject.NULL);
        jsonObject.put("supplierId",       getSupplierId()       != null? getSupplierId()  : JSONObject.NULL);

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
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

    public String getLastLogonDate() {
        return lastLogonDate;
    }

    public void setLastLogonDate(String lastLogonDate) {
        this.lastLogonDate = lastLogonDate;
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

    public Number getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Number employeeId) {
        this.employeeId = employeeId;
    }

    public Number getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Number customerId) {
        this.customerId = customerId;
    }

    public Number getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Number supplierId) {
        this.supplierId = supplierId;
    }
}
