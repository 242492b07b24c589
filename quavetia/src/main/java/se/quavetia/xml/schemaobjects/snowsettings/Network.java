package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				Network connection information
 * 			
 * 
 * <p>Java class for Network complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Network">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Credentials" type="{}Network.Credentials"/>
 *         &lt;element name="Location" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Network", propOrder = { "credentials", "location" })
public class Network {

    // Both children are required by the schema. On unvalidated input, credentials may be null
    // while location is set, or the reverse.
    @XmlElement(name = "Credentials", required = true)
    protected Credentials credentials;
    @XmlElement(name = "Location", required = true)
    protected String location;

    /**
     * Gets the value of the credentials property.
     * 
     * @return possible object is {@link Network.Credentials }
     *
     */
    public Credentials getCredentials() {
        return this.credentials;
    }

    /**
     * Sets the value of the credentials property.
     * 
     * @param value allowed object is {@link Network.Credentials }
     *
     */
    public void setCredentials(final Credentials value) {
        this.credentials = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getLocation() {
        return this.location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setLocation(final String value) {
        this.location = value;
    }

    /**
     * 
     * 				The credentials for the selected network location
     * 			
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Domain" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="UserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "domain", "userName", "password" })
    public static class Credentials {

        // All three are required and held as plain strings exactly as read.
        @XmlElement(name = "Domain", required = true)
        protected String domain;
        @XmlElement(name = "UserName", required = true)
        protected String userName;
        // Marshalling this object writes the password value as element text.
        @XmlElement(name = "Password", required = true)
        protected String password;

        /**
         * Gets the value of the domain property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getDomain() {
            return this.domain;
        }

        /**
         * Sets the value of the domain property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setDomain(final String value) {
            this.domain = value;
        }

        /**
         * Gets the value of the userName property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getUserName() {
            return this.userName;
        }

        /**
         * Sets the value of the userName property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setUserName(final String value) {
            this.userName = value;
        }

        /**
         * Gets the value of the password property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getPassword() {
            return this.password;
        }

        /**
         * Sets the value of the password property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setPassword(final String value) {
            this.password = value;
        }

    }

}
