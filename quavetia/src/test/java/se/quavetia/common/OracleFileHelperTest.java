/*
 * Tests OracleFileHelper's splitting of key=value lines, its typed value lookup, its error
 * reporting and its instance filtering. One-time setup builds the jar, temp-file and logging
 * handlers plus a directory of five test files, and one-time teardown removes the files, the
 * directory and the log file. createOracleMap marks an empty side with "{null}", the same marker
 * getValue is expected to turn into null for an integer. The filter tests change settings on the
 * handler returned by SnowConfigHandler.getHandler, then compare the result with the input map
 * after removing by hand the entries that should be filtered out.
 */
package se.quavetia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import se.quavetia.common.Constants.VALUE_TYPE;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.logging.SnowLogger.LoggerFileType;
import se.quavetia.xml.schemaobjects.snowsettings.Configuration.Oracle.Exclude;
import se.quavetia.xml.schemaobjects.snowsettings.Configuration.Oracle.Include;
import se.quavetia.xml.schemaobjects.snowsettings.OracleInstance;

public class OracleFileHelperTest
{
    private static final String    TEST_DIRECTORY_NAME = "testDirectory";
    /**
     * Five names that oneTimeSetUp creates under TEST_DIRECTORY_NAME and oneTimeTearDown deletes
     * by the same list.
     */
    private static final String[]  TEST_FILE_NAMES =
        { "abc123", "bcd123", "abc234", "bcd234", "cde983" };
    /**
     * Written as year-month-day; testGetValue expects it to parse to the same date as
     * GregorianCalendar(2012, 9, 1).
     */
    private static final String    CALENDAR_STRING_VALUE = "2012-10-01";
    private static final String    CALENDAR_IDENTIFIER = "XMLGregorian";
    private static final String    STRING_VALUE = "StringValue";
    private static final String    STRING_IDENTIFIER = "String";
    private static final String    BOOLEAN_IDENTIFIER = "Boolean";
    /**
     * Upper case, so the boolean lookup is expected to accept "TRUE" and not only "true".
     */
    private static final String    BOOLEAN_VALUE = "TRUE";
    private static final String    INTEGER_IDENTIFIER = "Integer";
    private static final String    INTEGER_VALUE = "7";
    /**
     * No entry in any line map uses this key, so every lookup with it tests the missing-key case.
     */
    private static final String    NO_IDENTIFIER = "NoKeyValue";
    private static final String    KEY_VALUE = "Key";
    private static final String    LINE_VALUE = "value";
    private static final String    ERROR_MESSAGE = "ORA-1234: Error";
    /**
     * Passed as the location to getErrorValue and expected back inside the captured log line.
     */
    private static final String    ERROR_LOG_MESSAGE = "JUnit:OracleFileHelperTest:testGetErrorValue";

    /**
     * Set up mock jar file.
     */
    @BeforeClass
    public static void oneTimeSetUp() throws Exception
    {
        // The jar handler is built from a mock jar under mockfiles, and the temp-files handler
        // takes this test's name.
        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        TempFilesHandler.createHandler("OracleFileHelperTest");
        // Sends logging to a file, which oneTimeTearDown deletes after closing the logger.
        SnowLogger.logToFile();
        // Create test files and folders
        File directory = new File(TEST_DIRECTORY_NAME);
        // mkdir is only attempted when the directory is missing, so a directory left by an earlier
        // run is reused.
        if (!directory.exists())
        {
            directory.mkdir();
        }
        for (String filename : TEST_FILE_NAMES)
        {
            File file = new File(TEST_DIRECTORY_NAME
                + File.separator + filename);
            // createNewFile returns false and leaves the file as it is when it already exists, so
            // the setup does not fail on leftovers.
            file.createNewFile();
        }
        // With false the handler is asked to delete the temp files rather than keep them.
        TempFilesHandler.getHandler().deleteFiles(false);
    }

    @Before
    public void startup() throws IOException
    {

    }

    @After
    public void shutdown()
    {

    }

    @AfterClass
    public static void oneTimeTearDown() throws IOException
    {
        // Closed before its log file is deleted further down.
        SnowLogger.close();
        // Delete test files and folders
        for (String filename : TEST_FILE_NAMES)
        {
            File file = new File(TEST_DIRECTORY_NAME
                    + File.separator + filename);
            // Files go first because File.delete returns false for a directory that is not empty.
            file.delete();
        }
        File directory = new File(TEST_DIRECTORY_NAME);
        directory.delete();
        // The log file path is the configured log directory followed by the SNOWAGENT file type
        // value and ".0".
        File logFile = new File(SnowConfigHandler.getHandler().getLogDirectory()
                + LoggerFileType.SNOWAGENT.getValue() + ".0");
        logFile.delete();
        // Repeats the temp-file cleanup done at setup, now for files created during the tests.
        TempFilesHandler.getHandler().deleteFiles(false);
    }

    /**
     * Each value type is checked twice: once with a key that is present, where the parsed value is
     * expected, and once with NO_IDENTIFIER, where null is expected.
     */
    @Test
    public void testGetValue() throws DatatypeConfigurationException
    {
        Map<String, String> lineMapping = new HashMap<>();

        lineMapping.put(STRING_IDENTIFIER, STRING_VALUE);
        lineMapping.put(CALENDAR_IDENTIFIER, CALENDAR_STRING_VALUE);
        lineMapping.put(BOOLEAN_IDENTIFIER, BOOLEAN_VALUE);
        lineMapping.put(INTEGER_IDENTIFIER, INTEGER_VALUE);

        // GregorianCalendar months start at 0, so 9 is October, matching the "10" in
        // CALENDAR_STRING_VALUE.
        XMLGregorianCalendar expectedCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
                new GregorianCalendar(2012, 9, 1));

        // getValue returns Object, so the result is cast to the type that the VALUE_TYPE argument
        // selects.
        XMLGregorianCalendar returnCal = (XMLGregorianCalendar)
                OracleFileHelper.getValue(lineMapping, CALENDAR_IDENTIFIER,
                        VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR);
        assertEquals(expectedCal, returnCal);

        returnCal = (XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, NO_IDENTIFIER,
                VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR);
        assertNull(returnCal);

        String returnString = (String) OracleFileHelper.getValue(lineMapping, STRING_IDENTIFIER,
                VALUE_TYPE.RETURN_STRING);
        assertEquals(STRING_VALUE, returnString);

        returnString = (String) OracleFileHelper.getValue(lineMapping, NO_IDENTIFIER,
                VALUE_TYPE.RETURN_STRING);
        assertNull(returnString);

        Boolean returnBoolean = (Boolean) OracleFileHelper.getValue(lineMapping, BOOLEAN_IDENTIFIER,
                VALUE_TYPE.RETURN_BOOLEAN);
        assertTrue(returnBoolean);

        returnBoolean = (Boolean) OracleFileHelper.getValue(lineMapping, NO_IDENTIFIER,
                VALUE_TYPE.RETURN_BOOLEAN);
        assertNull(returnBoolean);

        Integer returnInt = (Integer) OracleFileHelper.getValue(lineMapping, INTEGER_IDENTIFIER,
                VALUE_TYPE.RETURN_INTEGER);
        // "7" is expected to become the Integer 7.
        assertEquals(Integer.valueOf(7), returnInt);

        returnInt = (Integer) OracleFileHelper.getValue(lineMapping, NO_IDENTIFIER,
                VALUE_TYPE.RETURN_INTEGER);
        assertNull(returnInt);

        // "{null}" is the marker createOracleMap gives an empty value, and getValue is expected to
        // treat it as no value.
        lineMapping.put(INTEGER_IDENTIFIER, "{null}");

        returnInt = (Integer) OracleFileHelper.getValue(lineMapping, INTEGER_IDENTIFIER,
                VALUE_TYPE.RETURN_INTEGER);
        assertNull(returnInt);
    }

    @Test
    public void testCreateOracleMap()
    {
        // "Key=value" is expected to split into key "Key" and value "value".
        Entry<String, String> returnMap = OracleFileHelper.createOracleMap(KEY_VALUE + "="
                + LINE_VALUE);
        assertEquals(LINE_VALUE, returnMap.getValue());

        // Only the first '=' splits, so a value may hold '='.
        returnMap = OracleFileHelper.createOracleMap("log_archive_config=DG_CONFIG=(prim,stby)");
        assertEquals("DG_CONFIG=(prim,stby)", returnMap.getValue());

        // Nothing after '=' gives the "{null}" marker instead of an empty string.
        returnMap = OracleFileHelper.createOracleMap(KEY_VALUE + "=");
        assertEquals("{null}", returnMap.getValue());

        // Nothing before '=' is only checked to contain "{null}" in the key, not to equal it.
        returnMap = OracleFileHelper.createOracleMap("=" + LINE_VALUE);
        assertTrue(returnMap.getKey().contains("{null}"));
    }

    @Test
    public void testGetErrorValue() throws IOException
    {
        // An in-memory handler at INFO is attached to OracleFileHelper's logger so the error line
        // it writes can be read back from out.
        SnowLogger logger = SnowLogger.getLogger(OracleFileHelper.class.getName());
        Formatter formatter = new SimpleFormatter();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, formatter);
        handler.setLevel(Level.INFO);
        logger.addHandler(handler);

        OracleFileHelper.nothing(); // Trigger the static initializer

        Map<String, String> lineMapping = new HashMap<>();

        lineMapping.put(STRING_IDENTIFIER, STRING_VALUE);
        lineMapping.put(CALENDAR_IDENTIFIER, CALENDAR_STRING_VALUE);
        lineMapping.put(BOOLEAN_IDENTIFIER, BOOLEAN_VALUE);
        lineMapping.put(INTEGER_IDENTIFIER, INTEGER_VALUE);

        // Without an "error" key null is expected, whatever location string is passed.
        String returnValue = OracleFileHelper.getErrorValue(lineMapping, "");
        assertNull(returnValue);

        // Once the map holds "error", its value is expected to be returned and logged as "Error
        // has occured in: <location> - <message>".
        lineMapping.put("error", ERROR_MESSAGE);
        returnValue = OracleFileHelper.getErrorValue(lineMapping, ERROR_LOG_MESSAGE);
        assertEquals(ERROR_MESSAGE, returnValue);

        // StreamHandler buffers its output, so without flush the message may not yet be in out.
        handler.flush();
        String logMsg = out.toString();
        assertNotNull(logMsg);
        assertTrue(logMsg.contains("Error has occured in: " + ERROR_LOG_MESSAGE
                + " - " + ERROR_MESSAGE));
    }

    @Test
    public void testFilterInstances() throws Exception
    {
        // Keys are CaseInsensitiveString, so lookups and removals match regardless of case.
        HashMap<CaseInsensitiveString, String> allInstances = new HashMap< CaseInsensitiveString, String>();
        allInstances.put(new CaseInsensitiveString("k1"), "V1");
        allInstances.put(new CaseInsensitiveString("k2"), "v2");
        allInstances.put(new CaseInsensitiveString("K3"), "V3");
        allInstances.put(new CaseInsensitiveString("K4"), "v4");
        // Three ASM keys in mixed case; all of them are expected to be dropped even with no
        // include or exclude list.
        allInstances.put(new CaseInsensitiveString("+ASM"), "vASM");
        allInstances.put(new CaseInsensitiveString("+ASM1"), "vASM1");
        allInstances.put(new CaseInsensitiveString("+Asm2"), "vASM2");

        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        TempFilesHandler.createHandler("OracleFileHelperTest");

        SnowConfigHandler oConf = SnowConfigHandler.getHandler();

        // No filter, only remove ASM
        oConf.setDiscoverAllInstances(true);
        // The cast relies on filterInstances returning a HashMap here.
        HashMap<CaseInsensitiveString, String> instances  =
                (HashMap< CaseInsensitiveString, String>) OracleFileHelper.filterInstances(allInstances);

        // The removals use different case from the stored keys ("+asm" against "+ASM"), which only
        // works because the keys compare without case.
        allInstances.remove(new CaseInsensitiveString("+asm"));
        allInstances.remove(new CaseInsensitiveString("+ASM1"));
        allInstances.remove(new CaseInsensitiveString("+asM2"));
        // Map equality compares entries, so the result must have exactly k1, k2, K3 and K4 with
        // the same values.
        assertEquals(allInstances, instances);

        // Exclude some
        Exclude exclude = new Exclude();
        OracleInstance instance = new OracleInstance();
        instance.setSID("k2");
        exclude.getInstance().add(instance);

        // Only k2 is excluded; allInstances no longer holds the ASM keys at this point.
        oConf.setExcludeInstances(exclude);

        instances  = (HashMap< CaseInsensitiveString, String>) OracleFileHelper.filterInstances(allInstances);

        allInstances.remove(new CaseInsensitiveString("k2"));
        assertEquals(allInstances, instances);

        // Include only some
        Include include = new Include();
        instance = new OracleInstance();
        instance.setSID("k1");
        // The include list gets "k1" and "k4", the latter in lower case while the stored key is
        // "K4".
        include.getInstance().add(instance);
        instance = new OracleInstance();
        instance.setSID("k4");

        include.getInstance().add(instance);
        // Turns off including all instances, so only SIDs on the list should remain.
        include.setAllInstances(false);

        // The exclude list is cleared so the result depends only on the include list.
        oConf.setExcludeInstances(null);
        oConf.setIncludeInstances(include);

        // The input now holds k1, K3 and K4, since k2 was removed above, so k1 and K4 are expected
        // back.
        instances  = (HashMap< CaseInsensitiveString, String>) OracleFileHelper.filterInstances(allInstances);

        // K3 is not included
        allInstances.remove(new CaseInsensitiveString("k3"));
        assertEquals(allInstances, instances);

        // Deletes the temp files created by the handler made at the top of this test.
        TempFilesHandler.getHandler().deleteFiles(false);
    }

    /**
     * Three SIDs share one home path; excluding one must remove only that SID, not the others with
     * the same value.
     */
    @Test
    public void testFilterInstances2() throws Exception
    {
        Map<CaseInsensitiveString, String> allInstances = new HashMap<CaseInsensitiveString, String>();
        allInstances.put(new CaseInsensitiveString("DB"), "c:\\app\\db\\product\\12.1.0\\dbhome_2");
        allInstances.put(new CaseInsensitiveString("DUPLICATE1"), "c:\\app\\db\\product\\12.1.0\\dbhome_2");
        allInstances.put(new CaseInsensitiveString("DUPLICATE2"), "c:\\app\\db\\product\\12.1.0\\dbhome_2");

        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        TempFilesHandler.createHandler("OracleFileHelperTest");

        SnowConfigHandler oConf = SnowConfigHandler.getHandler();

        oConf.setDiscoverAllInstances(true);

        Exclude exclude = new Exclude();
        OracleInstance instance = new OracleInstance();
        instance.setSID("DB");
        exclude.getInstance().add(instance);
        oConf.setExcludeInstances(exclude);

        // Assigned to Map without a cast, unlike testFilterInstances.
        Map<CaseInsensitiveString, String> instances = OracleFileHelper.filterInstances(allInstances);

        // DUPLICATE1 and DUPLICATE2 are expected to survive.
        allInstances.remove(new CaseInsensitiveString("DB"));
        assertEquals(allInstances, instances);

        TempFilesHandler.getHandler().deleteFiles(false);
    }
}
