/*
 * Models the inventory document as a tree of JAXB-bound classes. The root holds single children
 * for the client, memory, processor, operating system and LparInfo, plus lists of rows for
 * environment variables, found files and nine kinds of Oracle database records. Callers set the
 * single children through setters and fill each list by adding to the live list its getter
 * returns, before the root is marshalled. Binding is by field, so the marshaller reads fields
 * directly and a value needs only a setter to reach the output; getters exist only where callers
 * read values back. Within each annotated class, the element order comes from its propOrder, not
 * from the order in which fields are declared or set.
 */
package se.quavetia.xml.idp.schemaobjects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Root of the inventory document. It is marshalled as the element Inventory in the namespace
 * "Inventory" (see package-info); its children appear in propOrder and every absent single child
 * or empty list is left out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"client", "memory", "processor", "operatingSystem", "lparInfo",
    "environmentVariable", "software", "oracleDbTechnology", "oracleDbInstances",
    "oracleDbOptions", "oracleDbOptionsExt", "oracleDbPacksSummary", "oracleDbPacks",
    "oracleDbNamedUsers", "oracleFeatureUsageStatistics", "oracleDbSessions"})
@XmlRootElement(name = "Inventory")
public class Inventory {

    // A single child that is null writes no element. One that is set writes exactly one element,
    // even when its class binds no fields of its own.
    @XmlElement(name = "Client")
    protected Inventory.Client client;
    // Memory binds no fields, so any instance passed to setMemory marshals as an empty Memory
    // element. There is no getter, so a caller can only replace or clear it.
    @XmlElement(name = "Memory")
    protected Inventory.Memory memory;
    // Processor works like Memory: setProcessor with an instance adds an empty Processor element
    // after Memory, and setProcessor with null removes it again.
    @XmlElement(name = "Processor")
    protected Inventory.Processor processor;
    // OperatingSystem has both a getter and a setter, so a caller can fetch the instance already
    // set and fill more of its values in place without building a new one.
    @XmlElement(name = "OperatingSystem")
    protected Inventory.OperatingSystem operatingSystem;
    // LparInfo, like Memory, binds no fields. A set instance gives an empty LparInfo element,
    // written after OperatingSystem and before the first environment variable.
    @XmlElement(name = "LparInfo")
    protected Inventory.LparInfo lparInfo;
    // Each entry of a list becomes one element with the annotated name, repeated directly under
    // the root without any wrapper element. For example, three EnvironmentVariable objects give
    // three sibling EnvironmentVariable elements in the order they were added.
    @XmlElement(name = "EnvironmentVariable")
    protected List<Inventory.EnvironmentVariable> environmentVariable;
    // The lists hold references, not copies. A row already added can still be changed through its
    // setters, and the change shows in the output as long as it happens before marshalling.
    @XmlElement(name = "Software")
    protected List<Inventory.Software> software;
    // Every Oracle row class carries SnowDbId and DbId. These values, not object references, are
    // what tie rows in different lists to the same database.
    @XmlElement(name = "OracleDbTechnology")
    protected List<Inventory.OracleDbTechnology> oracleDbTechnology;
    // The root places no limit on list sizes and never checks one list against another. Each list
    // holds exactly what callers added, duplicates included.
    @XmlElement(name = "OracleDbInstances")
    protected List<Inventory.OracleDbInstances> oracleDbInstances;
    // OracleDbOptions and OracleDbOptionsExt are separate lists, written one after the other. Only
    // the Ext rows have an OptionName element beside Name.
    @XmlElement(name = "OracleDbOptions")
    protected List<Inventory.OracleDbOptions> oracleDbOptions;
    @XmlElement(name = "OracleDbOptionsExt")
    protected List<Inventory.OracleDbOptionsExt> oracleDbOptionsExt;
    // OracleDbPacksSummary is a list like the others, so nothing in this class limits it to one
    // summary row per database.
    @XmlElement(name = "OracleDbPacksSummary")
    protected List<Inventory.OracleDbPacksSummary> oracleDbPacksSummary;
    @XmlElement(name = "OracleDbPacks")
    protected List<Inventory.OracleDbPacks> oracleDbPacks;
    @XmlElement(name = "OracleDbNamedUsers")
    protected List<Inventory.OracleDbNamedUsers> oracleDbNamedUsers;
    @XmlElement(name = "OracleFeatureUsageStatistics")
    protected List<Inventory.OracleFeatureUsageStatistics> oracleFeatureUsageStatistics;
    // OracleDbSessions is last in propOrder, so session rows are written after all other children
    // of the root.
    @XmlElement(name = "OracleDbSessions")
    protected List<Inventory.OracleDbSessions> oracleDbSessions;

    // getClient returns the instance given to setClient, or null if none was set. Unlike the list
    // getters, it never creates an object.
    public Inventory.Client getClient() {
        return client;
    }

    // setClient replaces the whole Client. Values set on an earlier instance are lost unless that
    // same instance is passed again.
    public void setClient(Inventory.Client value) {
        this.client = value;
    }

    public void setMemory(Inventory.Memory value) {
        this.memory = value;
    }

    public void setProcessor(Inventory.Processor value) {
        this.processor = value;
    }

    public Inventory.OperatingSystem getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(Inventory.OperatingSystem value) {
        this.operatingSystem = value;
    }

    public Inventory.LparInfo getLparInfo() {
        return lparInfo;
    }

    public void setLparInfo(Inventory.LparInfo value) {
        this.lparInfo = value;
    }

    // The list getters return the live list, created on first access, so callers add to it
    // directly and never see null.
    public List<Inventory.EnvironmentVariable> getEnvironmentVariable() {
        // The list is created only when first asked for. A root whose list getter was never called
        // keeps a null field, which marshals the same way as an empty list: no elements at all.
        if (environmentVariable == null) {
            environmentVariable = new ArrayList<Inventory.EnvironmentVariable>();
        }
        return this.environmentVariable;
    }

    // Like getEnvironmentVariable, this getter creates the list once and then returns the same
    // instance on every call. Entries added through an earlier reference therefore stay in it.
    public List<Inventory.Software> getSoftware() {
        if (software == null) {
            software = new ArrayList<Inventory.Software>();
        }
        return this.software;
    }

    public List<Inventory.OracleDbTechnology> getOracleDbTechnology() {
        if (oracleDbTechnology == null) {
            oracleDbTechnology = new ArrayList<Inventory.OracleDbTechnology>();
        }
        return this.oracleDbTechnology;
    }

    public List<Inventory.OracleDbInstances> getOracleDbInstances() {
        if (oracleDbInstances == null) {
            oracleDbInstances = new ArrayList<Inventory.OracleDbInstances>();
        }
        return this.oracleDbInstances;
    }

    public List<Inventory.OracleDbOptions> getOracleDbOptions() {
        if (oracleDbOptions == null) {
            oracleDbOptions = new ArrayList<Inventory.OracleDbOptions>();
        }
        return this.oracleDbOptions;
    }

    public List<Inventory.OracleDbOptionsExt> getOracleDbOptionsExt() {
        if (oracleDbOptionsExt == null) {
            oracleDbOptionsExt = new ArrayList<Inventory.OracleDbOptionsExt>();
        }
        return this.oracleDbOptionsExt;
    }

    public List<Inventory.OracleDbPacksSummary> getOracleDbPacksSummary() {
        if (oracleDbPacksSummary == null) {
            oracleDbPacksSummary = new ArrayList<Inventory.OracleDbPacksSummary>();
        }
        return this.oracleDbPacksSummary;
    }

    public List<Inventory.OracleDbPacks> getOracleDbPacks() {
        if (oracleDbPacks == null) {
            oracleDbPacks = new ArrayList<Inventory.OracleDbPacks>();
        }
        return this.oracleDbPacks;
    }

    public List<Inventory.OracleDbNamedUsers> getOracleDbNamedUsers() {
        if (oracleDbNamedUsers == null) {
            oracleDbNamedUsers = new ArrayList<Inventory.OracleDbNamedUsers>();
        }
        return this.oracleDbNamedUsers;
    }

    public List<Inventory.OracleFeatureUsageStatistics> getOracleFeatureUsageStatistics() {
        if (oracleFeatureUsageStatistics == null) {
            oracleFeatureUsageStatistics = new ArrayList<Inventory.OracleFeatureUsageStatistics>();
        }
        return this.oracleFeatureUsageStatistics;
    }

    public List<Inventory.OracleDbSessions> getOracleDbSessions() {
        if (oracleDbSessions == null) {
            oracleDbSessions = new ArrayList<Inventory.OracleDbSessions>();
        }
        return this.oracleDbSessions;
    }

    /**
     * The client that made the inventory: versions, dates, site and the user running it.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"schemaVersion", "clientVersion", "lastUpdate", "installDate",
        "site", "configName", "clientType", "architecture", "userName"})
    public static class Client {

        // Client children are written in propOrder, from SchemaVersion to UserName, whatever order
        // the setters were called in. A field left null is skipped and the others keep their
        // relative order.
        @XmlElement(name = "SchemaVersion")
        protected String schemaVersion;
        @XmlElement(name = "ClientVersion")
        protected String clientVersion;
        // LastUpdate and InstallDate are XMLGregorianCalendar values written as xsd:dateTime text.
        // A calendar with no time zone set is written without an offset.
        @XmlElement(name = "LastUpdate")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastUpdate;
        @XmlElement(name = "InstallDate")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar installDate;
        @XmlElement(name = "Site")
        protected String site;
        // ConfigName, like ClientVersion, Architecture and UserName, has a setter but no getter.
        // Because binding is by field, the value still reaches the output, but it cannot be read
        // back from this object.
        @XmlElement(name = "ConfigName")
        protected String configName;
        @XmlElement(name = "ClientType")
        protected String clientType;
        @XmlElement(name = "Architecture")
        protected String architecture;
        // This UserName is separate from the UserName of OperatingSystem; setting one leaves the
        // other unchanged.
        @XmlElement(name = "UserName")
        protected String userName;

        // SchemaVersion, LastUpdate, InstallDate, Site and ClientType are the five Client values a
        // caller can read back.
        public String getSchemaVersion() {
            return schemaVersion;
        }

        public void setSchemaVersion(String value) {
            this.schemaVersion = value;
        }

        public void setClientVersion(String value) {
            this.clientVersion = value;
        }

        public XMLGregorianCalendar getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(XMLGregorianCalendar value) {
            this.lastUpdate = value;
        }

        public XMLGregorianCalendar getInstallDate() {
            return installDate;
        }

        public void setInstallDate(XMLGregorianCalendar value) {
            this.installDate = value;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String value) {
            this.site = value;
        }

        public void setConfigName(String value) {
            this.configName = value;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String value) {
            this.clientType = value;
        }

        public void setArchitecture(String value) {
            this.architecture = value;
        }

        public void setUserName(String value) {
            this.userName = value;
        }

    }

    public static class DataCenter {
    }

    public static class Device {
    }

    public static class DisplayAdapter {
    }

    /**
     * One environment variable, as a name and its value.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"name", "varValue"})
    public static class EnvironmentVariable {

        // Neither field has a getter, so an entry cannot be read back once built. An entry given
        // only setName writes a Name element and no VarValue element.
        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "VarValue")
        protected String varValue;

        public void setName(String value) {
            this.name = value;
        }

        public void setVarValue(String value) {
            this.varValue = value;
        }

    }

    public static class ExpansionSlot {
    }

    public static class Font {
    }

    public static class Keyboard {
    }

    public static class LogicalDisk {
    }

    public static class LoginUser {
    }

    /**
     * Memory of the scanned machine. No content is written by this program.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Memory {
    }

    public static class MemoryModule {
    }

    public static class Metering {
    }

    public static class Modem {
    }

    public static class Monitor {
    }

    public static class Mouse {
    }

    public static class Multimedia {
    }

    public static class NetworkAdapter {
    }

    public static class NetworkClient {
    }

    public static class NetworkConnection {
    }

    public static class NetworkProtocol {
    }

    public static class NTService {
    }

    public static class OdbcConnection {
    }

    public static class OdbcDriver {
    }

    /**
     * The operating system of the scanned machine.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"name", "version", "buildNumber", "buildType", "domainName",
        "userName"})
    public static class OperatingSystem {

        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "Version")
        protected String version;
        // BuildNumber and BuildType are Strings, so whatever text the caller sets, numeric or not,
        // is written unchanged with no format check.
        @XmlElement(name = "BuildNumber")
        protected String buildNumber;
        @XmlElement(name = "BuildType")
        protected String buildType;
        @XmlElement(name = "DomainName")
        protected String domainName;
        // UserName is the only OperatingSystem field without a getter; the other five can be read
        // back after they are set.
        @XmlElement(name = "UserName")
        protected String userName;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String value) {
            this.version = value;
        }

        public String getBuildNumber() {
            return buildNumber;
        }

        public void setBuildNumber(String value) {
            this.buildNumber = value;
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String value) {
            this.buildType = value;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String value) {
            this.domainName = value;
        }

        public void setUserName(String value) {
            this.userName = value;
        }

    }

    /**
     * One instance of an Oracle database and its processor counts.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "instanceName", "hostName",
        "numberOfProcessorsAssigned", "oracleCoreCount", "oracleSocketCount", "oracleCpuHighwater",
        "oracleCoreHighwater", "oracleCpuSocketHighwater", "inventoryError"})
    public static class OracleDbInstances {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "InstanceName")
        protected String instanceName;
        @XmlElement(name = "HostName")
        protected String hostName;
        // The six counts are Integer objects, and null and zero give different output.
        // setOracleCoreCount(0) writes an OracleCoreCount element holding 0, while
        // setOracleCoreCount(null) writes no element at all, so zero cores and an unknown count
        // stay distinguishable.
        @XmlElement(name = "NumberOfProcessorsAssigned")
        protected Integer numberOfProcessorsAssigned;
        @XmlElement(name = "OracleCoreCount")
        protected Integer oracleCoreCount;
        @XmlElement(name = "OracleSocketCount")
        protected Integer oracleSocketCount;
        // The three highwater values are separate elements beside the three current counts.
        // Nothing in this class compares them or keeps a highwater at or above its count.
        @XmlElement(name = "OracleCpuHighwater")
        protected Integer oracleCpuHighwater;
        @XmlElement(name = "OracleCoreHighwater")
        protected Integer oracleCoreHighwater;
        @XmlElement(name = "OracleCpuSocketHighwater")
        protected Integer oracleCpuSocketHighwater;
        // InventoryError is the last element of an instance row and may be present with any mix of
        // set or unset counts.
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        // Setters store their argument as given, with no trimming or validation, so an empty
        // string is written as an empty element rather than left out.
        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        // InstanceName is the only value of an instance row that can be read back.
        public String getInstanceName() {
            return instanceName;
        }

        public void setInstanceName(String value) {
            this.instanceName = value;
        }

        public void setHostName(String value) {
            this.hostName = value;
        }

        public void setNumberOfProcessorsAssigned(Integer value) {
            this.numberOfProcessorsAssigned = value;
        }

        public void setOracleCoreCount(Integer value) {
            this.oracleCoreCount = value;
        }

        public void setOracleSocketCount(Integer value) {
            this.oracleSocketCount = value;
        }

        public void setOracleCpuHighwater(Integer value) {
            this.oracleCpuHighwater = value;
        }

        public void setOracleCoreHighwater(Integer value) {
            this.oracleCoreHighwater = value;
        }

        public void setOracleCpuSocketHighwater(Integer value) {
            this.oracleCpuSocketHighwater = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    /**
     * One named user of an Oracle database.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "oracleNamedUser",
        "oracleNamedUserCreated", "accountStatus", "oracleExpiryDate", "lockDate", "lastLogin",
        "commonUser"})
    public static class OracleDbNamedUsers {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "OracleNamedUser")
        protected String oracleNamedUser;
        // The four date fields (created, expiry, lock and last login) are XMLGregorianCalendar, so
        // text from the database must be turned into calendars before it is set. A null date
        // leaves its element out.
        @XmlElement(name = "OracleNamedUserCreated")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar oracleNamedUserCreated;
        @XmlElement(name = "AccountStatus")
        protected String accountStatus;
        @XmlElement(name = "OracleExpiryDate")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar oracleExpiryDate;
        @XmlElement(name = "LockDate")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lockDate;
        @XmlElement(name = "LastLogin")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastLogin;
        // CommonUser is a String, not a Boolean, so its text is written exactly as set and is not
        // reduced to true or false.
        @XmlElement(name = "CommonUser")
        protected String commonUser;

        // A named-user row has only setters, so none of its values can be read back once it is
        // built.
        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        public void setOracleNamedUser(String value) {
            this.oracleNamedUser = value;
        }

        public void setOracleNamedUserCreated(XMLGregorianCalendar value) {
            this.oracleNamedUserCreated = value;
        }

        public void setAccountStatus(String value) {
            this.accountStatus = value;
        }

        public void setOracleExpiryDate(XMLGregorianCalendar value) {
            this.oracleExpiryDate = value;
        }

        public void setLockDate(XMLGregorianCalendar value) {
            this.lockDate = value;
        }

        public void setLastLogin(XMLGregorianCalendar value) {
            this.lastLogin = value;
        }

        public void setCommonUser(String value) {
            this.commonUser = value;
        }

    }

    /**
     * One Oracle option of a database, merged over all rows with the same option name.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "dbName", "name", "owner", "installed",
        "used", "detectedUsages", "firstUsed", "lastUsed", "inventoryError"})
    public static class OracleDbOptions {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "DbName")
        protected String dbName;
        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "Owner")
        protected String owner;
        // Installed and Used are Boolean objects: null leaves the element out, while false writes
        // it. Using isInstalled or isUsed directly in a condition throws NullPointerException when
        // the flag was never set.
        @XmlElement(name = "Installed")
        protected Boolean installed;
        @XmlElement(name = "Used")
        protected Boolean used;
        // DetectedUsages is an Integer, so adding it to a running total unboxes it and throws
        // NullPointerException if it was never set.
        @XmlElement(name = "DetectedUsages")
        protected Integer detectedUsages;
        // FirstUsed and LastUsed are separate calendars; nothing in this class keeps FirstUsed at
        // or before LastUsed.
        @XmlElement(name = "FirstUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar firstUsed;
        @XmlElement(name = "LastUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastUsed;
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        // SnowDbId, Name, Installed, Used, DetectedUsages, FirstUsed and LastUsed can be read
        // back. DbId, DbName, Owner and InventoryError are set only.
        public String getSnowDbId() {
            return snowDbId;
        }

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        public void setDbName(String value) {
            this.dbName = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setOwner(String value) {
            this.owner = value;
        }

        public Boolean isInstalled() {
            return installed;
        }

        public void setInstalled(Boolean value) {
            this.installed = value;
        }

        public Boolean isUsed() {
            return used;
        }

        public void setUsed(Boolean value) {
            this.used = value;
        }

        public Integer getDetectedUsages() {
            return detectedUsages;
        }

        public void setDetectedUsages(Integer value) {
            this.detectedUsages = value;
        }

        public XMLGregorianCalendar getFirstUsed() {
            return firstUsed;
        }

        public void setFirstUsed(XMLGregorianCalendar value) {
            this.firstUsed = value;
        }

        public XMLGregorianCalendar getLastUsed() {
            return lastUsed;
        }

        public void setLastUsed(XMLGregorianCalendar value) {
            this.lastUsed = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    /**
     * One Oracle option row of a database, as read from the script output.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "dbName", "optionName", "name", "owner",
        "installed", "used", "detectedUsages", "firstUsed", "lastUsed", "inventoryError"})
    public static class OracleDbOptionsExt {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "DbName")
        protected String dbName;
        // OptionName and Name are two separate elements, OptionName written first, and either may
        // be null independently of the other.
        @XmlElement(name = "OptionName")
        protected String optionName;
        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "Owner")
        protected String owner;
        // As in OracleDbOptions, the flags are Boolean objects, so null and false marshal
        // differently and each needs a null check before it is unboxed.
        @XmlElement(name = "Installed")
        protected Boolean installed;
        @XmlElement(name = "Used")
        protected Boolean used;
        @XmlElement(name = "DetectedUsages")
        protected Integer detectedUsages;
        @XmlElement(name = "FirstUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar firstUsed;
        @XmlElement(name = "LastUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastUsed;
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        public String getSnowDbId() {
            return snowDbId;
        }

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public String getDbId() {
            return dbId;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        public String getDbName() {
            return dbName;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String value) {
            this.optionName = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String value) {
            this.owner = value;
        }

        public Boolean isInstalled() {
            return installed;
        }

        public void setInstalled(Boolean value) {
            this.installed = value;
        }

        public Boolean isUsed() {
            return used;
        }

        public void setUsed(Boolean value) {
            this.used = value;
        }

        public Integer getDetectedUsages() {
            return detectedUsages;
        }

        public void setDetectedUsages(Integer value) {
            this.detectedUsages = value;
        }

        public XMLGregorianCalendar getFirstUsed() {
            return firstUsed;
        }

        public void setFirstUsed(XMLGregorianCalendar value) {
            this.firstUsed = value;
        }

        public XMLGregorianCalendar getLastUsed() {
            return lastUsed;
        }

        public void setLastUsed(XMLGregorianCalendar value) {
            this.lastUsed = value;
        }

        // InventoryError can be read back here, unlike in OracleDbOptions.
        public String getInventoryError() {
            return inventoryError;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    /**
     * One management pack of an Oracle database and its access.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "name", "packAccessGranted",
        "packAccessAgreed", "packAccessAgreedDate", "packAccessAgreedBy", "inventoryError"})
    public static class OracleDbPacks {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "Name")
        protected String name;
        // PackAccessGranted and PackAccessAgreed are independent Boolean flags; nothing in this
        // class ties one to the other.
        @XmlElement(name = "PackAccessGranted")
        protected Boolean packAccessGranted;
        @XmlElement(name = "PackAccessAgreed")
        protected Boolean packAccessAgreed;
        // PackAccessAgreedDate is written as xsd:dateTime and PackAccessAgreedBy as plain text,
        // and either may be set without the other.
        @XmlElement(name = "PackAccessAgreedDate")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar packAccessAgreedDate;
        @XmlElement(name = "PackAccessAgreedBy")
        protected String packAccessAgreedBy;
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        // Name is the only value of a pack row that can be read back.
        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setPackAccessGranted(Boolean value) {
            this.packAccessGranted = value;
        }

        public void setPackAccessAgreed(Boolean value) {
            this.packAccessAgreed = value;
        }

        public void setPackAccessAgreedDate(XMLGregorianCalendar value) {
            this.packAccessAgreedDate = value;
        }

        public void setPackAccessAgreedBy(String value) {
            this.packAccessAgreedBy = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    /**
     * The summary of management pack use of an Oracle database.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "oemReposPrior10G", "oemProgPrior10G",
        "oemRepos10GAndHigher", "dbControl10GPackGrant", "dbControl10GPackAgree", "oemPackGrant",
        "oemPackAgree", "managementPackAccess11G", "oemManagedTargets", "sqlProfilesUsed",
        "inventoryError", "enableDDLLogging", "sqlTuningSets", "sqlTuningAdvisor",
        "sqlAccessAdvisor"})
    public static class OracleDbPacksSummary {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        // Twelve of the seventeen fields are Boolean flags. Each null flag leaves its element out,
        // so a summary writes only the flags that were set.
        @XmlElement(name = "OemReposPrior10G")
        protected Boolean oemReposPrior10G;
        @XmlElement(name = "OemProgPrior10G")
        protected Boolean oemProgPrior10G;
        @XmlElement(name = "OemRepos10GAndHigher")
        protected Boolean oemRepos10GAndHigher;
        @XmlElement(name = "DbControl10GPackGrant")
        protected Boolean dbControl10GPackGrant;
        @XmlElement(name = "DbControl10GPackAgree")
        protected Boolean dbControl10GPackAgree;
        @XmlElement(name = "OemPackGrant")
        protected Boolean oemPackGrant;
        @XmlElement(name = "OemPackAgree")
        protected Boolean oemPackAgree;
        // ManagementPackAccess11G is free text and OemManagedTargets an Integer count. Apart from
        // SnowDbId, only ManagementPackAccess11G has a getter.
        @XmlElement(name = "ManagementPackAccess11G")
        protected String managementPackAccess11G;
        @XmlElement(name = "OemManagedTargets")
        protected Integer oemManagedTargets;
        @XmlElement(name = "SqlProfilesUsed")
        protected Boolean sqlProfilesUsed;
        // InventoryError sits in the middle of propOrder, after SqlProfilesUsed and before
        // EnableDDLLogging, so it is written there, not last. Adding a field means adding its name
        // to propOrder as well, or JAXB refuses to build a context for the class.
        @XmlElement(name = "InventoryError")
        protected String inventoryError;
        @XmlElement(name = "EnableDDLLogging")
        protected Boolean enableDDLLogging;
        @XmlElement(name = "SqlTuningSets")
        protected Boolean sqlTuningSets;
        @XmlElement(name = "SqlTuningAdvisor")
        protected Boolean sqlTuningAdvisor;
        @XmlElement(name = "SqlAccessAdvisor")
        protected Boolean sqlAccessAdvisor;

        public String getSnowDbId() {
            return snowDbId;
        }

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        // Each setter stores its argument unchanged, so passing null clears the flag and removes
        // its element from the output.
        public void setOemReposPrior10G(Boolean value) {
            this.oemReposPrior10G = value;
        }

        public void setOemProgPrior10G(Boolean value) {
            this.oemProgPrior10G = value;
        }

        public void setOemRepos10GAndHigher(Boolean value) {
            this.oemRepos10GAndHigher = value;
        }

        public void setDbControl10GPackGrant(Boolean value) {
            this.dbControl10GPackGrant = value;
        }

        public void setDbControl10GPackAgree(Boolean value) {
            this.dbControl10GPackAgree = value;
        }

        public void setOemPackGrant(Boolean value) {
            this.oemPackGrant = value;
        }

        public void setOemPackAgree(Boolean value) {
            this.oemPackAgree = value;
        }

        public String getManagementPackAccess11G() {
            return managementPackAccess11G;
        }

        public void setManagementPackAccess11G(String value) {
            this.managementPackAccess11G = value;
        }

        public void setOemManagedTargets(Integer value) {
            this.oemManagedTargets = value;
        }

        public void setSqlProfilesUsed(Boolean value) {
            this.sqlProfilesUsed = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

        public void setEnableDDLLogging(Boolean value) {
            this.enableDDLLogging = value;
        }

        public void setSqlTuningSets(Boolean value) {
            this.sqlTuningSets = value;
        }

        public void setSqlTuningAdvisor(Boolean value) {
            this.sqlTuningAdvisor = value;
        }

        public void setSqlAccessAdvisor(Boolean value) {
            this.sqlAccessAdvisor = value;
        }

    }

    /**
     * One session of an Oracle database.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "osUser", "clientProgram", "oracleUser",
        "logonTime", "status", "backgroundSession", "machine", "inventoryError"})
    public static class OracleDbSessions {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "OsUser")
        protected String osUser;
        @XmlElement(name = "ClientProgram")
        protected String clientProgram;
        @XmlElement(name = "OracleUser")
        protected String oracleUser;
        // LogonTime must be an XMLGregorianCalendar here, while OvsSession keeps the logon time as
        // a String, so a value passed from one to the other has to be converted.
        @XmlElement(name = "LogonTime")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar logonTime;
        @XmlElement(name = "Status")
        protected String status;
        // BackgroundSession is a Boolean: null leaves the element out, while false writes it.
        @XmlElement(name = "BackgroundSession")
        protected Boolean backgroundSession;
        @XmlElement(name = "Machine")
        protected String machine;
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        public void setOsUser(String value) {
            this.osUser = value;
        }

        // ClientProgram is the only value of a session row that can be read back.
        public String getClientProgram() {
            return clientProgram;
        }

        public void setClientProgram(String value) {
            this.clientProgram = value;
        }

        public void setOracleUser(String value) {
            this.oracleUser = value;
        }

        public void setLogonTime(XMLGregorianCalendar value) {
            this.logonTime = value;
        }

        public void setStatus(String value) {
            this.status = value;
        }

        public void setBackgroundSession(Boolean value) {
            this.backgroundSession = value;
        }

        public void setMachine(String value) {
            this.machine = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    /**
     * One Oracle database and its technical settings.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbName", "dbDomain", "globalName", "cdb", "pdb",
        "dbId", "cdbDbId", "created", "databaseVersion", "databaseProduct", "dataGuard",
        "goldenGate", "logArchiveConfig", "failoverClient", "failoverServer", "dbUniqueName",
        "databaseRole", "openMode", "switchoverStatus", "protectionMode", "rac",
        "numberOfInstances", "rmandb", "oemdb", "lastDateCheck", "inventoryError", "edition12C",
        "ebsrel"})
    public static class OracleDbTechnology {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbName")
        protected String dbName;
        @XmlElement(name = "DbDomain")
        protected String dbDomain;
        @XmlElement(name = "GlobalName")
        protected String globalName;
        // Cdb and Pdb are independent Boolean flags; nothing in this class stops both, or neither,
        // from being true.
        @XmlElement(name = "Cdb")
        protected Boolean cdb;
        @XmlElement(name = "Pdb")
        protected Boolean pdb;
        // DbId comes seventh in propOrder, after the naming elements and the Cdb and Pdb flags,
        // and CdbDbId follows it as a separate element.
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "CdbDbId")
        protected String cdbDbId;
        // Created and LastDateCheck are the two dateTime values of this row; only LastDateCheck
        // can be read back.
        @XmlElement(name = "Created")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar created;
        // DatabaseVersion and DatabaseProduct are plain text; only DatabaseProduct has a getter.
        @XmlElement(name = "DatabaseVersion")
        protected String databaseVersion;
        @XmlElement(name = "DatabaseProduct")
        protected String databaseProduct;
        @XmlElement(name = "DataGuard")
        protected Boolean dataGuard;
        @XmlElement(name = "GoldenGate")
        protected Boolean goldenGate;
        @XmlElement(name = "LogArchiveConfig")
        protected String logArchiveConfig;
        @XmlElement(name = "FailoverClient")
        protected String failoverClient;
        @XmlElement(name = "FailoverServer")
        protected String failoverServer;
        @XmlElement(name = "DbUniqueName")
        protected String dbUniqueName;
        // DatabaseRole, OpenMode, SwitchoverStatus and ProtectionMode are Strings, so any text set
        // is written, with no check against a fixed set of values.
        @XmlElement(name = "DatabaseRole")
        protected String databaseRole;
        @XmlElement(name = "OpenMode")
        protected String openMode;
        @XmlElement(name = "SwitchoverStatus")
        protected String switchoverStatus;
        @XmlElement(name = "ProtectionMode")
        protected String protectionMode;
        @XmlElement(name = "Rac")
        protected Boolean rac;
        // NumberOfInstances is an Integer, so null omits it and 0 writes a zero. Rac is a separate
        // flag and is not derived from this count.
        @XmlElement(name = "NumberOfInstances")
        protected Integer numberOfInstances;
        @XmlElement(name = "Rmandb")
        protected Boolean rmandb;
        @XmlElement(name = "Oemdb")
        protected Boolean oemdb;
        @XmlElement(name = "LastDateCheck")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastDateCheck;
        // InventoryError is followed by Edition12C and Ebsrel in propOrder, so it is not the last
        // element of this row.
        @XmlElement(name = "InventoryError")
        protected String inventoryError;
        @XmlElement(name = "Edition12C")
        protected String edition12C;
        @XmlElement(name = "Ebsrel")
        protected String ebsrel;

        // SnowDbId, DbName, DbDomain, Cdb, Pdb, DbId, DatabaseProduct, DbUniqueName, DatabaseRole
        // and LastDateCheck can be read back; all other fields are set only.
        public String getSnowDbId() {
            return snowDbId;
        }

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String value) {
            this.dbName = value;
        }

        public String getDbDomain() {
            return dbDomain;
        }

        public void setDbDomain(String value) {
            this.dbDomain = value;
        }

        public void setGlobalName(String value) {
            this.globalName = value;
        }

        // isCdb and isPdb return Boolean, so they yield null when unset, and unboxing them in a
        // condition then throws NullPointerException.
        public Boolean isCdb() {
            return cdb;
        }

        public void setCdb(Boolean value) {
            this.cdb = value;
        }

        public Boolean isPdb() {
            return pdb;
        }

        public void setPdb(Boolean value) {
            this.pdb = value;
        }

        public String getDbId() {
            return dbId;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        public void setCdbDbId(String value) {
            this.cdbDbId = value;
        }

        public void setCreated(XMLGregorianCalendar value) {
            this.created = value;
        }

        public void setDatabaseVersion(String value) {
            this.databaseVersion = value;
        }

        public String getDatabaseProduct() {
            return databaseProduct;
        }

        public void setDatabaseProduct(String value) {
            this.databaseProduct = value;
        }

        public void setDataGuard(Boolean value) {
            this.dataGuard = value;
        }

        public void setGoldenGate(Boolean value) {
            this.goldenGate = value;
        }

        public void setLogArchiveConfig(String value) {
            this.logArchiveConfig = value;
        }

        public void setFailoverClient(String value) {
            this.failoverClient = value;
        }

        public void setFailoverServer(String value) {
            this.failoverServer = value;
        }

        public String getDbUniqueName() {
            return dbUniqueName;
        }

        public void setDbUniqueName(String value) {
            this.dbUniqueName = value;
        }

        public String getDatabaseRole() {
            return databaseRole;
        }

        public void setDatabaseRole(String value) {
            this.databaseRole = value;
        }

        public void setOpenMode(String value) {
            this.openMode = value;
        }

        public void setSwitchoverStatus(String value) {
            this.switchoverStatus = value;
        }

        public void setProtectionMode(String value) {
            this.protectionMode = value;
        }

        public void setRac(Boolean value) {
            this.rac = value;
        }

        public void setNumberOfInstances(Integer value) {
            this.numberOfInstances = value;
        }

        public void setRmandb(Boolean value) {
            this.rmandb = value;
        }

        public void setOemdb(Boolean value) {
            this.oemdb = value;
        }

        public XMLGregorianCalendar getLastDateCheck() {
            return lastDateCheck;
        }

        public void setLastDateCheck(XMLGregorianCalendar value) {
            this.lastDateCheck = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

        public void setEdition12C(String value) {
            this.edition12C = value;
        }

        public void setEbsrel(String value) {
            this.ebsrel = value;
        }

    }

    /**
     * One feature usage statistics row of an Oracle database.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"snowDbId", "dbId", "name", "used", "firstUsed", "lastUsed",
        "detectedUsages", "description", "inventoryError"})
    public static class OracleFeatureUsageStatistics {

        @XmlElement(name = "SnowDbId")
        protected String snowDbId;
        @XmlElement(name = "DbId")
        protected String dbId;
        @XmlElement(name = "Name")
        protected String name;
        // Used is a Boolean and DetectedUsages an Integer, and each writes nothing when null, so a
        // row may show a count without a flag or a flag without a count.
        @XmlElement(name = "Used")
        protected Boolean used;
        @XmlElement(name = "FirstUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar firstUsed;
        @XmlElement(name = "LastUsed")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar lastUsed;
        @XmlElement(name = "DetectedUsages")
        protected Integer detectedUsages;
        // Description is plain text, written after DetectedUsages and before InventoryError.
        @XmlElement(name = "Description")
        protected String description;
        @XmlElement(name = "InventoryError")
        protected String inventoryError;

        public void setSnowDbId(String value) {
            this.snowDbId = value;
        }

        public void setDbId(String value) {
            this.dbId = value;
        }

        // Name is the only value of a feature row that can be read back.
        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setUsed(Boolean value) {
            this.used = value;
        }

        public void setFirstUsed(XMLGregorianCalendar value) {
            this.firstUsed = value;
        }

        public void setLastUsed(XMLGregorianCalendar value) {
            this.lastUsed = value;
        }

        public void setDetectedUsages(Integer value) {
            this.detectedUsages = value;
        }

        public void setDescription(String value) {
            this.description = value;
        }

        public void setInventoryError(String value) {
            this.inventoryError = value;
        }

    }

    public static class PciBus {
    }

    public static class PhysicalDisk {
    }

    public static class Port {
    }

    public static class Printer {
    }

    /**
     * Processor of the scanned machine. No content is written by this program.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Processor {
    }

    public static class ScsiAdapter {
    }

    /**
     * One file found by the software scan.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"name", "pathName", "isLocal"})
    public static class Software {

        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "PathName")
        protected String pathName;
        // IsLocal has a setter but no getter. A file added without calling setIsLocal writes no
        // IsLocal element, while Boolean.FALSE writes one holding false.
        @XmlElement(name = "IsLocal")
        protected Boolean isLocal;

        // Name and PathName are separate elements set independently, so nothing here builds the
        // path from the name; both can be read back.
        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getPathName() {
            return pathName;
        }

        public void setPathName(String value) {
            this.pathName = value;
        }

        public void setIsLocal(Boolean value) {
            this.isLocal = value;
        }

    }

    public static class TapeDrive {
    }

    public static class UniversalSerialBus {
    }

    public static class VirtualMachine {
    }

    /**
     * Logical partition information. No content is written by this program.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LparInfo {
    }

    public static class WparInfo {
    }

    public static class ProcessorExtended {
    }

    public static class SystemIdentifier {
    }

}
