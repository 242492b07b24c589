/*
 * Copies the built target/sios.jar into a fresh temporary home before each test, writes a config
 * there, and starts the jar as a child process. It then checks the exit code, the console output,
 * the snowpack the jar writes, and the Base64 JSON files under /var/run. One fake ora_smon_ORCL
 * process lives for the whole class, and some tests start a second one. run stores the combined
 * output in the field out. snowpack reads a pack back through SnowpackInputHandler after pointing
 * JarFileHandler at the copied jar.
 */
package se.quavetia.oracleaudit;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import se.quavetia.common.FileHelper;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowpackInputHandler;

/**
 * Runs sios.jar as a user runs it, against the stand-in Oracle instance ORCL in stubs/oracle:
 * the instance process ora_smon_ORCL runs in the stand-in's bin folder, the jar is started with
 * java -jar from a folder that holds it and the stand-in's sample snowagent.config. The scanner
 * writes its script output under /var/run, so this runs as root, as the scanner does on a host.
 */
public class SnowOracleScannerIT {

	/**
	 * This fixed folder is shared by all tests and is never cleaned here, so json reads whatever
	 * the latest scan wrote.
	 */
	private static final File OUTPUT = new File("/var/run/SnowSoftware/Inventory/Agent/script-output");
	/**
	 * Canonical path of the stub Oracle folder. It is set once and substituted into every config
	 * written.
	 */
	private static File stub;
	private static Process orcl;
	private Path home;
	/**
	 * Combined stdout and stderr of the most recent run.
	 */
	private String out;

	@BeforeClass
	public static void startInstance() throws Exception {
		// The path is relative to the working directory, so the tests must run from the module
		// folder.
		stub = new File("../stubs/oracle").getCanonicalFile();
		orcl = startInstance("ORCL", stub);
	}

	@AfterClass
	public static void stopInstance() {
		orcl.destroy();
	}

	/**
	 * Starts a process named ora_smon_<sid> whose working folder is the bin folder of a stand-in.
	 */
	private static Process startInstance(String sid, File oracle) throws Exception {
		// exec -a replaces bash with cat and sets argv[0] to ora_smon_<sid>. cat blocks on its
		// open stdin pipe, so the process lives until destroy is called.
		Process p = new ProcessBuilder("bash", "-c", "exec -a ora_smon_" + sid + " cat")
				.directory(new File(oracle, "bin")).start();
		Path cmdline = Paths.get("/proc/" + p.pid() + "/cmdline");
		// Polls until the exec has happened. Before that, /proc shows bash's command line, and a
		// scan started then would not find the instance.
		while (!new String(Files.readAllBytes(cmdline), StandardCharsets.UTF_8).startsWith("ora_smon_")) {
			Thread.sleep(20);
		}
		return p;
	}

	@Before
	public void install() throws IOException {
		home = Files.createTempDirectory("sios");
		// Each test gets its own copy, so a test that modifies the jar, such as
		// debugPacksTheSpooledFiles, leaves the others unaffected.
		Files.copy(new File("target/sios.jar").toPath(), home.resolve("sios.jar"));
		// Writes the default config with no changes. Tests that need another config overwrite it.
		config("snowagent.config", Collections.<String, String>emptyMap());
	}

	@After
	public void remove() {
		FileHelper.deleteRecursive(home.toString());
	}

	/**
	 * Writes the stand-in's sample config under name in the home folder, as the README does, with
	 * the given replacements.
	 */
	private void config(String name, Map<String, String> changes) throws IOException {
		// The sample config holds @ORACLE_STUB_HOME@ where the stub folder's path belongs.
		String text = new String(Files.readAllBytes(new File(stub, "snowagent.config").toPath()), StandardCharsets.UTF_8)
				.replace("@ORACLE_STUB_HOME@", stub.getPath());
		for (Map.Entry<String, String> change : changes.entrySet()) {
			// A replacement whose key is absent fails the test, instead of silently leaving the
			// config unchanged.
			Assert.assertTrue(change.getKey(), text.contains(change.getKey()));
			text = text.replace(change.getKey(), change.getValue());
		}
		Files.write(home.resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	private int run(String... cmd) {
		try {
			// A command the test puts in the home's bin folder, such as logger, comes first.
			ProcessBuilder builder = new ProcessBuilder(cmd).directory(home.toFile()).redirectErrorStream(true);
			// Prepending home/bin makes a test's own script shadow a system command with the same
			// name.
			builder.environment().put("PATH", home.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
			Process p = builder.start();
			// All output is read before waiting, so a child that fills the pipe cannot block. The
			// 300-second limit then applies only to the exit.
			out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			Assert.assertTrue(p.waitFor(300, TimeUnit.SECONDS));
			return p.exitValue();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private int sios(String... args) {
		List<String> cmd = new ArrayList<String>();
		// The process runs from home, where the copied jar and its config are.
		Collections.addAll(cmd, "java", "-jar", "sios.jar");
		Collections.addAll(cmd, args);
		return run(cmd.toArray(new String[0]));
	}

	private Map<String, String> snowpack(Path file) throws Exception {
		// JarFileHandler is set to the copied jar before SnowpackInputHandler is created; every
		// read of a pack keeps this order.
		JarFileHandler.createHandlerForTest(home.resolve("sios.jar").toString());
		SnowpackInputHandler in = new SnowpackInputHandler(file.toFile());
		Map<String, String> entries = new HashMap<String, String>();
		// nextEntry advances and returns false after the last entry. readEntryData is called
		// before getEntryData for each entry. An entry name that repeats would keep only its last
		// data.
		while (in.nextEntry()) {
			in.readEntryData();
			entries.put(in.getCurrentEntryName(), new String(in.getEntryData(), StandardCharsets.UTF_8));
		}
		return entries;
	}

	private static JSONObject json(String folder, String name) throws IOException {
		byte[] text = Files.readAllBytes(new File(new File(OUTPUT, folder), name).toPath());
		// Output files hold the Base64 text of a JSON object, so they are decoded before parsing.
		return new JSONObject(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
	}

	private String installDate() throws IOException {
		Properties properties = new Properties();
		// Returns null when the properties file has no installDate key.
		properties.load(Files.newInputStream(home.resolve("data/sios.properties")));
		return properties.getProperty("installDate");
	}

	@Test
	public void scanPacksTheInventoryAndKeepsTheInstallDate() throws Exception {
		// The first run on a clean home creates data/, the pack and the install date.
		Assert.assertEquals(out, 0, sios());
		Map<String, String> pack = snowpack(home.resolve("data/sios.snowpack"));
		Assert.assertEquals("sios", pack.get("/manifest.json"));
		String inventory = pack.get("/inv3x.xml");
		Assert.assertTrue(inventory, inventory.contains("<Inventory xmlns=\"Inventory\">"));
		// SnowDbId joins dbid and SID: 1627154236 and ORCL give 1627154236_ORCL.
		Assert.assertTrue(inventory, inventory.contains("<SnowDbId>1627154236_ORCL</SnowDbId>"));
		for (String element : new String[] { "OracleDbTechnology", "OracleDbInstances", "OracleDbOptions",
				"OracleDbNamedUsers", "OracleDbPacks", "OracleFeatureUsageStatistics", "OracleDbSessions" }) {
			Assert.assertTrue(element, inventory.contains("<" + element + ">"));
		}
		Assert.assertTrue(inventory, inventory.contains("<HostName>orahost01</HostName>"));
		Assert.assertTrue(pack.get("/sios.log").contains("Starting SIOS 1.0.0"));
		Assert.assertTrue(pack.get("/oraraw/orcl/1627154236/v_option.csv") != null);
		// Without the debug attribute, the pack holds no /debug/ entries.
		Assert.assertFalse(pack.keySet().toString(), pack.keySet().toString().contains("/debug/"));
		String installed = installDate();
		Assert.assertNotNull(installed);

		// A second run with a second instance that is down: the install date stays, the instance
		// that failed is reported and the other one is scanned with its raw data.
		Process down = startInstance("DOWN", stub);
		try {
			Assert.assertEquals(out, 0, sios());
		} finally {
			down.destroy();
		}
		// The date written by the first run survives the second.
		Assert.assertEquals(installed, installDate());
		pack = snowpack(home.resolve("data/sios.snowpack"));
		Assert.assertTrue(pack.get("/oraraw/orcl/1627154236/v_option.csv") != null);
		inventory = pack.get("/inv3x.xml");
		Assert.assertTrue(inventory, inventory.contains("<SnowDbId>1627154236_ORCL</SnowDbId>"));
		// The exact newline and eight-space indent tie the error to the DOWN instance element.
		Assert.assertTrue(inventory, inventory.contains("<InstanceName>DOWN</InstanceName>\n        <InventoryError>Failed to scan instance</InventoryError>"));
		Assert.assertTrue(json("SiosOvs", "ovs_status.json").getJSONArray("messages").toString()
				.contains("Failed to scan instance: DOWN"));
	}

	@Test
	public void debugPacksTheSpooledFiles() throws Exception {
		// The debug run copies oracledb_run_LMS_debug.sql, one of the scan scripts that a deployer
		// encrypts into the jar. They are not shipped and the stand-in reads none, so an empty file
		// goes in, made into a resource with the project's own encrypter.
		Files.createDirectories(home.resolve("unencrypted_resources"));
		Files.createDirectories(home.resolve("resources"));
		// Empty content is enough, because the test only checks that the debug run's spool file
		// reaches the pack.
		Files.write(home.resolve("unencrypted_resources/oracledb_run_LMS_debug.sql"), new byte[0]);
		// With home as the working directory, the encrypter reads home/unencrypted_resources and
		// writes home/resources.
		Assert.assertEquals(out, 0, run("java", "-cp", "sios.jar", "se.quavetia.oracleaudit.SnowOracleResourceEncrypter"));
		// A zip file system over the jar adds the .cry entry at the root, where extractFiles takes
		// resources from. Closing it writes the jar back.
		try (FileSystem jar = FileSystems.newFileSystem(URI.create("jar:" + home.resolve("sios.jar").toUri()), new HashMap<String, Object>())) {
			Files.copy(home.resolve("resources/oracledb_run_LMS_debug.sql.cry"), jar.getPath("oracledb_run_LMS_debug.sql.cry"));
		}
		// Turns debug on by adding the attribute to the Oracle element.
		config("snowagent.config", Collections.singletonMap("<Oracle>", "<Oracle debug=\"true\">"));

		Assert.assertEquals(out, 0, sios());
		Map<String, String> pack = snowpack(home.resolve("data/sios.snowpack"));
		Assert.assertTrue(pack.keySet().toString(), pack.containsKey("/debug/oracledbtechnology_ORCL.1627154236.txt"));
		// The debug file name joins the script name, SID and dbid, and its content carries the
		// dbid.
		Assert.assertTrue(pack.get("/debug/oracledbtechnology_ORCL.1627154236.txt").contains("dbid=1627154236"));
	}

	@Test
	public void exportsOvsOptionInfoAndEbsFiles() throws Exception {
		Assert.assertEquals(out, 0, sios());
		// Each of these six OVS files must hold at least one data row for orcl.
		for (String name : new String[] { "options", "dba_users", "vsession", "vlicense", "detail", "overview" }) {
			Assert.assertTrue(name, json("SiosOvs", "ovs_orcl_" + name + ".json").getJSONArray("data").length() > 0);
		}
		Assert.assertEquals("SiosOvs", json("SiosOvs", "metadata.json").getString("ScriptName"));
		// status OK means no instance failed in this run.
		Assert.assertEquals("OK", json("SiosOvs", "ovs_status.json").getString("status"));
		Assert.assertTrue(json("SnowInventoryOracleScanner", "ora_option_info.json").toString().contains("1627154236_ORCL"));
		Assert.assertTrue(new File(OUTPUT, "SnowInventoryOracleScanner/metadata.json").isFile());
		Assert.assertTrue(json("EbsFnd", "ebs-orcl-fnd-user.json").toString().contains("SYSADMIN"));
		Assert.assertTrue(new File(OUTPUT, "EbsStatus/status.json").isFile());
	}

	@Test
	public void passwordFromThePasswordEncrypterReachesTheInstance() throws Exception {
		// Encrypts two passwords in one call. The first line of output is the accepted password,
		// the second the rejected one.
		Assert.assertEquals(out, 0, run("java", "-cp", "sios.jar", "se.quavetia.oracleaudit.SnowPasswordEncrypter", "Audit_2024", "wrong"));
		String[] encrypted = out.trim().split("\\R");
		// Replaces the opening <Oracle> tag, so the credentials become the first child of the
		// Oracle section.
		String credentials = "<Oracle><DefaultInstanceCredentials><UserName>SIOS_AUDIT</UserName><Password>%s</Password></DefaultInstanceCredentials>";

		config("snowagent.config", Collections.singletonMap("<Oracle>", String.format(credentials, encrypted[0])));
		Assert.assertEquals(out, 0, sios());
		Assert.assertTrue(snowpack(home.resolve("data/sios.snowpack")).get("/inv3x.xml").contains("<SnowDbId>1627154236_ORCL</SnowDbId>"));

		// The instance refuses a wrong password (ORA-01017), and the scanner reports the instance.
		config("snowagent.config", Collections.singletonMap("<Oracle>", String.format(credentials, encrypted[1])));
		Assert.assertEquals(out, 0, sios());
		String inventory = snowpack(home.resolve("data/sios.snowpack")).get("/inv3x.xml");
		Assert.assertFalse(inventory, inventory.contains("<SnowDbId>1627154236_ORCL</SnowDbId>"));
		Assert.assertTrue(inventory, inventory.contains("<InventoryError>Failed to scan instance</InventoryError>"));
	}

	@Test
	public void informationalOptionsPrintAndExit() throws Exception {
		Assert.assertEquals(out, 0, sios("version"));
		// version prints nothing but the version string.
		Assert.assertEquals("1.0.0", out.trim());
		Assert.assertEquals(out, 0, sios("copyright"));
		Assert.assertTrue(out, out.contains("[Copyright notice]") && out.contains("net.iharder:base64"));
		Assert.assertFalse(home.resolve("notice").toFile().exists());
		for (String help : new String[] { "-h", "-?" }) {
			Assert.assertEquals(out, 0, sios(help));
			Assert.assertTrue(out, out.contains("Usage: java -jar sios.jar [options] [<command> [<args>]]"));
		}
		// An unknown option still exits 0 and only prints a message.
		Assert.assertEquals(out, 0, sios("-x"));
		Assert.assertTrue(out, out.contains("Unknown arguments on the command line: [-x]"));
		// None of these options reaches a scan, so no data folder is created.
		Assert.assertFalse(home.resolve("data").toFile().exists());
	}

	@Test
	public void configDataDirAndVerboseOptions() throws Exception {
		Files.delete(home.resolve("snowagent.config"));
		// A missing config ends with exit code 1.
		Assert.assertEquals(out, 1, sios());
		Assert.assertTrue(out, out.contains("Cannot find configuration file 'snowagent.config'"));

		config("other.config", Collections.<String, String>emptyMap());
		Path dataDir = home.resolve("elsewhere");
		// -c names another config relative to home, -data-dir moves where the pack is written, and
		// -v turns on verbose logging.
		Assert.assertEquals(out, 0, sios("-c", "other.config", "-data-dir", dataDir.toString(), "-v"));
		Assert.assertTrue(snowpack(dataDir.resolve("sios.snowpack")).get("/inv3x.xml").contains("1627154236_ORCL"));
		Assert.assertFalse(home.resolve("data/sios.snowpack").toFile().exists());
		// The log stays in home/logs even though the data folder moved.
		String log = new String(Files.readAllBytes(home.resolve("logs/sios.rotation1.log")), StandardCharsets.UTF_8);
		Assert.assertTrue(log, log.contains("; Verbose;"));
	}

	@Test
	public void noOracleSectionFindsTheInstancesAndSkipsOneWhoseTechnologyFails() throws Exception {
		// PROD, a copy of ORCL with another name, host and dbid in a copy of the stand-in, whose
		// technology file has no end record
		Path oracle = home.resolve("oracle");
		// The whole stub tree is copied, so PROD can be changed without touching the shared stub.
		Assert.assertEquals(out, 0, run("cp", "-r", stub.getPath(), oracle.toString()));
		Path prod = Files.move(oracle.resolve("instances/ORCL"), oracle.resolve("instances/PROD"));
		try (Stream<Path> files = Files.walk(prod)) {
			for (Path file : files.filter(Files::isRegularFile).toArray(Path[]::new)) {
				String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
				// Renames every ORCL, dbid and host in PROD's files, so the two instances can be
				// told apart in the output.
				text = text.replace("ORCL", "PROD").replace("1627154236", "2718281828").replace("orahost01", "prodhost");
				// Removing every end= from oracledbtechnology.txt drops its end record, which
				// makes processing that file fail.
				Files.write(file, (file.endsWith("oracledbtechnology.txt") ? text.replace("end=", "") : text).getBytes(StandardCharsets.UTF_8));
			}
		}
		// A logger that records what the scanner sends to syslog
		Files.createDirectories(home.resolve("bin"));
		// The fake logger appends its arguments, so syslog.txt shows the priority and tag the
		// scanner passes.
		Files.write(home.resolve("bin/logger"), ("#!/bin/sh\necho \"$@\" >> " + home.resolve("syslog.txt") + "\n").getBytes(StandardCharsets.UTF_8));
		home.resolve("bin/logger").toFile().setExecutable(true);
		// This config has no Oracle section, so instances are found from the running ora_smon_
		// processes. Syslog is limited to WARNING and above.
		Files.write(home.resolve("snowagent.config"), ("<Configuration><Agent><SiteName>TestSite</SiteName><ConfigName>OracleStandIn</ConfigName></Agent>"
				+ "<Logging><Level>INFO</Level><Syslog enabled=\"true\"><Level>WARNING</Level></Syslog></Logging>"
				+ "<SystemSettings><Setting key=\"env.data_dir\" value=\"data\"/><Setting key=\"env.log_dir\" value=\"logs\"/>"
				+ "</SystemSettings></Configuration>").getBytes(StandardCharsets.UTF_8));

		Process other = startInstance("PROD", oracle.toFile());
		try {
			Assert.assertEquals(out, 0, sios());
		} finally {
			other.destroy();
		}
		String inventory = snowpack(home.resolve("data/sios.snowpack")).get("/inv3x.xml");
		Assert.assertTrue(inventory, inventory.contains("<SnowDbId>1627154236_ORCL</SnowDbId>"));
		Assert.assertFalse(inventory, inventory.contains("prodhost"));
		JSONObject status = json("SiosOvs", "ovs_status.json");
		// Only ORCL is listed among the databases. PROD is left out instead of being marked
		// failed.
		Assert.assertEquals(status.toString(), 1, status.getJSONArray("databases").length());
		Assert.assertEquals("OK", status.getJSONArray("databases").getJSONObject(0).getString("status"));
		Assert.assertTrue(status.getJSONArray("messages").toString().contains("Failed to process oracledbtechnology file for instance: PROD"));
		String syslog = new String(Files.readAllBytes(home.resolve("syslog.txt")), StandardCharsets.UTF_8);
		// In syslog numbering, -p 4 is warning and -p 6 is informational. Informational messages
		// must not reach syslog at level WARNING.
		Assert.assertTrue(syslog, syslog.contains("-p 4 -t snowagent Failed to process oracledbtechnology file"));
		Assert.assertFalse(syslog, syslog.contains("-p 6"));
	}
}
