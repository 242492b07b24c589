/*
 * Holds one order-line record as a mutable bean and turns it into a JSON object to meet the
 * OvsData contract. A caller builds it with only snowDbId, fills the other thirty-four fields
 * through the setters in any order, then calls toJSONObject, which reads every field back through
 * its getter. Nothing is validated or converted along the way: numbers keep the Number subtype the
 * caller set, and the two date fields stay whatever strings were given. Any field left unset
 * appears as an explicit JSON null, not as a missing key.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsOeOrderLinesAll implements OvsData {

  /**
   * This is the only field the constructor sets. toJSONObject writes it like any other field, so
   * passing null to the constructor gives a JSON null and does not throw.
   */
  private String snowDbId;

  /**
   * Every Number field accepts any subclass, such as Integer, Long or BigDecimal. toJSONObject
   * hands the stored object to org.json unchanged, so the number text in the JSON depends on the
   * subtype the caller chose.
   */
  private Number lineId;
  private Number orgId;
  private Number headerId;
  private Number lineTypeId;
  private Number lineNumber;
  /**
   * The quantity fields are passed through exactly as stored. There is no rounding and no sign or
   * range check, so a fractional or negative quantity reaches the JSON as set.
   */
  private Number pricingQuantity;
  private Number shippedQuantity;
  private Number orderedQuantity;
  private Number fulfilledQuantity;
  private Number shippingQuantity;
  private Number shipFromOrgId;
  private Number shipToOrgId;
  private Number soldFromOrgId;
  private Number soldToOrgId;
  private String custPoNumber;
  private Number shipmentNumber;
  private String origSysLineRef;
  private Number sourceDocumentLineId;
  private Number referenceLineId;
  private String referenceType;
  private Number referenceHeaderId;
  private Number linkToLineId;
  private String itemTypeCode;
  private String lineCategoryCode;
  private String sourceTypeCode;
  private Number splitFromLineId;
  private Number orderSourceId;
  private String origSysDocumentRef;
  /**
   * The flag fields are strings, not booleans, so toJSONObject writes their text verbatim and
   * never a JSON true or false.
   */
  private String calculatePriceFlag;
  private String dropShipFlag;
  private String splitBy;
  private Number lineSetId;
  /**
   * Both date fields are plain strings. Nothing here parses or formats them, so the JSON carries
   * exactly the text the caller set, in whatever format it arrived.
   */
  private String creationDate;
  private String lastUpdateDate;

  /**
   * Every field other than snowDbId starts as null. Until its setter runs, toJSONObject emits that
   * key with a JSON null value.
   */
  public EbsOeOrderLinesAll(String snowDbId) {
    this.snowDbId = snowDbId;
  }

  /**
   * Builds a new JSONObject on each call from the current field values. A setter called after one
   * call therefore shows up in the next, and the returned object is local to the call and not held
   * by this instance.
   */
  @Override
  public JSONObject toJSONObject() {
    JSONObject jsonObject = new JSONObject();
    // The null check is needed because org.json's put with a null value removes the key instead of
    // storing it. Substituting JSONObject.NULL keeps all thirty-five keys present; for example, an
    // unset orgId gives "orgId": null instead of no orgId key at all.
    jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
    // Keys are literal strings that match the field names by hand. Renaming a field does not
    // rename its key, and editing a key string changes the JSON shape that readers of this object
    // see.
    jsonObject.put("lineId", this.getLineId() != null ? this.getLineId() : JSONObject.NULL);
    jsonObject.put("orgId", this.getOrgId() != null ? this.getOrgId() : JSONObject.NULL);
    jsonObject.put("headerId", this.getHeaderId() != null ? this.getHeaderId() : JSONObject.NULL);
    jsonObject.put("lineTypeId", this.getLineTypeId() != null ? this.getLineTypeId() : JSONObject.NULL);
    jsonObject.put("lineNumber", this.getLineNumber() != null ? this.getLineNumber() : JSONObject.NULL);
    jsonObject.put("pricingQuantity", this.getPricingQuantity() != null ? this.getPricingQuantity() : JSONObject.NULL);
    jsonObject.put("shippedQuantity", this.getShippedQuantity() != null ? this.getShippedQuantity() : JSONObject.NULL);
    jsonObject.put("orderedQuantity", this.getOrderedQuantity() != null ? this.getOrderedQuantity() : JSONObject.NULL);
    jsonObject.put("fulfilledQuantity", this.getFulfilledQuantity() != null ? this.getFulfilledQuantity() : JSONObject.NULL);
    jsonObject.put("shippingQuantity", this.getShippingQuantity() != null ? this.getShippingQuantity() : JSONObject.NULL);
    jsonObject.put("shipFromOrgId", this.getShipFromOrgId() != null ? this.getShipFromOrgId() : JSONObject.NULL);
    jsonObject.put("shipToOrgId", this.getShipToOrgId() != null ? this.getShipToOrgId() : JSONObject.NULL);
    jsonObject.put("soldFromOrgId", this.getSoldFromOrgId() != null ? this.getSoldFromOrgId() : JSONObject.NULL);
    jsonObject.put("soldToOrgId", this.getSoldToOrgId() != null ? this.getSoldToOrgId() : JSONObject.NULL);
    jsonObject.put("custPoNumber", this.getCustPoNumber() != null ? this.getCustPoNumber() : JSONObject.NULL);
    jsonObject.put("shipmentNumber", this.getShipmentNumber() != null ? this.getShipmentNumber() : JSONObject.NULL);
    jsonObject.put("origSysLineRef", this.getOrigSysLineRef() != null ? this.getOrigSysLineRef() : JSONObject.NULL);
    jsonObject.put("sourceDocumentLineId", this.getSourceDocumentLineId() != null ? this.getSourceDocumentLineId() : JSONObject.NULL);
    jsonObject.put("referenceLineId", this.getReferenceLineId() != null ? this.getReferenceLineId() : JSONObject.NULL);
    jsonObject.put("referenceType", this.getReferenceType() != null ? this.getReferenceType() : JSONObject.NULL);
    jsonObject.put("referenceHeaderId", this.getReferenceHeaderId() != null ? this.getReferenceHeaderId() : JSONObject.NULL);
    jsonObject.put("linkToLineId", this.getLinkToLineId() != null ? this.getLinkToLineId() : JSONObject.NULL);
    jsonObject.put("itemTypeCode", this.getItemTypeCode() != null ? this.getItemTypeCode() : JSONObject.NULL);
    jsonObject.put("lineCategoryCode", this.getLineCategoryCode() != null ? this.getLineCategoryCode() : JSONObject.NULL);
    jsonObject.put("sourceTypeCode", this.getSourceTypeCode() != null ? this.getSourceTypeCode() : JSONObject.NULL);
    jsonObject.put("splitFromLineId", this.getSplitFromLineId() != null ? this.getSplitFromLineId() : JSONObject.NULL);
    jsonObject.put("orderSourceId", this.getOrderSourceId() != null ? this.getOrderSourceId() : JSONObject.NULL);
    jsonObject.put("origSysDocumentRef", this.getOrigSysDocumentRef() != null ? this.getOrigSysDocumentRef() : JSONObject.NULL);
    jsonObject.put("calculatePriceFlag", this.getCalculatePriceFlag() != null ? this.getCalculatePriceFlag() : JSONObject.NULL);
    jsonObject.put("dropShipFlag", this.getDropShipFlag() != null ? this.getDropShipFlag() : JSONObject.NULL);
    jsonObject.put("splitBy", this.getSplitBy() != null ? this.getSplitBy() : JSONObject.NULL);
    jsonObject.put("lineSetId", this.getLineSetId() != null ? this.getLineSetId() : JSONObject.NULL);
    jsonObject.put("creationDate", this.getCreationDate() != null ? this.getCreationDate() : JSONObject.NULL);
    jsonObject.put("lastUpdateDate", this.getLastUpdateDate() != null ? this.getLastUpdateDate() : JSONObject.NULL);
    // The result always has exactly thirty-five keys, one per field, no matter how many setters
    // were called.
    return jsonObject;
  }

  /**
   * toJSONObject reads through these getters rather than the fields directly. Changing what a
   * getter returns therefore also changes the serialized output.
   */
  public String getSnowDbId() {
    return snowDbId;
  }

  /**
   * Replaces the value given to the constructor. Setting null here makes snowDbId serialize as a
   * JSON null.
   */
  public void setSnowDbId(String snowDbId) {
    this.snowDbId = snowDbId;
  }

  public Number getLineId() {
    return lineId;
  }

  /**
   * Setters store the argument as given, with no null check and no validation. Setting null later
   * is how a field is returned to a JSON null in the output.
   */
  public void setLineId(Number lineId) {
    this.lineId = lineId;
  }

  public Number getOrgId() {
    return orgId;
  }

  public void setOrgId(Number orgId) {
    this.orgId = orgId;
  }

  public Number getHeaderId() {
    return headerId;
  }

  public void setHeaderId(Number headerId) {
    this.headerId = headerId;
  }

  public Number getLineTypeId() {
    return lineTypeId;
  }

  public void setLineTypeId(Number lineTypeId) {
    this.lineTypeId = lineTypeId;
  }

  public Number getLineNumber() {
    return lineNumber;
  }

  public void setLineNumber(Number lineNumber) {
    this.lineNumber = lineNumber;
  }

  public Number getPricingQuantity() {
    return pricingQuantity;
  }

  public void setPricingQuantity(Number pricingQuantity) {
    this.pricingQuantity = pricingQuantity;
  }

  public Number getShippedQuantity() {
    return shippedQuantity;
  }

  public void setShippedQuantity(Number shippedQuantity) {
    this.shippedQuantity = shippedQuantity;
  }

  public Number getOrderedQuantity() {
    return orderedQuantity;
  }

  public void setOrderedQuantity(Number orderedQuantity) {
    this.orderedQuantity = orderedQuantity;
  }

  public Number getFulfilledQuantity() {
    return fulfilledQuantity;
  }

  public void setFulfilledQuantity(Number fulfilledQuantity) {
    this.fulfilledQuantity = fulfilledQuantity;
  }

  public Number getShippingQuantity() {
    return shippingQuantity;
  }

  public void setShippingQuantity(Number shippingQuantity) {
    this.shippingQuantity = shippingQuantity;
  }

  public Number getShipFromOrgId() {
    return shipFromOrgId;
  }

  public void setShipFromOrgId(Number shipFromOrgId) {
    this.shipFromOrgId = shipFromOrgId;
  }

  public Number getShipToOrgId() {
    return shipToOrgId;
  }

  public void setShipToOrgId(Number shipToOrgId) {
    this.shipToOrgId = shipToOrgId;
  }

  public Number getSoldFromOrgId() {
    return soldFromOrgId;
  }

  public void setSoldFromOrgId(Number soldFromOrgId) {
    this.soldFromOrgId = soldFromOrgId;
  }

  public Number getSoldToOrgId() {
    return soldToOrgId;
  }

  public void setSoldToOrgId(Number soldToOrgId) {
    this.soldToOrgId = soldToOrgId;
  }

  public String getCustPoNumber() {
    return custPoNumber;
  }

  public void setCustPoNumber(String custPoNumber) {
    this.custPoNumber = custPoNumber;
  }

  public Number getShipmentNumber() {
    return shipmentNumber;
  }

  public void setShipmentNumber(Number shipmentNumber) {
    this.shipmentNumber = shipmentNumber;
  }

  public String getOrigSysLineRef() {
    return origSysLineRef;
  }

  public void setOrigSysLineRef(String origSysLineRef) {
    this.origSysLineRef = origSysLineRef;
  }

  public Number getSourceDocumentLineId() {
    return sourceDocumentLineId;
  }

  public void setSourceDocumentLineId(Number sourceDocumentLineId) {
    this.sourceDocumentLineId = sourceDocumentLineId;
  }

  public Number getReferenceLineId() {
    return referenceLineId;
  }

  public void setReferenceLineId(Number referenceLineId) {
    this.referenceLineId = referenceLineId;
  }

  public String getReferenceType() {
    return referenceType;
  }

  public void setReferenceType(String referenceType) {
    this.referenceType = referenceType;
  }

  public Number getReferenceHeaderId() {
    return referenceHeaderId;
  }

  public void setReferenceHeaderId(Number referenceHeaderId) {
    this.referenceHeaderId = referenceHeaderId;
  }

  public Number getLinkToLineId() {
    return linkToLineId;
  }

  public void setLinkToLineId(Number linkToLineId) {
    this.linkToLineId = linkToLineId;
  }

  public String getItemTypeCode() {
    return itemTypeCode;
  }

  public void setItemTypeCode(String itemTypeCode) {
    this.itemTypeCode = itemTypeCode;
  }

  public String getLineCategoryCode() {
    return lineCategoryCode;
  }

  public void setLineCategoryCode(String lineCategoryCode) {
    this.lineCategoryCode = lineCategoryCode;
  }

  public String getSourceTypeCode() {
    return sourceTypeCode;
  }

  public void setSourceTypeCode(String sourceTypeCode) {
    this.sourceTypeCode = sourceTypeCode;
  }

  public Number getSplitFromLineId() {
    return splitFromLineId;
  }

  public void setSplitFromLineId(Number splitFromLineId) {
    this.splitFromLineId = splitFromLineId;
  }

  public Number getOrderSourceId() {
    return orderSourceId;
  }

  public void setOrderSourceId(Number orderSourceId) {
    this.orderSourceId = orderSourceId;
  }

  public String getOrigSysDocumentRef() {
    return origSysDocumentRef;
  }

  public void setOrigSysDocumentRef(String origSysDocumentRef) {
    this.origSysDocumentRef = origSysDocumentRef;
  }

  public String getCalculatePriceFlag() {
    return calculatePriceFlag;
  }

  public void setCalculatePriceFlag(String calculatePriceFlag) {
    this.calculatePriceFlag = calculatePriceFlag;
  }

  public String getDropShipFlag() {
    return dropShipFlag;
  }

  public void setDropShipFlag(String dropShipFlag) {
    this.dropShipFlag = dropShipFlag;
  }

  public String getSplitBy() {
    return splitBy;
  }

  public void setSplitBy(String splitBy) {
    this.splitBy = splitBy;
  }

  public Number getLineSetId() {
    return lineSetId;
  }

  public void setLineSetId(Number lineSetId) {
    this.lineSetId = lineSetId;
  }

  public String getCreationDate() {
    return creationDate;
  }

  /**
   * Any string is accepted, including an empty one. Only null is replaced by JSONObject.NULL, so
   * an empty string is written as an empty JSON string, not as null.
   */
  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public String getLastUpdateDate() {
    return lastUpdateDate;
  }

  /**
   * Stored independently of creationDate. Nothing checks that this date is not earlier than the
   * creation date, or that the two use the same format.
   */
  public void setLastUpdateDate(String lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
  }

}
