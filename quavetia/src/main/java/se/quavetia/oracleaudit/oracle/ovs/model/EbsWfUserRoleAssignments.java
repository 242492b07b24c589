/*
 * Holds a set of user, role and assigning-role values keyed by snowDbId and turns them into a
 * JSONObject. The constructor sets only snowDbId. Callers fill the other 20 fields through setters
 * and then call toJSONObject, which reads each field through its getter and writes one key per
 * field. Unset fields are written as JSON null, so every output has the same 21 keys, with dates
 * passed through as plain strings and ids as Number.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

/**
 * Serializable through the OvsData interface, so it can be handled alongside EbsWfLocalUserRoles
 * by code that sees only that interface.
 */
public class EbsWfUserRoleAssignments implements OvsData {

    private String snowDbId;
    private String roleName; 
    private String userName; 
    /**
     * A Number rather than a primitive, so a missing relationship id can be null and come out as
     * JSON null instead of 0.
     */
    private Number relationshipId; 
    /**
     * Stored as a String; assigningRoleStartDate and assigningRoleEndDate are separate strings and
     * are not derived from it.
     */
    private String assigningRole; 
    private String startDate; 
    /**
     * Held as text as given; nothing here compares it with startDate, so an end before the start
     * is stored and written unchanged.
     */
    private String endDate;
    private Number createdBy; 
    private String creationDate;   
    private Number lastUpdatedBy; 
    private String lastUpdateDate;   
    private Number lastUpdateLogin; 
    private String userStartDate; 
    private String roleStartDate; 
    private String assigningRoleStartDate; 
    private String userEndDate; 
    private String roleEndDate; 
    private String assigningRoleEndDate; 
    private Number partitionId; 
    private String effectiveStartDate; 
    private String effectiveEndDate; 

    /**
     * Leaves the other 20 fields null, so a fresh instance serializes to 21 keys, 20 of them null.
     */
    public EbsWfUserRoleAssignments(String snowDbId) {
            //constructor
            this.snowDbId = snowDbId;
    }

    
    @Override
    public JSONObject toJSONObject(){
        // Built anew on each call, so the result reflects the field values at call time and is not
        // updated by later setters.
        JSONObject jsonObject = new JSONObject();
       
        // Null fields are replaced with JSONObject.NULL because put with a plain null would drop
        // the key; an unset endDate, for example, yields "endDate":null.
        jsonObject.put("snowDbId", getSnowDbId() != null ? getSnowDbId() : JSONObject.NULL); 
        jsonObject.put("roleName",  getRoleName() != null ? getRoleName() : JSONObject.NULL); 
        jsonObject.put("userName",  getUserName() != null ? getUserName() : JSONObject.NULL); 
        // A Number value goes in unconverted, so a relationshipId of 7 is written as 7.
        jsonObject.put("relationshipId",  getRelationshipId() != null ? getRelationshipId() : JSONObject.NULL); 
        jsonObject.put("assigningRole",  getAssigningRole() != null ? getAssigningRole() : JSONObject.NULL); 
        jsonObject.put("startDate",  getStartDate() != null ? getStartDate() : JSONObject.NULL); 
        jsonObject.put("endDate",  getEndDate() != null ? getEndDate() : JSONObject.NULL); 
        jsonObject.put("createdBy", getCreatedBy() != null ? getCreatedBy() : JSONObject.NULL); 
        jsonObject.put("creationDate", getCreationDate() != null ? getCreationDate() : JSONObject.NULL);   
        jsonObject.put("lastUpdatedBy", getLastUpdatedBy() != null ? getLastUpdatedBy() : JSONObject.NULL); 
        jsonObject.put("lastUpdateDate", getLastUpdateDate() != null ? getLastUpdateDate() : JSONObject.NULL);   
        jsonObject.put("lastUpdateLogin", getLastUpdateLogin() != null ? getLastUpdateLogin() : JSONObject.NULL); 
        jsonObject.put("userStartDate", getUserStartDate() != null ? getUserStartDate() : JSONObject.NULL); 
        jsonObject.put("roleStartDate", getRoleStartDate() != null ? getRoleStartDate() : JSONObject.NULL); 
        jsonObject.put("assigningRoleStartDate", getAssigningRoleStartDate() != null ? getAssigningRoleStartDate() : JSONObject.NULL); 
        jsonObject.put("userEndDate", getUserEndDate() != null ? getUserEndDate() : JSONObject.NULL); 
        jsonObject.put("roleEndDate", getRoleEndDate() != null ? getRoleEndDate() : JSONObject.NULL); 
        jsonObject.put("assigningRoleEndDate", getAssigningRoleEndDate() != null ? getAssigningRoleEndDate() : JSONObject.NULL); 
        jsonObject.put("partitionId", getPartitionId() != null ? getPartitionId() : JSONObject.NULL); 
        jsonObject.put("effectiveStartDate", getEffectiveStartDate() != null ? getEffectiveStartDate() : JSONObject.NULL); 
        // The 21 puts mirror the 21 fields one to one, so a new field needs its own put here to
        // appear in the output.
        jsonObject.put("effectiveEndDate", getEffectiveEndDate() != null ? getEffectiveEndDate() : JSONObject.NULL); 
        
        return jsonObject;
    }



    //getters and setters

    public String getSnowDbId() {
        // Returns the field as stored, null included; only toJSONObject maps null to
        // JSONObject.NULL.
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

    public Number getRelationshipId() {
        return relationshipId;
    }

    /**
     * Accepts any Number subclass or null and stores it as is.
     */
    public void setRelationshipId(Number relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getAssigningRole() {
        return assigningRole;
    }

    public void setAssigningRole(String assigningRole) {
        this.assigningRole = assigningRole;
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

    public void setLastUpdateLogin(Number lastUpdateLogin) {
        this.lastUpdateLogin = lastUpdateLogin;
    }

    public String getUserStartDate() {
        return userStartDate;
    }

    public void setUserStartDate(String userStartDate) {
        this.userStartDate = userStartDate;
    }

    public String getRoleStartDate() {
        return roleStartDate;
    }

    public void setRoleStartDate(String roleStartDate) {
        this.roleStartDate = roleStartDate;
    }

    public String getAssigningRoleStartDate() {
        return assigningRoleStartDate;
    }

    public void setAssigningRoleStartDate(String assigningRoleStartDate) {
        this.assigningRoleStartDate = assigningRoleStartDate;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public String getRoleEndDate() {
        return roleEndDate;
    }

    public void setRoleEndDate(String roleEndDate) {
        this.roleEndDate = roleEndDate;
    }

    public String getAssigningRoleEndDate() {
        return assigningRoleEndDate;
    }

    public void setAssigningRoleEndDate(String assigningRoleEndDate) {
        this.assigningRoleEndDate = assigningRoleEndDate;
    }

    public Number getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(Number partitionId) {
        this.partitionId = partitionId;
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

    public void setEffectiveEndDate(String effectiveEndDate) {
        // No setter here checks its input, so the object holds exactly the values it is given.
        this.effectiveEndDate = effectiveEndDate;
    }    
}
