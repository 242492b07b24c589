package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML Schema section to defining the environment elements to override
 * 			
 * 
 * <p>Java class for Environment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Environment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Item" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="variable" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Environment", propOrder = { "item" })
public class Environment {

    // The schema requires at least one Item, but a new instance or unvalidated input still yields
    // an empty list from the getter.
    @XmlElement(name = "Item", required = true)
    protected List<Item> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Item }
     * 
     * 
     *
     * @return the item property value
     */
    public List<Item> getItem() {
        // The list is created on first access, so the getter never returns null.
        if (this.item == null) {
            this.item = new ArrayList<>();
        }
        return this.item;
    }

    /**
     * 
     * **DESCRIPTION**
     * Item definition for overriding environment variables.
     * 
     * **RECOMMENDATION**
     * Most used values:
     * * ORACLE_SCAN_TNSNAMES
       * **Description:**
       * Instructs the agent to scan the Oracle installations for **tnsnames.ora**.
       * **Valid values:**
       * true 
       * &nbsp;  _Default and recommended value._
       * 
       * false
       * &nbsp;  _Use only when we advice to do it._
     * * ORACLE_MAX_INSTANCES
       * **Description:**
       * Number of oracle instances to handle on the current node. 
       * **Valid values:**
       * *Integer* 
       * &nbsp;  _Use only when advised._
     * 
     * **DEFAULT**
     * none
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
     *       &lt;attribute name="variable" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Item {

        /**
         * Both attributes are required by the schema. Values are held as raw strings, so numeric
         * or boolean meanings are left to whoever reads them.
         */
        @XmlAttribute(required = true)
        protected String variable;
        @XmlAttribute(required = true)
        protected String value;

        /**
         * Gets the value of the variable property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getVariable() {
            return this.variable;
        }

        /**
         * Sets the value of the variable property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setVariable(final String value) {
            this.variable = value;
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

        /**
         * Sets the value of the value property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setValue(final String value) {
            this.value = value;
        }

    }

}
