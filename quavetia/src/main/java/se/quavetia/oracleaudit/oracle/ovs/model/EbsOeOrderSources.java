/*
 * Holds one order-source record and serializes it to JSON to meet the OvsData contract. The record
 * has an id, a name, a description, an enabled flag, two date strings and snowDbId. The
 * constructor sets only snowDbId; the other six fields stay null until set. toJSONObject then
 * reads all seven back through the getters into a new JSONObject each time it is called.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsOeOrderSources implements OvsData {

  private String snowDbId;

  private Number orderSourceId;
  private String name;
  private String description;
  /**
   * Kept as a string, so the flag text is written verbatim and not as a JSON boolean.
   */
  private String enabledFlag;
  private String creationDate;
  private String lastUpdateDate;

  public EbsOeOrderSources(String snowDbId) {
    this.snowDbId = snowDbId;
  }

  /**
   * Puts JSONObject.NULL in place of each null value because org.json drops a key whose value is
   * null. This keeps all seven keys in every output, even for a record built with only snowDbId.
   */
  @Override
  public JSONObject toJSONObject() {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
    jsonObject.put("orderSourceId", this.getOrderSourceId() != null ? this.getOrderSourceId() : JSONObject.NULL);
    jsonObject.put("name", this.getName() != null ? this.getName() : JSONObject.NULL);
    jsonObject.put("description", this.getDescription() != null ? this.getDescription() : JSONObject.NULL);
    jsonObject.put("enabledFlag", this.getEnabledFlag() != null ? this.getEnabledFlag() : JSONObject.NULL);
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

  public Number getOrderSourceId() {
    return orderSourceId;
  }

  public void setOrderSourceId(Number orderSourceId) {
    this.orderSourceId = orderSourceId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getEnabledFlag() {
    return enabledFlag;
  }

  public void setEnabledFlag(String enabledFlag) {
    this.enabledFlag = enabledFlag;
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

  /**
   * Like every setter here, this stores the argument without validation. An empty string stays an
   * empty JSON string rather than becoming null.
   */
  public void setLastUpdateDate(String lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
  }
  
}
