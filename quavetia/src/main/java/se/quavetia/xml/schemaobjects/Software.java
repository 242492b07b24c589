package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for software complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="software"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="installdate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="islocal" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="processortype" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="filename" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="filepath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="filedatetime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="filesize" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="manufacturer" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="language" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ispackage" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="packagemanager" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="packagename" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "software", propOrder = {

})
public class Software {

  // installdate is optional and may be null; the XmlSchemaType annotation makes it marshal as
  // xs:dateTime.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar installdate;
  @XmlElement(required = true)
  protected String name;
  // islocal is a required schema boolean stored as a primitive, so an element missing from
  // unvalidated input reads as false instead of null.
  protected boolean islocal;
  protected String processortype;
  protected String filename;
  protected String filepath;
  // filedatetime is required but still an object field, so without schema validation a missing
  // element leaves it null.
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar filedatetime;
  // filesize is a primitive long, so a missing element reads as 0, which cannot be told apart from
  // an empty file.
  protected long filesize;
  protected String version;
  @XmlElement(required = true)
  protected String manufacturer;
  protected String language;
  // ispackage is optional and stays a nullable Boolean, unlike the primitive islocal.
  protected Boolean ispackage;
  protected String packagemanager;
  protected String packagename;

  /**
   * Gets the value of the installdate property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getInstalldate() {
    return installdate;
  }

  /**
   * Sets the value of the installdate property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setInstalldate(final XMLGregorianCalendar value) {
    installdate = value;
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
   * Gets the value of the islocal property.
   * 
   */
  public boolean isIslocal() {
    // This can never be null, because the field is a primitive.
    return islocal;
  }

  /**
   * Sets the value of the islocal property.
   * 
   */
  public void setIslocal(final boolean value) {
    islocal = value;
  }

  /**
   * Gets the value of the processortype property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getProcessortype() {
    return processortype;
  }

  /**
   * Sets the value of the processortype property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setProcessortype(final String value) {
    processortype = value;
  }

  /**
   * Gets the value of the filename property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFilename() {
    return filename;
  }

  /**
   * Sets the value of the filename property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFilename(final String value) {
    filename = value;
  }

  /**
   * Gets the value of the filepath property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFilepath() {
    return filepath;
  }

  /**
   * Sets the value of the filepath property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFilepath(final String value) {
    filepath = value;
  }

  /**
   * Gets the value of the filedatetime property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getFiledatetime() {
    return filedatetime;
  }

  /**
   * Sets the value of the filedatetime property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setFiledatetime(final XMLGregorianCalendar value) {
    filedatetime = value;
  }

  /**
   * Gets the value of the filesize property.
   * 
   */
  public long getFilesize() {
    // This returns 0 both for an empty file and for a filesize element missing from unvalidated
    // input.
    return filesize;
  }

  /**
   * Sets the value of the filesize property.
   * 
   */
  public void setFilesize(final long value) {
    filesize = value;
  }

  /**
   * Gets the value of the version property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setVersion(final String value) {
    version = value;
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
   * Gets the value of the language property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Sets the value of the language property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLanguage(final String value) {
    language = value;
  }

  /**
   * Gets the value of the ispackage property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIspackage() {
    // This returns null when ispackage is absent, so callers must handle null before unboxing.
    return ispackage;
  }

  /**
   * Sets the value of the ispackage property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setIspackage(final Boolean value) {
    ispackage = value;
  }

  /**
   * Gets the value of the packagemanager property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPackagemanager() {
    return packagemanager;
  }

  /**
   * Sets the value of the packagemanager property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPackagemanager(final String value) {
    packagemanager = value;
  }

  /**
   * Gets the value of the packagename property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPackagename() {
    return packagename;
  }

  /**
   * Sets the value of the packagename property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPackagename(final String value) {
    packagename = value;
  }

}
