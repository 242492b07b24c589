package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oracledbtechnology complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oracledbtechnology">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbdomain" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="globalname" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cdb" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="pdb" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cdbdbid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="oracledatabaseversion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="oracledatabaseproduct" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dataguard" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="logarchiveconfig" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="oraclefailoverclient" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="oraclefailoverserver" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dbuniquename" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="databaserole" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="openmode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="switchoverstatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="protectionmode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rac" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="numberofinstances" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="rmandb" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="oemdb" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="oraclelastdatecheck" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="inventoryerror" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="edition_12c" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ebsrel" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oracledbtechnology", propOrder = {

})
public class Oracledbtechnology {

    // Required element; null is only rejected by schema validation, not by this class.
    @XmlElement(required = true)
    protected String snowdbid;
    // Required element, same null rule as snowdbid.
    @XmlElement(required = true)
    protected String dbname;
    // Optional; null when absent.
    protected String dbdomain;
    protected String globalname;
    // Required boolean held as a primitive, so a missing element reads as false rather than null.
    protected boolean cdb;
    // Required primitive; defaults to false when the element is absent.
    protected boolean pdb;
    // Required element; stays null if the input omits it.
    @XmlElement(required = true)
    protected String dbid;
    // Optional; null when absent.
    protected String cdbdbid;
    // Required dateTime; unmarshalling input without it leaves null, and getCreated then returns
    // null.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // Required; the version is kept as text and never parsed here.
    @XmlElement(required = true)
    protected String oracledatabaseversion;
    // Required; kept as free text.
    @XmlElement(required = true)
    protected String oracledatabaseproduct;
    // Required primitive boolean; absent element reads as false.
    protected boolean dataguard;
    protected String logarchiveconfig;
    protected String oraclefailoverclient;
    protected String oraclefailoverserver;
    // Required element; null if omitted in input.
    @XmlElement(required = true)
    protected String dbuniquename;
    // Optional string; null when absent.
    protected String databaserole;
    protected String openmode;
    protected String switchoverstatus;
    protected String protectionmode;
    // Required primitive; absent element reads as false.
    protected boolean rac;
    // Primitive int: a missing element reads as 0, which cannot be told apart from an explicit
    // zero.
    protected int numberofinstances;
    // Required primitive; absent element reads as false.
    protected boolean rmandb;
    // Required primitive; absent element reads as false.
    protected boolean oemdb;
    // Required dateTime; null if the input omits it.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar oraclelastdatecheck;
    // Optional; null means no error element was present.
    protected String inventoryerror;
    // Explicit name keeps the underscore and lower-case "c" used in XML; the Java field name
    // differs, so renaming either side breaks binding.
    @XmlElement(name = "edition_12c")
    protected String edition12C;
    // Optional string; null when absent.
    protected String ebsrel;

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
     * Hämtar värdet på dbname-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDbname() {
        return dbname;
    }

    /**
     * Anger värdet för dbname-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDbname(String value) {
        this.dbname = value;
    }

    /**
     * Hämtar värdet på dbdomain-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDbdomain() {
        return dbdomain;
    }

    /**
     * Anger värdet för dbdomain-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDbdomain(String value) {
        this.dbdomain = value;
    }

    /**
     * Hämtar värdet på globalname-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGlobalname() {
        return globalname;
    }

    /**
     * Anger värdet för globalname-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGlobalname(String value) {
        this.globalname = value;
    }

    /**
     * Hämtar värdet på cdb-egenskapen.
     * 
     */
    public boolean isCdb() {
        return cdb;
    }

    /**
     * Anger värdet för cdb-egenskapen.
     * 
     */
    public void setCdb(boolean value) {
        this.cdb = value;
    }

    /**
     * Hämtar värdet på pdb-egenskapen.
     * 
     */
    public boolean isPdb() {
        return pdb;
    }

    /**
     * Anger värdet för pdb-egenskapen.
     * 
     */
    public void setPdb(boolean value) {
        this.pdb = value;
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
     * Hämtar värdet på cdbdbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCdbdbid() {
        return cdbdbid;
    }

    /**
     * Anger värdet för cdbdbid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCdbdbid(String value) {
        this.cdbdbid = value;
    }

    /**
     * Hämtar värdet på created-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getCreated() {
        // Returns the stored calendar itself; changes to it alter this object.
        return created;
    }

    /**
     * Anger värdet för created-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    /**
     * Hämtar värdet på oracledatabaseversion-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOracledatabaseversion() {
        return oracledatabaseversion;
    }

    /**
     * Anger värdet för oracledatabaseversion-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOracledatabaseversion(String value) {
        this.oracledatabaseversion = value;
    }

    /**
     * Hämtar värdet på oracledatabaseproduct-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOracledatabaseproduct() {
        return oracledatabaseproduct;
    }

    /**
     * Anger värdet för oracledatabaseproduct-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOracledatabaseproduct(String value) {
        this.oracledatabaseproduct = value;
    }

    /**
     * Hämtar värdet på dataguard-egenskapen.
     * 
     */
    public boolean isDataguard() {
        return dataguard;
    }

    /**
     * Anger värdet för dataguard-egenskapen.
     * 
     */
    public void setDataguard(boolean value) {
        this.dataguard = value;
    }

    /**
     * Hämtar värdet på logarchiveconfig-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLogarchiveconfig() {
        return logarchiveconfig;
    }

    /**
     * Anger värdet för logarchiveconfig-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLogarchiveconfig(String value) {
        this.logarchiveconfig = value;
    }

    /**
     * Hämtar värdet på oraclefailoverclient-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOraclefailoverclient() {
        return oraclefailoverclient;
    }

    /**
     * Anger värdet för oraclefailoverclient-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOraclefailoverclient(String value) {
        this.oraclefailoverclient = value;
    }

    /**
     * Hämtar värdet på oraclefailoverserver-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOraclefailoverserver() {
        return oraclefailoverserver;
    }

    /**
     * Anger värdet för oraclefailoverserver-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOraclefailoverserver(String value) {
        this.oraclefailoverserver = value;
    }

    /**
     * Hämtar värdet på dbuniquename-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDbuniquename() {
        return dbuniquename;
    }

    /**
     * Anger värdet för dbuniquename-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDbuniquename(String value) {
        this.dbuniquename = value;
    }

    /**
     * Hämtar värdet på databaserole-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDatabaserole() {
        return databaserole;
    }

    /**
     * Anger värdet för databaserole-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDatabaserole(String value) {
        this.databaserole = value;
    }

    /**
     * Hämtar värdet på openmode-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOpenmode() {
        return openmode;
    }

    /**
     * Anger värdet för openmode-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOpenmode(String value) {
        this.openmode = value;
    }

    /**
     * Hämtar värdet på switchoverstatus-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSwitchoverstatus() {
        return switchoverstatus;
    }

    /**
     * Anger värdet för switchoverstatus-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSwitchoverstatus(String value) {
        this.switchoverstatus = value;
    }

    /**
     * Hämtar värdet på protectionmode-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProtectionmode() {
        return protectionmode;
    }

    /**
     * Anger värdet för protectionmode-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProtectionmode(String value) {
        this.protectionmode = value;
    }

    /**
     * Hämtar värdet på rac-egenskapen.
     * 
     */
    public boolean isRac() {
        return rac;
    }

    /**
     * Anger värdet för rac-egenskapen.
     * 
     */
    public void setRac(boolean value) {
        this.rac = value;
    }

    /**
     * Hämtar värdet på numberofinstances-egenskapen.
     * 
     */
    public int getNumberofinstances() {
        // Returns 0 when the element was absent, as well as for an explicit zero.
        return numberofinstances;
    }

    /**
     * Anger värdet för numberofinstances-egenskapen.
     * 
     */
    public void setNumberofinstances(int value) {
        this.numberofinstances = value;
    }

    /**
     * Hämtar värdet på rmandb-egenskapen.
     * 
     */
    public boolean isRmandb() {
        return rmandb;
    }

    /**
     * Anger värdet för rmandb-egenskapen.
     * 
     */
    public void setRmandb(boolean value) {
        this.rmandb = value;
    }

    /**
     * Hämtar värdet på oemdb-egenskapen.
     * 
     */
    public boolean isOemdb() {
        return oemdb;
    }

    /**
     * Anger värdet för oemdb-egenskapen.
     * 
     */
    public void setOemdb(boolean value) {
        this.oemdb = value;
    }

    /**
     * Hämtar värdet på oraclelastdatecheck-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getOraclelastdatecheck() {
        return oraclelastdatecheck;
    }

    /**
     * Anger värdet för oraclelastdatecheck-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setOraclelastdatecheck(XMLGregorianCalendar value) {
        this.oraclelastdatecheck = value;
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

    /**
     * Hämtar värdet på edition12C-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEdition12C() {
        // Reads the element named edition_12c.
        return edition12C;
    }

    /**
     * Anger värdet för edition12C-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEdition12C(String value) {
        this.edition12C = value;
    }

    /**
     * Hämtar värdet på ebsrel-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEbsrel() {
        return ebsrel;
    }

    /**
     * Anger värdet för ebsrel-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEbsrel(String value) {
        this.ebsrel = value;
    }

}
