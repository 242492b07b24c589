package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for memory complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memory", propOrder = {

})
public class Memory {

    // Field access applies here too: JAXB binds these fields directly, and each field name is its
    // element name.
    protected Integer freeslots;
    // All memory sizes are Long so that values above the Integer range bind without overflow. The
    // slot counts stay Integer.
    protected Long freeswap;
    protected Long maxphysical;
    protected Integer totalslots;
    protected Long totalphysical;
    protected Long totalvirtual;
    protected Long freevirtual;
    protected Long freephysical;
    protected Long totalswap;

    /**
     * Gets the value of the freeslots property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFreeslots() {
        // Returns null when the freeslots element was absent. Unboxing without a null check
        // throws.
        return freeslots;
    }

    /**
     * Sets the value of the freeslots property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFreeslots(Integer value) {
        this.freeslots = value;
    }

    /**
     * Gets the value of the freeswap property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFreeswap() {
        // Null means the value was not reported. Any free-versus-total calculation must handle a
        // missing side.
        return freeswap;
    }

    /**
     * Sets the value of the freeswap property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFreeswap(Long value) {
        this.freeswap = value;
    }

    /**
     * Gets the value of the maxphysical property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxphysical() {
        // Returns null when the element was absent. Check for null before comparing with other
        // sizes.
        return maxphysical;
    }

    /**
     * Sets the value of the maxphysical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxphysical(Long value) {
        this.maxphysical = value;
    }

    /**
     * Gets the value of the totalslots property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTotalslots() {
        return totalslots;
    }

    /**
     * Sets the value of the totalslots property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTotalslots(Integer value) {
        this.totalslots = value;
    }

    /**
     * Gets the value of the totalphysical property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalphysical() {
        // Null when the element was absent. Any ratio built from this value must guard against
        // both null and zero.
        return totalphysical;
    }

    /**
     * Sets the value of the totalphysical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalphysical(Long value) {
        this.totalphysical = value;
    }

    /**
     * Gets the value of the totalvirtual property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalvirtual() {
        return totalvirtual;
    }

    /**
     * Sets the value of the totalvirtual property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalvirtual(Long value) {
        this.totalvirtual = value;
    }

    /**
     * Gets the value of the freevirtual property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFreevirtual() {
        return freevirtual;
    }

    /**
     * Sets the value of the freevirtual property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFreevirtual(Long value) {
        this.freevirtual = value;
    }

    /**
     * Gets the value of the freephysical property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFreephysical() {
        return freephysical;
    }

    /**
     * Sets the value of the freephysical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFreephysical(Long value) {
        this.freephysical = value;
    }

    /**
     * Gets the value of the totalswap property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalswap() {
        return totalswap;
    }

    /**
     * Sets the value of the totalswap property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalswap(Long value) {
        this.totalswap = value;
    }

}
