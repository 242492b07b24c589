package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				List of hardware metering scanners to perform
 * 			
 * 
 * <p>Java class for Hardware complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Hardware">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Processor" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0" default="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hardware", propOrder = { "processor" })
public class Hardware {

    // A boolean list because the element is declared with a default. defaultValue fills in true
    // only for an element that is present but empty. When Processor is absent entirely, the result
    // is an empty list.
    @XmlElement(name = "Processor", type = Boolean.class, defaultValue = "true")
    protected List<Boolean> processor;

    /**
     * Gets the value of the processor property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the processor property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getProcessor().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Boolean }
     * 
     * 
     *
     * @return the processor property value
     */
    public List<Boolean> getProcessor() {
        // The list is created on first access, so callers never see null.
        if (this.processor == null) {
            this.processor = new ArrayList<>();
        }
        return this.processor;
    }

}
