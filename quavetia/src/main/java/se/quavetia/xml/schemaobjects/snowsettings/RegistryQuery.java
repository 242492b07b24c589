/*
 * Binds a registry query made of one Key element followed by one or more Value elements, each
 * value a plain string kept in document order. The nested Key type carries the key path as its
 * text, together with an optional recursive attribute.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQuery", propOrder = {"key","value"})
public class RegistryQuery {

    @XmlElement(name = "Key", required = true)
    protected Key key;
    // This is marked required, but a document with no Value elements still yields an empty list
    // from getValue unless schema validation is switched on.
    @XmlElement(name = "Value", required = true)
    protected List<String> value;

    public Key getKey() {
        return key;
    }

    public void setKey(Key value) {
        this.key = value;
    }

    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class Key {

        @XmlValue
        protected String value;
        @XmlAttribute
        protected Boolean recursive;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        // Returns null when the recursive attribute was absent, so unboxing the result directly
        // can throw a NullPointerException.
        public Boolean isRecursive() {
            return recursive;
        }

        public void setRecursive(Boolean value) {
            this.recursive = value;
        }

    }

}
