/*
 * Holds a set of user, role and date values keyed by snowDbId and turns them into a JSONObject.
 * The constructor sets only snowDbId. Callers fill the other 25 fields through setters and then
 * call toJSONObject, which reads each field through its getter and writes one key per field.
 * Fields left unset come out as JSON null rather than being dropped, so every object this class
 * produces has the same 26 keys. Dates are kept as plain strings and ids as Number, and both pass
 * through unchanged.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Implements OvsData, so code holding only that interface can serialize this record through
 * toJSONObject.
 */
public class EbsWfLocalUserRoles implements OvsData {

    /**
     * Set by the constructor, though the setter can replace it, and written under the key snowDbId
     * like any other field.
     */
    private String snowDbId; 
    private String roleName; 
    private String userName; 
    private String userOrigSystem; 
    /**
     * Typed as Number rather than a primitive, so an unset id stays null and serializes as JSON
     * null instead of 0; whatever Number subclass the setter got is what reaches the JSON.
     */
    private Number userOrigSystemId; 
    private String roleOrigSystem; 
    private Number roleOrigSystemId;
    /**
     * Kept as a String, so toJSONObject writes it exactly as set, with no parsing or format check,
     * and the caller decides the date format.
     */
    private String startDate; 
    private String expirationDate; 
    /**
     * Unlike the other id fields this one is a String, so a value such as "0" is written as the
     * JSON string "0", not the number 0.
     */
    private String securityGroupId; 
    private Number partitionId; 
    private String assignmentType; 
    private Number createdBy; 
    private String creationDate;   
    private Number lastUpdatedBy; 
    private String lastUpdateDate;   
    private Number lastUpdateLogin; 
    private String ownerTag; 
    private String parentOrigSystem; 
    private Number parentOrigSystemId;
    private String roleEndDate;
    private String roleStartDate; 
    private String userEndDate; 
    private String userStartDate; 
    private String effectiveStartDate; 
    private String effectiveEndDate; 

    /**
     * Only snowDbId is set here; right after construction the other 25 fields are null, so
     * toJSONObject would give 26 keys with 25 of them null.
     */
    public EbsWfLocalUserRoles(String snowDbId) {
            //constructor
            this.snowDbId = snowDbId;
    }

    @Override
    public JSONObject toJSONObject(){
        // A new object is built on each call, so setters called later do not change a JSONObject
        // already returned.
        JSONObject jsonObject = new JSONObject();
       
        // JSONObject.put with a null value removes the key, so each null field is swapped for
        // JSONObject.NULL to keep the key; a null snowDbId gives "snowDbId":null instead of no key
        // at all.
        jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL); 
        jsonObject.put("roleName",  getRoleName() != null ? getRoleName() : JSONObject.NULL); 
        jsonObject.put("userName",  getUserName() != null ? getUserName() : JSONObject.NULL); 
        jsonObject.put("userOrigSystem",  getUserOrigSystem() != null ? getUserOrigSystem() : JSONObject.NULL); 
        // Number values go in as they are, so a userOrigSystemId of 42 is written as 42, not "42".
        jsonObject.put("userOrigSystemId",  getUserOrigSystemId() != null ? getUserOrigSystemId() : JSONObject.NULL); 
        jsonObject.put("roleOrigSystem",  getRoleOrigSystem() != null ? getRoleOrigSystem() : JSONObject.NULL); 
        jsonObject.put("roleOrigSystemId",  getRoleOrigSystemId() != null ? getRoleOrigSystemId() : JSONObject.NULL);
        // Only null is replaced here; any other string, whatever its format, is copied verbatim.
        jsonObject.put("startDate",  getStartDate() != null ? getStartDate() : JSONObject.NULL); 
        jsonObject.put("expirationDate",  getExpirationDate() != null ? getExpirationDate() : JSONObject.NULL); 
        jsonObject.put("securityGroupId",  getSecurityGroupId() != null ? getSecurityGroupId() : JSONObject.NULL); 
        jsonObject.put("partitionId",  getPartitionId() != null ? getPartitionId() : JSONObject.NULL); 
        jsonObject.put("assignmentType",  getAssignmentType() != null ? getAssignmentType() : JSONObject.NULL); 
        jsonObject.put("createdBy",  getCreatedBy() != null ? getCreatedBy() : JSONObject.NULL); 
        jsonObject.put("creationDate",  getCreationDate() != null ? getCreationDate() : JSONObject.NULL);   
        jsonObject.put("lastUpdatedBy",  getLastUpdatedBy() != null ? getLastUpdatedBy() : JSONObject.NULL); 
        jsonObject.put("lastUpdateDate",  getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);   
        jsonObject.put("lastUpdateLogin",  getLastUpdateLogin() != null ? getLastUpdateLogin() : JSONObject.NULL); 
        jsonObject.put("ownerTag",  getOwnerTag() != null ? getOwnerTag() : JSONObject.NULL); 
        jsonObject.put("parentOrigSystem",  getParentOrigSystem() != null ? getParentOrigSystem() : JSONObject.NULL); 
        jsonObject.put("parentOrigSystemId",  getParentOrigSystemId() != null ? getParentOrigSystemId() : JSONObject.NULL);
        jsonObject.put("roleEndDate",  getRoleEndDate() != null ? getRoleEndDate() : JSONObject.NULL); 
        jsonObject.put("roleStartDate",  getRoleStartDate() != null ? getRoleStartDate() : JSONObject.NULL); 
        jsonObject.put("userEndDate",  getUserEndDate() != null ? getUserEndDate() : JSONObject.NULL); 
        jsonObject.put("userStartDate",  getUserStartDate() != null ? getUserStartDate() : JSONObject.NULL); 
        jsonObject.put("effectiveStartDate",  getEffectiveStartDate() != null ? getEffectiveStartDate() : JSONObject.NULL); 
        // Each key repeats its field's name, so renaming a field leaves the JSON key as it is
        // unless it is changed here too.
        jsonObject.put("effectiveEndDate",  getEffectiveEndDate() != null ? getEffectiveEndDate() : JSONObject.NULL); 
        
        return jsonObject;
    }


    //getters and setters

    public String getSnowDbId() {
        // Getters return the raw field, null included; the swap from null to JSONObject.NULL
        // happens only in toJSONObject.
        return snowDbId;
    }

    public void setSnowDbId(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserOrigSystem() {
        return userOrigSystem;
    }

    public void setUserOrigSystem(String userOrigSystem) {
        this.userOrigSystem = userOrigSystem;
    }

    public Number getUserOrigSystemId() {
        return userOrigSystemId;
    }

    /**
     * Setters accept null and store it as is, and toJSONObject then writes it as JSON null.
     */
    public void setUserOrigSystemId(Number userOrigSystemId) {
        this.userOrigSystemId = userOrigSystemId;
    }

    public String getRoleOrigSystem() {
        return roleOrigSystem;
    }

    public void setRoleOrigSystem(String roleOrigSystem) {
        this.roleOrigSystem = roleOrigSystem;
    }

    public Number getRoleOrigSystemId() {
        return roleOrigSystemId;
    }

    public void setRoleOrigSystemId(Number roleOrigSystemId) {
        this.roleOrigSystemId = roleOrigSystemId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getSecurityGroupId() {
        return securityGroupId;
    }

    /**
     * Takes a String, so a numeric security group id must be turned into text by the caller first.
     */
    public void setSecurityGroupId(String securityGroupId) {
        this.securityGroupId = securityGroupId;
    }

    public Number getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(Number partitionId) {
        this.partitionId = partitionId;
    }

    public String getAssignmentType() {
        return assignmentType;
    }

    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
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

    public void setLastUpdateLogin(Number lastUpdateLogin) {
        this.lastUpdateLogin = lastUpdateLogin;
    }

    public String getOwnerTag() {
        return ownerTag;
    }

    public void setOwnerTag(String ownerTag) {
        this.ownerTag = ownerTag;
    }

    public String getParentOrigSystem() {
        return parentOrigSystem;
    }

    public void setParentOrigSystem(String parentOrigSystem) {
        this.parentOrigSystem = parentOrigSystem;
    }

    public Number getParentOrigSystemId() {
        return parentOrigSystemId;
    }

    public void setParentOrigSystemId(Number parentOrigSystemId) {
        this.parentOrigSystemId = parentOrigSystemId;
    }

    public String getRoleEndDate() {
        return roleEndDate;
    }

    public void setRoleEndDate(String roleEndDate) {
        this.roleEndDate = roleEndDate;
    }

    public String getRoleStartDate() {
        return roleStartDate;
    }

    public void setRoleStartDate(String roleStartDate) {
        this.roleStartDate = roleStartDate;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public String getUserStartDate() {
        return userStartDate;
    }

    public void setUserStartDate(String userStartDate) {
        this.userStartDate = userStartDate;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    /**
     * Last of the 26 fields; a field added to the class needs its own put in toJSONObject, or it
     * never appears in the JSON.
     */
    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }
}
