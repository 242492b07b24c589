package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for systemidentifier complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="systemidentifier"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="systemserialnumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="serialnumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="chassisserialnumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemidentifier", propOrder = {

})
public class Systemidentifier {

  // All three serial number elements are required by the schema, but JAXB leaves a field null if
  // its element is missing and no schema validation is done.
  @XmlElement(required = true)
  protected String systemserialnumber;
  @XmlElement(required = true)
  protected String serialnumber;
  @XmlElement(required = true)
  protected String chassisserialnumber;

  /**
   * Gets the value of the systemserialnumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSystemserialnumber() {
    // This may return null for unvalidated input even though the schema marks the element as
    // required.
    return systemserialnumber;
  }

  /**
   * Sets the value of the systemserialnumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSystemserialnumber(final String value) {
    systemserialnumber = value;
  }

  /**
   * Gets the value of the serialnumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSerialnumber() {
    return serialnumber;
  }

  /**
   * Sets the value of the serialnumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSerialnumber(final String value) {
    serialnumber = value;
  }

  /**
   * Gets the value of the chassisserialnumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getChassisserialnumber() {
    return chassisserialnumber;
  }

  /**
   * Sets the value of the chassisserialnumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setChassisserialnumber(final String value) {
    chassisserialnumber = value;
  }

}
