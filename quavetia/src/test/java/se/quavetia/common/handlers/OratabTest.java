/*
 * Writes an oratab and a minimal config that names it, loads the config through the shared
 * SnowConfigHandler, and asks for the Oracle home of three SIDs. tearDown resets that singleton so
 * the parsed config does not leak into other tests.
 */
package se.quavetia.common.handlers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.FileHelper;

/**
 * An instance without a configured Oracle home gets the home from the oratab named in the
 * configuration.
 */
public class OratabTest {

	private File temp;

	@After
	public void tearDown() {
		SnowConfigHandler.reset();
		FileHelper.deleteRecursive(temp.getPath());
	}

	@Test
	public void homeOfAnInstanceWithoutConfiguredHomeComesFromTheOratab() throws Exception {
		temp = Files.createTempDirectory("oratab").toFile();
		File oratab = new File(temp, "oratab");
		// Lines starting with # are comments. Because orcl must resolve to 19c, the empty line has
		// to be skipped and the leading spaces trimmed. orcl appears twice, with different homes.
		Files.write(oratab.toPath(), String.join("\n",
				"# ORCL:/commented/out:N",
				"#TEST:/u01/app/oracle/test:N",
				"",
				"  orcl:/u01/app/oracle/19c:Y",
				"orcl:/u01/app/oracle/12c:N",
				"EBS:/u02/ebs:N").getBytes(StandardCharsets.UTF_8));
		File config = new File(temp, "snowagent.config");
		// The config lists only EBS as an instance, with no home, and points Oratab at the file
		// above.
		Files.write(config.toPath(), ("<Configuration><Agent><SiteName>S</SiteName><ConfigName>C</ConfigName></Agent>"
				+ "<Oracle><Oratab>" + oratab.getPath() + "</Oratab><InstancesWithConfiguration><Instance><SID>EBS</SID>"
				+ "</Instance></InstancesWithConfiguration></Oracle></Configuration>").getBytes(StandardCharsets.UTF_8));
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
		SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
		configHandler.setConfigFileName(config.getPath());
		configHandler.readXmlFileParseToHandler();

		// The SID matches in any case, and the first line for a SID wins.
		Assert.assertEquals("/u01/app/oracle/19c", configHandler.getOracleHome(new CaseInsensitiveString("ORCL")));
		Assert.assertEquals("/u02/ebs", configHandler.getOracleHome(new CaseInsensitiveString("ebs")));
		// TEST exists only on a commented line, so no home is found for it.
		Assert.assertNull(configHandler.getOracleHome(new CaseInsensitiveString("TEST")));
	}
}
