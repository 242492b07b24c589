package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The credentials used to log on to an Oracle instance
 * 
 * <p>Java class for UserCredentials complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserCredentials">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="useTNS" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserCredentials", propOrder = { "userName", "password" })
public class UserCredentials {

    // Both are required by the schema but are not validated when reading, so either may be null.
    @XmlElement(name = "UserName", required = true)
    protected String userName;
    // Held as written in the file, which is the encrypted form; readers decrypt it themselves.
    @XmlElement(name = "Password", required = true)
    protected String password;
    // Boxed so an absent attribute stays null after reading. The schema default of false is
    // applied only by isUseTNS and is never stored in this field.
    @XmlAttribute(name = "useTNS")
    protected Boolean useTNS;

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
        // Returns the text exactly as stored, which is the encrypted form, or null when the
        // element was missing.
        return this.password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setPassword(final String value) {
        // Stores the value as given. Nothing here encrypts it, so callers must pass the already
        // encrypted text.
        this.password = value;
    }

    /**
     * Gets the value of the useTNS property.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isUseTNS() {
        // A missing useTNS attribute reads as false.
        if (this.useTNS == null) {
            return false;
        }
        else {
            // Unboxing cannot throw here, since the null case returned above.
            return this.useTNS;
        }
    }

}
