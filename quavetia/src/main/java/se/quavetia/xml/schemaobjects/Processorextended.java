package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processorextended complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processorextended"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="processorid" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="frequency" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="smtenabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="smtthreads" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="state" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processorextended", propOrder = {

})
public class Processorextended {

  // Marking processorid, status and type required affects only schema generation and validation;
  // JAXB does not reject a missing element unless a Schema is set on the unmarshaller.
  @XmlElement(required = true)
  protected String processorid;
  @XmlElement(required = true)
  protected String status;
  // Only frequency, smtenabled, smtthreads and state are optional, so only these are expected to
  // be null for schema-valid input.
  protected Long frequency;
  protected Boolean smtenabled;
  protected Integer smtthreads;
  protected String state;
  @XmlElement(required = true)
  protected String type;

  /**
   * Gets the value of the processorid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getProcessorid() {
    return processorid;
  }

  /**
   * Sets the value of the processorid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setProcessorid(final String value) {
    processorid = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setStatus(final String value) {
    status = value;
  }

  /**
   * Gets the value of the frequency property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getFrequency() {
    // This returns null when frequency is absent, so unboxing it to long needs a null check.
    return frequency;
  }

  /**
   * Sets the value of the frequency property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setFrequency(final Long value) {
    frequency = value;
  }

  /**
   * Gets the value of the smtenabled property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isSmtenabled() {
    // This returns a nullable Boolean, so an absent smtenabled element cannot be told apart from
    // false unless null is checked.
    return smtenabled;
  }

  /**
   * Sets the value of the smtenabled property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setSmtenabled(final Boolean value) {
    smtenabled = value;
  }

  /**
   * Gets the value of the smtthreads property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getSmtthreads() {
    // This is null when smtthreads is absent, and it is set independently of smtenabled.
    return smtthreads;
  }

  /**
   * Sets the value of the smtthreads property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setSmtthreads(final Integer value) {
    smtthreads = value;
  }

  /**
   * Gets the value of the state property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getState() {
    return state;
  }

  /**
   * Sets the value of the state property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setState(final String value) {
    state = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setType(final String value) {
    type = value;
  }

}
