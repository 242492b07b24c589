package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for networkadapter complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "networkadapter", propOrder = {

})
public class Networkadapter {

    // Elements without required=true are optional in the schema and are null when absent.
    protected String dnsserver;
    // required=true marks the element as mandatory in the schema. This class never checks it, so
    // it can still be null after an unmarshal that skips validation.
    @XmlElement(required = true)
    protected String macaddress;
    @XmlElement(required = true)
    protected String productname;
    protected String defaultipgateway;
    // A primitive boolean cannot be null. An absent element reads as false, and the value is
    // always written on marshal.
    protected boolean dhcpenabled;
    @XmlElement(required = true)
    protected String ipaddress;
    protected String ipsubnet;
    protected String dhcpserver;

    /**
     * Gets the value of the dnsserver property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDnsserver() {
        return dnsserver;
    }

    /**
     * Sets the value of the dnsserver property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDnsserver(String value) {
        this.dnsserver = value;
    }

    /**
     * Gets the value of the macaddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacaddress() {
        // Declared required, but it can still be null if the document was not validated.
        return macaddress;
    }

    /**
     * Sets the value of the macaddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacaddress(String value) {
        this.macaddress = value;
    }

    /**
     * Gets the value of the productname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductname() {
        return productname;
    }

    /**
     * Sets the value of the productname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductname(String value) {
        this.productname = value;
    }

    /**
     * Gets the value of the defaultipgateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultipgateway() {
        return defaultipgateway;
    }

    /**
     * Sets the value of the defaultipgateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultipgateway(String value) {
        this.defaultipgateway = value;
    }

    /**
     * Gets the value of the dhcpenabled property.
     * 
     */
    public boolean isDhcpenabled() {
        // Returns false both when DHCP is reported off and when the element was missing. The two
        // cases cannot be told apart here.
        return dhcpenabled;
    }

    /**
     * Sets the value of the dhcpenabled property.
     * 
     */
    public void setDhcpenabled(boolean value) {
        this.dhcpenabled = value;
    }

    /**
     * Gets the value of the ipaddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIpaddress() {
        // Declared required, but it can still be null if the document was not validated. The value
        // is a plain string, with no address format checked.
        return ipaddress;
    }

    /**
     * Sets the value of the ipaddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIpaddress(String value) {
        this.ipaddress = value;
    }

    /**
     * Gets the value of the ipsubnet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIpsubnet() {
        return ipsubnet;
    }

    /**
     * Sets the value of the ipsubnet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIpsubnet(String value) {
        this.ipsubnet = value;
    }

    /**
     * Gets the value of the dhcpserver property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDhcpserver() {
        return dhcpserver;
    }

    /**
     * Sets the value of the dhcpserver property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDhcpserver(String value) {
        this.dhcpserver = value;
    }

}
