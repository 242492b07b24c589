/*
 * Binds the system event log settings in two optional parts, Levels and Tags. Levels holds a use
 * flag and a LogLevel, and Tags holds a use flag and the LogLevel that tags map to. Each part is a
 * nested anonymous type of the same shape, and the outer class only holds and hands out the two
 * parts.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemEventLog", propOrder = {"levels", "tags"})
public class SystemEventLog {

    @XmlElement(name = "Levels")
    protected SystemEventLog.Levels levels;
    @XmlElement(name = "Tags")
    protected SystemEventLog.Tags tags;

    public SystemEventLog.Levels getLevels() {
        return levels;
    }

    public void setLevels(SystemEventLog.Levels value) {
        this.levels = value;
    }

    public SystemEventLog.Tags getTags() {
        return tags;
    }

    public void setTags(SystemEventLog.Tags value) {
        this.tags = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"use", "level"})
    public static class Levels {

        // JAXB applies the default of true when Use is present but empty. If Use is absent, the
        // field stays null, so isUse can still return null.
        @XmlElement(name = "Use", defaultValue = "true")
        protected Boolean use;
        @XmlElement(name = "Level")
        protected LogLevel level;

        public Boolean isUse() {
            return use;
        }

        public void setUse(Boolean value) {
            this.use = value;
        }

        public LogLevel getLevel() {
            return level;
        }

        public void setLevel(LogLevel value) {
            this.level = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"use", "mapTo"})
    public static class Tags {

        // Same rule as in Levels: an absent Use element leaves this field null, not true.
        @XmlElement(name = "Use", defaultValue = "true")
        protected Boolean use;
        @XmlElement(name = "MapTo")
        protected LogLevel mapTo;

        public Boolean isUse() {
            return use;
        }

        public void setUse(Boolean value) {
            this.use = value;
        }

        public LogLevel getMapTo() {
            return mapTo;
        }

        public void setMapTo(LogLevel value) {
            this.mapTo = value;
        }

    }

}
