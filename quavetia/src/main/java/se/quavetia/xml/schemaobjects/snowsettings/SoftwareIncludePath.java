/*
 * Models an include path held as element text, with two optional flags written as attributes,
 * recursive and unconditionally, as in <X recursive="true">dir</X>.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftwareIncludePath", propOrder = {"value"})
public class SoftwareIncludePath {

    @XmlValue
    protected String value;
    // Both flags are Boolean wrappers, so null means the attribute is absent and is omitted when
    // written. As a result, isRecursive and isUnconditionally can return null, and callers must
    // choose their own default.
    @XmlAttribute
    protected Boolean recursive;
    @XmlAttribute
    protected Boolean unconditionally;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(Boolean value) {
        this.recursive = value;
    }

    public Boolean isUnconditionally() {
        return unconditionally;
    }

    public void setUnconditionally(Boolean value) {
        this.unconditionally = value;
    }

}
