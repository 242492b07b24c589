package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The time span of a meter section. Nothing inside it is bound, so any content of a Span element
 * is skipped when reading.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Span")
public class Span {

}
