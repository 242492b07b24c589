/*
 * JUnit tests for IdpXmlHandler's constructor defaults, an added Oracle database technology entry
 * and the failure paths of generateXmlFile. Each test starts from a freshly created handler into
 * which Mockito mocks of the schema factory, marshaller and JAXB context are injected through its
 * set-once setters, so marshalXmlFile uses the mocks instead of real objects. startup also
 * prepares the jar, temp-file and logging handlers the production code reads, and shutdown removes
 * the log file and temp files again.
 */
package se.quavetia.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.mockito.Matchers;
import org.mockito.Mockito;
import org.xml.sax.SAXException;

import se.quavetia.common.Constants;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;
import se.quavetia.xml.idp.schemaobjects.ObjectFactory;

public class XmlHandlerTest
{
  private static final String JUNIT_TEST_SITE = "jUnitTestSite";
  /**
   * Largest allowed gap in milliseconds between a timestamp taken in the test and one set earlier
   * by the handler.
   */
  private static final int TIME_LAPSE_DIFFERENCE = 50;

  private Handler handler = null;
  private ByteArrayOutputStream out = null;
  private Logger logger = null;

  private Schema schema = null;
  private SchemaFactory schemafactory = null;
  private Marshaller marshaller = null;
  private JAXBContext context = null;

  private IdpXmlHandler xmlHandler = null;

  static final ObjectFactory FACTORY = new ObjectFactory();

  @Rule
  public ExpectedException thrown = ExpectedException.none();

  @Before
  public void startup()
  throws Exception
  {
    try
    {
      JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
      TempFilesHandler.createHandler("XmlHandlerTest");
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
    schema = Mockito.mock(Schema.class);

    schemafactory = Mockito.mock(SchemaFactory.class);
    // Any File argument yields the mock schema.
    Mockito.when(schemafactory.newSchema(Matchers.any(File.class))).thenReturn(schema);

    marshaller = Mockito.mock(Marshaller.class);
    context = Mockito.mock(JAXBContext.class);

    SnowConfigHandler sch = SnowConfigHandler.getHandler();
    // Must run before createHandler, since the constructor copies the site name into the client
    // header.
    sch.setSiteName(JUNIT_TEST_SITE);
    // Forces a new handler so its set-once fields are still null and accept the mocks below;
    // getHandler alone could return the instance left by an earlier test.
    IdpXmlHandler.createHandler();
    xmlHandler = IdpXmlHandler.getHandler();
    xmlHandler.setSchemafactory(schemafactory);
    xmlHandler.setMarshaller(marshaller);
    xmlHandler.setJaxbContext(context);

    logger = Logger.getLogger( XmlHelper.class.getName() );
    Formatter formatter = new SimpleFormatter();
    out = new ByteArrayOutputStream();
    handler = new StreamHandler( out, formatter );
    // Captures XmlHelper log records in out.
    logger.addHandler(handler);
  }

  @After
  public void shutdown()
  throws IOException
  {
    SnowLogger.close();
    logger.removeHandler(handler);
    // The log file name is the log directory plus the SNOWAGENT file type value plus ".0".
    File file = new File( SnowConfigHandler.getHandler().getLogDirectory() + SnowLogger.LoggerFileType.SNOWAGENT.getValue() + ".0" );
    file.delete();
    TempFilesHandler.getHandler().deleteFiles(false);
  }

  @Test
  public final void testConstructor()
  throws DatatypeConfigurationException
  {
    XMLGregorianCalendar now = XmlHelper.nowAsXMLGregorianCalendar();
    Inventory.Client client = xmlHandler.getInventory().getClient();
    // now is taken after the constructor ran, so diff is normally positive; for example 30 ms
    // passes and 60 ms fails, while a negative gap is not checked.
    long diff = now.toGregorianCalendar().getTimeInMillis() - client.getLastUpdate().toGregorianCalendar().getTimeInMillis();
    if (diff > TIME_LAPSE_DIFFERENCE)
    {
      Assert.fail("Time difference to big.");
    }
    diff = now.toGregorianCalendar().getTimeInMillis() - client.getInstallDate().toGregorianCalendar().getTimeInMillis();
    if (diff > TIME_LAPSE_DIFFERENCE)
    {
      Assert.fail("Time difference to big.");
    }
    Assert.assertEquals("2.0", client.getSchemaVersion());
    Assert.assertEquals(JUNIT_TEST_SITE, client.getSite());
    Assert.assertEquals(Constants.APPLICATION_NAME.SIAU.value(), client.getClientType());
  }

  @Test
  public final void testCreateOracledbtechnology()
  throws DatatypeConfigurationException
  {
    Inventory.OracleDbTechnology technology = FACTORY.createInventoryOracleDbTechnology();
    XMLGregorianCalendar now = XmlHelper.nowAsXMLGregorianCalendar();
    technology.setLastDateCheck(now);
    IdpXmlHandler.getHandler().getInventory().getOracleDbTechnology().add(technology);

    // Checks every Oracle database technology entry in the shared inventory, not only the one just
    // added.
    for (Inventory.OracleDbTechnology dbTech : IdpXmlHandler.getHandler().getInventory().getOracleDbTechnology())
    {
      long diff = now.toGregorianCalendar().getTimeInMillis() - dbTech.getLastDateCheck().toGregorianCalendar().getTimeInMillis();
      if (diff > TIME_LAPSE_DIFFERENCE)
      {
        Assert.fail("Time difference to big.");
      }
    }
  }

  @Ignore
  @Test
  public final void testGenerateXmlSaxException()
  throws Exception
  {
    Mockito.when(schemafactory.newSchema((File) Matchers.any(File.class))).thenThrow(SAXException.class);
    // The expectation is registered before the call because the exception ends the test method.
    thrown.expect(IOException.class);
    xmlHandler.generateXmlFile();
  }

  @Test
  public final void testGenerateXmlExceptionOnCreateMarshaller()
  throws Exception
  {
    // marshalXmlFile calls context.createMarshaller() before setMarshaller, so this throws even
    // though a marshaller is already held; JAXBException is not a MarshalException, so
    // generateXmlFile's generic catch wraps it.
    Mockito.when(context.createMarshaller()).thenThrow(JAXBException.class);
    thrown.expect(IOException.class);
    xmlHandler.generateXmlFile();
  }

  @Test
  public final void testGenerateXmlExceptionOnMarshallerSetProperty()
  throws Exception
  {
    // The mock marshaller stays in use because setMarshaller ignores the null returned by the
    // unstubbed createMarshaller; PropertyException from the first setProperty call becomes
    // IOException.
    Mockito.doThrow(PropertyException.class).when(marshaller).setProperty(Matchers.anyString(), Matchers.anyObject());
    thrown.expect(IOException.class);
    xmlHandler.generateXmlFile();
  }

}
