package se.quavetia.common.handlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.login.LoginException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.SAXException;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.FileHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.StringHelper;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.ConfigurationException;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.Configuration;
import se.quavetia.xml.schemaobjects.snowsettings.Environment;
import se.quavetia.xml.schemaobjects.snowsettings.Instances;
import se.quavetia.xml.schemaobjects.snowsettings.LogLevel;
import se.quavetia.xml.schemaobjects.snowsettings.ObjectFactory;
import se.quavetia.xml.schemaobjects.snowsettings.OracleInstance;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;
import se.quavetia.xml.schemaobjects.snowsettings.ServerSettings;
import se.quavetia.xml.schemaobjects.snowsettings.SystemSetting;
import se.quavetia.xml.schemaobjects.snowsettings.SystemSettingKey;
import se.quavetia.xml.schemaobjects.snowsettings.UserCredentials;

/**
 * This class handles everything that need to be read from the configuration XML.
 */

public class SnowConfigHandler {
    private static final int RETRY_WAIT_FOR_DEFAULT_CONFIG = 500;
    private static final int DEFAULT_LOG_FILE_SIZE = 16384;

    private static final int DEFAULT_LOG_FILE_MULTIPLIER = 1024;

    private static SnowConfigHandler configHandler = null;

    private static final String SETTINGS_DEFAULT_XML = "settings_default.xml";
    private static String dataDirectory = null;

    private boolean dataDirectoryChanged = false;

    private String logDirectory = "";
    private boolean logDirectoryChanged = false;

    private final String homePath;
    private final UnixShellHandler unixShellHandler;
    private Oratab oratab = null;
    private static final SnowLogger LOGGER = SnowLogger
            .getLogger(SnowConfigHandler.class.getName());

    static final ObjectFactory FACTORY = new ObjectFactory();
    private Configuration config = null;

    // SID is key, value is the configured instance
    private Map<CaseInsensitiveString, OracleInstance> oracleInstanceCredentials = null;

    private boolean keepFiles = false;

    /** Enabled when an OS is emulated. */
    private boolean mockupMode = false;

    private boolean scanSolarisIps = true;
    private boolean scanSolarisSvr4 = true;
    private boolean scanAixLpp = true;
    private boolean scanHpUxSD = true;

    private boolean scanRunningProcesses = true;
    /**
     * The OS to be used when starting the scanners in mock-up mode.
     */
    private String emulatedOs = null;
    private boolean sslVerify = true;
    private String configFileName;
    private List<String> dropLocationPaths = new ArrayList<String>();
    private List<ServerEndpoint> dropLocationServerEndpoints;

    private static final int DEFAULT_LOG_ROTATION = 2;
    private boolean doServerCommunication = false;
    private boolean hasDropLocation = false;
    private boolean isSyslog = false;
    private LogLevel syslogLevel;

    private List<String> sysLogTags = new ArrayList<String>();

    /**
     * Map for system settings read from the config files and the command line.
     */
    private final Map<SystemSettingKey, String> systemSettings = new HashMap<SystemSettingKey, String>();

    private int maxResultFiles = 90;

    private String systemTempDirectory = null;

    private boolean logAppend = false;

    private String snowPackEncryptionFingerprint = "";

    private String snowPackEncryptionPath = "";

    private boolean disableAllUpdates = false;

    private Set<String> ignoredEnvironmentVariables = new HashSet<String>();
    private SnowConfigHandler() throws Exception {
        homePath = PathUtil.getBasePath();

        // read default settings from jar
        JarFileHandler jarFileHandler = JarFileHandler.getHandler();
        try {
            int i = 0;
            while (true) {
                try {
                    // Each attempt re-extracts the default file before parsing, so a partly
                    // written copy left by a failed attempt is overwritten. An IOException is
                    // retried up to six times (i = 0..5), with a 500 ms sleep before each retry.
                    // On the sixth failure the sleep still runs, and then the exception is
                    // rethrown.
                    jarFileHandler.extractFile(SETTINGS_DEFAULT_XML, homePath);
                    // first, parse the base settings
                    LOGGER.finest("Parsing default xml: " + homePath
                            + SETTINGS_DEFAULT_XML);
                    // Defaults are parsed through the same merge path as the user file, so they
                    // fill the shared Configuration first and the user file, read later, overrides
                    // them section by section.
                    readXmlFileParseToHandlerInternal(homePath
                            + SETTINGS_DEFAULT_XML);
                } catch (IOException e) {
                    LOGGER.warning("Failed to read default. Try nr. " + i, e);
                    Thread.sleep(RETRY_WAIT_FOR_DEFAULT_CONFIG);
                    if (i >= 5) {
                        throw new IOException(e);
                    }
                    i++;
                    // Try again!
                    continue;
                }

                // This is no longer needed since it was successfully parsed
                File defaultXml = new File(homePath + SETTINGS_DEFAULT_XML);
                // The extracted copy is deleted only after a successful parse. A failed attempt
                // leaves it in place for the next extraction to overwrite.
                defaultXml.delete();

                LOGGER.finest("Getting config");
                // Makes sure a Configuration exists even if the default file produced nothing to
                // merge, so later getters do not meet a null config.
                getConfiguration();
                break;
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.out.println(Arrays.toString(e.getStackTrace()));
            throw new Exception(
                    "Something is wrong with your default settings. Please contact your administrator.");
        }

        // read custom settings from file
        File userConf = new File("snowagent.config");
        if (!userConf.isFile()) {
            userConf = new File(PathUtil.prefixWithBasePath("snowagent.config"));
        }
        if (userConf.isFile()) {
            configFileName = userConf.getAbsolutePath();
        }
        // This is created last. If verifySystemSettings ran during the default parse with
        // ENV_SHELL set, this field would still be null at that point.
        unixShellHandler = new UnixShellHandler();
    }

    /**
     * The lazy singleton is not synchronized. If construction fails, null is returned, the failure
     * is only logged, and the next call tries again.
     */
    public static SnowConfigHandler getHandler() {
        if (configHandler == null) {
            try {
                configHandler = new SnowConfigHandler();
            } catch (Exception e) {
                LOGGER.severe("Error while getting config handler", e);
            }
        }
        return configHandler;
    }

    /**
     * Replaces the current handler with a newly constructed one.
     */
    public static void clearForTest() throws Exception {
        configHandler = new SnowConfigHandler();
    }

    public static boolean isInstantiated() {
        return configHandler != null;
    }

    private Configuration getConfiguration() {
        if (config == null) {
            config = FACTORY.createConfiguration();
        }
        return config;
    }

    /**
     * Reads the XML configuration file and parses it to the various private
     * fields. Assumes default settings have already been read.
     *
     * @throws JAXBException if the config file can not be parsed.
     * @throws ConfigurationException If no config file is set.
     * @throws IOException If the config file can not be read.
     * @throws SAXException If schema validation of config file can not be made.
     * @throws ExitException If the config file can not be opened.
     */
    public final void readXmlFileParseToHandler() throws JAXBException,
            IOException, SAXException, ConfigurationException, ExitException {
        // Only the user file is merged here. The defaults were already merged in the constructor,
        // and this call layers on top of them.
        if (configFileName != null) {
            readXmlFileParseToHandlerInternal(configFileName);
        } else {
            throw new ConfigurationException(
                    "No configuration file could be found.");
        }

        // Server communication is switched on only when some merged file has a server section. It
        // is never switched off here, only through the setter.
        if (getConfiguration().getServer() != null) {
            doServerCommunication = true;
        }
    }

    /**
     * @return If communication with the server should be done.
     */
    public boolean doServerCommunication() {
        return doServerCommunication;
    }

    public void setDoServerCommunication(boolean state) {
        doServerCommunication = state;
    }

    /**
     * The order matters. The file is merged first, then settings are applied to fields, then
     * Oracle credentials, drop location and syslog are derived from the merged result. Running
     * these steps again on a later file re-derives every field from the combined state.
     */
    private final void readXmlFileParseToHandlerInternal(String configFile)
            throws JAXBException, IOException, SAXException, ExitException {
        // read the XMLs here, send in the file names
        Configuration parsedConfig = readAndParseSnowInventoryConfig(configFile);
        combineConfigs(parsedConfig);

        verifySystemSettings();

        // read oracle user/pw combo:s here
        try {
            createOracleInstanceCredentialsMap();
        } catch (LoginException lE) {
            LOGGER.warning("Something is incorrect with your login "
                    + "credentials in the configuration file. Please check "
                    + "the file: " + configFile);
        }

        verifyDropLocation();
        verifySyslog();

        // dataDirectory is static. A value set by an earlier handler instance still marks the
        // directory for verification in a new instance.
        if (dataDirectory != null) {
            dataDirectoryChanged = true;
        }

        LOGGER.finer("Configuration file: " + configFile + " read.");
    }

    private void verifySyslog() {
        if (getConfiguration().getLogging() != null) {
            Configuration.Logging.Syslog syslog = getConfiguration().getLogging().getSyslog();
            if (syslog != null) {
                // A syslog element with no level still gets ERROR, but isSyslog becomes true only
                // when a level or at least one tag is given.
                if (syslog.isEnabled()) {
                    LogLevel level = syslog.getLevel();
                    if (level == null) {
                        syslogLevel = LogLevel.ERROR;
                    } else {
                        isSyslog = true;
                        syslogLevel = level;
                    }
                    List<String> tags = syslog.getTag();
                    // Tags replace any earlier tags rather than adding to them. An empty tag list
                    // leaves the previous tags in place.
                    if (tags != null && !tags.isEmpty()) {
                        isSyslog = true;
                        sysLogTags = tags;
                    }
                }
            }
        }
    }

    public List<String> getSysLogTags() {
        return sysLogTags;
    }

    public LogLevel getSyslogLevel() {
        return syslogLevel;
    }

    /**
     * Each part of the drop location sets hasDropLocation on its own. A drop-location element with
     * neither a path nor an endpoint leaves it false.
     */
    private void verifyDropLocation() {
        if (getConfiguration().getDropLocation() != null) {
            if (getConfiguration().getDropLocation().getPath() != null) {
                dropLocationPaths = getConfiguration().getDropLocation()
                        .getPath();
                hasDropLocation = true;
            }
            if (getConfiguration().getDropLocation().getEndpoint() != null) {
                dropLocationServerEndpoints = getConfiguration()
                        .getDropLocation().getEndpoint();
                hasDropLocation = true;
            }
        }
    }

    /**
     * Checks if configuration has log tags.
     * 
     * @return true if it contains tags else false
     */
    public boolean hasLogTags() {
        // Throws NullPointerException when no logging section was merged.
        return getConfiguration().getLogging().getTag() != null;
    }

    /**
     * Returns set HTTP timeout. Since the SystemSettingsKey on its own has no
     * limitations, this methods checks for validity.
     * 
     * @return The HTTP timeout value for use. If the setting is not parsable an
     *         integer, the default of 15 is used. Minimum 0, maximum 300
     */
    public int getHttpTimeout() {
        // Fallback used when the setting is missing, because parseInt(null) throws and is caught
        // below, or when the value is not an integer.
        int result = 15;
        String timeoutStringValue = systemSettings
                .get(SystemSettingKey.HTTP_TIMEOUT);

        try {
            result = Integer.parseInt(timeoutStringValue);
        } catch (Exception e) {
            LOGGER
                    .finest("HTTP Timeout value is not an integer value: "
                            + timeoutStringValue + ". Defaulting to 15");
        }

        // Validate the valid boundaries, replace if needed.
        result = Math.max(0, Math.min(300, result));

        return result;
    }

    /**
     * The later file wins per section. Whole sections are replaced when present, except that
     * logging and software are merged field by field. Logging tags are appended, so tags from the
     * default and the user file add up. Include-criteria lists are replaced only when the new list
     * is non-empty. System settings overwrite per key.
     */
    private void combineConfigs(Configuration configuration) {
        if (configuration.getAgent() != null) {
            getConfiguration().setAgent(configuration.getAgent());
        }
        if (configuration.getDropLocation() != null) {
            getConfiguration().setDropLocation(configuration.getDropLocation());
        }
        if (configuration.getLogging() != null) {
            if (getConfiguration().getLogging() == null) {
                getConfiguration().setLogging(configuration.getLogging());
            } else {
                if (configuration.getLogging().getLevel() != null) {
                    getConfiguration().getLogging().setLevel(
                            configuration.getLogging().getLevel());
                }
                if (configuration.getLogging().getMaxSize() != null) {
                    getConfiguration().getLogging().setMaxSize(
                            configuration.getLogging().getMaxSize());
                }
                if (configuration.getLogging().getTag() != null) {
                    getConfiguration().getLogging().getTag().addAll(
                            configuration.getLogging().getTag());
                }
                if (configuration.getLogging().getSyslog() != null) {
                    getConfiguration().getLogging().setSyslog(
                            configuration.getLogging().getSyslog());
                }
            }
        }
        if (configuration.getMeter() != null) {
            getConfiguration().setMeter(configuration.getMeter());
        }
        if (configuration.getOracle() != null) {
            getConfiguration().setOracle(configuration.getOracle());
        }
        if (configuration.getRegistry() != null) {
            getConfiguration().setRegistry(configuration.getRegistry());
        }
        if (configuration.getSchedule() != null) {
            getConfiguration().setSchedule(configuration.getSchedule());
        }
        if (configuration.getServer() != null) {
            getConfiguration().setServer(configuration.getServer());
        }
        if (configuration.getSoftware() != null) {
            Configuration.Software readSoftware = configuration.getSoftware();
            if (getConfiguration().getSoftware() == null) {
                getConfiguration().setSoftware(readSoftware);
            } else {
                Configuration.Software.Exclude readExclude = readSoftware.getExclude();
                if (readExclude != null) {
                    getConfiguration().getSoftware().setExclude(readExclude);
                }
                Configuration.Software.Include readInclude = readSoftware.getInclude();
                if (readInclude != null) {
                    getConfiguration().getSoftware().setInclude(readInclude);
                }
                Configuration.Software.IncludeCriteria readIncludeCriteria = readSoftware
                        .getIncludeCriteria();
                if (readIncludeCriteria != null) {
                    if (getConfiguration().getSoftware()
                            .getIncludeCriteria() == null) {
                        getConfiguration().getSoftware().setIncludeCriteria(
                                readIncludeCriteria);
                    } else {
                        List<String> readFileSystem = readIncludeCriteria
                                .getFileSystem();
                        // getFileSystem and getFileType are used without a null check, so the JAXB
                        // list getters must never return null.
                        if (!readFileSystem.isEmpty()) {
                            getConfiguration().getSoftware()
                                    .getIncludeCriteria().getFileSystem()
                                    .clear();
                            getConfiguration().getSoftware()
                                    .getIncludeCriteria().getFileSystem()
                                    .addAll(readFileSystem);
                        }

                        List<String> readFileType = readIncludeCriteria
                                .getFileType();
                        if (!readFileType.isEmpty()) {
                            getConfiguration().getSoftware()
                                    .getIncludeCriteria().getFileType().clear();
                            getConfiguration().getSoftware()
                                    .getIncludeCriteria().getFileType()
                                    .addAll(readFileType);
                        }
                    }
                }
            }
        }
        if (configuration.getSystemSettings() != null) {
            for (SystemSetting setting : configuration.getSystemSettings().getSetting()) {
                systemSettings.put(setting.getKey(), setting.getValue());
            }
        }
        // Unlike the other sections, environment and sudo commands are always overwritten, even
        // with null. A file that omits them clears the values taken from an earlier file.
        getConfiguration().setEnvironment(configuration.getEnvironment());
        getConfiguration().setSudoCommands(configuration.getSudoCommands());
    }

    /**
     * A missing file is reported on stderr and becomes an ExitException. Stream and parse errors
     * are wrapped as JAXBException, and the stream is closed in every case.
     */
    private Configuration readAndParseSnowInventoryConfig(String configFile)
            throws JAXBException, ExitException {
        JAXBContext context = JAXBContext.newInstance(Configuration.class);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(configFile);
        } catch (FileNotFoundException e) {
            System.err.println("The config file '" + configFile
                    + "' could not be read.");
            System.err.println(e.getMessage());
            throw new ExitException(e);
        }
        try {
            // DTDs and external entities are not resolved
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // The file is read through StAX with DTD support and external entities turned off, so
            // a config file cannot pull in outside content while it is unmarshalled.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader reader = inputFactory.createXMLStreamReader(fis);
            // Unmarshalling by declared type does not require the root element name to match
            // Configuration's own mapping.
            JAXBElement<Configuration> root = unmarshaller.unmarshal(reader,
                    Configuration.class);
            return root.getValue();
        } catch (XMLStreamException e) {
            throw new JAXBException(e);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                LOGGER.finest("Could not close the config file: " + configFile);
            }
        }
    }

    /**
     * @return The LogLevel to use.
     */
    public final LogLevel getLogLevel() {
        // Throws NullPointerException when no logging section was merged.
        return getConfiguration().getLogging().getLevel();
    }

    /**
     * @return Returns the maximum log file size.
     */
    public final int getLogFileSize() {
        // maxSize is taken in units of 1024, so the default of 16384 gives 16 777 216, and a
        // maxSize of 10 gives 10 240. The product is int arithmetic, so values above 2 097 151
        // overflow.
        int size = DEFAULT_LOG_FILE_SIZE;
        if (getConfiguration().getLogging().getMaxSize() != null) {
            size = getConfiguration().getLogging().getMaxSize();
        }
        return size * DEFAULT_LOG_FILE_MULTIPLIER;
    }

    /**
     * @return Returns the path to use as the log directory.
     * @throws IOException If the log directory can not be created.
     */
    public final String getLogDirectory() throws IOException {
        // no logging can work before these are verified
        verifyLogPath();

        String separator = File.separator;
        // The separator is appended only when it is missing, so "logs" and "logs/" both end in
        // exactly one separator.
        if (logDirectory.endsWith(File.separator)) {
            separator = "";
        }
        return logDirectory + separator;
    }

    /**
     * Entries are added to the existing map, never removed, so instances from every merged file
     * stay. A later file replaces an entry with the same SID, compared without regard to case.
     */
    private void createOracleInstanceCredentialsMap() throws LoginException {
        if (isOracleIncludeInstance()) {
            if (oracleInstanceCredentials == null) {
                oracleInstanceCredentials = new HashMap<CaseInsensitiveString, OracleInstance>();
            }

            for (OracleInstance oi : getOracleIncludeInstance()) {
                oracleInstanceCredentials.put(new CaseInsensitiveString(oi
                        .getSID()), oi);
            }
        }
    }

    /**
     * Checks if the configuration has an Oracle section.
     *
     * @return If the Oracle section is present.
     */
    private boolean isOracle() {
        return getConfiguration().getOracle() != null;
    }

    private boolean isOracleInclude() {
        return isOracle() && getOracleInclude() != null;
    }

    private boolean isOracleIncludeInstance() {
        return isOracleInclude() && getOracleIncludeInstance() != null;
    }

    /**
     * getExclude is checked before getOracleExcludeInstance, because that getter dereferences it
     * without a check.
     */
    private boolean isOracleExcludeInstance() {
        return isOracle() && getConfiguration().getOracle().getExclude() != null
                && getOracleExcludeInstance() != null;
    }

    private List<OracleInstance> getOracleIncludeInstance() {
        return getOracleInclude().getInstance();
    }

    private Configuration.Oracle.Include getOracleInclude() {
        return getConfiguration().getOracle().getInclude();
    }

    private List<OracleInstance> getOracleExcludeInstance() {
        return getConfiguration().getOracle().getExclude().getInstance();
    }

    /**
     * @return the unixShellHandler
     */
    public final UnixShellHandler getUnixShellHandler() {
        return unixShellHandler;
    }

    /**
     * Will try to verify system settings, and set fields when needed.
     */
    private void verifySystemSettings() {
        // The values are applied to fields in the map's iteration order. No key depends on
        // another, so the order does not change the result.
        if (systemSettings.size() > 0) {

            Set<SystemSettingKey> systemSettingsKeys = systemSettings.keySet();
            for (SystemSettingKey settingKey : systemSettingsKeys) {
                if (settingKey != null) {
                    String settingValue = systemSettings.get(settingKey);

                    switch (settingKey) {
                    case ENV_EMULATE_OS:
                        mockupMode = true;
                        emulatedOs = settingValue;
                        break;
                    case HTTP_SSL_VERIFY:
                        sslVerify = SystemHelper.getBooleanValue(settingValue);
                        break;
                    case ENV_SHELL:
                        // unixShellHandler is assigned after the default parse in the constructor.
                        // An ENV_SHELL value reaching this switch at that time would meet a null
                        // handler.
                        unixShellHandler.setUnixShell(settingValue);
                        break;
                    case ENV_DATA_DIR:
                        // dataDirectory is static, so this value is shared by every handler
                        // instance until it is overwritten.
                        dataDirectory = settingValue;
                        dataDirectoryChanged = true;
                        break;
                    case ENV_LOG_DIR:
                        logDirectory = settingValue;
                        logDirectoryChanged = true;
                        break;
                    case ENV_TEMP_DIR:
                        systemTempDirectory = settingValue;
                        break;
                    case LOG_APPEND:
                        logAppend = SystemHelper.getBooleanValue(settingValue);
                        break;
                    case SOFTWARE_SCAN_LPP:
                        scanAixLpp = SystemHelper.getBooleanValue(settingValue);
                        break;
                    case SOFTWARE_SCAN_SVR_4:
                        scanSolarisSvr4 = SystemHelper
                                .getBooleanValue(settingValue);
                        break;
                    case SOFTWARE_SCAN_IPS:
                        scanSolarisIps = SystemHelper
                                .getBooleanValue(settingValue);
                        break;
                    case SOFTWARE_SCAN_SD:
                        scanHpUxSD = SystemHelper.getBooleanValue(settingValue);
                        break;
                    case SOFTWARE_SCAN_RUNNING_PROCESSES:
                        scanRunningProcesses = SystemHelper
                                .getBooleanValue(settingValue);
                        break;
                    case SEND_MAX_SCAN_RESULT_BACKLOG_COUNT:
                        // A non-numeric value throws NumberFormatException out of this method and
                        // out of whichever caller triggered it.
                        maxResultFiles = Integer.parseInt(settingValue);
                        // make sure to keep a minimum of one scan file, in case
                        // of errors.
                        if (maxResultFiles <= 0) {
                            maxResultFiles = 1;
                        }
                        break;
                    case SNOWPACK_ENCRYPTION_FINGERPRINT:
                        snowPackEncryptionFingerprint = settingValue;
                        break;
                    case SNOWPACK_ENCRYPTION_PATH:
                        snowPackEncryptionPath = settingValue;
                        break;
                    case DISABLE_ALL_UPDATES:
                        disableAllUpdates = SystemHelper
                                .getBooleanValue(settingValue);
                        break;
                    default:
                        /* Unhandled System settings. */
                        break;
                    }
                }
            }
        }

    }

    /**
     * @return If the temp files should be kept.
     */
    public final boolean isKeepFiles() {
        return keepFiles;
    }

    /**
     * Gets the home path of the agent.
     *
     * @return the home path.
     */
    public final String getHomePath() {
        return homePath;
    }

    /**
     * Get oracle environment for founded instance, if no specific environment
     * is found, default environment will be used.
     *
     * @param instanceSID The SID to search for.
     * @return A hash map
     */
    public HashMap<String, String> getOracleEnvironment(
            CaseInsensitiveString instanceSID) {
        // The result is empty when there is no Oracle section. An instance-specific environment is
        // used in full and is not merged with the default one.
        HashMap<String, String> env = new HashMap<String, String>();

        Configuration.Oracle oracle = getConfiguration().getOracle();
        if (oracle != null) {
            boolean found = false;
            Instances instancesWithConfig = oracle
                    .getInstancesWithConfiguration();
            if (instancesWithConfig != null) {
                List<OracleInstance> instances = instancesWithConfig
                        .getInstance();
                if (instances != null) {
                    // The loop stops at the first SID match whose environment element is present.
                    // A match with no environment keeps searching, and the default is used if
                    // nothing else matches.
                    for (int i = 0; !found && i < instances.size(); i++) {
                        OracleInstance instance = instances.get(i);

                        // Calls instance.getSID() directly, so an instance without a SID does not
                        // throw here. A null SID simply does not match.
                        if (instanceSID.toString().equalsIgnoreCase(
                                instance.getSID())) {
                            found = copyEnvironment(env, instance
                                    .getEnvironment());
                            LOGGER.finest("Found instance environment");
                        }
                    }
                }
            }
            if (!found) {
                Environment e = oracle.getEnvironment();
                copyEnvironment(env, e);
                LOGGER.finest("Using default environment");
            }
        }
        return env;
    }

    /**
     * The return value is true whenever an environment element exists, even when it has no items.
     * An empty instance environment therefore still suppresses the default one.
     */
    private boolean copyEnvironment(HashMap<String, String> target,
            Environment environment) {
        boolean instanceElementFound = false;
        if (target != null && environment != null) {
            instanceElementFound = true;
            List<Environment.Item> items = environment.getItem();
            if (items != null) {
                for (Environment.Item item : items) {
                    target.put(item.getVariable(), item.getValue());
                }
            }
        }
        return instanceElementFound;
    }

    public final void setSiteName(String siteName) {
        // The agent section must be present, which is expected to come from the default file.
        // Otherwise this throws NullPointerException. The same applies to the other agent
        // accessors below.
        getConfiguration().getAgent().setSiteName(siteName);
    }

    public final void setConfigName(String configName) {
        getConfiguration().getAgent().setConfigName(configName);
    }

    public final void checkForSiteName() throws ConfigurationException {
        if (getConfiguration().getAgent().getSiteName() == null
                || getConfiguration().getAgent().getSiteName().length() == 0) {
            throw new ConfigurationException("A site name must be provided.");
        }
    }

    public final boolean isMockup() {
        return mockupMode;
    }

    public void setMockup(boolean mockup) {
        mockupMode = mockup;
    }

    public final String getEmulatedOS() {
        return emulatedOs;
    }

    public final String getSiteName() {
        return getConfiguration().getAgent().getSiteName();
    }

    public final String getConfigName() {
        return getConfiguration().getAgent().getConfigName();
    }

    public final boolean isSslVerify() {
        return sslVerify;
    }

    public void setSslVerify(boolean verify) {
        sslVerify = verify;
    }

    // ------------------------------------------
    // -- SOFTWARE SPECIFIC SETTINGS FROM HERE --
    // ------------------------------------------

    public final boolean isHardwareScan() {
        return true;
    }

    /**
     * @return If a running processes and files should be collected during
     *         software scan.
     */
    public final boolean isRunningProcesses() {
        return scanRunningProcesses;
    }

    /**
     * @return Returns the location to store the data from the various scanners.
     * @throws IOException If the target directory can not be created.
     */
    public final String getDataDirectory() throws IOException {
        // Throws NullPointerException when no data directory was ever set, because verification is
        // skipped and the value is still null.
        verifyDataDirectory();

        String separator = File.separator;
        if (dataDirectory.endsWith(File.separator)) {
            separator = "";
        }

        return dataDirectory + separator;
    }

    /**
     * This runs only after a change, so the directory check and the base-path prefix are applied
     * once per new value. If creation fails, the value falls back to the base path, and a second
     * failure is thrown to the caller.
     */
    private final void verifyDataDirectory() throws IOException {
        if (dataDirectoryChanged) {
            // Check if it is a relative path
            File f = new File(dataDirectory);
            if (!f.isAbsolute()) {
                dataDirectory = PathUtil.prefixWithBasePath(dataDirectory);
            }
            try {
                FileHelper.checkAndCreatePath(dataDirectory);
            } catch (IOException e) {
                // The directory could not be created, fall back to the base path
                LOGGER.warning("Could not create the data directory. "
                        + dataDirectory, e);
                dataDirectory = PathUtil.getBasePath();
                // But if we can not write here, we are not much better off
                FileHelper.checkAndCreatePath(dataDirectory);
            }
            // Cleared only on success. If the fallback also fails, the next call tries again.
            dataDirectoryChanged = false;
        }
    }

    private final void verifyLogPath() throws IOException {
        if (logDirectoryChanged) {
            // Check if it is a relative path
            File f = new File(logDirectory);
            if (!f.isAbsolute()) {
                logDirectory = PathUtil.prefixWithBasePath(logDirectory);
            }

            try {
                FileHelper.checkAndCreatePath(logDirectory);
            } catch (IOException e) {
                // The directory could not be created, fall back to the base path
                LOGGER.warning("Could not create the log directory. "
                        + logDirectory, e);
                logDirectory = PathUtil.getBasePath();
                // But if we can not write here, we are not much better off
                FileHelper.checkAndCreatePath(logDirectory);
            }
            logDirectoryChanged = false;
        }
    }

    /**
     * @return Returns if Oracle scan is enabled.
     */
    public final boolean isOracleScan() {
        boolean isOracleScan = false;
        // The config field is used directly rather than through getConfiguration(). That is safe
        // only because the constructor always creates it. An Oracle section enables the scan
        // unless enabled="false" is given explicitly.
        if (config.getOracle() != null) {
            isOracleScan = true;
            if (config.getOracle().isEnabled() != null
                    && !config.getOracle().isEnabled()) {
                isOracleScan = false;
            }
        }
        return isOracleScan;
    }

    /**
     * Should debug be used during Oracle scans.
     */
    public final boolean isOracleDebug() {
        boolean debug = false;
        Configuration.Oracle oracle = config.getOracle();
        if (oracle != null && oracle.isDebug() != null) {
            debug = oracle.isDebug();
        }
        return debug;
    }

    /**
     * Return the Oracle Home of an instance.
     *
     * @param sid The SID of the instance to get values from.
     * @return The Oracle Home, or null if one isn't found.
     */
    public final String getOracleHome(CaseInsensitiveString sid) {
        String oracleHome = null;
        OracleInstance theInstance = getInstance(sid);
        if (theInstance != null) {
            oracleHome = theInstance.getOracleHome();
        }

        // Falls back to oratab whenever the configured instance has no Oracle home, not only when
        // the instance is unknown.
        if (oracleHome == null) {
            // only test oratab if nothing found in instances-with-configuration
            // or include-instances
            oracleHome = readFromOraTab(sid);
            if (oracleHome != null) {
                LOGGER.finest("Using oracle home from oratab: '" + oracleHome
                        + "' for SID: '" + sid + "'");
            }
        }
        return oracleHome;
    }

    private String readFromOraTab(CaseInsensitiveString sid) {
        // The oratab is read once per handler and cached. Later changes to the configured oratab
        // path are not picked up.
        if (oratab == null) {
            oratab = new Oratab();
            // Without an Oracle section the system's default oratab is read.
            String oraTabFile = isOracle() ? getConfiguration().getOracle().getOratab() : null;
            oratab.read(oraTabFile);
        }
        return oratab.getHomeFromInstance(sid.toString());
    }

    private OracleInstance getInstance(CaseInsensitiveString instanceSID) {
        OracleInstance returnInstance = null;
        // check instance-with-configuration
        if (config.getOracle() != null
                && config.getOracle().getInstancesWithConfiguration() != null) {
            // The loop does not stop at a match, so the last entry with the SID wins. Instances
            // with configuration take priority over include instances.
            for (OracleInstance instance : config.getOracle()
                    .getInstancesWithConfiguration().getInstance()) {
                // Throws NullPointerException when a configured instance has no SID.
                if (instance.getSID().equalsIgnoreCase(instanceSID.toString())) {
                    returnInstance = instance;
                }
            }
        }

        // if none found, check include instance
        if (returnInstance == null && config.getOracle() != null
                && config.getOracle().getInclude() != null) {
            for (OracleInstance instance : config.getOracle().getInclude()
                    .getInstance()) {
                if (instance.getSID().equalsIgnoreCase(instanceSID.toString())) {
                    returnInstance = instance;
                }
            }
        }
        return returnInstance;
    }

    /**
     * @return Returns if all Oracle instances should be discovered and scanned.
     */
    public final boolean isOracleDiscoverAllInstances() {
        boolean returnValue = false;
        // With no Oracle section, every instance is discovered. With a section but no include, or
        // no allInstances value, nothing is discovered.
        if (isOracle()) {
            if (isOracleInclude()) {
                if (getOracleInclude().isAllInstances() != null) {
                    returnValue = getOracleInclude().isAllInstances();
                }
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Checks if there are any instances listed in the include section for
     * Oracle.
     *
     * @return Returns if there are any instance included.
     */
    public final boolean hasOracleIncludeInstances() {
        // testing so lists are not empty
        if (isOracleIncludeInstance() && getOracleIncludeInstance().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks if there are any instances listed in the exclude section for
     * Oracle.
     *
     * @return Returns if there are any instance excluded.
     */
    public final boolean hasOracleExcludeInstances() {
        // testing so lists are not empty
        return isOracleExcludeInstance() && getOracleExcludeInstance().size() > 0;
    }

    /**
     * @return Returns if raw data should be included from the Oracle scanner.
     */
    public final boolean isOracleRawData() {
        boolean returnValue = false;
        if (isOracleInclude()) {
            if (getOracleInclude().isRawData() != null) {
                returnValue = getOracleInclude().isRawData();
            }
        }
        return returnValue;
    }

    /**
     * Get credentials for specified Oracle instance.
     *
     * @param instanceSID SID to find credentials for.
     * @return The user credentials, or null if it doesn't find any. Then the
     *         main instance information should be checked.
     */
    public final UserCredentials getInstanceCredentials(
            CaseInsensitiveString instanceSID) {
        UserCredentials userCredentials = null;
        // The lookup uses the CaseInsensitiveString key, so it matches map entries without regard
        // to case. If the instance has no dedicated credentials, the default instance credentials
        // are used.
        if (oracleInstanceCredentials != null
                && oracleInstanceCredentials.get(instanceSID) != null) {
            userCredentials = oracleInstanceCredentials.get(instanceSID)
                    .getCredentials();
        }
        if (userCredentials == null && getConfiguration().getOracle() != null) {
            userCredentials = getConfiguration().getOracle()
                    .getDefaultInstanceCredentials();
        }
        return userCredentials;
    }

    public final boolean hasDedicatedInstanceCredentialsConfigured(
            CaseInsensitiveString instanceSID) {
        boolean hasDedicatedInstanceCredentials = false;
        if (oracleInstanceCredentials != null
                && oracleInstanceCredentials.get(instanceSID) != null) {
            hasDedicatedInstanceCredentials = true;
        }
        return hasDedicatedInstanceCredentials;
    }

    /**
     * Returns a list containing the information for all instances set up to be
     * included.
     *
     * @return A list of instances, or null.
     */
    public final List<String> getOracleIncludeInstances() {
        List<String> returnList = null;
        if (hasOracleIncludeInstances()) {
            returnList = new ArrayList<String>();
            for (OracleInstance oi : getConfiguration().getOracle()
                    .getInclude().getInstance()) {
                returnList.add(oi.getSID());
            }
        }
        return returnList;
    }

    /**
     * Returns a list containing the information for all tags set up in
     * configuration.
     *
     * @return a string array with logging tags.
     */
    public final List<String> getLogTags() {
        // Throws NullPointerException when no logging section was merged.
        return getConfiguration().getLogging().getTag();
    }

    /**
     * Returns a list containing the information for all instances set up to be
     * excluded.
     *
     * @return A list of instances, or null.
     */
    public final List<String> getOracleExcludeInstances() {
        List<String> returnList = null;
        if (hasOracleExcludeInstances()) {
            returnList = new ArrayList<String>();
            for (OracleInstance oi : getConfiguration().getOracle().getExclude()
                    .getInstance()) {
                returnList.add(oi.getSID());
            }
        }
        return returnList;
    }

    /**
     * The Oracle and include sections are created on demand, so this works on a configuration that
     * has neither.
     */
    public final void setDiscoverAllInstances(boolean discoverAllInstances) {
        if (!isOracle()) {
            getConfiguration().setOracle(new Configuration.Oracle());
        }
        if (!isOracleInclude()) {
            getConfiguration().getOracle().setInclude(new Configuration.Oracle.Include());
        }

        getConfiguration().getOracle().getInclude().setAllInstances(
                discoverAllInstances);
    }

    /**
     * Sets if the temp files should be kept.
     */
    public final void setKeepFiles(Boolean value) {
        keepFiles = value;
    }

    public ServerSettings getServer() {
        return getConfiguration().getServer();
    }

    public String getConfigFileName() {
        return configFileName;
    }

    public int getLogRotations() {
        return DEFAULT_LOG_ROTATION;
    }

    public void createServer() {
        ServerSettings serverSettings = FACTORY.createServerSettings();
        getConfiguration().setServer(serverSettings);
    }

    /**
     * The check relies on fromValue throwing IllegalArgumentException for an unknown name.
     */
    public static boolean isSystemSettingValidKey(String settingName) {
        try {
            SystemSettingKey.fromValue(settingName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean hasDropLocation() {
        return hasDropLocation;
    }

    public List<String> getDropLocationPaths() {
        return dropLocationPaths;
    }

    public List<ServerEndpoint> getDropLocationServerEndpoints() {
        return dropLocationServerEndpoints;
    }

    public void setExcludeInstances(Configuration.Oracle.Exclude exclude) {
        // This requires an Oracle section and throws NullPointerException without one. The same
        // applies to setIncludeInstances.
        getConfiguration().getOracle().setExclude(exclude);
    }

    public void setIncludeInstances(Configuration.Oracle.Include include) {
        getConfiguration().getOracle().setInclude(include);
    }

    public boolean isSyslog() {
        return isSyslog;
    }

    public static ServerEndpoint copyServerEndpoint(ServerEndpoint endpoint) {
        ServerEndpoint serverEndpoint = null;
        if (endpoint != null) {
            serverEndpoint = new ServerEndpoint();

            StringBuilder tempAddress = new StringBuilder();
            try {
                URL tempUrl = new URL(endpoint.getAddress());
                tempAddress.append(tempUrl.getProtocol());
                tempAddress.append("://");
                tempAddress.append(tempUrl.getHost());
                if (tempUrl.getPort() != -1) {
                    tempAddress.append(":");
                    tempAddress.append(tempUrl.getPort());
                }
                tempAddress.append(tempUrl.getPath());
            } catch (MalformedURLException e) {
                tempAddress.append("");
                LOGGER.severe("Server address couldn't be interpreted."
                        + endpoint.getAddress());
            }
            serverEndpoint.setAddress(tempAddress.toString());

            if (endpoint.getClientCertificate() != null) {
                ServerEndpoint.ClientCertificate cert = new ServerEndpoint.ClientCertificate();
                cert.setFileName(endpoint.getClientCertificate().getFileName());
                cert.setPassword(endpoint.getClientCertificate().getPassword());
                serverEndpoint.setClientCertificate(cert);
            }
            if (endpoint.getProxy() != null) {
                ServerEndpoint.Proxy proxy = new ServerEndpoint.Proxy();
                proxy.setServer(endpoint.getProxy().getServer());
                if (endpoint.getProxy().getCredentials() != null) {
                    ServerEndpoint.Proxy.Credentials credentials = new ServerEndpoint.Proxy.Credentials();
                    credentials.setPassword(endpoint.getProxy().getCredentials()
                            .getPassword());
                    credentials.setUserName(endpoint.getProxy().getCredentials()
                            .getUserName());
                    proxy.setCredentials(credentials);
                }
                serverEndpoint.setProxy(proxy);
            }
        }
        return serverEndpoint;
    }

    /**
     * Compares two servers endpoints. Will return true if they are equal,
     * false if they are different.
     *
     * @param ep1 first endpoint to compare.
     * @param ep2 second endpoint to compare.
     * @return false if they are different, true otherwise.
     */
    public static boolean compareServerEndpoints(ServerEndpoint ep1,
            ServerEndpoint ep2) {
        // Two nulls count as equal, while a single null does not. For fields present on both
        // sides, the address, proxy server, credential strings and certificate strings are assumed
        // to be non-null, because equals is called on the first side.
        if (ep1 != null && ep2 != null) {
            if (!ep1.getAddress().equals(ep2.getAddress())) {
                return false;
            }
            ServerEndpoint.Proxy localProxy = ep1.getProxy();
            ServerEndpoint.Proxy otherProxy = ep2.getProxy();
            if (localProxy != null && otherProxy != null) {
                if (!localProxy.getServer().equals(otherProxy.getServer())) {
                    return false;
                }
                // check credentials
                ServerEndpoint.Proxy.Credentials localCredentials = localProxy.getCredentials();
                ServerEndpoint.Proxy.Credentials otherCredentials = otherProxy.getCredentials();
                if (localCredentials != null && otherCredentials != null) {
                    if (!localCredentials.getUserName().equals(
                            otherCredentials.getUserName())) {
                        return false;
                    }
                    if (!localCredentials.getPassword().equals(
                            otherCredentials.getPassword())) {
                        return false;
                    }
                } else {
                    if (localCredentials != null || otherCredentials != null) {
                        return false;
                    }
                }
            } else {
                if (localProxy != null || otherProxy != null) {
                    return false;
                }
            }
            // check certificates
            ServerEndpoint.ClientCertificate localCert = ep1.getClientCertificate();
            ServerEndpoint.ClientCertificate otherCert = ep2.getClientCertificate();
            if (localCert != null && otherCert != null) {
                if (!localCert.getFileName().equals(otherCert.getFileName())) {
                    return false;
                }
                if (!localCert.getPassword().equals(otherCert.getPassword())) {
                    return false;
                }
            } else {
                if (localCert != null || otherCert != null) {
                    return false;
                }
            }
        } else {
            if (ep1 != null || ep2 != null) {
                return false;
            }
        }
        return true;
    }

    public boolean isScanHpUxSD() {
        return scanHpUxSD;
    }

    public boolean isScanSolarisIps() {
        return scanSolarisIps;
    }

    public boolean isScanSolarisSvr4() {
        return scanSolarisSvr4;
    }

    public boolean isScanAixLpp() {
        return scanAixLpp;
    }

    public boolean isLogAppend() {
        return logAppend;
    }

    /**
     * Creates an empty software section on first use, so this never returns null.
     */
    public Configuration.Software getSoftware() {
        if (config.getSoftware() == null) {
            config.setSoftware(FACTORY.createConfigurationSoftware());
        }
        return config.getSoftware();
    }

    /**
     * @return True if we want to scan the disk partially, false otherwise. We
     *         should scan partially if scan of include paths is specified.
     */
    public boolean scanDiskPartially() {
        boolean scan = false;
        if (getSoftware() != null && getSoftware().getInclude() != null
                && getSoftware().getInclude().getPath() != null) {
            scan = true;
        }
        return scan;
    }

    /**
     * @return the maxResultFiles
     */
    public int getMaxResultFiles() {
        return maxResultFiles;
    }

    public String getSnowPackEncryptionFingerprint() {
        return snowPackEncryptionFingerprint;
    }

    public String getSnowPackEncryptionPath() {
        return snowPackEncryptionPath;
    }

    public void setSnowPackEncryptionFingerprint(
            String snowPackEncryptionFingerprint) {
        this.snowPackEncryptionFingerprint = snowPackEncryptionFingerprint;
    }

    public void setSnowPackEncryptionPath(String snowPackEncryptionPath) {
        this.snowPackEncryptionPath = snowPackEncryptionPath;
    }

    public void checkForConfigName() throws ConfigurationException {
        if (getConfiguration().getAgent().getConfigName() == null
                || getConfiguration().getAgent().getConfigName().length() == 0) {
            throw new ConfigurationException(
                    "A configuration name must be provided.");
        }

    }

    /**
     * Will reset the static field configHandler to null, making it possible to
     * construct a new object of this type.
     */
    public static void reset() {
        configHandler = null;
    }

    /**
     * @param fileType The file type to check.
     * @return If the user wanted to include this file type in the software
     *         scan.
     */
    public static boolean isFileTypeInUserList(String fileType) {
        // This reads the static singleton and returns false when no handler exists yet. Each
        // extension is a wildcard pattern matched against the file type.
        if (configHandler != null && configHandler.getSoftware() != null
                && configHandler.getSoftware().getIncludeCriteria() != null
                && configHandler.getSoftware().getIncludeCriteria()
                        .getFileType() != null) {
            for (String extension : configHandler.getSoftware()
                    .getIncludeCriteria().getFileType()) {
                if (StringHelper.isWildcardMatch(fileType, extension)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param fileSystem The file system to check.
     * @return If the user wanted to include this file system in the software
     *         scan.
     */
    public static boolean isFileSystemInUserList(String fileSystem) {
        // The guard tests getFileType rather than getFileSystem. The loop then relies on
        // getFileSystem returning a list.
        if (configHandler != null && configHandler.getSoftware() != null
                && configHandler.getSoftware().getIncludeCriteria() != null
                && configHandler.getSoftware().getIncludeCriteria()
                        .getFileType() != null) {

            for (String fileSystemPattern : configHandler.getSoftware()
                    .getIncludeCriteria().getFileSystem()) {
                if (StringHelper.isWildcardMatch(fileSystem, fileSystemPattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the systemTempDirectory
     */
    public String getSystemTempDirectory() {
        return systemTempDirectory;
    }

    private void setDataDirectory(String directory) {
        if (directory != null) {
            dataDirectory = directory;
        }
    }

    public void setConfigFileName(String fileName) throws ConfigurationException {
        if (fileName != null) {
            File testConfig = new File(fileName);
            if (!testConfig.isFile()) {
                throw new ConfigurationException(
                        "No configuration file could be found.");
            }
            configFileName = fileName;
        }
    }

    /**
     * Method to set a setting directly from commandline parameters. The string
     * is used to see if it matches any of the keys in the SystemSettingKey
     * enum. The format is key=value.
     *
     * @param setting String in the format of key=value. Uses enum SystemSettingKey.
     */
    private void setSystemSetting(String setting) {
        if (setting != null) {
            // The value is whatever follows the first "="; anything after a second "=" is dropped,
            // so "a=b=c" stores "b". A string with no "=" throws ArrayIndexOutOfBoundsException
            // for a valid key.
            String[] keyValue = setting.split("=");
            if (SnowConfigHandler.isSystemSettingValidKey(keyValue[0])) {
                systemSettings.put(SystemSettingKey.fromValue(keyValue[0]),
                        keyValue[1]);
            } else {
                LOGGER.finest("Unknown parameter " + setting);
            }
        }
    }

    /**
     * Sets system values provided by parameters.
     *
     * @param m the system setting map to apply.
     */
    private void setSystemSettings(Map<SystemSettingKey, String> m) {
        if (m.size() > 0) {
            Set<SystemSettingKey> systemSettingsKeys = m.keySet();
            for (SystemSettingKey settingKey : systemSettingsKeys) {
                if (settingKey != null) {
                    String settingValue = m.get(settingKey);
                    systemSettings.put(settingKey, settingValue);
                }
            }
        }
    }

    /**
     * Gets a system setting for a given key if present.
     *
     * @param key the settings key.
     * @return the setting for the key, Null if unsuccessful.
     */
    public String getSystemSetting(SystemSettingKey key) {
        return systemSettings.get(key);
    }

    /**
     * Will set systems settings, overwriting current ones with commandline
     * values and verify after settings are set.
     *
     * @param m the providedd mapping of the SystemSettingKey and corresponding
     *            value.
     */
    public void setCmdLineParam(Map<SystemSettingKey, String> m) {
        // Command-line values overwrite the file values per key. They are then applied to fields
        // again, and settings that are not overridden are re-applied unchanged.
        setSystemSettings(m);
        verifySystemSettings();
    }

    public boolean isEnvironmentVariableIgnored(String name) {
        // The set is filled once from the config on first use. If the config lists no ignores, it
        // is rebuilt and stays empty on every call.
        if (ignoredEnvironmentVariables.isEmpty()) {
            Configuration.Environment env = config.getEnvironment();
            if (env != null && env.getIgnore() != null) {
                for (String ignore : env.getIgnore()) {
                    LOGGER.finest("Ignoring environment variable: " + ignore);
                    ignoredEnvironmentVariables.add(ignore);
                }
            }
        }
        return ignoredEnvironmentVariables.contains(name);
    }

    public boolean areAllUpdatesDisabled() {
        return disableAllUpdates;
    }

    /**
     * Returns a list of paths that have permission to run in a command elevated
     * mode.
     * 
     * @return List of paths, or an empty list if no paths are configured.
     */
    public List<String> getCommandsToElevate() {
        if (getConfiguration().getSudoCommands() == null) {
            return Collections.emptyList();
        }
        // Returns the JAXB list itself, so changes made by the caller change the configuration.
        return getConfiguration().getSudoCommands().getPath();
    }
}
