package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaklass för physicaldisk complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="physicaldisk">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="bytespersector" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="interface" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="partitions" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="deviceid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="disksize" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cylinders" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sectors" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tracks" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicaldisk", propOrder = {

})
public class Physicaldisk {

    // All disk fields are optional strings, numeric-looking ones included; no numeric parsing or
    // range check happens here, and each is null when absent.
    protected String bytespersector;
    // "interface" is a Java keyword, so the field needs a leading underscore and an explicit
    // element name to keep the XML name "interface".
    @XmlElement(name = "interface")
    protected String _interface;
    protected String type;
    protected String partitions;
    protected String deviceid;
    // Size is held as text; no unit or numeric form is enforced.
    protected String disksize;
    protected String cylinders;
    protected String sectors;
    protected String tracks;

    /**
     * Hämtar värdet på bytespersector-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBytespersector() {
        return bytespersector;
    }

    /**
     * Anger värdet för bytespersector-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBytespersector(String value) {
        this.bytespersector = value;
    }

    /**
     * Hämtar värdet på interface-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInterface() {
        // Backs the XML element "interface" through the renamed field.
        return _interface;
    }

    /**
     * Anger värdet för interface-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInterface(String value) {
        this._interface = value;
    }

    /**
     * Hämtar värdet på type-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Anger värdet för type-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Hämtar värdet på partitions-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPartitions() {
        return partitions;
    }

    /**
     * Anger värdet för partitions-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPartitions(String value) {
        this.partitions = value;
    }

    /**
     * Hämtar värdet på deviceid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Anger värdet för deviceid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDeviceid(String value) {
        this.deviceid = value;
    }

    /**
     * Hämtar värdet på disksize-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDisksize() {
        return disksize;
    }

    /**
     * Anger värdet för disksize-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDisksize(String value) {
        this.disksize = value;
    }

    /**
     * Hämtar värdet på cylinders-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCylinders() {
        return cylinders;
    }

    /**
     * Anger värdet för cylinders-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCylinders(String value) {
        this.cylinders = value;
    }

    /**
     * Hämtar värdet på sectors-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSectors() {
        return sectors;
    }

    /**
     * Anger värdet för sectors-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSectors(String value) {
        this.sectors = value;
    }

    /**
     * Hämtar värdet på tracks-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTracks() {
        return tracks;
    }

    /**
     * Anger värdet för tracks-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTracks(String value) {
        this.tracks = value;
    }

}
