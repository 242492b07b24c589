package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processor complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processor"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="hyperthreading" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="mathcoprocessor" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="mmx" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="numberofcores" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="voltage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="currentclockspeed" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="manufacturer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="maxclockspeed" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="processorid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="model" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="numberofprocessors" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processor", propOrder = {

})
public class Processor {

  // Every element in the processor schema is optional, so each field is a wrapper type and stays
  // null when its element is absent from the XML.
  protected Boolean hyperthreading;
  protected Boolean mathcoprocessor;
  protected Boolean mmx;
  protected Integer numberofcores;
  protected String voltage;
  protected Integer currentclockspeed;
  protected String manufacturer;
  protected Integer maxclockspeed;
  protected String name;
  protected String processorid;
  protected String model;
  protected Integer numberofprocessors;

  /**
   * Gets the value of the hyperthreading property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isHyperthreading() {
    // The getter uses the "is" prefix but returns a Boolean wrapper, so callers must check for
    // null before unboxing or an absent element throws NullPointerException.
    return hyperthreading;
  }

  /**
   * Sets the value of the hyperthreading property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setHyperthreading(final Boolean value) {
    hyperthreading = value;
  }

  /**
   * Gets the value of the mathcoprocessor property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isMathcoprocessor() {
    // This returns null when mathcoprocessor was absent, so unboxing it directly can fail.
    return mathcoprocessor;
  }

  /**
   * Sets the value of the mathcoprocessor property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setMathcoprocessor(final Boolean value) {
    mathcoprocessor = value;
  }

  /**
   * Gets the value of the mmx property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isMmx() {
    // This returns null when mmx was absent, so it cannot be tested directly in a condition
    // without a null check.
    return mmx;
  }

  /**
   * Sets the value of the mmx property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setMmx(final Boolean value) {
    mmx = value;
  }

  /**
   * Gets the value of the numberofcores property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getNumberofcores() {
    // This returns null when numberofcores was absent, so arithmetic on it needs a null check
    // first.
    return numberofcores;
  }

  /**
   * Sets the value of the numberofcores property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setNumberofcores(final Integer value) {
    numberofcores = value;
  }

  /**
   * Gets the value of the voltage property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVoltage() {
    return voltage;
  }

  /**
   * Sets the value of the voltage property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setVoltage(final String value) {
    voltage = value;
  }

  /**
   * Gets the value of the currentclockspeed property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCurrentclockspeed() {
    // The schema maps currentclockspeed to xs:int, so values beyond the int range cannot be held
    // here.
    return currentclockspeed;
  }

  /**
   * Sets the value of the currentclockspeed property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setCurrentclockspeed(final Integer value) {
    currentclockspeed = value;
  }

  /**
   * Gets the value of the manufacturer property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getManufacturer() {
    return manufacturer;
  }

  /**
   * Sets the value of the manufacturer property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setManufacturer(final String value) {
    manufacturer = value;
  }

  /**
   * Gets the value of the maxclockspeed property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMaxclockspeed() {
    // This is null when maxclockspeed is absent, and there is no check that it is at least the
    // current clock speed.
    return maxclockspeed;
  }

  /**
   * Sets the value of the maxclockspeed property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMaxclockspeed(final Integer value) {
    maxclockspeed = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(final String value) {
    name = value;
  }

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
   * Gets the value of the model property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getModel() {
    return model;
  }

  /**
   * Sets the value of the model property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setModel(final String value) {
    model = value;
  }

  /**
   * Gets the value of the numberofprocessors property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getNumberofprocessors() {
    // Any derived total, such as cores times processors, has to handle either value being null.
    return numberofprocessors;
  }

  /**
   * Sets the value of the numberofprocessors property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setNumberofprocessors(final Integer value) {
    numberofprocessors = value;
  }

}
