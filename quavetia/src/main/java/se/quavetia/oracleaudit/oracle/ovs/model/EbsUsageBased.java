/*
 * Holds one usage row and serializes it to JSON to meet the OvsData contract. The row has a
 * snowDbId, a groupId and four string columns named only by number. The constructor fixes snowDbId
 * and groupId. The four columns stay null until set and then appear in the output as JSON nulls.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsUsageBased implements OvsData {

  private String snowDbId;

  private Number groupId;
  private String col010;
  private String col020;
  private String col030;
  private String col040;

  /**
   * The int argument is boxed to an Integer, so groupId starts non-null. For example, new
   * EbsUsageBased("db1", 7) serializes with "groupId": 7 even if no setter is ever called.
   */
  public EbsUsageBased(String snowDbId, int groupId) {
    this.snowDbId = snowDbId;
    this.groupId = groupId;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
    jsonObject.put("groupId", this.getGroupId() != null ? this.getGroupId() : JSONObject.NULL);
    jsonObject.put("col010", this.getCol010() != null ? this.getCol010() : JSONObject.NULL);
    jsonObject.put("col020", this.getCol020() != null ? this.getCol020() : JSONObject.NULL);
    jsonObject.put("col030", this.getCol030() != null ? this.getCol030() : JSONObject.NULL);
    jsonObject.put("col040", this.getCol040() != null ? this.getCol040() : JSONObject.NULL);
    return jsonObject;
  }

  public String getSnowDbId() {
    return snowDbId;
  }

  public void setSnowDbId(String snowDbId) {
    this.snowDbId = snowDbId;
  }

  public Number getGroupId() {
    return groupId;
  }

  /**
   * Accepts any Number, including null. Passing null overrides the constructor's boxed int and
   * makes toJSONObject emit groupId as a JSON null.
   */
  public void setGroupId(Number groupId) {
    this.groupId = groupId;
  }

  public String getCol010() {
    return col010;
  }

  public void setCol010(String col010) {
    this.col010 = col010;
  }

  public String getCol020() {
    return col020;
  }

  public void setCol020(String col020) {
    this.col020 = col020;
  }

  public String getCol030() {
    return col030;
  }

  public void setCol030(String col030) {
    this.col030 = col030;
  }

  public String getCol040() {
    return col040;
  }

  public void setCol040(String col040) {
    this.col040 = col040;
  }
  
}
