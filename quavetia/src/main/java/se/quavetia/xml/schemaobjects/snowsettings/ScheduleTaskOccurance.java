/*
 * Describes when a scheduled task runs through four optional elements: AtStart, Daily, Weekly with
 * days of the week, and Monthly with day numbers. Nothing here limits a document to one of them,
 * so any combination can be read or written.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleTaskOccurance", propOrder = {"atStart", "daily", "weekly", "monthly"})
public class ScheduleTaskOccurance {

    @XmlElement(name = "AtStart")
    protected ScheduleTaskOccurance.AtStart atStart;
    @XmlElement(name = "Daily")
    protected Boolean daily;
    @XmlElement(name = "Weekly")
    protected List<DayOfWeek> weekly;
    // type = Integer.class fixes the item type, and each list entry becomes its own Monthly
    // element. For example, the list [1, 15] writes two Monthly elements.
    @XmlElement(name = "Monthly", type = Integer.class)
    protected List<Integer> monthly;

    public ScheduleTaskOccurance.AtStart getAtStart() {
        return atStart;
    }

    public void setAtStart(ScheduleTaskOccurance.AtStart value) {
        this.atStart = value;
    }

    public Boolean isDaily() {
        return daily;
    }

    public void setDaily(Boolean value) {
        this.daily = value;
    }

    // Creates the live list on first call, so this getter never returns null.
    public List<DayOfWeek> getWeekly() {
        if (weekly == null) {
            weekly = new ArrayList<DayOfWeek>();
        }
        return this.weekly;
    }

    public List<Integer> getMonthly() {
        if (monthly == null) {
            monthly = new ArrayList<Integer>();
        }
        return this.monthly;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class AtStart {

        @XmlValue
        protected boolean value;

        public boolean isValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

    }

}
