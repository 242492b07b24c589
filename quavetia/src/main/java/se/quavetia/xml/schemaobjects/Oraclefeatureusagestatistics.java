package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oraclefeatureusagestatistics complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oraclefeatureusagestatistics">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="used" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="firstused" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="lastused" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="detectedusages" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "oraclefeatureusagestatistics", propOrder = {

})
public class Oraclefeatureusagestatistics {

    // Required element; null if omitted in input.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    // Required element, same null rule as snowdbid.
    @XmlElement(required = true)
    protected String name;
    // Optional; Boolean so null marks the element's absence.
    protected Boolean used;
    // Required here, unlike in the oracledboptions types; null if omitted in input.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar firstused;
    // Required dateTime; null if omitted in input.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastused;
    // Integer wrapper so an absent optional element stays null instead of zero.
    protected Integer detectedusages;
    // Required element; null if omitted in input.
    @XmlElement(required = true)
    protected String description;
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
     * Hämtar värdet på used-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUsed() {
        // May return null; unboxing without a check throws NullPointerException.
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
     * Hämtar värdet på firstused-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getFirstused() {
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
     * Hämtar värdet på description-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Anger värdet för description-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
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
