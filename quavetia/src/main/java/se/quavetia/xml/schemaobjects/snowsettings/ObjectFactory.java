/*
 * Gives JAXB, and any Java caller, one place to build each bound type of this settings schema,
 * including nested static classes such as Configuration.Schedule and
 * ServerEndpoint.Proxy.Credentials. Every no-argument creator returns a fresh instance with
 * nothing set, so the caller still fills in child objects and lists. The one creator that takes an
 * argument wraps a Configuration in a JAXBElement under the unqualified name Configuration. That
 * wrapper is how a Configuration document root is represented when it is marshalled.
 */
package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks the class as a JAXB registry, so a JAXBContext built for this package picks up the element
 * declaration on createConfiguration(Configuration).
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element name used by the Configuration wrapper. The empty namespace URI means the root is
     * written with no namespace, as <Configuration>, and a namespaced root would not match this
     * name.
     */
    private final static QName _Configuration_QNAME = new QName("", "Configuration");

    /**
     * Holds no state, so one instance can be reused for any number of create calls.
     */
    public ObjectFactory() {
    }

    /**
     * Each creator below returns a new object with no defaults set. In the classes shown, the list
     * getters on the result create their lists on first use.
     */
    public SoftwareIncludePath createSoftwareIncludePath() {
        return new SoftwareIncludePath();
    }

    public Instances createInstances() {
        return new Instances();
    }

    public Configuration createConfiguration() {
        return new Configuration();
    }

    public ScheduleTask createScheduleTask() {
        return new ScheduleTask();
    }

    /**
     * Nested types get creators named after their full path, so Configuration.Schedule becomes
     * createConfigurationSchedule. This keeps names unique where several parents have a child with
     * the same simple name, such as Exclude under Software, Meter and Oracle.
     */
    public Configuration.Schedule createConfigurationSchedule() {
        return new Configuration.Schedule();
    }

    public SoftwareExcludePath createSoftwareExcludePath() {
        return new SoftwareExcludePath();
    }

    public MeterOccurance createMeterOccurance() {
        return new MeterOccurance();
    }

    public Span createSpan() {
        return new Span();
    }

    public RegistryQuery.Key createRegistryQueryKey() {
        return new RegistryQuery.Key();
    }

    public Configuration.Agent createConfigurationAgent() {
        return new Configuration.Agent();
    }

    public SystemEventLog.Tags createSystemEventLogTags() {
        return new SystemEventLog.Tags();
    }

    public Configuration.SudoCommands createConfigurationSudoCommands() {
        return new Configuration.SudoCommands();
    }

    public Configuration.SystemSettings createConfigurationSystemSettings() {
        return new Configuration.SystemSettings();
    }

    public Network createNetwork() {
        return new Network();
    }

    public SystemEventLog.Levels createSystemEventLogLevels() {
        return new SystemEventLog.Levels();
    }

    public OracleInstance createOracleInstance() {
        return new OracleInstance();
    }

    public Network.Credentials createNetworkCredentials() {
        return new Network.Credentials();
    }

    public Environment createEnvironment() {
        return new Environment();
    }

    public RegistryQuery createRegistryQuery() {
        return new RegistryQuery();
    }

    public SystemEventLog createSystemEventLog() {
        return new SystemEventLog();
    }

    /**
     * This is the credentials block inside the proxy of a server endpoint, three levels deep. It
     * is a different type from Network.Credentials and UserCredentials.
     */
    public ServerEndpoint.Proxy.Credentials createServerEndpointProxyCredentials() {
        return new ServerEndpoint.Proxy.Credentials();
    }

    public Hardware createHardware() {
        return new Hardware();
    }

    public Configuration.Meter createConfigurationMeter() {
        return new Configuration.Meter();
    }

    public Configuration.Oracle createConfigurationOracle() {
        return new Configuration.Oracle();
    }

    public Path createPath() {
        return new Path();
    }

    public Configuration.DropLocation createConfigurationDropLocation() {
        return new Configuration.DropLocation();
    }

    public ServerEndpoint createServerEndpoint() {
        return new ServerEndpoint();
    }

    public ScheduleTaskOccurance createScheduleTaskOccurance() {
        return new ScheduleTaskOccurance();
    }

    public Configuration.Software.Exclude createConfigurationSoftwareExclude() {
        return new Configuration.Software.Exclude();
    }

    public ServerEndpoint.Proxy createServerEndpointProxy() {
        return new ServerEndpoint.Proxy();
    }

    public OracleInstances createOracleInstances() {
        return new OracleInstances();
    }

    public Configuration.Meter.Exclude createConfigurationMeterExclude() {
        return new Configuration.Meter.Exclude();
    }

    public Configuration.Software.IncludeCriteria createConfigurationSoftwareIncludeCriteria() {
        return new Configuration.Software.IncludeCriteria();
    }

    public Configuration.Oracle.Include createConfigurationOracleInclude() {
        return new Configuration.Oracle.Include();
    }

    public Configuration.Logging.Syslog createConfigurationLoggingSyslog() {
        return new Configuration.Logging.Syslog();
    }

    public Configuration.Registry createConfigurationRegistry() {
        return new Configuration.Registry();
    }

    public Configuration.Software createConfigurationSoftware() {
        return new Configuration.Software();
    }

    public Environment.Item createEnvironmentItem() {
        return new Environment.Item();
    }

    public ServerSettings createServerSettings() {
        return new ServerSettings();
    }

    public UserCredentials createUserCredentials() {
        return new UserCredentials();
    }

    public ScheduleTaskOccurance.AtStart createScheduleTaskOccuranceAtStart() {
        return new ScheduleTaskOccurance.AtStart();
    }

    public Configuration.Oracle.Exclude createConfigurationOracleExclude() {
        return new Configuration.Oracle.Exclude();
    }

    public Configuration.Software.Include createConfigurationSoftwareInclude() {
        return new Configuration.Software.Include();
    }

    public Configuration.Logging createConfigurationLogging() {
        return new Configuration.Logging();
    }

    public ServerEndpoint.ClientCertificate createServerEndpointClientCertificate() {
        return new ServerEndpoint.ClientCertificate();
    }

    public Configuration.Environment createConfigurationEnvironment() {
        return new Configuration.Environment();
    }

    public SystemSetting createSystemSetting() {
        return new SystemSetting();
    }

    /**
     * Pairs a Configuration with the element name declared above so a marshaller can write it as a
     * document root. For example, marshal(createConfiguration(cfg), out) writes
     * <Configuration>…</Configuration>.
     */
    @XmlElementDecl(namespace = "", name = "Configuration")
    public JAXBElement<Configuration> createConfiguration(Configuration value) {
        // The null scope marks the element as global, not local to an enclosing type.
        return new JAXBElement<Configuration>(_Configuration_QNAME, Configuration.class, null, value);
    }

}
