package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The value to override for meter
 * 			
 * 
 * <p>Java class for MeterOccurance complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MeterOccurance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Weekday" type="{}DayOfWeek" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeterOccurance", propOrder = { "weekday" })
public class MeterOccurance {

    // Optional and unbounded. An empty list means no weekdays were given, and duplicates are kept
    // as listed.
    @XmlElement(name = "Weekday")
    protected List<DayOfWeek> weekday;

    /**
     * Gets the value of the weekday property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the weekday property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getWeekday().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link DayOfWeek }
     * 
     * 
     *
     * @return the weekday property value
     */
    public List<DayOfWeek> getWeekday() {
        if (this.weekday == null) {
            this.weekday = new ArrayList<>();
        }
        return this.weekday;
    }

}
