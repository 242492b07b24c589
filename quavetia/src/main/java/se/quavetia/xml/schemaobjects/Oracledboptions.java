package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oracledboptions complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oracledboptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "oracledboptions", propOrder = {

})
public class Oracledboptions {

    // Element required by the schema; JAXB leaves the field null when the element is absent on
    // unmarshal, and marshalling a null writes no element, so the output would fail schema
    // validation.
    @XmlElement(required = true)
    protected String snowdbid;
    // Required like snowdbid; a null here is not rejected by the class itself, only by schema
    // validation if enabled.
    @XmlElement(required = true)
    protected String dbid;
    // Required element; the setter accepts null without complaint, so callers must supply a value
    // before marshalling.
    @XmlElement(required = true)
    protected String name;
    // Required element, same null rule as the other required strings.
    @XmlElement(required = true)
    protected String owner;
    // Wrapper type because the element is optional: null means the element was absent, which a
    // primitive boolean could not express.
    protected Boolean installed;
    protected Boolean used;
    // Integer rather than int so an absent optional element stays null instead of reading as zero.
    protected Integer detectedusages;
    // Maps to xs:dateTime; the calendar keeps whatever fields and timezone the XML had, so an
    // undefined timezone stays undefined.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar firstused;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastused;
    // Optional; null means no error element was present.
    protected String inventoryerror;

    /**
     * Hämtar värdet på snowdbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSnowdbid() {
        // May return null if the required element was missing from unmarshalled input.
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
        // Returns null when the element was absent; unboxing the result straight into a boolean
        // throws NullPointerException.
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
        // Null when absent, so compare with null before unboxing.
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
        // The returned calendar is the stored object, not a copy; changing it changes this
        // instance.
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
