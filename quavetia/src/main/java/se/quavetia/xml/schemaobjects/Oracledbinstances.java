package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for oracledbinstances complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oracledbinstances", propOrder = {

})
public class Oracledbinstances {

    // The four identifying fields are marked required in the schema, but this class does not check
    // them when values are set or read.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    @XmlElement(required = true)
    protected String instancename;
    @XmlElement(required = true)
    protected String hostname;
    // The counts use wrapper types, so null means not reported, as opposed to zero.
    protected Integer numberofprocessorsassigned;
    protected Integer oraclecorecount;
    protected Integer oraclesocketcount;
    // The high-water values are stored separately from the current counts. This class does not
    // relate them or check that one is not below the other.
    protected Integer oraclecpuhighwater;
    protected Integer oraclecorehighwater;
    protected Integer oraclecpusockethighwater;
    // A free-form error text. Null means no error was recorded.
    protected String inventoryerror;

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
     * Gets the value of the instancename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstancename() {
        return instancename;
    }

    /**
     * Sets the value of the instancename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstancename(String value) {
        this.instancename = value;
    }

    /**
     * Gets the value of the hostname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the value of the hostname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Gets the value of the numberofprocessorsassigned property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNumberofprocessorsassigned() {
        return numberofprocessorsassigned;
    }

    /**
     * Sets the value of the numberofprocessorsassigned property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumberofprocessorsassigned(Integer value) {
        this.numberofprocessorsassigned = value;
    }

    /**
     * Gets the value of the oraclecorecount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOraclecorecount() {
        // Returns null when the element was absent. Unboxing without a check throws
        // NullPointerException.
        return oraclecorecount;
    }

    /**
     * Sets the value of the oraclecorecount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOraclecorecount(Integer value) {
        this.oraclecorecount = value;
    }

    /**
     * Gets the value of the oraclesocketcount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOraclesocketcount() {
        return oraclesocketcount;
    }

    /**
     * Sets the value of the oraclesocketcount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOraclesocketcount(Integer value) {
        this.oraclesocketcount = value;
    }

    /**
     * Gets the value of the oraclecpuhighwater property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOraclecpuhighwater() {
        // Null means no high-water value was reported. Do not treat it as zero in any maximum
        // calculation.
        return oraclecpuhighwater;
    }

    /**
     * Sets the value of the oraclecpuhighwater property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOraclecpuhighwater(Integer value) {
        this.oraclecpuhighwater = value;
    }

    /**
     * Gets the value of the oraclecorehighwater property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOraclecorehighwater() {
        return oraclecorehighwater;
    }

    /**
     * Sets the value of the oraclecorehighwater property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOraclecorehighwater(Integer value) {
        this.oraclecorehighwater = value;
    }

    /**
     * Gets the value of the oraclecpusockethighwater property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOraclecpusockethighwater() {
        return oraclecpusockethighwater;
    }

    /**
     * Sets the value of the oraclecpusockethighwater property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOraclecpusockethighwater(Integer value) {
        this.oraclecpusockethighwater = value;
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
        // Returns null when no error element was present.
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

}
