package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for operatingsystem complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operatingsystem", propOrder = {

})
public class Operatingsystem {

    // Field access: JAXB binds these fields directly, and each field name is its element name.
    protected String buildnumber;
    protected String buildtype;
    protected String domainname;
    protected String manufacturer;
    // name and version are required in the schema, though this class never enforces that.
    @XmlElement(required = true)
    protected String name;
    protected String organization;
    // The language code is an Integer, so a non-numeric value will not bind. It is null when the
    // element was absent.
    protected Integer systemuilanguagecode;
    @XmlElement(required = true)
    protected String version;
    protected String versioninfo;

    /**
     * Gets the value of the buildnumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuildnumber() {
        return buildnumber;
    }

    /**
     * Sets the value of the buildnumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuildnumber(String value) {
        this.buildnumber = value;
    }

    /**
     * Gets the value of the buildtype property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuildtype() {
        return buildtype;
    }

    /**
     * Sets the value of the buildtype property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuildtype(String value) {
        this.buildtype = value;
    }

    /**
     * Gets the value of the domainname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomainname() {
        return domainname;
    }

    /**
     * Sets the value of the domainname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomainname(String value) {
        this.domainname = value;
    }

    /**
     * Gets the value of the manufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the value of the manufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Declared required, but it can be null if the document was not validated.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the organization property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganization() {
        return organization;
    }

    /**
     * Sets the value of the organization property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganization(String value) {
        this.organization = value;
    }

    /**
     * Gets the value of the systemuilanguagecode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSystemuilanguagecode() {
        // Returns null when the element was absent. Unboxing to int without a check throws.
        return systemuilanguagecode;
    }

    /**
     * Sets the value of the systemuilanguagecode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSystemuilanguagecode(Integer value) {
        this.systemuilanguagecode = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // Version stays a string, so compare values as text rather than numbers.
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the versioninfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersioninfo() {
        return versioninfo;
    }

    /**
     * Sets the value of the versioninfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersioninfo(String value) {
        this.versioninfo = value;
    }

}
