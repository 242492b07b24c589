package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oraclesessions complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oraclesessions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="osuser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientprogram" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="oracleuser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="logontime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="backgroundsession" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="machine" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="inventoryerror" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oraclesessions", propOrder = {

})
public class Oraclesessions {

    // Required element; null if omitted in input.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    // Optional; null when the element is absent.
    protected String osuser;
    protected String clientprogram;
    protected String oracleuser;
    // Required dateTime; null if omitted in input.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar logontime;
    // Required; kept as free text.
    @XmlElement(required = true)
    protected String status;
    // Required primitive; absent element reads as false, same as an explicit false.
    protected boolean backgroundsession;
    // Optional; null when absent.
    protected String machine;
    protected String inventoryerror;

    /**
     * Hämtar värdet på snowdbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSnowdbid() {
        return snowdbid;
    }

    /**
     * Anger värdet för snowdbid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSnowdbid(String value) {
        this.snowdbid = value;
    }

    /**
     * Hämtar värdet på dbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDbid() {
        return dbid;
    }

    /**
     * Anger värdet för dbid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDbid(String value) {
        this.dbid = value;
    }

    /**
     * Hämtar värdet på osuser-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOsuser() {
        return osuser;
    }

    /**
     * Anger värdet för osuser-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOsuser(String value) {
        this.osuser = value;
    }

    /**
     * Hämtar värdet på clientprogram-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getClientprogram() {
        return clientprogram;
    }

    /**
     * Anger värdet för clientprogram-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setClientprogram(String value) {
        this.clientprogram = value;
    }

    /**
     * Hämtar värdet på oracleuser-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOracleuser() {
        return oracleuser;
    }

    /**
     * Anger värdet för oracleuser-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOracleuser(String value) {
        this.oracleuser = value;
    }

    /**
     * Hämtar värdet på logontime-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getLogontime() {
        // Returns the stored calendar, not a copy.
        return logontime;
    }

    /**
     * Anger värdet för logontime-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setLogontime(XMLGregorianCalendar value) {
        this.logontime = value;
    }

    /**
     * Hämtar värdet på status-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatus() {
        return status;
    }

    /**
     * Anger värdet för status-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Hämtar värdet på backgroundsession-egenskapen.
     * 
     */
    public boolean isBackgroundsession() {
        return backgroundsession;
    }

    /**
     * Anger värdet för backgroundsession-egenskapen.
     * 
     */
    public void setBackgroundsession(boolean value) {
        this.backgroundsession = value;
    }

    /**
     * Hämtar värdet på machine-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMachine() {
        return machine;
    }

    /**
     * Anger värdet för machine-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMachine(String value) {
        this.machine = value;
    }

    /**
     * Hämtar värdet på inventoryerror-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInventoryerror() {
        return inventoryerror;
    }

    /**
     * Anger värdet för inventoryerror-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInventoryerror(String value) {
        this.inventoryerror = value;
    }

}
