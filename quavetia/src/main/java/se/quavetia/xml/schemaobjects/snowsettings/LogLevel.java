package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The level of logging, from errors only up to everything
 * 
 * <p>Java class for LogLevel.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LogLevel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ERROR"/>
 *     &lt;enumeration value="WARNING"/>
 *     &lt;enumeration value="INFO"/>
 *     &lt;enumeration value="TRACE"/>
 *     &lt;enumeration value="VERBOSE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LogLevel")
@XmlEnum
public enum LogLevel {

    // The XML text is the constant name itself and is case-sensitive. Any other text, such as
    // "Info", unmarshals to null without an error.
    ERROR,
    /**
     * Declaration order runs from least output to most, with ERROR at ordinal 0 and VERBOSE at 4.
     * Any ordinal or compareTo threshold depends on keeping this order.
     */
    WARNING,
    INFO,
    TRACE,
    VERBOSE;

}
