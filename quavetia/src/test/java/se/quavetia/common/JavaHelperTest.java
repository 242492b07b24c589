/*
 * Unit tests for how JavaHelper splits the java.version system property into version, maintenance,
 * update and identifier. Each case sets the property, calls JavaHelper.reset and then asserts the
 * parts. Class setup prepares the jar, temp-file and log handlers, and teardown closes the log,
 * deletes its file and the temp files and restores the real java.version.
 */
package se.quavetia.common;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;

public class JavaHelperTest {
	/**
	 * The tests overwrite a process-wide property, so the real value is kept here for clean() to
	 * put back.
	 */
	private static String javaVersion;

	/**
	 * Set up the filehandler
	 * 
	 * @throws IOException
	 */
	@BeforeClass
	public static void oneTimeSetUp() throws IOException {
		try {
			JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
			TempFilesHandler.createHandler("JavaHelperTest");
			SnowLogger.logToFile();
		} catch (Exception e) {
			System.err.println();
			System.err.println("--------------------------------------");
			System.err.println("----- Could not open a log file. -----");
			System.err.println("--------------------------------------");
			System.err.println();
			// A setup failure ends the whole JVM with status -5 instead of failing a single test.
			System.exit(-5);
		}
		javaVersion = System.getProperty("java.version");
	}

	/**
	 * Clean up the filehandler.
	 * 
	 * @throws IOException
	 */
	@AfterClass
	public static void clean() throws IOException {
		SnowLogger.close();
		File file = new File(SnowConfigHandler.getHandler().getLogDirectory() + "JavaHelperTest.log.0");
		file.delete();
		TempFilesHandler.getHandler().deleteFiles(false);
		// Restoring the property lets later test classes in the same JVM see the real Java
		// version.
		System.setProperty("java.version", javaVersion);
	}

	@Test
	public void testJavaVersionNoUpdate() {
		System.setProperty("java.version", "1.3.0");
		// Every case calls reset right after changing the property, so the getters reflect the new
		// string.
		JavaHelper.reset();
		Assert.assertEquals(3, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());
	}

	@Test
	public void testJavaVersionHPUX() {
		// In the 1.x form the second field is the version, the third the maintenance, and
		// everything after the next dot, suffix included, is the update "04-hp-ux".
		System.setProperty("java.version", "1.8.0.04-hp-ux");
		JavaHelper.reset();
		Assert.assertEquals(8, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("04-hp-ux", JavaHelper.getUpdate());
	}

	@Test
	public void testJavaVersionBeta() {
		// With no update part the update is "0", and the text after "-" becomes the identifier.
		System.setProperty("java.version", "1.3.1-beta");
		JavaHelper.reset();
		Assert.assertEquals(3, JavaHelper.getVersion());
		Assert.assertEquals(1, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertEquals("beta", JavaHelper.getIdentifier());

		// An underscore marks the update "05", and the "-ea" suffix gives identifier "ea".
		System.setProperty("java.version", "1.3.1_05-ea");
		JavaHelper.reset();
		Assert.assertEquals(3, JavaHelper.getVersion());
		Assert.assertEquals(1, JavaHelper.getMaintenance());
		Assert.assertEquals("05", JavaHelper.getUpdate());
		Assert.assertEquals("ea", JavaHelper.getIdentifier());

		System.setProperty("java.version", "1.6.0_31");
		JavaHelper.reset();
		Assert.assertEquals(6, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("31", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// A dot works like the underscore here, and the leading zero survives because the update
		// is a string.
		System.setProperty("java.version", "1.6.0.09");
		JavaHelper.reset();
		Assert.assertEquals(6, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("09", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// A string that cannot be parsed gives the fallback: version 99, maintenance 0, update "0"
		// and no identifier.
		System.setProperty("java.version", "1.6.0e.099jka7");
		JavaHelper.reset();
		Assert.assertEquals(99, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());
	}

	@Test
	public void testJavaVersion9AndAbove() {
		System.setProperty("java.version", "9");
		JavaHelper.reset();
		Assert.assertEquals(9, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// In the 9+ form the number after "+" is reported as maintenance, here 19, and "ea" before
		// it is the identifier.
		System.setProperty("java.version", "9-ea+19");
		JavaHelper.reset();
		Assert.assertEquals(9, JavaHelper.getVersion());
		Assert.assertEquals(19, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertEquals("ea", JavaHelper.getIdentifier());

		System.setProperty("java.version", "9+100");
		JavaHelper.reset();
		Assert.assertEquals(9, JavaHelper.getVersion());
		Assert.assertEquals(100, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// The third field becomes the update "1" and "+20" the maintenance; the second field (0
		// here, 2 in the next case) appears in none of the asserted values.
		System.setProperty("java.version", "9.0.1+20");
		JavaHelper.reset();
		Assert.assertEquals(9, JavaHelper.getVersion());
		Assert.assertEquals(20, JavaHelper.getMaintenance());
		Assert.assertEquals("1", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		System.setProperty("java.version", "9.2.4+45");
		JavaHelper.reset();
		Assert.assertEquals(9, JavaHelper.getVersion());
		Assert.assertEquals(45, JavaHelper.getMaintenance());
		Assert.assertEquals("4", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// Without "+", maintenance stays 0 while the third field still gives update "2".
		System.setProperty("java.version", "17.0.2");
		JavaHelper.reset();
		Assert.assertEquals(17, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("2", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		System.setProperty("java.version", "11");
		JavaHelper.reset();
		Assert.assertEquals(11, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// Malformed versions.
		System.setProperty("java.version", "11ea");
		JavaHelper.reset();
		// Digits followed directly by letters give the same 99 fallback rather than an exception.
		Assert.assertEquals(99, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		// A separator with nothing after it, whether "-" or "+", is also treated as malformed.
		System.setProperty("java.version", "9-");
		JavaHelper.reset();
		Assert.assertEquals(99, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());

		System.setProperty("java.version", "9+");
		JavaHelper.reset();
		Assert.assertEquals(99, JavaHelper.getVersion());
		Assert.assertEquals(0, JavaHelper.getMaintenance());
		Assert.assertEquals("0", JavaHelper.getUpdate());
		Assert.assertNull(JavaHelper.getIdentifier());
	}

	@Ignore
	@Test
	public void test256BitAesAvailibility() {
		Assert.assertTrue(JavaHelper.is256BitAesAvailable());
	}

}
