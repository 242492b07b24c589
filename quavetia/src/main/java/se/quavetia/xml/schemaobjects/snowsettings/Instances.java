package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Generic list for instances
 * 
 * <p>Java class for Instances complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Instances">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Instance" type="{}OracleInstance" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Instances", propOrder = { "instance" })
public class Instances {

    // Required with maxOccurs unbounded, so a schema-valid document has at least one Instance. The
    // getter still returns an empty list for an instance built in code.
    @XmlElement(name = "Instance", required = true)
    protected List<OracleInstance> instance;

    /**
     * Gets the value of the instance property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the instance property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getInstance().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link OracleInstance }
     * 
     * 
     *
     * @return the instance property value
     */
    public List<OracleInstance> getInstance() {
        if (this.instance == null) {
            this.instance = new ArrayList<>();
        }
        return this.instance;
    }

}
