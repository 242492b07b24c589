/*
 * JUnit tests for XmlHelper's date conversions: parsing a yyyy-MM-dd string, handling a non-date
 * string, and building the epoch calendar. startup prepares the jar, temp-file and logging
 * handlers and attaches a stream handler to the XmlHelper logger, and shutdown detaches it and
 * deletes the log and temp files.
 */
package se.quavetia.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.GregorianCalendar;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Logger;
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

public class XmlHelperTest
{
  private Handler handler = null;
  private ByteArrayOutputStream out = null;
  private Logger logger = null;

  @Rule
  public ExpectedException thrown = ExpectedException.none();

  @Before
  public void startup()
  {
    try
    {
      JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
      TempFilesHandler.createHandler("XmlHelperTest");
      SnowLogger.logToFile();
    }
    catch (Exception e)
    {
      System.err.println();
      System.err.println("--------------------------------------");
      System.err.println("----- Could not open a log file. -----");
      System.err.println("--------------------------------------");
      System.err.println();
      // A failed setup ends the whole JVM with status -5 instead of failing a single test.
      System.exit(-5);
    }

    logger = Logger.getLogger( XmlHelper.class.getName() );
    Formatter formatter = new SimpleFormatter();
    out = new ByteArrayOutputStream();
    handler = new StreamHandler( out, formatter );
    logger.addHandler(handler);
  }

  @After
  public void shutdown()
  throws IOException
  {
    SnowLogger.close();
    logger.removeHandler(handler);
    File file = new File( SnowConfigHandler.getHandler().getLogDirectory() + SnowLogger.LoggerFileType.SNOWAGENT.getValue() + ".0" );
    file.delete();
    TempFilesHandler.getHandler().deleteFiles(false);
  }

  @Test
  public final void testConvertDate()
  throws DatatypeConfigurationException, ParseException
  {
    String dateFormat = "yyyy-MM-dd";
    String notADate = "Not a date.";

    String stringDate = "2012-10-10";
    // GregorianCalendar months start at 0, so 9 is October, matching "2012-10-10"; the expected
    // value is local midnight with the default zone offset.
    XMLGregorianCalendar expectedDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2012, 9, 10));
    XMLGregorianCalendar convertedDate = XmlHelper.convertDate(stringDate, dateFormat);
    Assert.assertEquals(expectedDate, convertedDate);

    // "Not a date." is neither empty nor "{null}", so it reaches the converter, and the test
    // requires null rather than an exception.
    convertedDate = XmlHelper.convertDate(notADate, dateFormat);
    Assert.assertNull(convertedDate);
  }

  @Test
  public final void testUnixTime0AsXMLGregorianCalendar()
  throws DatatypeConfigurationException
  {
    XMLGregorianCalendar testCal = XmlHelper.unixTime0AsXMLGregorianCalendar();
    Assert.assertEquals(1970L, testCal.getYear());
    // XMLGregorianCalendar months start at 1, so 1 is January, unlike the 0-based
    // GregorianCalendar constant above.
    Assert.assertEquals(1L, testCal.getMonth());
    Assert.assertEquals(1L, testCal.getDay());
    // Converting back must give exactly millisecond 0, the epoch.
    Assert.assertEquals(0L, testCal.toGregorianCalendar().getTimeInMillis());
  }

}
