package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Javaklass för oracledbpacks complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oracledbpacks">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="packaccessgranted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="packaccessagreed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="packaccessagreeddate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="packaccessagreedby" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "oracledbpacks", propOrder = {

})
public class Oracledbpacks {

    // Required element; JAXB does not reject a missing value on unmarshal, it just leaves null.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    // Required element, same null rule as snowdbid and dbid.
    @XmlElement(required = true)
    protected String name;
    // Optional boolean kept as a wrapper so null records the element's absence.
    protected Boolean packaccessgranted;
    // Wrapper type for the same reason: null, true and false are three distinct states.
    protected Boolean packaccessagreed;
    // Bound as xs:dateTime; null when the optional element is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar packaccessagreeddate;
    // Optional; null when the element is absent.
    protected String packaccessagreedby;
    // Optional; null means no error element was present.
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
     * Hämtar värdet på packaccessgranted-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isPackaccessgranted() {
        // Can return null; unboxing without a check throws NullPointerException.
        return packaccessgranted;
    }

    /**
     * Anger värdet för packaccessgranted-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPackaccessgranted(Boolean value) {
        this.packaccessgranted = value;
    }

    /**
     * Hämtar värdet på packaccessagreed-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isPackaccessagreed() {
        return packaccessagreed;
    }

    /**
     * Anger värdet för packaccessagreed-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPackaccessagreed(Boolean value) {
        this.packaccessagreed = value;
    }

    /**
     * Hämtar värdet på packaccessagreeddate-egenskapen.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getPackaccessagreeddate() {
        // Returns the stored calendar, not a copy.
        return packaccessagreeddate;
    }

    /**
     * Anger värdet för packaccessagreeddate-egenskapen.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setPackaccessagreeddate(XMLGregorianCalendar value) {
        this.packaccessagreeddate = value;
    }

    /**
     * Hämtar värdet på packaccessagreedby-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPackaccessagreedby() {
        return packaccessagreedby;
    }

    /**
     * Anger värdet för packaccessagreedby-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPackaccessagreedby(String value) {
        this.packaccessagreedby = value;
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
