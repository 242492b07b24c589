/*
 * Runs the packaged scanner jar as a child process from a temporary folder and checks what it
 * writes to its fixed output folder and to the console. install runs once before the tests and
 * sets home, which every run call needs. All tests share the same output folder.
 */
package se.quavetia.oracleaudit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs siohws.jar as a user runs it: java -jar from a folder that holds snowagent.config.
 */
public class SnowOracleHardwareScannerIT {

	/**
	 * A fixed system folder outside home, so files from earlier runs stay there until the scan
	 * test clears them.
	 */
	private static final File OUTPUT = new File("/var/run/SnowSoftware/Inventory/Agent/script-output/SnowOracleHardwareScanner");
	private static Path home;

	@BeforeClass
	public static void install() throws IOException {
		home = Files.createTempDirectory("siohws");
		// Copied from target, so the jar must already be built before these tests run.
		Files.copy(new File("target/siohws.jar").toPath(), home.resolve("siohws.jar"));
		Files.write(home.resolve("snowagent.config"), ("<Configuration><Agent><SiteName>Site</SiteName>"
				+ "<ConfigName>Linux</ConfigName></Agent></Configuration>").getBytes(StandardCharsets.UTF_8));
	}

	private static String run(String... args) throws Exception {
		// Three slots for "java -jar siohws.jar" plus the arguments, so run("-x") builds four
		// elements.
		String[] cmd = new String[args.length + 3];
		cmd[0] = "java";
		cmd[1] = "-jar";
		cmd[2] = "siohws.jar";
		System.arraycopy(args, 0, cmd, 3, args.length);
		Process p = new ProcessBuilder(cmd).directory(home.toFile()).redirectErrorStream(true).start();
		// Reads until the child closes its output, before waitFor. With the error stream merged
		// in, parser and usage messages appear in this text too.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		Assert.assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		// The captured output is the failure message. Every call, including the unknown-option
		// case, expects exit code 0.
		Assert.assertEquals(out, 0, p.exitValue());
		return out;
	}

	private static JSONObject decoded(String name) throws IOException {
		byte[] text = Files.readAllBytes(new File(OUTPUT, name).toPath());
		// Each output file holds Base64 text of a JSON object.
		return new JSONObject(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
	}

	@Test
	public void scanWritesTheScriptOutputManifestAndStatus() throws Exception {
		// Clears the output folder so the checks below see only files written by this run.
		for (File old : OUTPUT.exists() ? OUTPUT.listFiles() : new File[0]) {
			old.delete();
		}
		run();

		String cpuq = decoded("SnowOracleHardwareScanner.json").getString("ct_cpuq");
		Assert.assertTrue(cpuq, cpuq.startsWith("[BEGIN SCRIPT INFO]"));
		Assert.assertTrue(cpuq, cpuq.contains("Operating System Name=Linux"));
		Assert.assertTrue(cpuq, cpuq.endsWith("[END CPU INFO]"));
		Assert.assertEquals("SnowOracleHardwareScanner", decoded("metadata.json").getString("ScriptName"));
		JSONObject status = decoded("ovs_status.json");
		Assert.assertEquals("OK", status.getString("status"));
		Assert.assertEquals(0, status.getJSONArray("messages").length());
		Assert.assertTrue(new File(OUTPUT, "SnowOracleHardwareScanner.rotation0.log").isFile());
	}

	@Test
	public void versionPrintsTheManifestVersion() throws Exception {
		Assert.assertEquals("1.0.0", run("version").trim());
	}

	@Test
	public void unknownOptionPrintsTheParsersMessageAndTheUsage() throws Exception {
		String out = run("-x");
		Assert.assertTrue(out, out.contains("Unknown arguments on the command line: [-x]"));
		Assert.assertTrue(out, out.contains("Usage: java -jar siohws.jar [options]"));
		Assert.assertTrue(out, out.contains("Print current version to stdout"));
	}
}
