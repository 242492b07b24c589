/*
 * Exercises SystemHelper's command execution, output parsing, memory-size conversion, date
 * conversion, control-character filtering and password masking in logged commands. Before each
 * test, startup points the jar and temp-file handlers at test locations, clears the config and
 * sends SnowLogger to a file. It then attaches a StreamHandler over an in-memory buffer so a test
 * can read back what was logged. Tests that run commands switch on mockup mode and override
 * os.name, so that the answers come from canned output chosen by that name. shutdown closes the
 * logger, deletes the first log file and removes the temp files.
 */
package se.quavetia.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;

public class SystemHelperTest {

	/**
	 * Keys of the map handed to getMemorySizeFromToken; each maps to a number followed by a unit
	 * word.
	 */
	private static final String KILOBYTES_IDENTIFIER = "Kilobytes";
	private static final String MEGABYTES_IDENTIFIER = "Megabytes";
	
	private Handler handler = null;
	/**
	 * Collects everything the test handler writes; tests flush the handler before reading it and
	 * reset it to keep one call's messages apart from the next.
	 */
	private ByteArrayOutputStream out = null;
	private SnowLogger logger = null;

	//Handling when a method excepts - rule for junit
	@Rule
	public ExpectedException thrown = ExpectedException.none();

	@Before
	public void startup() {
		try {
			JarFileHandler.createHandlerForTest("mockfiles"
					+ File.separator + "snowagent.jar");
			SnowConfigHandler.clearForTest();
			TempFilesHandler.createHandler("SystemHelperTest");
			SnowLogger.logToFile();
		} catch (Exception e) {
			// Any failure in this setup ends the whole JVM with status -5, not just the current
			// test.
			System.err.println();
			System.err.println("--------------------------------------");
			System.err.println("----- Could not open a log file. -----");
			System.err.println("--------------------------------------");
			System.err.println();
			System.exit(-5);
		}
		logger = SnowLogger.getLogger(SystemHelperTest.class.getName());
		Formatter formatter = new SimpleFormatter();
		out = new ByteArrayOutputStream();
		handler = new StreamHandler(out, formatter);
		// FINEST lets messages of every level into the buffer, since a StreamHandler otherwise
		// passes only INFO and above.
		handler.setLevel(Level.FINEST);
		logger.addHandler(handler);
	}
	
	@After
	public void shutdown() throws IOException {
		// The logger is closed before its file is deleted; the file name is the log directory, the
		// SNOWAGENT type value and the suffix .0.
		SnowLogger.close();
		File file = new File(SnowConfigHandler.getHandler().getLogDirectory()
				+ SnowLogger.LoggerFileType.SNOWAGENT.getValue() + ".0");
		file.delete();
		TempFilesHandler.getHandler().deleteFiles(false);
	}
	
	@Test
	public void testExecuteCommandReturnValue() {
		
		// setProperty returns the previous value, which the finally block puts back; the new
		// os.name decides which canned output answers the command.
		String previousOs = System.setProperty("os.name", "sunos1111x86vb");
		
		try {
			List<String> commands = new ArrayList<String>();
			commands.add("/usr/sbin/swap");
			commands.add("-l");
			
			SnowConfigHandler.getHandler().setMockup(true);
			// The numeric argument selects a single line of the output, returned as a plain
			// string.
			String test = SystemHelper.executeCommandReturnValue(commands, 2);
			Assert.assertEquals("/dev/zvol/dsk/rpool/swap 195,2         8  2097144  2097144",
					test);
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		} finally {
			System.setProperty("os.name", previousOs);
		}
	}
	
	@Test
	public void testExecuteCommandReturnValuesMap() {
		
		String previousOs = System.setProperty("os.name", "sunosx86");
		SnowConfigHandler.getHandler().setMockup(true);
		
		try {
			List<String> commands = new ArrayList<String>();
			commands.add("/usr/sbin/smbios");
			commands.add("-t0");
			
			// Output lines are split at ':' into trimmed keys and values, so the map is looked up
			// by field names such as Vendor.
			Map<String, String> allElements = SystemHelper.executeCommandReturnValues(commands, ":");
			Assert.assertEquals("Phoenix Technologies LTD", allElements.get("Vendor"));
			Assert.assertEquals("6.00", allElements.get("Version String"));
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		} finally {
			System.setProperty("os.name", previousOs);
		}
	}
	
	@Test
	public void testExecuteCommandReturnValuesList() {
		
		String previousOs = System.setProperty("os.name", "hp-ux4000");
		SnowConfigHandler.getHandler().setMockup(true);
		
		try {
			List<String> commands = new ArrayList<String>();
			commands.add("setboot");
			// The output comes back as a list of lines in order, so index 3 is the fourth line.
			List<String> setboot = SystemHelper.executeCommandReturnValues(commands);
			Assert.assertEquals("Autoboot is ON (enabled)", setboot.get(3));
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		} finally {
			System.setProperty("os.name", previousOs);
		}
	}
	
	@Test
	public void testExecuteCommandReturnValuesAsString() {
		
		String previousOs = System.setProperty("os.name", "sunossparc");
		SnowConfigHandler.getHandler().setMockup(true);
		
		try {
			List<String> commands = new ArrayList<String>();
			commands.add("/usr/sbin/psrinfo");
			commands.add("-pv");
			String allElements = SystemHelper.executeCommandReturnValuesAsString(commands);
			
			// The group captures the clock figure, and getCount reports how many times the pattern
			// matched in the whole output, here twice.
			MatchedValue speed = SystemHelper.extractMatchedValue(allElements, "\\s*clock\\s*(\\d+)");
			Assert.assertEquals("2150", speed.getValue());
			Assert.assertEquals(2, speed.getCount());
			
			// trim removes leading whitespace, so the first 40 characters begin at the output's
			// text.
			String firstPart = allElements.trim().substring(0, 40);
			Assert.assertEquals("The physical processor has 2 cores and 4", firstPart);
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		} finally {
			System.setProperty("os.name", previousOs);
		}
	}
	
	@Test
	public void testExecuteCommandForNull() throws Exception {
		
		// The expectation has to be set before the call, because nothing after the throwing
		// statement runs.
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Commands must be given.");
		
		SystemHelper.executeCommand(null);
	}
	
	@Test
	public void testExecuteCommandForNoCommand() throws IOException {
		
		// An empty list is rejected with the same NullPointerException and message as a null list.
		List<String> commands = new ArrayList<String>();
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Commands must be given.");
		
		SystemHelper.executeCommand(commands);
	}
	
	@Test
	public void testExecuteCommandForFalseCommand() throws Exception {
		
		List<String> commands = new ArrayList<String>();
		commands.add("A command that should fail.");
		
		// The text names no runnable program, and the exception raised is expected to carry that
		// text in its message.
		thrown.expect(Exception.class);
		thrown.expectMessage("A command that should fail.");
		
		SystemHelper.executeCommand(commands);
	}
	
	@Test
	public void testGetMemorySizeFromToken() {
		
		try {
			Map<String, String> allElements = new HashMap<String, String>();
			allElements.put(MEGABYTES_IDENTIFIER, "16 Megabytes");
			allElements.put(KILOBYTES_IDENTIFIER, "1 kb");
			
			// "16 Megabytes" becomes 16 * 1024 * 1024 = 16,777,216 bytes, and "1 kb" becomes 1024,
			// so units are binary.
			Long totalPhysical = SystemHelper.getMemorySizeFromToken(MEGABYTES_IDENTIFIER, allElements);
			Long result = 16777216L;
			Assert.assertEquals(result, totalPhysical);
			
			totalPhysical = SystemHelper.getMemorySizeFromToken(KILOBYTES_IDENTIFIER, allElements);
			result = 1024L;
			Assert.assertEquals(result, totalPhysical);
			
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		}
	}
	
	@Test
	public void testGetMemorySizeFromString() {
			
		try {
			Long totalPhysical = SystemHelper.getMemorySizeFromString("16", "Megabytes");
			Long result = 16777216L;
			Assert.assertEquals(result, totalPhysical);
			
			Long totalPhysical2 = SystemHelper.getMemorySizeFromString("2048", "Megabytes");
			// 2048 * 1,048,576 = 2,147,483,648, which is more than Integer.MAX_VALUE, so the
			// result must be held in a long.
			Long result2 = 2147483648L;
			Assert.assertEquals(result2, totalPhysical2);					

			// The unit word matches whatever its case: "Megabytes", "mb" and "MB" all scale by
			// 1,048,576.
			totalPhysical = SystemHelper.getMemorySizeFromString("16", "mb");
			result = 16777216L;
			Assert.assertEquals(result, totalPhysical);
			
			totalPhysical = SystemHelper.getMemorySizeFromString("1", "kb");
			result = 1024L;
			Assert.assertEquals(result, totalPhysical);
			
			totalPhysical = SystemHelper.getMemorySizeFromString("1.72", "MB");
			// 1.72 * 1,048,576 = 1,803,550.72, and the fraction is cut off, not rounded.
			result = 1803550L;
			Assert.assertEquals(result, totalPhysical);
			
			// A null, empty or non-numeric number gives null; only the non-numeric case is checked
			// for a log message.
			totalPhysical = SystemHelper.getMemorySizeFromString(null, "kb");
			Assert.assertNull(totalPhysical);
			
			totalPhysical = SystemHelper.getMemorySizeFromString("", "kb");
			Assert.assertNull(totalPhysical);
			
			totalPhysical = SystemHelper.getMemorySizeFromString("zero", "kb");
			Assert.assertNull(totalPhysical);
			
			handler.flush();
			String logMsg = out.toString();
			Assert.assertNotNull(logMsg);
			Assert.assertTrue(logMsg.contains("Could not translate 'zero' - 'kb'"));			

			// Clearing the buffer leaves only messages from the next call for the following
			// assertion.
			out.reset();

			//Test (1, null)
			totalPhysical = SystemHelper.getMemorySizeFromString("1", null);
			result = 1L;
			Assert.assertEquals(result, totalPhysical);
			
			handler.flush();
			logMsg = out.toString();
			Assert.assertNotNull(logMsg);
			Assert.assertTrue(logMsg.contains("Could not translate multiplyer in '1' - 'null'"));			
			
			out.reset();

			//Test (1, "")
			totalPhysical = SystemHelper.getMemorySizeFromString("1", "");
			result = 1L;
			Assert.assertEquals(result, totalPhysical);
			
			handler.flush();
			logMsg = out.toString();
			Assert.assertNotNull(logMsg);
			Assert.assertTrue(logMsg.contains("Could not translate multiplyer in '1' - ''"));			
			
			out.reset();

			//Test (1, "notamultiplyer")
			totalPhysical = SystemHelper.getMemorySizeFromString("1", "notamultiplyer");
			result = 1L;
			Assert.assertEquals(result, totalPhysical);
			
			handler.flush();
			logMsg = out.toString();
			Assert.assertNotNull(logMsg);
			Assert.assertTrue(logMsg.contains("Could not translate multiplyer in '1' - 'notamultiplyer'"));			
		} catch (Exception e) {
			Assert.fail("Exception occured.");
		}
	}
	
	@Test
	public void testDivideStringToElement() {
		
		Map<String,String> divided = new HashMap<String,String>();
		
		// A string without the separator yields the single key "end" with the value "00".
		divided = SystemHelper.divideStringToElement("null", ":");
		Assert.assertTrue(divided.keySet().contains("end"));
		Assert.assertEquals("00", divided.get("end"));
		
		divided = SystemHelper.divideStringToElement("System = SunOS", "=");
		Assert.assertTrue(divided.keySet().contains("System"));
		Assert.assertEquals("SunOS", divided.get("System"));
		
		divided = SystemHelper.divideStringToElement("  Version String: VirtualBox", ":");
		Assert.assertTrue(divided.keySet().contains("Version String"));
		Assert.assertEquals("VirtualBox", divided.get("Version String"));
		
		// The separator is a regular expression, so "[:=]" splits on either character; the key and
		// value both lose surrounding whitespace.
		divided = SystemHelper.divideStringToElement("      processor serial number =  0x0000000000000000", "[:=]");
		Assert.assertTrue(divided.keySet().contains("processor serial number"));
		Assert.assertEquals("0x0000000000000000", divided.get("processor serial number"));
		
		divided = SystemHelper.divideStringToElement("         processor family:           31   Intel(R) Itanium 2 Family Processors", "[:=]");
		// Spaces inside the value are kept; only its ends are trimmed.
		Assert.assertTrue(divided.keySet().contains("processor family"));
		Assert.assertEquals("31   Intel(R) Itanium 2 Family Processors", divided.get("processor family"));	
		
		// Only the first separator divides the line; the rest of it stays in the value.
		divided = SystemHelper.divideStringToElement("Boot Time: 10:42:07", ":");
		Assert.assertEquals("10:42:07", divided.get("Boot Time"));
	}
	
	@Test
	public void testExtractMatchedValue() {
		
		String valueToExtractFrom = "Test,test, Test, test, Hej";
		String regEx = "(Test)";

		// getValue gives group 1 when the pattern has a group and the whole match otherwise, and
		// getCount counts every match; "Test" occurs twice, while lowercase "test" doesn't match.
		MatchedValue result = SystemHelper.extractMatchedValue(valueToExtractFrom, regEx);
		
		String resultString = result.getValue();
		int resultCount = result.getCount();
		
		Assert.assertEquals("Test", resultString);
		Assert.assertEquals(2, resultCount);
		
		//The parentheses in the pattern are not needed unless you want to use them
		//when you use the result of pattern.group(1) or equivalent
		//So now we test with a pattern without parentheses
		//That is -> regEx = "Test";
		
		regEx = "Test";

		result = SystemHelper.extractMatchedValue(valueToExtractFrom, regEx);
		
		resultString = result.getValue();
		resultCount = result.getCount();
		
		Assert.assertEquals("Test", resultString);
		Assert.assertEquals(2, resultCount);

		//A more complex pattern
		valueToExtractFrom = "AMoreC0ml3xSample";
		// \D+ takes "AMoreC", then the greedy .+ backs off until \d meets the last digit '3',
		// leaving group 1 as "0ml"; the remaining "xSample" has no digit, so there is one match.
		regEx = "\\D+(.+)\\d";
		
		result =  SystemHelper.extractMatchedValue(valueToExtractFrom, regEx);
		resultString = result.getValue();
		resultCount = result.getCount();
		
		Assert.assertEquals("0ml", resultString);
		Assert.assertEquals(1, resultCount);
		
		//A literal pattern without parentheses
		regEx = "C0ml3x";
		
		result =  SystemHelper.extractMatchedValue(valueToExtractFrom, regEx);
		resultString = result.getValue();
		resultCount = result.getCount();
		
		Assert.assertEquals("C0ml3x", resultString);
		Assert.assertEquals(1, resultCount);

	}

	@Test
	public void testGetFileContent() throws IOException {
		
		String previousOs = System.setProperty("os.name", "hp-ux4000");
		SnowConfigHandler.getHandler().setMockup(true);
		
		// With mockup on, the content for "model" comes from the canned data for hp-ux4000.
		String fileInfo = SystemHelper.getFileContent("model");
		Assert.assertEquals("ia64 hp server g4000", fileInfo);
		
		//Test an unreadable file.
		out.reset();
		// A path that can't be read returns null, and the test only checks that the log buffer is
		// readable afterwards.
		fileInfo = SystemHelper.getFileContent("Not a file");
		Assert.assertNull(fileInfo);
		
		handler.flush();
		String logMsg = out.toString();
		Assert.assertNotNull(logMsg);
		
		//Test an empty file.
		SnowConfigHandler.getHandler().setMockup(false);
		File empty = File.createTempFile("empty", ".txt");
		empty.deleteOnExit();
		Assert.assertNull(SystemHelper.getFileContent(empty.getPath()));
		
		System.setProperty("os.name", previousOs);
	}
	
	@Test
	public void testGetMockupFileNameWithNull() {
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Command can't be null.");
		
		SystemHelper.getMockupFileName(null);
	}
	
	@Test
	public void testGetMockupFileName() {
		
		String previousOs = System.setProperty("os.name", "hp-ux4000");
		// The name is "mockfiles", the separator, "mockfile_", os.name, '_' and then the command
		// with each '/' turned into '_' and other non-alphanumeric characters dropped, so
		// "/abc/def/&%001#ghi.321" becomes "_abc_def_001ghi321".
		String mockFileName = SystemHelper.getMockupFileName("");
		Assert.assertEquals("mockfiles"
				+ File.separator + "mockfile_hp-ux4000_", mockFileName);
		
		mockFileName = SystemHelper.getMockupFileName("/abc/def/&%001#ghi.321");
		Assert.assertEquals("mockfiles"
				+ File.separator + "mockfile_hp-ux4000__abc_def_001ghi321",
				mockFileName);
		
		System.setProperty("os.name", previousOs);
	}
	
	@Test
	public void testConvertStringDateToXMLWithNullDate() throws ParseException, DatatypeConfigurationException {
		// A null or empty date or format raises the same NullPointerException and message in all
		// four cases.
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Date or format can't be null or empty.");
		
		SystemHelper.convertStringDateToXML(null, "Whatever");
	}
	
	@Test
	public void testConvertStringDateToXMLWithNoDate() throws ParseException, DatatypeConfigurationException {
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Date or format can't be null or empty.");
		
		SystemHelper.convertStringDateToXML("", "Whatever");
	}
	
	@Test
	public void testConvertStringDateToXMLWithNullFormat() throws ParseException, DatatypeConfigurationException {
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Date or format can't be null or empty.");
		
		SystemHelper.convertStringDateToXML("Whatever", null);
	}	
	
	@Test
	public void testConvertStringDateToXMLWithNoFormat() throws ParseException, DatatypeConfigurationException {
		thrown.expect(NullPointerException.class);
		thrown.expectMessage("Date or format can't be null or empty.");
		
		SystemHelper.convertStringDateToXML("Whatever", "");
	}
	
	@Test
	public void testConvertStringDateToXMLBadDate() throws ParseException, DatatypeConfigurationException {
		
		// A date that doesn't fit the pattern returns null instead of throwing.
		XMLGregorianCalendar date = SystemHelper.convertStringDateToXML("2012-ew-21",
				"yyyy-MM-dd");
		Assert.assertNull(date);
	}
	
	@Test
	public void testConvertStringDateToXMLBadFormat() throws ParseException, DatatypeConfigurationException {
		// An unknown pattern letter fails with IllegalArgumentException before the date is read.
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("Illegal pattern character 't'");
		
		SystemHelper.convertStringDateToXML("2012-10-25", "yyyy-tM-dd");
	}
	
	@Test
	public void testConvertStringDateToXML() throws ParseException, DatatypeConfigurationException {
		
		// GregorianCalendar months start at 0, so 9 is October, matching "2012-10-25".
		GregorianCalendar gCal = new GregorianCalendar(2012,9,25);
		XMLGregorianCalendar expectCal = DatatypeFactory.newInstance().
				newXMLGregorianCalendar(gCal);
		
		XMLGregorianCalendar cal = SystemHelper.convertStringDateToXML("2012-10-25",
				"yyyy-MM-dd");
		Assert.assertEquals(expectCal, cal);
		
		//Test with month name and AM/PM
		gCal = new GregorianCalendar(2012,7,6,17,14,16);
		expectCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);

		cal = SystemHelper.convertStringDateToXML("August  6, 2012 05:14:16 PM",
				"MMMM dd, yyyy hh:mm:ss aa");
		Assert.assertEquals(expectCal, cal);
		
		//Test with a compact date and time
		gCal = new GregorianCalendar(2016,0,19,10,44,22);
		expectCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);
		
		// "hh" without an AM/PM marker reads 10 as ten in the morning, hour 10.
		cal = SystemHelper.convertStringDateToXML("201601191044.22", "yyyyMMddhhmm.ss");
		Assert.assertEquals(expectCal, cal);
	}
	
	@Test
	public void testReturnBytesFromSwap() {
		String memory = "350572k";
		// 350572 kilobytes * 1024 = 358,985,728 bytes.
		long bytes = SystemHelper.returnBytesFromSwap(memory);
		//Total allocation - size in bytes
		Assert.assertEquals(358985728L, bytes);
	}
	
	@Test
	public void testFilterControlCharacters() {
		StringBuffer testString = new StringBuffer();
		
		// The input holds every char from 0 to 255; the one-argument form drops the 32 chars below
		// space, and 127 and everything above it stay.
		for (int i = 0; i < 256; i++) {
			testString.append((char) i);
		}
		
		//Test use at level 32 (ASCII space).
		String returnString = SystemHelper.filterControlCharacters(testString.toString());
		StringBuffer resultString = new StringBuffer();
		
		for (int i = 32; i < 256; i++) {
			resultString.append((char) i);
		}
		
		Assert.assertEquals(resultString.toString(), returnString);
		
		//Test replacement of control characters
		returnString = SystemHelper.filterControlCharacters(testString.toString(), "?");
		
		StringBuffer resultWithQuestionmark = new StringBuffer();
		for (int i = 0; i < 256; i++) {
			if (i < 32) {
				resultWithQuestionmark.append("?");
			} else {
				resultWithQuestionmark.append((char) i);
			}
		}
		
		Assert.assertEquals(resultWithQuestionmark.toString(), returnString);
		
		//Test null as parameter
		returnString = SystemHelper.filterControlCharacters(null, "?");
		// Null input gives null back in both forms, without an exception.
		Assert.assertNull(returnString);
		
		//Test null as the only parameter
		returnString = SystemHelper.filterControlCharacters(null);
		Assert.assertNull(returnString);
	}

	@Test
	public void testGetFilteredCommand() {
		List<String> commands = new ArrayList<String>();
		commands.add("cd");
		commands.add("set a = b");
		
		// A command without a quoted sqlplus login passes through unchanged.
		Assert.assertEquals(commands.toString(), SystemHelper.getFilteredCommand(commands.toString()));
	}
	
	@Test
	public void testGetFilteredCommandSqlplusWithPassword() {
		List<String> commands = new ArrayList<String>();
		commands.add("cd");
		commands.add("set a = b");
		commands.add("sqlplus \"user/password\"");
		commands.add("@oracledb_run_LMS.sql");
		String fc = SystemHelper.getFilteredCommand(commands.toString());
		String expected = "[cd, set a = b, sqlplus \"user/*****\", @oracledb_run_LMS.sql]";
		Assert.assertEquals(expected, fc);
	}

	@Test
	public void testGetFilteredCommandSqlplusWithPassword2() {
		String commands = "export TNS_ADMIN ORACLE_SID ORACLE_HOME PATH;unset http_proxy;unset no_proxy;sqlplus -S -L \"/ as sysdba\" @oracledb_run_LMS.sql ORA112;'\"'\"]";
		String fc = SystemHelper.getFilteredCommand(commands);
		String expected = "export TNS_ADMIN ORACLE_SID ORACLE_HOME PATH;unset http_proxy;unset no_proxy;sqlplus -S -L \"/*****\" @oracledb_run_LMS.sql ORA112;'\"'\"]";
		Assert.assertEquals(expected, fc);
	}

	@Test
	public void testGetFilteredCommandSqlplusWithPasswordTNSLogin() {
		String commands = "/bin/sh, -c, cd /tmp/snow/sios/sios2528016100155867551/;"
				+ "su ora112 -c '/bin/sh -c '\"'\"' TNS_ADMIN=/tmp/snow/sios/sios2528016100155867551; "
				+ "ORACLE_SID=ORA112; "
				+ "ORACLE_HOME=/u01/oracle/product/11.2.0/dbhome_1; "
				+ "PATH=/u01/oracle/product/11.2.0/dbhome_1/bin:$PATH;"
				+ "export TNS_ADMIN ORACLE_SID ORACLE_HOME PATH;"
				+ "unset http_proxy;unset no_proxy;"
				+ "sqlplus \"oscan/oscan@ORA112\" @run_TEST.sql ORA112;'\"'\"";
		// In "oscan/oscan@ORA112", only the part between '/' and '@' is masked, so the connect
		// identifier after '@' stays visible.
		String fc = SystemHelper.getFilteredCommand(commands);
		String expected = "/bin/sh, -c, cd /tmp/snow/sios/sios2528016100155867551/;"
				+ "su ora112 -c '/bin/sh -c '\"'\"' TNS_ADMIN=/tmp/snow/sios/sios2528016100155867551; "
				+ "ORACLE_SID=ORA112; "
				+ "ORACLE_HOME=/u01/oracle/product/11.2.0/dbhome_1; "
				+ "PATH=/u01/oracle/product/11.2.0/dbhome_1/bin:$PATH;"
				+ "export TNS_ADMIN ORACLE_SID ORACLE_HOME PATH;"
				+ "unset http_proxy;unset no_proxy;"
				+ "sqlplus \"oscan/*****@ORA112\" @run_TEST.sql ORA112;'\"'\"";
		Assert.assertEquals(expected, fc);
	}

}
