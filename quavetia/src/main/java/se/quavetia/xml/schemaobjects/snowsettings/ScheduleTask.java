/*
 * Binds one scheduled task: a required action string and occurrence rule, then an optional time of
 * day and an optional randomize count, written in that order.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleTask", propOrder = {"action", "occurance", "timeOfDay", "randomize"})
public class ScheduleTask {

    @XmlElement(name = "Action", required = true)
    protected String action;
    @XmlElement(name = "Occurance", required = true)
    protected ScheduleTaskOccurance occurance;
    // Mapped to xs:time, so the value is written in time form, as in 14:30:00.
    @XmlElement(name = "TimeOfDay")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar timeOfDay;
    // An Integer, not an int, so an absent element stays null and is omitted on output. The code
    // sets no unit or range for this value.
    @XmlElement(name = "Randomize")
    protected Integer randomize;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public ScheduleTaskOccurance getOccurance() {
        return occurance;
    }

    public void setOccurance(ScheduleTaskOccurance value) {
        this.occurance = value;
    }

    public XMLGregorianCalendar getTimeOfDay() {
        return timeOfDay;
    }

    public void setTimeOfDay(XMLGregorianCalendar value) {
        this.timeOfDay = value;
    }

    public Integer getRandomize() {
        return randomize;
    }

    public void setRandomize(Integer value) {
        this.randomize = value;
    }

}
