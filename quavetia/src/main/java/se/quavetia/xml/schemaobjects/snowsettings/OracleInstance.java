/*
 * Describes one Oracle instance entry: a required SID, then optional credentials, home directory,
 * environment block and Unix user, written in that order. JAXB reads and writes the fields
 * directly, so the accessors serve Java code only, and none of them check or convert values.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists field names, not element names, so renaming a field means updating this list
 * too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OracleInstance", propOrder = {"sid", "credentials", "oracleHome", "environment", "unixUser"})
public class OracleInstance {

    @XmlElement(name = "SID", required = true)
    protected String sid;
    @XmlElement(name = "Credentials")
    protected UserCredentials credentials;
    @XmlElement(name = "OracleHome")
    protected String oracleHome;
    @XmlElement(name = "Environment")
    protected Environment environment;
    @XmlElement(name = "UnixUser")
    protected String unixUser;

    public String getSID() {
        return sid;
    }

    public void setSID(String value) {
        this.sid = value;
    }

    public UserCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(UserCredentials value) {
        this.credentials = value;
    }

    public String getOracleHome() {
        return oracleHome;
    }

    public void setOracleHome(String value) {
        this.oracleHome = value;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment value) {
        this.environment = value;
    }

    public String getUnixUser() {
        return unixUser;
    }

    public void setUnixUser(String value) {
        this.unixUser = value;
    }

}
