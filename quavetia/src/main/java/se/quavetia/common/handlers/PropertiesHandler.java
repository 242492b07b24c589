package se.quavetia.common.handlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.logging.SnowLogger;

/**
 * Keeps the properties file of an application, so that values such as the install date survive
 * from run to run.
 */
public final class PropertiesHandler {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(PropertiesHandler.class.getName());

	private static final String APPLICATION_NAME = "application";
	private static final String VERSION = "version";
	private static final String LAST_UPDATE = "lastUpdate";
	private static final String INSTALL_DATE = "installDate";
	private static final String SNOWPACK_FILE_NAME = "snowpackFileName";

	private final String propertiesFile;
	private final Properties properties = new Properties();
	private XMLGregorianCalendar installDate = null;

	private PropertiesHandler(String file) {
		this.propertiesFile = file;
	}

	/**
	 * Reads the properties file, if there is one, and sets the values of this run.
	 * 
	 * @param file The properties file.
	 * @param appName The name of the application.
	 * @param lastUpdate The time of this run.
	 * @param version The version of the application.
	 * @return The handler.
	 * @throws IOException If an existing file can't be read.
	 * @throws DatatypeConfigurationException If the stored install date can't be converted.
	 */
	public static PropertiesHandler createHandlerReturnObject(String file, String appName,
			XMLGregorianCalendar lastUpdate, String version) throws IOException, DatatypeConfigurationException {
		PropertiesHandler handler = new PropertiesHandler(file);
		File propertiesFile = new File(file);
		if (propertiesFile.isFile()) {
			InputStream input = new FileInputStream(propertiesFile);
			try {
				// The file is loaded before the stored install date is read and before this run's
				// values are set, so these values overwrite the loaded ones while the install date
				// carries over.
				handler.properties.load(input);
			} finally {
				input.close();
			}
			LOGGER.finest("Properties read from: " + file);
		} else {
			LOGGER.finest("No properties file found: " + file);
		}

		String storedInstallDate = handler.properties.getProperty(INSTALL_DATE);
		if (storedInstallDate != null) {
			// The stored text must be an XML Schema lexical date-time, such as one written by
			// toXMLFormat. Other text makes newXMLGregorianCalendar throw
			// IllegalArgumentException.
			handler.installDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(storedInstallDate);
		}

		// appName and version must not be null, because Properties rejects null values with
		// NullPointerException.
		handler.properties.setProperty(APPLICATION_NAME, appName);
		handler.properties.setProperty(VERSION, version);
		// With a null lastUpdate, the value loaded from the file is kept.
		if (lastUpdate != null) {
			handler.properties.setProperty(LAST_UPDATE, lastUpdate.toXMLFormat());
		}
		return handler;
	}

	/**
	 * @return The stored install date, or null if none is known.
	 */
	public XMLGregorianCalendar getInstallDate() {
		return this.installDate;
	}

	/**
	 * @param installDate The install date to store.
	 */
	public void setInstallDate(XMLGregorianCalendar installDate) {
		this.installDate = installDate;
		if (installDate != null) {
			this.properties.setProperty(INSTALL_DATE, installDate.toXMLFormat());
		} else {
			// Removing the key, rather than storing an empty value, keeps it out of the file
			// written by storeProperties.
			this.properties.remove(INSTALL_DATE);
		}
	}

	/**
	 * @param snowpackFileName The name of the latest written snowpack.
	 */
	public void setSnowpackFileName(String snowpackFileName) {
		this.properties.setProperty(SNOWPACK_FILE_NAME, snowpackFileName);
	}

	/**
	 * Writes the properties to the file.
	 * 
	 * @throws IOException If the file can't be written.
	 */
	public void storeProperties() throws IOException {
		// Changes exist only in memory until this call. FileOutputStream truncates the file first,
		// so a failure while writing can leave it partly written.
		OutputStream output = new FileOutputStream(this.propertiesFile);
		try {
			// The application name becomes the header comment line of the written file.
			this.properties.store(output, this.properties.getProperty(APPLICATION_NAME));
		} finally {
			output.close();
		}
		LOGGER.finest("Properties stored in: " + this.propertiesFile);
	}
}
