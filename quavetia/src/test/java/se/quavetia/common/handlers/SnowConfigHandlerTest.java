/*
 * Tests that the singleton SnowConfigHandler turns an XML configuration file, plus optional
 * command-line overrides, into the values it exposes. Before each test, setup points the base path
 * at "mockfiles", resets the singleton and creates a temp-files handler that tearDown empties. A
 * typical test calls readCommandLine, which stores the -c file name on the singleton and gathers
 * -data-dir and -s values into the static systemSettings map. It then calls
 * readXmlFileParseToHandler, and sometimes setCmdLineParam(systemSettings). That order matters:
 * the file name must be set before parsing, and overrides are applied only after the file values
 * are in place.
 */
package se.quavetia.common.handlers;

import cmdparser4j.CmdParser4J;
import cmdparser4j.IParseResult;
import cmdparser4j.SystemOutputParseResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.xml.sax.SAXException;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.exceptions.ConfigurationException;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.xml.schemaobjects.snowsettings.LogLevel;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;
import se.quavetia.xml.schemaobjects.snowsettings.SystemSettingKey;
import se.quavetia.xml.schemaobjects.snowsettings.UserCredentials;

public class SnowConfigHandlerTest {

	/**
	 * Re-fetched in setup after clearForTest, so each test works on a freshly reset singleton
	 * rather than on one filled by an earlier test.
	 */
	private SnowConfigHandler configHandler;
	private static final String DEFAULT_USER_NAME = "DefaultUsername";
	private static final String DEFAULT_PASSWORD = "DefaultPassword";
	/**
	 * Static and shared by every test; nothing in this class removes entries, so keys put by one
	 * readCommandLine call remain present in later calls during the same run.
	 */
	private static final Map<SystemSettingKey, String> systemSettings = new HashMap<>();
	
	/**
	 * Builds a CmdParser4J parser with the agent's global options and parses args. Only -c,
	 * -data-dir and -s are read back. The -c path goes to the singleton, and the rest goes into
	 * systemSettings for a later setCmdLineParam call. Throws ExitException when parsing fails.
	 */
	private static void readCommandLine(String... args) 
			throws ExitException, ConfigurationException, IOException	{		
		IParseResult sysParseRes = new SystemOutputParseResult();
		CmdParser4J p = new CmdParser4J(sysParseRes);
		p.accept("-c").asString(1).withAlias("--config").describedAs(
			"Override the default configuration file location.");
		p.accept("-data-dir").asString(1).describedAs(
			"Override the data directory location (regardless of configuration).");
		p.accept("-v").asSingleBoolean().withAlias("--verbose").describedAs(
			"Verbose, bump all logging to max level (enable all tags).");
		// Accepts one up to Integer.MAX_VALUE strings, which lets the override tests pass six
		// key=value pairs after a single "-s" and read them back by index below.
		p.accept("-s").asString(1, Integer.MAX_VALUE).withAlias("--set").describedAs(
			"Override system settings.");
		p.accept("version").asSingleBoolean().describedAs("Dump the " + 
			"current version of the binary to stdout.");
		p.accept("copyright").asSingleBoolean().describedAs("Show copyright notice" +
			" then exit (unconditionally, cannot be combined with any other global options or arguments).");
		p.accept("-?").asSingleBoolean().describedAs("Show help.");
			
		boolean result = p.parse(args);
		
		if (result) {
			// Must run before readXmlFileParseToHandler, since that call reads the file named
			// here.
			SnowConfigHandler.getHandler().setConfigFileName(p.getString("-c"));

			String dataDirectory = p.getString("-data-dir");
			if (dataDirectory != null) {
				// The data directory override is stored under the same key type as the -s
				// settings, so setCmdLineParam receives both through one map.
				systemSettings.put(SystemSettingKey.fromValue(SystemSettingKey.ENV_DATA_DIR.value()),
							   dataDirectory);
			}

			// Reads the -s values by increasing index until getString returns null, which ends the
			// loop after the last supplied value.
			int i = 0;
			while (true) {
				String s = p.getString("-s", i);
				if (s==null) break;
				// "env.emulate_os=sunos1234x86vb" splits into the key "env.emulate_os" and the
				// value "sunos1234x86vb". A value containing a further '=' is cut at it, and a
				// valid key with no '=' leaves keyValue with one element, so keyValue[1] throws
				// ArrayIndexOutOfBoundsException.
				String [] keyValue = s.split("=");

				// The key is validated before SystemSettingKey.fromValue is called. An unknown key
				// such as "Test" is only printed and skipped, and parsing continues with the next
				// index.
				if (SnowConfigHandler.isSystemSettingValidKey(keyValue[0])) {

					systemSettings.put(SystemSettingKey.fromValue(keyValue[0]), keyValue[1]);
				} else {
					System.out.println("Unknown parameter " + s);
				}
				i++;
			}
			return; 
		}
		// Reached only when p.parse returned false.
		throw new ExitException("Can't parse the command line.");
	}
	
	/**
	 * Lets a test set its expectation midway, after earlier calls have already had to succeed; the
	 * test passes only if a later statement throws a matching exception.
	 */
	@Rule
    public ExpectedException thrown = ExpectedException.none();

		
	@Before
	public void setup() throws Exception {
			
		// Set first so that the relative paths used below and by the handlers resolve under
		// "mockfiles"; the relative data-dir test relies on this base.
		PathUtil.overrideBasePath("mockfiles");
		JarFileHandler.createHandlerForTest("mockfiles"+File.separator+"snowagent.jar");
		// Clears the singleton before getHandler, so values read by a previous test's config file
		// do not leak into this one.
		SnowConfigHandler.clearForTest();
		configHandler = SnowConfigHandler.getHandler();
		
		TempFilesHandler.createHandler("SnowConfigHandlerTest");
	}

	/**
	 * Removes the files registered with the temp-files handler created in setup.
	 */
	@After
	public void tearDown(){
		TempFilesHandler.getHandler().deleteFiles(false);
	}
	
	/**
	 * With a default user in the file, an instance missing from the file gets the default
	 * credentials, while SID1 and SID2 get their own entries. Passwords are stored encrypted and
	 * compared after decryptPassword.
	 */
	@Test
	public void testOracleSectionGetUser() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 

		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		UserCredentials credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("NotAUserInConfig"));
		Assert.assertEquals(DEFAULT_USER_NAME,credentials.getUserName());
		Assert.assertEquals(DEFAULT_PASSWORD,EncryptionHelper.decryptPassword(credentials.getPassword()));
		for(int i=1;i<=2;i++){
			credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("SID"+i));
			Assert.assertEquals("Username"+i,credentials.getUserName());
			Assert.assertEquals("Password"+i,EncryptionHelper.decryptPassword(credentials.getPassword()));
		}
	}
	
	/**
	 * Without default credentials, a lookup for an unlisted instance returns null, while listed
	 * instances still resolve to their own user and password.
	 */
	@Test
	public void testOracleSectionGetUserNoDefaultCredentials() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestNoDefaultCredentials.config"}; 

		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		UserCredentials credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("NotAUserInConfig"));
		Assert.assertNull(credentials);
		for(int i=1;i<=2;i++){
			credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("SID"+i));
			Assert.assertEquals("Username"+i,credentials.getUserName());
			Assert.assertEquals("Password"+i,EncryptionHelper.decryptPassword(credentials.getPassword()));
		}
	}

	/**
	 * With no users at all, every lookup returns null, listed SIDs included.
	 */
	@Test
	public void testOracleSectionGetUserNoUserAtAll() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestNoUser.config"}; 

		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		UserCredentials credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("NotAUserInConfig"));
		Assert.assertNull(credentials);
		for(int i=1;i<=2;i++){
			credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("SID"+i));
			Assert.assertNull(credentials);
		}
	}
	
	/**
	 * Checks that a disabled Oracle section makes isOracleScan report false after parsing.
	 */
	@Test
	public void testOracleSectionDisabled() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestOracleSectionDisabled.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertFalse(configHandler.isOracleScan());
	}

	/**
	 * With only a default user, every lookup resolves to the default credentials, SID1 and SID2
	 * included.
	 */
	@Test
	public void testOracleSectionGetUserDefaultUser() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestDefaultUser.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		UserCredentials credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("NotAUserInConfig"));
		Assert.assertEquals(DEFAULT_USER_NAME,credentials.getUserName());
		Assert.assertEquals(DEFAULT_PASSWORD,EncryptionHelper.decryptPassword(credentials.getPassword()));
		for(int i=1;i<=2;i++){
			credentials = configHandler.getInstanceCredentials(new CaseInsensitiveString("SID"+i));
			Assert.assertEquals(DEFAULT_USER_NAME,credentials.getUserName());
			Assert.assertEquals(DEFAULT_PASSWORD,EncryptionHelper.decryptPassword(credentials.getPassword()));
		}
	}
	
	/**
	 * The include and exclude lists keep file order: SID1 and SID2 are included, SID3 and SID4
	 * excluded. An Oracle home is returned for SID3 but null for SID2.
	 */
	@Test
	public void testReadXmlFile() throws Exception
	{
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertEquals("EmulatedOS",configHandler.getEmulatedOS());
		Assert.assertTrue(configHandler.isMockup());		
		Assert.assertTrue(configHandler.getLogLevel().equals(LogLevel.INFO));
		Assert.assertTrue(configHandler.isOracleScan());	
		Assert.assertEquals("SID1", configHandler.getOracleIncludeInstances().get(0));
		Assert.assertEquals("SID2", configHandler.getOracleIncludeInstances().get(1));
		Assert.assertEquals("SID3", configHandler.getOracleExcludeInstances().get(0));
		Assert.assertEquals("SID4", configHandler.getOracleExcludeInstances().get(1));
		Assert.assertNull(configHandler.getOracleHome(new CaseInsensitiveString("SID2")));
		Assert.assertEquals("/opt/test/", configHandler.getOracleHome(new CaseInsensitiveString("SID3")));
	}

	/**
	 * The first checkForSiteName must pass with the name read from the file. The expectation is
	 * set only afterwards, so the test also fails if that first call throws. After the site name
	 * is nulled, the second call must throw a ConfigurationException whose message contains the
	 * given text.
	 */
	@Test
	public void testCheckForSiteName() throws Exception {
		
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		configHandler.checkForSiteName();
		thrown.expect(ConfigurationException.class);
		thrown.expectMessage("A site name must be provided.");
		configHandler.setSiteName(null);
		configHandler.checkForSiteName();
	}
	
	/**
	 * Same pattern as the site-name test, applied to the configuration name: it passes with the
	 * file value and throws once the name is null.
	 */
	@Test
	public void testCheckForConfigName()throws Exception {
		
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		configHandler.checkForConfigName();
		thrown.expect(ConfigurationException.class);
		thrown.expectMessage("A configuration name must be provided.");
		configHandler.setConfigName(null);
		configHandler.checkForConfigName();
	}
	

	/**
	 * In the same file, SID1 has no Oracle home and SID4 resolves to "/opt/test/".
	 */
	@Test 
	public void testOracleSectionGetOracleHome() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertNull(configHandler.getOracleHome(new CaseInsensitiveString("SID1")));
		Assert.assertEquals("/opt/test/", configHandler.getOracleHome(new CaseInsensitiveString("SID4")));
	}
	
	@Test
	public void testSetEmulatedOs() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertEquals("EmulatedOS",configHandler.getEmulatedOS());
	}

	@Test
	public void testSetSiteName() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTest.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertEquals("SiteName", configHandler.getSiteName());
	}
	
	/**
	 * Reads no file, so the assertion checks the value a freshly cleared handler starts with,
	 * followed by a plain setter round trip.
	 */
	@Test
	public void testSetDiscoverAllInstances() throws Exception {
		Assert.assertTrue(configHandler.isOracleDiscoverAllInstances());
		configHandler.setDiscoverAllInstances(false);
		Assert.assertFalse(configHandler.isOracleDiscoverAllInstances());
	}
	
	/**
	 * Discover-all mode with only an exclude list: hasOracleIncludeInstances is false, and the
	 * exclusions keep file order.
	 */
	@Test
	public void testOracleSectionIncludeAllExclude() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestOracleSectionIncludeAllExclude.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.isOracleDiscoverAllInstances());
		Assert.assertFalse(configHandler.hasOracleIncludeInstances());
		Assert.assertTrue(configHandler.hasOracleExcludeInstances());
		Assert.assertTrue(configHandler.getOracleExcludeInstances().get(0).equals("SID3"));
		Assert.assertTrue(configHandler.getOracleExcludeInstances().get(1).equals("SID4"));
	}

	/**
	 * Checks that a tag named in the logging section is returned first by getLogTags.
	 */
	@Test
	public void testTagLogging() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestTagLogging.config"}; 
		
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.hasLogTags());
		Assert.assertTrue(configHandler.getLogTags().get(0).equals("privop"));
	}
	
	/**
	 * Keys must match exactly; "http.ssl_verif" lacks one letter of a valid key and is rejected.
	 */
	@Test
	public void testIsSystemSettingValidKey() {
		
		Assert.assertTrue(SnowConfigHandler.isSystemSettingValidKey("env.emulate_os"));
		Assert.assertTrue(SnowConfigHandler.isSystemSettingValidKey("http.ssl_verify"));
		Assert.assertTrue(SnowConfigHandler.isSystemSettingValidKey("software.scan.svr4"));
		Assert.assertTrue(SnowConfigHandler.isSystemSettingValidKey("software.scan.ips"));
		Assert.assertTrue(SnowConfigHandler.isSystemSettingValidKey("software.scan.lpp"));


		Assert.assertFalse(SnowConfigHandler.isSystemSettingValidKey("http.ssl_verif"));
		Assert.assertFalse(SnowConfigHandler.isSystemSettingValidKey("Test"));
	}
	
	/**
	 * Values come only from the file's system settings section, including the shell path, which is
	 * reached through the UnixShellHandler.
	 */
	@Test 
	public void testSystemSettingSection() throws Exception {		
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingSection.config"}; 
		readCommandLine(args);

		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.isMockup());
		Assert.assertEquals("sunos1111x86vb", configHandler.getEmulatedOS());
		Assert.assertTrue(configHandler.isSslVerify());
		UnixShellHandler shellHandler = configHandler.getUnixShellHandler();
		Assert.assertEquals("/path/to/bash",shellHandler.getUnixShell());
		Assert.assertFalse(configHandler.isScanSolarisIps());
		Assert.assertFalse(configHandler.isScanSolarisSvr4());
		Assert.assertFalse(configHandler.isScanAixLpp());
	}
		
	/**
	 * setCmdLineParam runs after the file is parsed, so each -s value replaces the file value of
	 * the previous test. For example, emulate_os changes from "sunos1111x86vb" to "sunos1234x86vb"
	 * and ssl_verify from true to false.
	 */
	@Test
	public void testSystemSettingSectionCommandLineOverride() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingSection.config",
						 "-s", "env.emulate_os=sunos1234x86vb", 
						 "http.ssl_verify=false",
						 "env.shell=/path/to/anothershell",
						 "software.scan.ips=true",
						 "software.scan.svr4=true",
						 "software.scan.lpp=true"}; 
		readCommandLine(args);

		configHandler.readXmlFileParseToHandler();
		configHandler.setCmdLineParam(systemSettings);
		Assert.assertFalse(configHandler.isKeepFiles());
		Assert.assertTrue(configHandler.isMockup());
		Assert.assertEquals("sunos1234x86vb", configHandler.getEmulatedOS());
		Assert.assertFalse(configHandler.isSslVerify());
		UnixShellHandler shellHandler = configHandler.getUnixShellHandler();
		Assert.assertEquals("/path/to/anothershell",shellHandler.getUnixShell());
		Assert.assertTrue(configHandler.isScanSolarisIps());
		Assert.assertTrue(configHandler.isScanSolarisSvr4());
		Assert.assertTrue(configHandler.isScanAixLpp());
	}

	/**
	 * The file has no settings section, so the command-line values alone set these results; the
	 * lpp override is passed but not asserted.
	 */
	@Test 
	public void testSystemSettingSectionCommandLineOverrideWithNoSystemSettingsInFile() throws Exception {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingSectionNoSettings.config",
						 "-s", "env.emulate_os=sunos1234x86vb", 
						 "http.ssl_verify=false",
						 "env.shell=/path/to/anothershell",
						 "software.scan.lpp=false",
						 "software.scan.svr4=false",					
						 "software.scan.ips=false"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		configHandler.setCmdLineParam(systemSettings);

		Assert.assertTrue(configHandler.isMockup());
		Assert.assertEquals("sunos1234x86vb", configHandler.getEmulatedOS());
		Assert.assertFalse(configHandler.isSslVerify());
		UnixShellHandler shellHandler = configHandler.getUnixShellHandler();
		Assert.assertEquals("/path/to/anothershell",shellHandler.getUnixShell());
		Assert.assertFalse(configHandler.isScanSolarisIps());
		Assert.assertFalse(configHandler.isScanSolarisSvr4());
	}

	/**
	 * hasDropLocation is false before any file is read. The file then yields two paths and two
	 * endpoints, and only the second endpoint carries a proxy and a client certificate. Here the
	 * passwords compare as the plain strings read, without decryptPassword.
	 */
	@Test
	public void testDropLocation() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException {
		Assert.assertFalse(configHandler.hasDropLocation());
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingDropLocation.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.hasDropLocation());
		Assert.assertEquals(2, configHandler.getDropLocationPaths().size());
		Assert.assertEquals("C:\\Outgoing", configHandler.getDropLocationPaths().get(0));
		Assert.assertEquals("/opt/var/test", configHandler.getDropLocationPaths().get(1));
		Assert.assertEquals(2, configHandler.getDropLocationServerEndpoints().size());
		ServerEndpoint endpoint = configHandler.getDropLocationServerEndpoints().get(0);
		Assert.assertEquals("http://localhost:8778", endpoint.getAddress());
		endpoint = configHandler.getDropLocationServerEndpoints().get(1);
		Assert.assertEquals("http://localhost:8080", endpoint.getAddress());
		ServerEndpoint.Proxy proxy = endpoint.getProxy();
		Assert.assertEquals("localproxy:8181", proxy.getServer());
		ServerEndpoint.Proxy.Credentials credentials = proxy.getCredentials();
		Assert.assertEquals("UserName", credentials.getUserName());
		Assert.assertEquals("Password", credentials.getPassword());
		ServerEndpoint.ClientCertificate cert = endpoint.getClientCertificate();
		Assert.assertEquals("AFile", cert.getFileName());
		Assert.assertEquals("Password", cert.getPassword());
	}
	
	/**
	 * An absolute data directory is kept as given, with File.separator appended.
	 */
	@Test
	public void testDataDirOverrideFromCommandLineAbsolute() 
		throws JAXBException, IOException, SAXException, ExitException, ConfigurationException{
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingDropLocation.config",
				 		 "-data-dir","c:\\somwhere\\someplace"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		configHandler.setCmdLineParam(systemSettings);
		Assert.assertEquals("c:\\somwhere\\someplace" + File.separator, configHandler.getDataDirectory());
	}
	
	/**
	 * A relative data directory is prefixed with the "mockfiles" base set in setup:
	 * "somwhere\\someplace" becomes "mockfiles\\somwhere\\someplace" plus File.separator.
	 */
	@Test
	public void testDataDirOverrideFromCommandLineRelative() 
		throws JAXBException, IOException, SAXException, ExitException, ConfigurationException{
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSettingDropLocation.config",
				 		 "-data-dir","somwhere\\someplace"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		configHandler.setCmdLineParam(systemSettings);
		Assert.assertEquals("mockfiles\\somwhere\\someplace" + File.separator, configHandler.getDataDirectory());
	}
	
	/**
	 * A file with syslog logging off makes isSyslog report false.
	 */
	@Test
	public void testIsSyslogInactive() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSyslogLoggingFalse.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertFalse(configHandler.isSyslog());
	}
	
	/**
	 * scanDiskPartially is false before parsing and true after. Include paths are objects read
	 * through getValue, while exclude paths are compared as plain strings. The println lines only
	 * write the exclude data to stdout.
	 */
	@Test
	public void testSoftware() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException
	{
		Assert.assertFalse(configHandler.scanDiskPartially());
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSoftware.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.scanDiskPartially());
		
		Assert.assertEquals(2,configHandler.getSoftware().getInclude().getPath().size());
		Assert.assertEquals("/opt/*", configHandler.getSoftware().getInclude().getPath().get(0).getValue());
		Assert.assertEquals("/sys/opt/*", configHandler.getSoftware().getInclude().getPath().get(1).getValue());
		Assert.assertEquals("*ELF*executable*", configHandler.getSoftware().getIncludeCriteria().getFileType().get(0));
		Assert.assertEquals("java archive*", configHandler.getSoftware().getIncludeCriteria().getFileType().get(1));
		System.out.println(SnowConfigHandler.getHandler().getSoftware().getExclude());
		System.out.println(SnowConfigHandler.getHandler().getSoftware().getExclude().getPath().size());
		Assert.assertEquals(2,configHandler.getSoftware().getExclude().getPath().size());
		Assert.assertEquals("/opt/one/*", configHandler.getSoftware().getExclude().getPath().get(0));
		Assert.assertEquals("*.j*", configHandler.getSoftware().getExclude().getPath().get(1));
	}
	
	@Test
	public void testSoftwareWithFileSystem() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException
	{
		// Copied into a new list, so the snapshot keeps the pre-parse file types even if the
		// handler's own list is changed during parsing.
		List<String> fileTypeBefore= new ArrayList<>(configHandler.getSoftware().getIncludeCriteria().getFileType()); 
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSoftwareWithFileSystem.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		// Twelve exclude paths are expected, while the file-type criteria must equal the snapshot
		// in size and order. The only new criterion is the single "jfs" file system.
		Assert.assertEquals(12,configHandler.getSoftware().getExclude().getPath().size());
		Assert.assertEquals(fileTypeBefore.size(),configHandler.getSoftware().getIncludeCriteria().getFileType().size());
		for(int i=0;i<fileTypeBefore.size();i++){
			Assert.assertEquals(fileTypeBefore.get(i),configHandler.getSoftware().getIncludeCriteria().getFileType().get(i));
		}
		Assert.assertEquals(1,configHandler.getSoftware().getIncludeCriteria().getFileSystem().size());
		Assert.assertEquals("jfs",configHandler.getSoftware().getIncludeCriteria().getFileSystem().get(0));
	}
	
	/**
	 * With syslog enabled by level, getSyslogLevel returns WARNING.
	 */
	@Test
	public void testIsSyslogActiveLevels() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSyslogLoggingLevels.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.isSyslog());
		Assert.assertTrue(configHandler.getSyslogLevel().equals(LogLevel.WARNING));
	}
	
	/**
	 * With syslog enabled by tags, the level is WARNING and exactly one tag, "privop", is
	 * returned.
	 */
	@Test
	public void testIsSyslogActiveTags() throws JAXBException, IOException, SAXException, ConfigurationException, ExitException {
		String[] args = {"-c","mockfiles" + File.separator + "SnowConfigForTestSyslogLoggingTags.config"}; 
		readCommandLine(args);
		configHandler.readXmlFileParseToHandler();
		Assert.assertTrue(configHandler.isSyslog());
		Assert.assertEquals(LogLevel.WARNING, configHandler.getSyslogLevel());
		Assert.assertEquals(1, configHandler.getSysLogTags().size());
		Assert.assertEquals("privop", configHandler.getSysLogTags().get(0));
	}

	/**
	 * copyServerEndpoint must carry the address over, and then changing the copy's address must
	 * leave the original unchanged.
	 */
	@Test
	public void testCopyServerEndpointAddress(){
		ServerEndpoint oldEndpoint = new ServerEndpoint();
		oldEndpoint.setAddress("http://server:8128/");

		ServerEndpoint newEndpoint = SnowConfigHandler.copyServerEndpoint(oldEndpoint);

		Assert.assertEquals("http://server:8128/",newEndpoint.getAddress());
		newEndpoint.setAddress("http://notthesame");
		Assert.assertNotEquals(oldEndpoint.getAddress(),newEndpoint.getAddress());
 	}

 	/**
 	 * Same check with a path after the port, confirming the full address string is copied intact.
 	 */
 	@Test
 	public void testCopyServerEndpointAddressWithPath(){
		ServerEndpoint oldEndpoint = new ServerEndpoint();
		oldEndpoint.setAddress("http://server:8128/path/to/somewhere");

		ServerEndpoint newEndpoint = SnowConfigHandler.copyServerEndpoint(oldEndpoint);

		Assert.assertEquals("http://server:8128/path/to/somewhere",newEndpoint.getAddress());
		newEndpoint.setAddress("http://notthesame");
		Assert.assertNotEquals(oldEndpoint.getAddress(),newEndpoint.getAddress());
 	}
}
