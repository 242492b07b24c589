/*
 * Static helpers that build XMLGregorianCalendar values for the JAXB inventory model from a
 * formatted date string, the current moment or the Unix epoch. Only the current-time helper
 * swallows DatatypeConfigurationException; it returns null instead.
 */
package se.quavetia.xml;

import java.text.ParseException;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.idp.IdpXmlHandler;

public final class XmlHelper
{
  private static final SnowLogger LOGGER = SnowLogger.getLogger(IdpXmlHandler.class.getName());

  private XmlHelper()
  {
  }

  public static XMLGregorianCalendar convertDate(final String stringDate, final String dateFormat)
  throws ParseException, DatatypeConfigurationException
  {
    XMLGregorianCalendar returnDate = null;
    // stringDate must not be null; an empty string or the literal "{null}" returns null without
    // calling the converter.
    if (!stringDate.isEmpty() && !stringDate.equals("{null}"))
    {
      returnDate = SystemHelper.convertStringDateToXML(stringDate, dateFormat);
    }

    return returnDate;
  }

  public static XMLGregorianCalendar nowAsXMLGregorianCalendar()
  {
    XMLGregorianCalendar now = null;
    try
    {
      now = DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
    }
    catch (DatatypeConfigurationException e)
    {
      // After this warning the method returns null, so callers such as
      // IdpXmlHandler.initiateValues can receive null timestamps.
      LOGGER.warning("Couldn't create now!");
    }
    return now;
  }

  public static XMLGregorianCalendar unixTime0AsXMLGregorianCalendar()
  throws DatatypeConfigurationException
  {
    GregorianCalendar gc = new GregorianCalendar();
    // Millisecond 0 is the epoch instant, expressed in the default time zone with that zone's
    // offset.
    gc.setTimeInMillis(0);
    return DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
  }

}
