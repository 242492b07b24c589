package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oracledboptionsext complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oracledboptionsext">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="optionname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="owner" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="installed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="used" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="detectedusages" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="firstused" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="lastused" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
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
@XmlType(name = "oracledboptionsext", propOrder = {

})
public class Oracledboptionsext {

    // Required element; null is not blocked by the setter and only fails under schema validation.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    @XmlElement(required = true)
    protected String name;
    // Extra required element compared with the oracledboptions type; otherwise the field set is
    // the same.
    @XmlElement(required = true)
    protected String optionname;
    // Required element, same null rule as the other required strings.
    @XmlElement(required = true)
    protected String owner;
    // Boolean wrapper keeps absent (null) distinct from false for this optional element.
    protected Boolean installed;
    protected Boolean used;
    // Integer wrapper so an absent element stays null rather than zero.
    protected Integer detectedusages;
    // Bound as xs:dateTime; timezone and fractional seconds are carried as parsed.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar firstused;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastused;
    // Optional; null means the element was not present.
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
     * Hämtar värdet på name-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Anger värdet för name-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Hämtar värdet på optionname-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOptionname() {
        // May be null when unmarshalled from input that omitted the required element.
        return optionname;
    }

    /**
     * Anger värdet för optionname-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOptionname(String value) {
        this.optionname = value;
    }

    /**
     * Hämtar värdet på owner-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Anger värdet för owner-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOwner(String value) {
        this.owner = value;
    }

    /**
     * Hämtar värdet på installed-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isInstalled() {
        // Null when the element was absent; auto-unboxing such a value throws
        // NullPointerException.
        return installed;
    }

    /**
     * Anger värdet för installed-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setInstalled(Boolean value) {
        this.installed = value;
    }

    /**
     * Hämtar värdet på used-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUsed() {
        return used;
    }

    /**
     * Anger värdet för used-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUsed(Boolean value) {
        this.used = value;
    }

    /**
     * Hämtar värdet på detectedusages-egenskapen.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDetectedusages() {
        // Null when absent; check before unboxing.
        return detectedusages;
    }

    /**
     * Anger värdet för detectedusages-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setDetectedusages(Integer value) {
        this.detectedusages = value;
    }

    /**
     * Hämtar värdet på firstused-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getFirstused() {
        // Returns the stored calendar itself; mutating it alters this object.
        return firstused;
    }

    /**
     * Anger värdet för firstused-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setFirstused(XMLGregorianCalendar value) {
        this.firstused = value;
    }

    /**
     * Hämtar värdet på lastused-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getLastused() {
        return lastused;
    }

    /**
     * Anger värdet för lastused-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setLastused(XMLGregorianCalendar value) {
        this.lastused = value;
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
