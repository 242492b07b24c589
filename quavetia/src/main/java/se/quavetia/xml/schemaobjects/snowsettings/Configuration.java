package se.quavetia.xml.schemaobjects.snowsettings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of elements to define the server side configuration including settings not part of the client configuration.
 * 
 * <p>Java class for Configuration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Configuration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Agent" type="{}Configuration.Agent"/>
 *         &lt;element name="Schedule" type="{}Configuration.Schedule" minOccurs="0"/>
 *         &lt;element name="Meter" type="{}Configuration.Meter" minOccurs="0"/>
 *         &lt;element name="Software" type="{}Configuration.Software" minOccurs="0"/>
 *         &lt;element name="Registry" type="{}Configuration.Registry" minOccurs="0"/>
 *         &lt;element name="Logging" type="{}Configuration.Logging" minOccurs="0"/>
 *         &lt;element name="Server" type="{}Server"/>
 *         &lt;element name="DropLocation" type="{}Configuration.DropLocation" minOccurs="0"/>
 *         &lt;element name="Oracle" type="{}Configuration.Oracle" minOccurs="0"/>
 *         &lt;element name="SystemSettings" type="{}Configuration.SystemSettings" minOccurs="0"/>
 *         &lt;element name="Environment" type="{}Configuration.Environment" minOccurs="0"/>
 *         &lt;element name="SudoCommands" type="{}Configuration.SudoCommands" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration", propOrder = { "agent", "schedule", "meter", "software", "registry", "logging", "server", "dropLocation", "oracle", "systemSettings", "environment", "sudoCommands" })
public class Configuration {

    // Required by the schema, so an unmarshalled document should carry Agent, but nothing here
    // enforces it: a hand-built or unvalidated instance can leave this null, and marshalling then
    // simply omits the element.
    @XmlElement(name = "Agent", required = true)
    protected Agent agent;
    // Each optional section maps to a plain reference that stays null when its element is absent.
    // Callers must null-check before reading anything nested.
    @XmlElement(name = "Schedule")
    protected Schedule schedule;
    @XmlElement(name = "Meter")
    protected Meter meter;
    @XmlElement(name = "Software")
    protected Software software;
    @XmlElement(name = "Registry")
    protected Registry registry;
    @XmlElement(name = "Logging")
    protected Logging logging;
    // Required like Agent. The field type is ServerSettings although the element and schema type
    // are both named Server, so renaming the class does not change the XML.
    @XmlElement(name = "Server", required = true)
    protected ServerSettings server;
    // Under field access JAXB writes children in the propOrder sequence on the class, not in field
    // declaration order. A new field must be added to propOrder as well, or JAXB rejects the
    // mapping.
    @XmlElement(name = "DropLocation")
    protected DropLocation dropLocation;
    @XmlElement(name = "Oracle")
    protected Oracle oracle;
    @XmlElement(name = "SystemSettings")
    protected SystemSettings systemSettings;
    // Declared type is the nested Configuration.Environment, which only lists variables to ignore.
    // It is a different class from the top-level Environment that Oracle uses for variable
    // overrides.
    @XmlElement(name = "Environment")
    protected Environment environment;
    @XmlElement(name = "SudoCommands")
    protected SudoCommands sudoCommands;

    /**
     * Gets the value of the agent property.
     * 
     * @return possible object is {@link Configuration.Agent }
     *
     */
    public Agent getAgent() {
        // Returns null when the Agent element was absent or never set.
        return this.agent;
    }

    /**
     * Sets the value of the agent property.
     * 
     * @param value allowed object is {@link Configuration.Agent }
     *
     */
    public void setAgent(final Agent value) {
        this.agent = value;
    }

    /**
     * Gets the value of the schedule property.
     * 
     * @return possible object is {@link Configuration.Schedule }
     *
     */
    public Schedule getSchedule() {
        return this.schedule;
    }

    /**
     * Sets the value of the schedule property.
     * 
     * @param value allowed object is {@link Configuration.Schedule }
     *
     */
    public void setSchedule(final Schedule value) {
        this.schedule = value;
    }

    /**
     * Gets the value of the meter property.
     * 
     * @return possible object is {@link Configuration.Meter }
     *
     */
    public Meter getMeter() {
        return this.meter;
    }

    /**
     * Sets the value of the meter property.
     * 
     * @param value allowed object is {@link Configuration.Meter }
     *
     */
    public void setMeter(final Meter value) {
        this.meter = value;
    }

    /**
     * Gets the value of the software property.
     * 
     * @return possible object is {@link Configuration.Software }
     *
     */
    public Software getSoftware() {
        return this.software;
    }

    /**
     * Sets the value of the software property.
     * 
     * @param value allowed object is {@link Configuration.Software }
     *
     */
    public void setSoftware(final Software value) {
        this.software = value;
    }

    /**
     * Gets the value of the registry property.
     * 
     * @return possible object is {@link Configuration.Registry }
     *
     */
    public Registry getRegistry() {
        return this.registry;
    }

    /**
     * Sets the value of the registry property.
     * 
     * @param value allowed object is {@link Configuration.Registry }
     *
     */
    public void setRegistry(final Registry value) {
        this.registry = value;
    }

    /**
     * Gets the value of the logging property.
     * 
     * @return possible object is {@link Configuration.Logging }
     *
     */
    public Logging getLogging() {
        return this.logging;
    }

    /**
     * Sets the value of the logging property.
     * 
     * @param value allowed object is {@link Configuration.Logging }
     *
     */
    public void setLogging(final Logging value) {
        this.logging = value;
    }

    /**
     * Gets the value of the server property.
     * 
     * @return possible object is {@link ServerSettings }
     *
     */
    public ServerSettings getServer() {
        // Returns null when Server was absent. The required flag only shapes the schema and does
        // not make unmarshalling fail.
        return this.server;
    }

    /**
     * Sets the value of the server property.
     * 
     * @param value allowed object is {@link ServerSettings }
     *
     */
    public void setServer(final ServerSettings value) {
        this.server = value;
    }

    /**
     * Gets the value of the dropLocation property.
     * 
     * @return possible object is {@link Configuration.DropLocation }
     *
     */
    public DropLocation getDropLocation() {
        return this.dropLocation;
    }

    /**
     * Sets the value of the dropLocation property.
     * 
     * @param value allowed object is {@link Configuration.DropLocation }
     *
     */
    public void setDropLocation(final DropLocation value) {
        this.dropLocation = value;
    }

    /**
     * Gets the value of the oracle property.
     * 
     * @return possible object is {@link Configuration.Oracle }
     *
     */
    public Oracle getOracle() {
        return this.oracle;
    }

    /**
     * Sets the value of the oracle property.
     * 
     * @param value allowed object is {@link Configuration.Oracle }
     *
     */
    public void setOracle(final Oracle value) {
        this.oracle = value;
    }

    /**
     * Gets the value of the systemSettings property.
     * 
     * @return possible object is {@link Configuration.SystemSettings }
     *
     */
    public SystemSettings getSystemSettings() {
        return this.systemSettings;
    }

    /**
     * Sets the value of the systemSettings property.
     * 
     * @param value allowed object is {@link Configuration.SystemSettings }
     *
     */
    public void setSystemSettings(final SystemSettings value) {
        this.systemSettings = value;
    }

    /**
     * Gets the value of the environment property.
     * 
     * @return possible object is {@link Configuration.Environment }
     *
     */
    public Environment getEnvironment() {
        return this.environment;
    }

    /**
     * Sets the value of the environment property.
     * 
     * @param value allowed object is {@link Configuration.Environment }
     *
     */
    public void setEnvironment(final Environment value) {
        this.environment = value;
    }

    /**
     * Gets the value of the sudoCommands property.
     * 
     * @return possible object is {@link Configuration.SudoCommands }
     *
     */
    public SudoCommands getSudoCommands() {
        return this.sudoCommands;
    }

    /**
     * Sets the value of the sudoCommands property.
     * 
     * @param value allowed object is {@link Configuration.SudoCommands }
     *
     */
    public void setSudoCommands(final SudoCommands value) {
        this.sudoCommands = value;
    }

    /**
     * The agent related settings for site name and config file
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="SiteName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="ConfigName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "siteName", "configName" })
    public static class Agent {

        // Both agent strings are required by the schema but can still be null on an instance built
        // in code.
        @XmlElement(name = "SiteName", required = true)
        protected String siteName;
        @XmlElement(name = "ConfigName", required = true)
        protected String configName;

        /**
         * Gets the value of the siteName property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getSiteName() {
            return this.siteName;
        }

        /**
         * Sets the value of the siteName property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setSiteName(final String value) {
            this.siteName = value;
        }

        /**
         * Gets the value of the configName property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getConfigName() {
            return this.configName;
        }

        /**
         * Sets the value of the configName property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setConfigName(final String value) {
            this.configName = value;
        }

    }

    /**
     * The drop location settings
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Network" type="{}Network" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element name="Path" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element name="Endpoint" type="{}ServerEndpoint" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "network", "path", "endpoint" })
    public static class DropLocation {

        // The three lists are independent. Nothing here pairs the n-th Network with the n-th Path
        // or Endpoint, so each list may have a different length, or be empty.
        @XmlElement(name = "Network")
        protected List<Network> network;
        @XmlElement(name = "Path")
        protected List<String> path;
        @XmlElement(name = "Endpoint")
        protected List<ServerEndpoint> endpoint;

        /**
         * Gets the value of the network property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the network property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getNetwork().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link Network }
         * 
         * 
         *
         * @return the network property value
         */
        public List<Network> getNetwork() {
            // The list is created on first access, so the getter never returns null and "absent"
            // and "empty" look the same to callers. The check is not synchronized, so the first
            // call should not race across threads.
            if (this.network == null) {
                this.network = new ArrayList<>();
            }
            // This is the live backing list, not a copy. Adding to it changes what is marshalled.
            return this.network;
        }

        /**
         * Gets the value of the path property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the path property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getPath().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link String }
         * 
         * 
         *
         * @return the path property value
         */
        public List<String> getPath() {
            if (this.path == null) {
                this.path = new ArrayList<>();
            }
            return this.path;
        }

        /**
         * Gets the value of the endpoint property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the endpoint property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getEndpoint().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link ServerEndpoint }
         * 
         * 
         *
         * @return the endpoint property value
         */
        public List<ServerEndpoint> getEndpoint() {
            if (this.endpoint == null) {
                this.endpoint = new ArrayList<>();
            }
            return this.endpoint;
        }

    }

    /**
     * List of environment variables to be ignored
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Ignore" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "ignore" })
    public static class Environment {

        // Absent Ignore elements give an empty list, not null.
        @XmlElement(name = "Ignore")
        protected List<String> ignore;

        /**
         * Gets the value of the ignore property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ignore property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getIgnore().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link String }
         * 
         * 
         *
         * @return the ignore property value
         */
        public List<String> getIgnore() {
            if (this.ignore == null) {
                this.ignore = new ArrayList<>();
            }
            return this.ignore;
        }

    }

    /**
     * The logging setting for syslog
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="MaxSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
     *         &lt;element name="Level" type="{}LogLevel" minOccurs="0"/>
     *         &lt;element name="Tag" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element name="Syslog" type="{}SyslogSettings" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "maxSize", "level", "tag", "syslog" })
    public static class Logging {

        // Boxed Integer so that a missing MaxSize stays null rather than reading as 0. Callers
        // must choose their own default.
        @XmlElement(name = "MaxSize")
        protected Integer maxSize;
        // Null when the Level element is absent. Syslog keeps its own separate level.
        @XmlElement(name = "Level")
        protected LogLevel level;
        // Tags here belong to general logging. Syslog below has its own independent tag list.
        @XmlElement(name = "Tag")
        protected List<String> tag;
        @XmlElement(name = "Syslog")
        protected Syslog syslog;

        /**
         * Gets the value of the maxSize property.
         * 
         * @return possible object is {@link Integer }
         *
         */
        public Integer getMaxSize() {
            return this.maxSize;
        }

        /**
         * Sets the value of the maxSize property.
         * 
         * @param value allowed object is {@link Integer }
         *
         */
        public void setMaxSize(final Integer value) {
            this.maxSize = value;
        }

        /**
         * Gets the value of the level property.
         * 
         * @return possible object is {@link LogLevel }
         *
         */
        public LogLevel getLevel() {
            return this.level;
        }

        /**
         * Sets the value of the level property.
         * 
         * @param value allowed object is {@link LogLevel }
         *
         */
        public void setLevel(final LogLevel value) {
            this.level = value;
        }

        /**
         * Gets the value of the tag property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the tag property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getTag().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link String }
         * 
         * 
         *
         * @return the tag property value
         */
        public List<String> getTag() {
            if (this.tag == null) {
                this.tag = new ArrayList<>();
            }
            return this.tag;
        }

        /**
         * Gets the value of the syslog property.
         * 
         * @return possible object is {@link Configuration.Logging.Syslog }
         *
         */
        public Syslog getSyslog() {
            return this.syslog;
        }

        /**
         * Sets the value of the syslog property.
         * 
         * @param value allowed object is {@link Configuration.Logging.Syslog }
         *
         */
        public void setSyslog(final Syslog value) {
            this.syslog = value;
        }

        /**
         * The syslog setting
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Level" type="{}LogLevel" minOccurs="0"/>
         *         &lt;element name="Tag" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "level", "tag" })
        public static class Syslog {

            @XmlElement(name = "Level")
            protected LogLevel level;
            @XmlElement(name = "Tag")
            protected List<String> tag;
            // Unlike the other enabled attributes in this file, this one is read through a
            // primitive getter that maps a missing attribute to false.
            @XmlAttribute
            protected Boolean enabled;

            /**
             * Gets the value of the level property.
             * 
             * @return possible object is {@link LogLevel }
             *
             */
            public LogLevel getLevel() {
                return this.level;
            }

            /**
             * Sets the value of the level property.
             * 
             * @param value allowed object is {@link LogLevel }
             *
             */
            public void setLevel(final LogLevel value) {
                this.level = value;
            }

            /**
             * Gets the value of the tag property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the tag property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getTag().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the tag property value
             */
            public List<String> getTag() {
                // The list is created on first access, so callers never see null.
                if (this.tag == null) {
                    this.tag = new ArrayList<>();
                }
                return this.tag;
            }

            /**
             * Gets the value of the enabled property.
             * 
             * @return possible object is {@link Boolean }
             *
             */
            public boolean isEnabled() {
                // A missing enabled attribute reads as false. For example, a Syslog element with
                // no enabled attribute is treated as disabled. Setting null through setEnabled
                // gives the same result.
                if (this.enabled == null) {
                    return false;
                }
                else {
                    return this.enabled;
                }
            }

            /**
             * Sets the value of the enabled property.
             * 
             * @param value allowed object is {@link Boolean }
             *
             */
            public void setEnabled(final Boolean value) {
                this.enabled = value;
            }

        }

    }

    /**
     * The meter basic settings
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Exclude" type="{}Exclude" minOccurs="0"/>
     *         &lt;element name="Span" type="{}Span"/>
     *         &lt;element name="Occurance" type="{}MeterOccurance"/>
     *       &lt;/sequence>
     *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "exclude", "span", "occurance" })
    public static class Meter {

        // Exclude is optional. Span and Occurance are required by the schema but may still be null
        // on a hand-built instance.
        @XmlElement(name = "Exclude")
        protected Exclude exclude;
        @XmlElement(name = "Span", required = true)
        protected Span span;
        @XmlElement(name = "Occurance", required = true)
        protected MeterOccurance occurance;
        // Boxed Boolean whose getter returns null when the attribute is absent, so "not set" is
        // distinguishable from false. Unboxing it directly throws NullPointerException.
        @XmlAttribute
        protected Boolean enabled;

        /**
         * Gets the value of the exclude property.
         * 
         * @return possible object is {@link Configuration.Meter.Exclude }
         *
         */
        public Exclude getExclude() {
            return this.exclude;
        }

        /**
         * Sets the value of the exclude property.
         * 
         * @param value allowed object is {@link Configuration.Meter.Exclude }
         *
         */
        public void setExclude(final Exclude value) {
            this.exclude = value;
        }

        /**
         * Gets the value of the span property.
         * 
         * @return possible object is {@link Span }
         *
         */
        public Span getSpan() {
            return this.span;
        }

        /**
         * Sets the value of the span property.
         * 
         * @param value allowed object is {@link Span }
         *
         */
        public void setSpan(final Span value) {
            this.span = value;
        }

        /**
         * Gets the value of the occurance property.
         * 
         * @return possible object is {@link MeterOccurance }
         *
         */
        public MeterOccurance getOccurance() {
            return this.occurance;
        }

        /**
         * Sets the value of the occurance property.
         * 
         * @param value allowed object is {@link MeterOccurance }
         *
         */
        public void setOccurance(final MeterOccurance value) {
            this.occurance = value;
        }

        /**
         * Gets the value of the enabled property.
         * 
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isEnabled() {
            // Can return null. Comparing with Boolean.TRUE.equals avoids an unboxing exception.
            return this.enabled;
        }

        /**
         * Sets the value of the enabled property.
         * 
         * @param value allowed object is {@link Boolean }
         *
         */
        public void setEnabled(final Boolean value) {
            this.enabled = value;
        }

        /**
         * List of values to exclude for the meter
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Path" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "path" })
        public static class Exclude {

            // Paths are kept in document order, and duplicates are kept as given.
            @XmlElement(name = "Path")
            protected List<String> path;

            /**
             * Gets the value of the path property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the path property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getPath().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the path property value
             */
            public List<String> getPath() {
                if (this.path == null) {
                    this.path = new ArrayList<>();
                }
                return this.path;
            }

        }

    }

    /**
     * Oracle related settings
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Environment" type="{}Environment" minOccurs="0"/>
     *         &lt;element name="DefaultInstanceCredentials" type="{}UserCredentials" minOccurs="0"/>
     *         &lt;element name="Oratab" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="InstancesWithConfiguration" type="{}Instances" minOccurs="0"/>
     *         &lt;element name="Include" type="{}Configuration.Oracle.Include" minOccurs="0"/>
     *         &lt;element name="Exclude" type="{}Configuration.Oracle.Exclude" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *       &lt;attribute name="debug" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "environment", "defaultInstanceCredentials", "oratab", "instancesWithConfiguration", "include", "exclude" })
    public static class Oracle {

        // The fully qualified name picks the top-level Environment with its variable/value items,
        // because the simple name inside Configuration resolves to the nested
        // Configuration.Environment.
        @XmlElement(name = "Environment")
        protected se.quavetia.xml.schemaobjects.snowsettings.Environment environment;
        @XmlElement(name = "DefaultInstanceCredentials")
        protected UserCredentials defaultInstanceCredentials;
        @XmlElement(name = "Oratab")
        protected String oratab;
        @XmlElement(name = "InstancesWithConfiguration")
        protected Instances instancesWithConfiguration;
        // Include and Exclude here are the nested Oracle.Include and Oracle.Exclude, not the
        // Software ones with the same simple names.
        @XmlElement(name = "Include")
        protected Include include;
        @XmlElement(name = "Exclude")
        protected Exclude exclude;
        // Both attributes are boxed and stay null when absent. Their getters return the raw
        // Boolean with no default applied.
        @XmlAttribute
        protected Boolean enabled;
        @XmlAttribute
        protected Boolean debug;

        /**
         * Gets the value of the environment property.
         * 
         * @return possible object is {@link Environment }
         *
         */
        public se.quavetia.xml.schemaobjects.snowsettings.Environment getEnvironment() {
            // Returns the top-level Environment type, not Configuration.Environment.
            return this.environment;
        }

        /**
         * Sets the value of the environment property.
         * 
         * @param value allowed object is {@link Environment }
         *
         */
        public void setEnvironment(final se.quavetia.xml.schemaobjects.snowsettings.Environment value) {
            this.environment = value;
        }

        /**
         * Gets the value of the defaultInstanceCredentials property.
         * 
         * @return possible object is {@link UserCredentials }
         *
         */
        public UserCredentials getDefaultInstanceCredentials() {
            return this.defaultInstanceCredentials;
        }

        /**
         * Sets the value of the defaultInstanceCredentials property.
         * 
         * @param value allowed object is {@link UserCredentials }
         *
         */
        public void setDefaultInstanceCredentials(final UserCredentials value) {
            this.defaultInstanceCredentials = value;
        }

        /**
         * Gets the value of the oratab property.
         * 
         * @return possible object is {@link String }
         *
         */
        public String getOratab() {
            return this.oratab;
        }

        /**
         * Sets the value of the oratab property.
         * 
         * @param value allowed object is {@link String }
         *
         */
        public void setOratab(final String value) {
            this.oratab = value;
        }

        /**
         * Gets the value of the instancesWithConfiguration property.
         * 
         * @return possible object is {@link Instances }
         *
         */
        public Instances getInstancesWithConfiguration() {
            return this.instancesWithConfiguration;
        }

        /**
         * Sets the value of the instancesWithConfiguration property.
         * 
         * @param value allowed object is {@link Instances }
         *
         */
        public void setInstancesWithConfiguration(final Instances value) {
            this.instancesWithConfiguration = value;
        }

        /**
         * Gets the value of the include property.
         * 
         * @return possible object is {@link Configuration.Oracle.Include }
         *
         */
        public Include getInclude() {
            return this.include;
        }

        /**
         * Sets the value of the include property.
         * 
         * @param value allowed object is {@link Configuration.Oracle.Include }
         *
         */
        public void setInclude(final Include value) {
            this.include = value;
        }

        /**
         * Gets the value of the exclude property.
         * 
         * @return possible object is {@link Configuration.Oracle.Exclude }
         *
         */
        public Exclude getExclude() {
            return this.exclude;
        }

        /**
         * Sets the value of the exclude property.
         * 
         * @param value allowed object is {@link Configuration.Oracle.Exclude }
         *
         */
        public void setExclude(final Exclude value) {
            this.exclude = value;
        }

        /**
         * Gets the value of the enabled property.
         * 
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isEnabled() {
            // May return null when the attribute is absent.
            return this.enabled;
        }

        /**
         * Sets the value of the enabled property.
         * 
         * @param value allowed object is {@link Boolean }
         *
         */
        public void setEnabled(final Boolean value) {
            this.enabled = value;
        }

        /**
         * Gets the value of the debug property.
         * 
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isDebug() {
            // May return null when the attribute is absent.
            return this.debug;
        }

        /**
         * Sets the value of the debug property.
         * 
         * @param value allowed object is {@link Boolean }
         *
         */
        public void setDebug(final Boolean value) {
            this.debug = value;
        }

        /**
         * List of values to exclude for oracle
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Instance" type="{}OracleInstance" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "instance" })
        public static class Exclude {

            @XmlElement(name = "Instance")
            protected List<OracleInstance> instance;

            /**
             * Gets the value of the instance property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the instance property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getInstance().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link OracleInstance }
             * 
             * 
             *
             * @return the instance property value
             */
            public List<OracleInstance> getInstance() {
                // The list is created on first access, so callers never see null.
                if (this.instance == null) {
                    this.instance = new ArrayList<>();
                }
                return this.instance;
            }

        }

        /**
         * List of instances to include for oracle
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="AllInstances" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" minOccurs="0"/>
         *         &lt;element name="Instance" type="{}OracleInstance" maxOccurs="unbounded"/>
         *         &lt;element name="RawData" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "allInstances", "instance", "rawData" })
        public static class Include {

            // With JAXB, defaultValue only applies when the element is present but empty. When
            // AllInstances is missing altogether, the field and getter stay null rather than true.
            @XmlElement(name = "AllInstances", defaultValue = "true")
            protected Boolean allInstances;
            // Required with no minOccurs, so a schema-valid Include has at least one Instance.
            // Nothing in this class enforces it, and the getter still returns an empty list when
            // none were read.
            @XmlElement(name = "Instance", required = true)
            protected List<OracleInstance> instance;
            // Same rule as AllInstances: an absent RawData gives null, not the declared true.
            @XmlElement(name = "RawData", defaultValue = "true")
            protected Boolean rawData;

            /**
             * Gets the value of the allInstances property.
             * 
             * @return possible object is {@link Boolean }
             *
             */
            public Boolean isAllInstances() {
                // Returns the raw field, so the declared default of true is not applied here.
                return this.allInstances;
            }

            /**
             * Sets the value of the allInstances property.
             * 
             * @param value allowed object is {@link Boolean }
             *
             */
            public void setAllInstances(final Boolean value) {
                this.allInstances = value;
            }

            /**
             * Gets the value of the instance property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the instance property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getInstance().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link OracleInstance }
             * 
             * 
             *
             * @return the instance property value
             */
            public List<OracleInstance> getInstance() {
                if (this.instance == null) {
                    this.instance = new ArrayList<>();
                }
                return this.instance;
            }

            /**
             * Gets the value of the rawData property.
             * 
             * @return possible object is {@link Boolean }
             *
             */
            public Boolean isRawData() {
                // Returns the raw field, so the declared default of true is not applied here.
                return this.rawData;
            }

            /**
             * Sets the value of the rawData property.
             * 
             * @param value allowed object is {@link Boolean }
             *
             */
            public void setRawData(final Boolean value) {
                this.rawData = value;
            }

        }

    }

    /**
     * The registry settings for the different queries
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Query" type="{}RegistryQuery" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "query" })
    public static class Registry {

        @XmlElement(name = "Query")
        protected List<RegistryQuery> query;
        // Null when the attribute is absent, and the getter passes that null through.
        @XmlAttribute
        protected Boolean enabled;

        /**
         * Gets the value of the query property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the query property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getQuery().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link RegistryQuery }
         * 
         * 
         *
         * @return the query property value
         */
        public List<RegistryQuery> getQuery() {
            // The list is created on first access, so callers never see null.
            if (this.query == null) {
                this.query = new ArrayList<>();
            }
            return this.query;
        }

        /**
         * Gets the value of the enabled property.
         * 
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Sets the value of the enabled property.
         * 
         * @param value allowed object is {@link Boolean }
         *
         */
        public void setEnabled(final Boolean value) {
            this.enabled = value;
        }

    }

    /**
     * The schedule basic settings
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Task" type="{}ScheduleTask" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "task" })
    public static class Schedule {

        @XmlElement(name = "Task")
        protected List<ScheduleTask> task;
        // Null when the attribute is absent, and the getter passes that null through.
        @XmlAttribute
        protected Boolean enabled;

        /**
         * Gets the value of the task property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the task property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getTask().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link ScheduleTask }
         * 
         * 
         *
         * @return the task property value
         */
        public List<ScheduleTask> getTask() {
            // The list is created on first access, so callers never see null.
            if (this.task == null) {
                this.task = new ArrayList<>();
            }
            return this.task;
        }

        /**
         * Gets the value of the enabled property.
         * 
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Sets the value of the enabled property.
         * 
         * @param value allowed object is {@link Boolean }
         *
         */
        public void setEnabled(final Boolean value) {
            this.enabled = value;
        }

    }

    /**
     * 
     *             The software settings to filter only certain files
     *         
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Include" type="{}Configuration.Software.Include" minOccurs="0"/>
     *         &lt;element name="IncludeCriteria" type="{}Configuration.Software.IncludeCriteria" minOccurs="0"/>
     *         &lt;element name="Exclude" type="{}Configuration.Software.Exclude" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "include", "includeCriteria", "exclude" })
    public static class Software {

        // All three filters are optional and independent. Each one is null when its element is
        // missing.
        @XmlElement(name = "Include")
        protected Include include;
        @XmlElement(name = "IncludeCriteria")
        protected IncludeCriteria includeCriteria;
        @XmlElement(name = "Exclude")
        protected Exclude exclude;

        /**
         * Gets the value of the include property.
         * 
         * @return possible object is {@link Configuration.Software.Include }
         *
         */
        public Include getInclude() {
            return this.include;
        }

        /**
         * Sets the value of the include property.
         * 
         * @param value allowed object is {@link Configuration.Software.Include }
         *
         */
        public void setInclude(final Include value) {
            this.include = value;
        }

        /**
         * Gets the value of the includeCriteria property.
         * 
         * @return possible object is {@link Configuration.Software.IncludeCriteria }
         *
         */
        public IncludeCriteria getIncludeCriteria() {
            return this.includeCriteria;
        }

        /**
         * Sets the value of the includeCriteria property.
         * 
         * @param value allowed object is {@link Configuration.Software.IncludeCriteria }
         *
         */
        public void setIncludeCriteria(final IncludeCriteria value) {
            this.includeCriteria = value;
        }

        /**
         * Gets the value of the exclude property.
         * 
         * @return possible object is {@link Configuration.Software.Exclude }
         *
         */
        public Exclude getExclude() {
            return this.exclude;
        }

        /**
         * Sets the value of the exclude property.
         * 
         * @param value allowed object is {@link Configuration.Software.Exclude }
         *
         */
        public void setExclude(final Exclude value) {
            this.exclude = value;
        }

        /**
         * 
         *             List of values to exclude for software
         *         
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Path" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *         &lt;element name="FileSystem" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "path", "fileSystem" })
        public static class Exclude {

            // Path and FileSystem are separate lists with no pairing between entries.
            @XmlElement(name = "Path")
            protected List<String> path;
            @XmlElement(name = "FileSystem")
            protected List<String> fileSystem;

            /**
             * Gets the value of the path property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the path property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getPath().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the path property value
             */
            public List<String> getPath() {
                if (this.path == null) {
                    this.path = new ArrayList<>();
                }
                return this.path;
            }

            /**
             * Gets the value of the fileSystem property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fileSystem property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getFileSystem().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the fileSystem property value
             */
            public List<String> getFileSystem() {
                if (this.fileSystem == null) {
                    this.fileSystem = new ArrayList<>();
                }
                return this.fileSystem;
            }

        }

        /**
         * 
         *             List of values to include for software
         *         
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Path" type="{}SoftwareIncludePath" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "path" })
        public static class Include {

            // The items are SoftwareIncludePath objects, unlike the plain strings used by the
            // Exclude paths.
            @XmlElement(name = "Path")
            protected List<SoftwareIncludePath> path;

            /**
             * Gets the value of the path property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the path property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getPath().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link SoftwareIncludePath }
             * 
             * 
             *
             * @return the path property value
             */
            public List<SoftwareIncludePath> getPath() {
                if (this.path == null) {
                    this.path = new ArrayList<>();
                }
                return this.path;
            }

        }

        /**
         * 
         *             List of criterias to check for files to include
         *         
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Manufacturer" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *         &lt;element name="FileSystem" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *         &lt;element name="FileType" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "manufacturer", "fileSystem", "fileType" })
        public static class IncludeCriteria {

            // The three criteria lists are independent, and each is empty rather than null when
            // absent.
            @XmlElement(name = "Manufacturer")
            protected List<String> manufacturer;
            @XmlElement(name = "FileSystem")
            protected List<String> fileSystem;
            @XmlElement(name = "FileType")
            protected List<String> fileType;
            // Null when the attribute is absent, and the getter passes that null through.
            @XmlAttribute
            protected Boolean enabled;

            /**
             * Gets the value of the manufacturer property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the manufacturer property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getManufacturer().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the manufacturer property value
             */
            public List<String> getManufacturer() {
                if (this.manufacturer == null) {
                    this.manufacturer = new ArrayList<>();
                }
                return this.manufacturer;
            }

            /**
             * Gets the value of the fileSystem property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fileSystem property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getFileSystem().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the fileSystem property value
             */
            public List<String> getFileSystem() {
                if (this.fileSystem == null) {
                    this.fileSystem = new ArrayList<>();
                }
                return this.fileSystem;
            }

            /**
             * Gets the value of the fileType property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fileType property.
             * 
             * <p>For example, to add a new item, do as follows:
             * 
             * <pre>
             *    getFileType().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list {@link String }
             * 
             * 
             *
             * @return the fileType property value
             */
            public List<String> getFileType() {
                if (this.fileType == null) {
                    this.fileType = new ArrayList<>();
                }
                return this.fileType;
            }

            /**
             * Gets the value of the enabled property.
             * 
             * @return possible object is {@link Boolean }
             *
             */
            public Boolean isEnabled() {
                return this.enabled;
            }

            /**
             * Sets the value of the enabled property.
             * 
             * @param value allowed object is {@link Boolean }
             *
             */
            public void setEnabled(final Boolean value) {
                this.enabled = value;
            }

        }

    }

    /**
     * 
     *             List of commands to run with sudo permissions
     *         
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Path" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "path" })
    public static class SudoCommands {

        // Paths are kept as raw strings in document order. Nothing here checks them or removes
        // duplicates.
        @XmlElement(name = "Path")
        protected List<String> path;

        /**
         * Gets the value of the path property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the path property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getPath().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link String }
         * 
         * 
         *
         * @return the path property value
         */
        public List<String> getPath() {
            if (this.path == null) {
                this.path = new ArrayList<>();
            }
            return this.path;
        }

    }

    /**
     * The system settings section to override
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Setting" type="{}SystemSetting" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "setting" })
    public static class SystemSettings {

        // Settings are kept in document order. Duplicate entries are not merged.
        @XmlElement(name = "Setting")
        protected List<SystemSetting> setting;

        /**
         * Gets the value of the setting property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the setting property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getSetting().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link SystemSetting }
         * 
         * 
         *
         * @return the setting property value
         */
        public List<SystemSetting> getSetting() {
            if (this.setting == null) {
                this.setting = new ArrayList<>();
            }
            return this.setting;
        }

    }

}
