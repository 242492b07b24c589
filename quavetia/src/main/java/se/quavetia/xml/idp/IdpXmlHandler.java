/*
 * Holds one in-memory JAXB Inventory per process and serializes it as XML, either to a UUID-named
 * file under the configured home path or as an entry in a snowpack output. getHandler lazily
 * builds the shared instance, whose constructor fills the client header and creates empty memory,
 * processor, operating-system and LPAR sections; callers then add software, environment variables
 * and section data before generating output. readXmlFile instead replaces the whole inventory with
 * one parsed and schema-validated from disk. Marshalling goes through a JAXB context and
 * marshaller held in set-once fields, so whatever is injected first, such as test mocks, stays in
 * use.
 */
package se.quavetia.xml.idp;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.login.LoginException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

import se.quavetia.common.Constants;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.SnowpackOutputHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.packaging.PackageEntryFlags;
import se.quavetia.xml.XmlHelper;
import se.quavetia.xml.idp.schemaobjects.Inventory;
import se.quavetia.xml.idp.schemaobjects.ObjectFactory;

@SuppressWarnings("restriction")
public class IdpXmlHandler
{
  /**
   * Shared instance behind getHandler; createHandler overwrites it, discarding any inventory built
   * so far.
   */
  private static IdpXmlHandler idpXmlHandler;

  /**
   * Read once when the class is initialized, so SnowConfigHandler must already hold the home path
   * before IdpXmlHandler is first touched.
   */
  private static final String HOME_PATH = SnowConfigHandler.getHandler().getHomePath();

  static final ObjectFactory FACTORY = new ObjectFactory();

  private static final SnowLogger LOGGER = SnowLogger.getLogger( IdpXmlHandler.class.getName() );

  /**
   * Path of the XSD in the instance-specific temp directory, used by readXmlFile for validation.
   */
  private final String xmlSchema;

  public Inventory getInventory()
  {
    return inventory;
  }

  /**
   * Replaced wholesale by readXmlFile; the other methods change this object in place.
   */
  private Inventory inventory = FACTORY.createInventory();
  /**
   * These three fields are set-once: their setters only assign while the field is still null.
   */
  private Marshaller marshaller = null;
  private SchemaFactory schemaFactory = null;
  private JAXBContext context = null;

  private IdpXmlHandler()
  {
    // The schema file name is appended directly to the temp directory string returned by
    // TempFilesHandler.
    xmlSchema = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory() + "inventory3data.xsd";

    initiateValues();
  }

  private void initiateValues()
  {
    // The same timestamp, possibly null if the datatype factory failed, is used for both
    // lastUpdate and installDate.
    XMLGregorianCalendar now = XmlHelper.nowAsXMLGregorianCalendar();
    SnowConfigHandler configHandler = SnowConfigHandler.getHandler();

    Inventory.Client newClient = FACTORY.createInventoryClient();
    getInventory().setClient(newClient);
    newClient.setSchemaVersion("2.0");
    newClient.setClientVersion(JarFileHandler.getHandler().getVersion().getVersionAsString());
    newClient.setLastUpdate(now);
    newClient.setInstallDate(now);
    newClient.setSite(configHandler.getSiteName());
    newClient.setConfigName(configHandler.getConfigName());
    newClient.setClientType(Constants.APPLICATION_NAME.SIAU.value());
    newClient.setArchitecture("Any");

    getInventory().setMemory(FACTORY.createInventoryMemory());

    getInventory().setProcessor(FACTORY.createInventoryProcessor());

    getInventory().setProcessor(FACTORY.createInventoryProcessor());

    getInventory().setOperatingSystem(FACTORY.createInventoryOperatingSystem());

    getInventory().setLparInfo(FACTORY.createInventoryLparInfo());
  }

  public final String generateXmlFile()
  throws IOException
  {
    // Declared outside the try so the MarshalException handler can schedule the file for deletion
    // and the finally block can close the writer.
    File file = null;
    BufferedWriter bw = null;
    try
    {
      UUID uuid = UUID.randomUUID();
      file = new File(HOME_PATH + uuid.toString() + ".xml");
      FileOutputStream fos = new FileOutputStream(file);
      // The writer encodes as UTF-8, matching the encoding the marshaller is told to declare.
      OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
      bw = new BufferedWriter(osw);
      marshalXmlFile(bw);
    }
    catch (MarshalException e)
    {
      if (file != null)
      {
        // deleteOnExit only removes the file when the JVM terminates, not immediately.
        file.deleteOnExit();
      }
      throw new IOException("No file generated. " + e.getLinkedException().getMessage());
    }
    catch (Exception e)
    {
      // Any other failure, including JAXBException from creating the context or marshaller, is
      // rethrown as IOException carrying only the original message.
      throw new IOException("No file generated. " + e.getMessage());
    }
    finally
    {
      if (bw != null)
      {
        // Flushing before close pushes buffered characters through the UTF-8 encoder into the
        // file.
        bw.flush();
        bw.close();
      }
    }
    // Reached only when marshalling succeeded, so file is non-null here.
    String fileNameWithPath = file.getPath();
    LOGGER.info("Snow XML file generated as: " + fileNameWithPath);
    return fileNameWithPath;
  }

  public final void writeXmlToSnowpack(final SnowpackOutputHandler output)
  throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    OutputStreamWriter osw = new OutputStreamWriter(baos, "UTF-8");
    BufferedWriter bw = new BufferedWriter(osw);
    try
    {
      marshalXmlFile(bw);
      // The flush moves the buffered, encoded text into baos; without it toByteArray could return
      // an incomplete document.
      bw.flush();
      // package entry flag bits for the inventory entry
      int flagInt = PackageEntryFlags.NONE;
      // Both bits are OR-ed onto NONE, asking the snowpack writer to deflate and encrypt this
      // entry.
      flagInt |= PackageEntryFlags.COMPRESSION_DEFLATE;
      flagInt |= PackageEntryFlags.ENCRYPTION_ENCRYPTED;
      PackageEntryFlags flags = new PackageEntryFlags(flagInt);

      output.writeEntry(baos.toByteArray(), "/inv3x.xml", flags);
      baos.close();
      LOGGER.finer("Snow XML (inv3x) file generated in snowpack file");
    }
    catch (Exception e)
    {
      // The cause is kept here, whereas generateXmlFile keeps only the message.
      throw new IOException(e);
    }
    finally
    {
      bw.close();
    }
  }

  /**
   * Uses the context and marshaller given to setJaxbContext and setMarshaller, else the ones made
   * on the first call, producing indented UTF-8 output.
   */
  private void marshalXmlFile(final Writer writer)
  throws IOException, SAXException, JAXBException
  {

    // These are process-wide java.util.logging loggers, so the CONFIG level stays in effect after
    // this call returns.
    Logger logger = Logger.getLogger("com.sun.xml");
    logger.setLevel(Level.CONFIG);
    logger = Logger.getLogger("javax.xml");
    logger.setLevel(Level.CONFIG);

    // JAXBContext.newInstance and context.createMarshaller run on every call even when both fields
    // are already set, so their exceptions reach the caller although the set-once setters then
    // ignore the results.
    setJaxbContext(JAXBContext.newInstance(Inventory.class));
    setMarshaller(context.createMarshaller());
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

    marshaller.marshal(inventory, writer);
  }

  public final void readXmlFile(final String filename)
  throws JAXBException, IOException, LoginException, SAXException
  {
    JAXBContext context = JAXBContext.newInstance(Inventory.class);
    Unmarshaller unmarshaller = context.createUnmarshaller();
    SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
    // Validation needs the XSD to exist at xmlSchema in the temp directory by this point.
    File schemaFile = new File(xmlSchema);
    Schema schema = schemaFactory.newSchema(schemaFile);
    unmarshaller.setSchema(schema);

    // Opened before the try, so if opening fails there is nothing for the finally block to close.
    FileInputStream fis = new FileInputStream(filename);
    try
    {
      // no DTDs or external entities in the inventory file
      XMLInputFactory xif = XMLInputFactory.newInstance();
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      XMLStreamReader xsr = xif.createXMLStreamReader(fis);
      JAXBElement<Inventory> root = unmarshaller.unmarshal(xsr, Inventory.class);
      // The parsed document replaces the in-memory inventory, dropping the client header and
      // anything added before.
      inventory = root.getValue();
    }
    catch (XMLStreamException e)
    {
      // Stream-level parse errors become IOException; schema violations surface as JAXBException
      // from unmarshal instead.
      throw new IOException(e);
    }
    finally
    {
      fis.close();
    }
  }

  /**
   * Maps a nullable Boolean to the inventory's textual flag: true gives "1", false "0", null the
   * empty string.
   */
  public static String idpString(final Boolean myBoolean)
  {
    String returnValue = "";
    if (myBoolean != null)
    {
      if (myBoolean)
      {
        returnValue = "1";
      }
      else
      {
        returnValue = "0";
      }
    }

    return returnValue;
  }

  /**
   * Builds a new instance on each call, replacing any existing one; tests use this to get a fresh
   * inventory and unset marshaller fields.
   */
  public static void createHandler()
  {
    idpXmlHandler = new IdpXmlHandler();
  }

  public static boolean isInstantiated()
  {
    return idpXmlHandler != null;
  }

  /**
   * Lazy and unsynchronized: the first caller that finds no instance creates it.
   */
  public static IdpXmlHandler getHandler()
  {
    if (!isInstantiated())
    {
      createHandler();
    }
    return idpXmlHandler;
  }

  /**
   * No check for an existing name is made, so setting the same key twice adds two entries.
   */
  public final void setEnvironmentVariable(final String key, final String value)
  {
    Inventory.EnvironmentVariable envVar = new Inventory.EnvironmentVariable();
    envVar.setName(key);
    envVar.setVarValue(value);
    inventory.getEnvironmentVariable().add(envVar);
  }

  /**
   * Creates and attaches an empty section when the inventory lacks one, so callers always get a
   * non-null object to fill.
   */
  public Inventory.OperatingSystem getOperatingSystem()
  {
    Inventory.OperatingSystem operatingsystem = inventory.getOperatingSystem();
    if (operatingsystem == null)
    {
      operatingsystem = FACTORY.createInventoryOperatingSystem();
      inventory.setOperatingSystem(operatingsystem);
    }
    return operatingsystem;
  }

  /**
   * Same lazy creation as getOperatingSystem, for the LPAR section.
   */
  public Inventory.LparInfo getLparinfo()
  {
    Inventory.LparInfo lparInfo = inventory.getLparInfo();
    if (lparInfo == null)
    {
      lparInfo = FACTORY.createInventoryLparInfo();
      inventory.setLparInfo(lparInfo);
    }
    return lparInfo;
  }

  public void addSoftware(final Inventory.Software software)
  {
    inventory.getSoftware().add(software);
  }

  /**
   * Assigns only while no marshaller is held; later calls, including the one in marshalXmlFile,
   * are ignored.
   */
  public void setMarshaller(final Marshaller m)
  {
    if (marshaller == null)
    {
      marshaller = m;
    }
  }

  public void setSchemafactory(final SchemaFactory factory)
  {
    if (schemaFactory == null)
    {
      schemaFactory = factory;
    }
  }

  public void setJaxbContext(final JAXBContext cont)
  {
    if (context == null)
    {
      context = cont;
    }
  }

}
