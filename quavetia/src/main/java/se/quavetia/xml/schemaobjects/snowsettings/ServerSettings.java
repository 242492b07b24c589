/*
 * Collects the server endpoints as repeated Endpoint elements, kept in document order.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerSettings", propOrder = {
        "endpoint"
})
public class ServerSettings {

    @XmlElement(name = "Endpoint", required = true)
    protected List<ServerEndpoint> endpoint;

    // Creates the live list on first call. There is no setter, so callers add endpoints to this
    // list directly, and an empty list writes no Endpoint element.
    public List<ServerEndpoint> getEndpoint() {
        if (endpoint == null) {
            endpoint = new ArrayList<ServerEndpoint>();
        }
        return this.endpoint;
    }

}
