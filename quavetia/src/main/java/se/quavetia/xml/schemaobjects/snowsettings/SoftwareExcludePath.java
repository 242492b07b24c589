package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Registry type only; Configuration.Software.Exclude keeps its paths as plain strings, so nothing
 * binds to this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftwareExcludePath")
public class SoftwareExcludePath {

}
