/*
 * Models a path held as element text, with an optional wildcard attribute, as in <X
 * wildcard="true">some/dir</X>.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Path", propOrder = {"value"})
public class Path {

    @XmlValue
    protected String value;
    // This is a Boolean rather than a boolean, so an absent attribute stays null and is left out
    // when written. Callers must therefore handle null from isWildcard.
    @XmlAttribute
    protected Boolean wildcard;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isWildcard() {
        return wildcard;
    }

    public void setWildcard(Boolean value) {
        this.wildcard = value;
    }

}
