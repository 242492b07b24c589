/*
 * Holds one order header record and turns it into an org.json JSONObject. The record carries
 * order, source document, organization and customer PO values, a category code, drop ship and
 * partial shipment flags, and creation and update dates. The constructor sets snowDbId, the
 * setters for the other twenty fields fill them, and toJSONObject reads all twenty-one back
 * through the getters. Any field never set stays null and is written as a JSON null, so callers
 * can serialize a partly filled record. No field is computed from another, and nothing is
 * validated.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public class EbsOeOrderHeadersAll implements OvsData {

    private String snowDbId;
    private Number headerId;
    private Number orgId;
    private Number orderTypeId;
    /**
     * orderNumber is numeric, while custPoNumber and origSysDocumentRef are strings. The JSON
     * output keeps that difference, so orderNumber is written unquoted and the other two are
     * quoted.
     */
    private Number orderNumber;
    private Number orderSourceId;
    private Number sourceDocumentTypeId;
    private String origSysDocumentRef;
    private Number sourceDocumentId;
    /**
     * Flag-like values such as partialShipmentsAllowed and dropShipFlag are stored as strings and
     * emitted verbatim, with no boolean conversion.
     */
    private String partialShipmentsAllowed;
    private String custPoNumber;
    /**
     * The six org id fields from soldFromOrgId to deliverToOrgId are independent values; nothing
     * here relates them to orgId or to each other.
     */
    private Number soldFromOrgId;
    private Number soldToOrgId;
    private Number shipFromOrgId;
    private Number shipToOrgId;
    private Number invoiceToOrgId;
    private Number deliverToOrgId;
    private String orderCategoryCode;
    private String dropShipFlag;
    /**
     * Both dates are strings copied into the JSON object as given, without parsing.
     */
    private String creationDate;
    private String lastUpdateDate;

    public EbsOeOrderHeadersAll(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    /**
     * Builds a fresh JSONObject on every call, so changes made through setters afterwards do not
     * reach an object already returned. All twenty-one keys are always present, because null
     * getter results are replaced by JSONObject.NULL; put with a null value would remove the key.
     * Example: with snowDbId "c", headerId 10 and orderNumber 5001 set, the result holds those
     * three values and eighteen nulls.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // Each key string is written by hand and matches its field name. Renaming a field leaves
        // its key unchanged until this string is edited, and a newly added field stays out of the
        // JSON until it gets its own put line.
        jsonObject.put("snowDbId", this.getSnowDbId() != null ? this.getSnowDbId() : JSONObject.NULL);
        jsonObject.put("headerId", this.getHeaderId() != null ? this.getHeaderId() : JSONObject.NULL);
        jsonObject.put("orgId", this.getOrgId() != null ? this.getOrgId() : JSONObject.NULL);
        jsonObject.put("orderTypeId", this.getOrderTypeId() != null ? this.getOrderTypeId() : JSONObject.NULL);
        jsonObject.put("orderNumber", this.getOrderNumber() != null ? this.getOrderNumber() : JSONObject.NULL);
        jsonObject.put("orderSourceId", this.getOrderSourceId() != null ? this.getOrderSourceId() : JSONObject.NULL);
        jsonObject.put("sourceDocumentTypeId", this.getSourceDocumentTypeId() != null ? this.getSourceDocumentTypeId() : JSONObject.NULL);
        jsonObject.put("origSysDocumentRef", this.getOrigSysDocumentRef() != null ? this.getOrigSysDocumentRef() : JSONObject.NULL);
        jsonObject.put("sourceDocumentId", this.getSourceDocumentId() != null ? this.getSourceDocumentId() : JSONObject.NULL);
        jsonObject.put("partialShipmentsAllowed", this.getPartialShipmentsAllowed() != null ? this.getPartialShipmentsAllowed() : JSONObject.NULL);
        jsonObject.put("custPoNumber", this.getCustPoNumber() != null ? this.getCustPoNumber() : JSONObject.NULL);
        jsonObject.put("soldFromOrgId", this.getSoldFromOrgId() != null ? this.getSoldFromOrgId() : JSONObject.NULL);
        jsonObject.put("soldToOrgId", this.getSoldToOrgId() != null ? this.getSoldToOrgId() : JSONObject.NULL);
        jsonObject.put("shipFromOrgId", this.getShipFromOrgId() != null ? this.getShipFromOrgId() : JSONObject.NULL);
        jsonObject.put("shipToOrgId", this.getShipToOrgId() != null ? this.getShipToOrgId() : JSONObject.NULL);
        jsonObject.put("invoiceToOrgId", this.getInvoiceToOrgId() != null ? this.getInvoiceToOrgId() : JSONObject.NULL);
        jsonObject.put("deliverToOrgId", this.getDeliverToOrgId() != null ? this.getDeliverToOrgId() : JSONObject.NULL);
        // orderCategoryCode is written as the string given; no set of allowed codes is checked
        // here.
        jsonObject.put("orderCategoryCode", this.getOrderCategoryCode() != null ? this.getOrderCategoryCode() : JSONObject.NULL);
        jsonObject.put("dropShipFlag", this.getDropShipFlag() != null ? this.getDropShipFlag() : JSONObject.NULL);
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

    public Number getHeaderId() {
        return headerId;
    }

    public void setHeaderId(Number headerId) {
        this.headerId = headerId;
    }

    public Number getOrgId() {
        return orgId;
    }

    public void setOrgId(Number orgId) {
        this.orgId = orgId;
    }

    public Number getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Number orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Number getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Number orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Number getOrderSourceId() {
        return orderSourceId;
    }

    public void setOrderSourceId(Number orderSourceId) {
        this.orderSourceId = orderSourceId;
    }

    public Number getSourceDocumentTypeId() {
        return sourceDocumentTypeId;
    }

    public void setSourceDocumentTypeId(Number sourceDocumentTypeId) {
        this.sourceDocumentTypeId = sourceDocumentTypeId;
    }

    public String getOrigSysDocumentRef() {
        return origSysDocumentRef;
    }

    public void setOrigSysDocumentRef(String origSysDocumentRef) {
        this.origSysDocumentRef = origSysDocumentRef;
    }

    public Number getSourceDocumentId() {
        return sourceDocumentId;
    }

    public void setSourceDocumentId(Number sourceDocumentId) {
        this.sourceDocumentId = sourceDocumentId;
    }

    public String getPartialShipmentsAllowed() {
        return partialShipmentsAllowed;
    }

    public void setPartialShipmentsAllowed(String partialShipmentsAllowed) {
        this.partialShipmentsAllowed = partialShipmentsAllowed;
    }

    public String getCustPoNumber() {
        return custPoNumber;
    }

    public void setCustPoNumber(String custPoNumber) {
        this.custPoNumber = custPoNumber;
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

    public Number getInvoiceToOrgId() {
        return invoiceToOrgId;
    }

    public void setInvoiceToOrgId(Number invoiceToOrgId) {
        this.invoiceToOrgId = invoiceToOrgId;
    }

    public Number getDeliverToOrgId() {
        return deliverToOrgId;
    }

    public void setDeliverToOrgId(Number deliverToOrgId) {
        this.deliverToOrgId = deliverToOrgId;
    }

    public String getOrderCategoryCode() {
        return orderCategoryCode;
    }

    public void setOrderCategoryCode(String orderCategoryCode) {
        this.orderCategoryCode = orderCategoryCode;
    }

    public String getDropShipFlag() {
        return dropShipFlag;
    }

    public void setDropShipFlag(String dropShipFlag) {
        this.dropShipFlag = dropShipFlag;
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
     * Like all setters in this class, it stores the value without checks. Null is accepted and
     * then shows as JSON null in toJSONObject.
     */
    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
