package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for wparinfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="wparinfo"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="state" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="resourceset" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cpushares" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="cpulimitmin" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="cpulimitsoftmax" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="cpulimithardmax" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="memoryshares" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="memorylimitmin" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="memorylimitsoftmax" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="memorylimithardmax" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="perprocessvirtualmemorylimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="totalvirtualmemorylimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="totalprocesses" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="totalthreads" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="totalptys" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="totallargepages" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="maxmessagequeueids" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="maxsemaphoreids" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="maxsharedmemoryids" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="maxpinnedmemory" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wparinfo", propOrder = {

})
public class Wparinfo {

  // Only type is required; every other wparinfo element is optional, so each of those fields is a
  // wrapper type that stays null when its element is absent.
  protected String name;
  protected String state;
  // Required only for schema generation and validation, so without a Schema on the unmarshaller a
  // missing type element leaves this null.
  @XmlElement(required = true)
  protected String type;
  protected String resourceset;
  protected Integer cpushares;
  // The min, soft max and hard max limits are stored as given; nothing here checks that min does
  // not exceed soft max or that soft max does not exceed hard max.
  protected Integer cpulimitmin;
  protected Integer cpulimitsoftmax;
  protected Integer cpulimithardmax;
  protected Integer memoryshares;
  protected Integer memorylimitmin;
  protected Integer memorylimitsoftmax;
  protected Integer memorylimithardmax;
  // The two virtual memory limits are Long because the schema declares them xs:long, while the
  // other limits are xs:int.
  protected Long perprocessvirtualmemorylimit;
  protected Long totalvirtualmemorylimit;
  protected Integer totalprocesses;
  protected Integer totalthreads;
  protected Integer totalptys;
  protected Integer totallargepages;
  protected Integer maxmessagequeueids;
  protected Integer maxsemaphoreids;
  protected Integer maxsharedmemoryids;
  protected Integer maxpinnedmemory;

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

  /**
   * Gets the value of the resourceset property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getResourceset() {
    return resourceset;
  }

  /**
   * Sets the value of the resourceset property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setResourceset(final String value) {
    resourceset = value;
  }

  /**
   * Gets the value of the cpushares property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCpushares() {
    // This returns null when cpushares is absent, so unboxing it directly can throw
    // NullPointerException.
    return cpushares;
  }

  /**
   * Sets the value of the cpushares property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setCpushares(final Integer value) {
    cpushares = value;
  }

  /**
   * Gets the value of the cpulimitmin property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCpulimitmin() {
    // This is null when absent, so any range comparison with the other CPU limits must check each
    // value for null first.
    return cpulimitmin;
  }

  /**
   * Sets the value of the cpulimitmin property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setCpulimitmin(final Integer value) {
    cpulimitmin = value;
  }

  /**
   * Gets the value of the cpulimitsoftmax property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCpulimitsoftmax() {
    return cpulimitsoftmax;
  }

  /**
   * Sets the value of the cpulimitsoftmax property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setCpulimitsoftmax(final Integer value) {
    cpulimitsoftmax = value;
  }

  /**
   * Gets the value of the cpulimithardmax property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCpulimithardmax() {
    return cpulimithardmax;
  }

  /**
   * Sets the value of the cpulimithardmax property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setCpulimithardmax(final Integer value) {
    cpulimithardmax = value;
  }

  /**
   * Gets the value of the memoryshares property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMemoryshares() {
    return memoryshares;
  }

  /**
   * Sets the value of the memoryshares property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMemoryshares(final Integer value) {
    memoryshares = value;
  }

  /**
   * Gets the value of the memorylimitmin property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMemorylimitmin() {
    return memorylimitmin;
  }

  /**
   * Sets the value of the memorylimitmin property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMemorylimitmin(final Integer value) {
    memorylimitmin = value;
  }

  /**
   * Gets the value of the memorylimitsoftmax property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMemorylimitsoftmax() {
    return memorylimitsoftmax;
  }

  /**
   * Sets the value of the memorylimitsoftmax property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMemorylimitsoftmax(final Integer value) {
    memorylimitsoftmax = value;
  }

  /**
   * Gets the value of the memorylimithardmax property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMemorylimithardmax() {
    // This is null when absent, so any comparison with memorylimitmin or memorylimitsoftmax must
    // check for null first.
    return memorylimithardmax;
  }

  /**
   * Sets the value of the memorylimithardmax property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMemorylimithardmax(final Integer value) {
    memorylimithardmax = value;
  }

  /**
   * Gets the value of the perprocessvirtualmemorylimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getPerprocessvirtualmemorylimit() {
    // This returns a nullable Long, so absent values need a null check before they are unboxed to
    // long.
    return perprocessvirtualmemorylimit;
  }

  /**
   * Sets the value of the perprocessvirtualmemorylimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setPerprocessvirtualmemorylimit(final Long value) {
    perprocessvirtualmemorylimit = value;
  }

  /**
   * Gets the value of the totalvirtualmemorylimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getTotalvirtualmemorylimit() {
    return totalvirtualmemorylimit;
  }

  /**
   * Sets the value of the totalvirtualmemorylimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setTotalvirtualmemorylimit(final Long value) {
    totalvirtualmemorylimit = value;
  }

  /**
   * Gets the value of the totalprocesses property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTotalprocesses() {
    // The totals and the maximum ID counts are all nullable, so summing or comparing them needs a
    // null check on each value.
    return totalprocesses;
  }

  /**
   * Sets the value of the totalprocesses property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setTotalprocesses(final Integer value) {
    totalprocesses = value;
  }

  /**
   * Gets the value of the totalthreads property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTotalthreads() {
    return totalthreads;
  }

  /**
   * Sets the value of the totalthreads property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setTotalthreads(final Integer value) {
    totalthreads = value;
  }

  /**
   * Gets the value of the totalptys property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTotalptys() {
    return totalptys;
  }

  /**
   * Sets the value of the totalptys property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setTotalptys(final Integer value) {
    totalptys = value;
  }

  /**
   * Gets the value of the totallargepages property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTotallargepages() {
    return totallargepages;
  }

  /**
   * Sets the value of the totallargepages property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setTotallargepages(final Integer value) {
    totallargepages = value;
  }

  /**
   * Gets the value of the maxmessagequeueids property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMaxmessagequeueids() {
    return maxmessagequeueids;
  }

  /**
   * Sets the value of the maxmessagequeueids property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMaxmessagequeueids(final Integer value) {
    maxmessagequeueids = value;
  }

  /**
   * Gets the value of the maxsemaphoreids property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMaxsemaphoreids() {
    return maxsemaphoreids;
  }

  /**
   * Sets the value of the maxsemaphoreids property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMaxsemaphoreids(final Integer value) {
    maxsemaphoreids = value;
  }

  /**
   * Gets the value of the maxsharedmemoryids property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMaxsharedmemoryids() {
    return maxsharedmemoryids;
  }

  /**
   * Sets the value of the maxsharedmemoryids property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMaxsharedmemoryids(final Integer value) {
    maxsharedmemoryids = value;
  }

  /**
   * Gets the value of the maxpinnedmemory property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getMaxpinnedmemory() {
    // maxpinnedmemory is an xs:int and stays null when the element is absent.
    return maxpinnedmemory;
  }

  /**
   * Sets the value of the maxpinnedmemory property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setMaxpinnedmemory(final Integer value) {
    maxpinnedmemory = value;
  }

}
