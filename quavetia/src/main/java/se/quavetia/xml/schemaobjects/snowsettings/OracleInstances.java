/*
 * Holds the list of Oracle instances that are read from, or written as, repeated Instance elements
 * in document order.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OracleInstances", propOrder = {"instance"})
public class OracleInstances {

    @XmlElement(name = "Instance", required = true)
    protected List<OracleInstance> instance;

    // There is no setter. The returned list is live, so callers add to it directly, and this
    // getter never returns null.
    public List<OracleInstance> getInstance() {
        if (instance == null) {
            instance = new ArrayList<>();
        }
        return this.instance;
    }

}
