package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A system setting to override, given as a key and its value
 * 
 * <p>Java class for SystemSetting complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SystemSetting">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="key" use="required" type="{}SystemSettingKey" />
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemSetting")
public class SystemSetting {

    // An unknown key text gives a null key. The value is held as a raw string, and its meaning is
    // left to whoever reads the setting.
    @XmlAttribute(required = true)
    protected SystemSettingKey key;
    /**
     * required = true is enforced only when the unmarshaller validates against a schema. Without
     * one, a missing value attribute leaves this field null.
     */
    @XmlAttribute(required = true)
    protected String value;

    /**
     * Gets the value of the key property.
     * 
     * @return possible object is {@link SystemSettingKey }
     *
     */
    public SystemSettingKey getKey() {
        // Test for null before a switch on the result, since switching on a null enum throws
        // NullPointerException.
        return this.key;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return this.value;
    }

}
