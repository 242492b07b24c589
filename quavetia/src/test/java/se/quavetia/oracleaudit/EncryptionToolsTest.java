/*
 * Runs SnowPasswordEncrypter and SnowOracleResourceEncrypter through their main methods. It then
 * checks that their output decrypts back with the code the scanner uses:
 * EncryptionHelper.decryptPassword for passwords and TempFilesHandler.decryptFiles for resources.
 * The resource test works in the process's working directory and uses the shared JarFileHandler,
 * SnowConfigHandler and TempFilesHandler singletons.
 */
package se.quavetia.oracleaudit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;

/**
 * The two command-line tools, run through their main methods as a user runs them.
 */
public class EncryptionToolsTest {

	@Test
	public void passwordEncrypterPrintsWhatDecryptsToEachArgument() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard output. The finally block restores it even if main throws, so later
		// tests still print.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			SnowPasswordEncrypter.main(new String[] { "Secret 1", "Zweites" });
		} finally {
			System.setOut(out);
		}
		// \R splits on any line break, so the check does not depend on the platform separator. One
		// line is expected per argument, in argument order.
		String[] lines = printed.toString("UTF-8").trim().split("\\R");
		Assert.assertEquals(2, lines.length);
		Assert.assertEquals("Secret 1", EncryptionHelper.decryptPassword(lines[0]));
		Assert.assertEquals("Zweites", EncryptionHelper.decryptPassword(lines[1]));
	}

	@Test
	public void resourceEncrypterOutputIsDecryptedByTheScannersTempFilesHandler() throws Exception {
		// The tool works on unencrypted_resources/ and resources/ in the working directory.
		FileHelper.deleteRecursive("unencrypted_resources");
		// Deleting both folders first removes leftovers of an earlier run, so only run_X.sql is
		// encrypted.
		FileHelper.deleteRecursive("resources");
		byte[] content = "select 1 from dual;\n".getBytes(StandardCharsets.UTF_8);
		Files.createDirectories(new File("unencrypted_resources").toPath());
		Files.createDirectories(new File("resources").toPath());
		Files.write(new File("unencrypted_resources", "run_X.sql").toPath(), content);

		SnowOracleResourceEncrypter.main(new String[0]);

		File encrypted = new File("resources", "run_X.sql.cry");
		Assert.assertTrue(encrypted.isFile());
		// ISO-8859-1 maps every byte to one char, so any binary content can be searched for the
		// plain SQL text.
		Assert.assertFalse(new String(Files.readAllBytes(encrypted.toPath()), StandardCharsets.ISO_8859_1).contains("select"));

		// As the scanners start: the shell is validated before the temp area is made.
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
		SnowConfigHandler.getHandler().getUnixShellHandler().validateShell();
		TempFilesHandler.createHandler("EncryptionToolsTest");
		String target = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory();
		// The .cry file is given directly. Its decrypted copy is expected in the target folder
		// under the name without .cry.
		TempFilesHandler.getHandler().decryptFiles(Collections.singletonList(encrypted), target);

		Assert.assertArrayEquals(content, Files.readAllBytes(new File(target, "run_X.sql").toPath()));
		// Removes what the temp files handler created during the test.
		TempFilesHandler.getHandler().deleteFiles(false);
	}
}
