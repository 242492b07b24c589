package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for oracledbnamedusers complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oracledbnamedusers", propOrder = {

})
public class Oracledbnamedusers {

    // The identifying fields are marked required only in the schema, not enforced by this class.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    @XmlElement(required = true)
    protected String oraclenameduser;
    // @XmlSchemaType maps these fields to xs:dateTime. A value of another type will not bind.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar oraclenamedusercreated;
    protected String accountstatus;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar oracleexpirydate;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lockdate;
    protected String inventoryerror;
    // An explicit element name is given because the XML name contains an underscore while the Java
    // field does not. Removing the annotation would bind the field to lastLogin instead of
    // last_login.
    @XmlElement(name = "last_login")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastLogin;
    // The explicit name maps the field to common_user. Despite its name, the value is a plain
    // string, not a boolean.
    @XmlElement(name = "common_user")
    protected String commonUser;

    /**
     * Gets the value of the snowdbid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSnowdbid() {
        // Declared required, but it can be null if the document was not validated.
        return snowdbid;
    }

    /**
     * Sets the value of the snowdbid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSnowdbid(String value) {
        this.snowdbid = value;
    }

    /**
     * Gets the value of the dbid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbid() {
        return dbid;
    }

    /**
     * Sets the value of the dbid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDbid(String value) {
        this.dbid = value;
    }

    /**
     * Gets the value of the oraclenameduser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOraclenameduser() {
        return oraclenameduser;
    }

    /**
     * Sets the value of the oraclenameduser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOraclenameduser(String value) {
        this.oraclenameduser = value;
    }

    /**
     * Gets the value of the oraclenamedusercreated property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOraclenamedusercreated() {
        // Returns the stored calendar object itself, not a copy. Changing the returned object
        // changes this instance.
        return oraclenamedusercreated;
    }

    /**
     * Sets the value of the oraclenamedusercreated property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOraclenamedusercreated(XMLGregorianCalendar value) {
        // Stores the given reference. Later changes to that calendar by the caller show up in this
        // object.
        this.oraclenamedusercreated = value;
    }

    /**
     * Gets the value of the accountstatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountstatus() {
        return accountstatus;
    }

    /**
     * Sets the value of the accountstatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountstatus(String value) {
        this.accountstatus = value;
    }

    /**
     * Gets the value of the oracleexpirydate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOracleexpirydate() {
        return oracleexpirydate;
    }

    /**
     * Sets the value of the oracleexpirydate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOracleexpirydate(XMLGregorianCalendar value) {
        this.oracleexpirydate = value;
    }

    /**
     * Gets the value of the lockdate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLockdate() {
        // Returns null when no lock date was present.
        return lockdate;
    }

    /**
     * Sets the value of the lockdate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLockdate(XMLGregorianCalendar value) {
        this.lockdate = value;
    }

    /**
     * Gets the value of the inventoryerror property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInventoryerror() {
        return inventoryerror;
    }

    /**
     * Sets the value of the inventoryerror property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInventoryerror(String value) {
        this.inventoryerror = value;
    }

    /**
     * Gets the value of the lastLogin property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastLogin() {
        // Returns null when the last_login element was absent. The same object is returned each
        // time.
        return lastLogin;
    }

    /**
     * Sets the value of the lastLogin property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastLogin(XMLGregorianCalendar value) {
        this.lastLogin = value;
    }

    /**
     * Gets the value of the commonUser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommonUser() {
        // Returns the raw text of common_user. It is null when the element was absent.
        return commonUser;
    }

    /**
     * Sets the value of the commonUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommonUser(String value) {
        this.commonUser = value;
    }

}
