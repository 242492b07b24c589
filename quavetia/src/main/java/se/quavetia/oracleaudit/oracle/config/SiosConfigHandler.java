/*
 * Loads a SiosConfig from an XML file through JAXB, reading it with a StAX reader that has DTD
 * support and external entities turned off, and keeps the result in one lazily created shared
 * handler. Callers get the handler with getHandler, call initOrDefault, and then read the result
 * through getSiosConfig, which returns null until a load succeeds. A missing or unopenable file
 * gives a fresh SiosConfig with its field defaults, while a parse or binding failure surfaces as a
 * JAXBException. resetForTest drops the shared handler, so the next getHandler builds a new one
 * with nothing loaded.
 */
package se.quavetia.oracleaudit.oracle.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.datamodel.SiosConfig;
import se.quavetia.oracleaudit.oracle.exceptions.SiosConfigNotInitializedException;

/**
 * SIOS configuration handler.
 */
public class SiosConfigHandler {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(SiosConfigHandler.class.getName());

    /**
     * Singleton instance of this handler.
     */
    private static SiosConfigHandler siosConfigHandler = null;
    private SiosConfig siosConfig;

    /**
     * Private constructor since this is a singleton.
     */
    private SiosConfigHandler() {
    }

    /**
     * Get singleton instance of this handler.
     * 
     * @return Singleton instance
     */
    public static SiosConfigHandler getHandler() {
        // Created on the first call; later calls return the same object until resetForTest clears
        // it.
        if (siosConfigHandler == null) {
            siosConfigHandler = new SiosConfigHandler();
        }
        return siosConfigHandler;
    }

    /**
     * Replaces siosConfig on each successful call. Example: if configFileName names no file,
     * siosConfig becomes a new SiosConfig with module DEFAULT, group dba, mixed credentials off
     * and EBS scanning on.
     */
    public void initOrDefault(String configFileName) throws JAXBException, SiosConfigNotInitializedException {
        try {
            JAXBContext context = JAXBContext.newInstance(SiosConfig.class);

            Unmarshaller unmarshaller = context.createUnmarshaller();
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(configFileName);

                StreamSource ss = new StreamSource(fis);
                // Parse without DTDs or external entities
                XMLInputFactory xif = XMLInputFactory.newInstance();
                xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                XMLStreamReader reader = xif.createXMLStreamReader(ss);
                // Passing the declared type binds whatever root element the file has to
                // SiosConfig, so the root element's name is not checked.
                JAXBElement<SiosConfig> root = unmarshaller.unmarshal(reader, SiosConfig.class);
                siosConfig = root.getValue();
                // This exception is not caught by the outer handler, which only catches
                // JAXBException and XMLStreamException, so it reaches the caller unchanged, with
                // siosConfig already set to null.
                if (siosConfig == null) {
                    throw new SiosConfigNotInitializedException("SIOS config is not initialized");
                }
            } catch (FileNotFoundException e) {
                // FileInputStream also throws FileNotFoundException when the path is a directory
                // or cannot be read, so those cases fall back to defaults as well.
                siosConfig = getDefaultConfig();
            } finally {
                // fis stays null when opening failed, so there is nothing to close.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LOGGER.finer("Could not close SIOS config file: " + e.getMessage());
                    }
                }
            }
        } catch (JAXBException | XMLStreamException e) {
            LOGGER.severe("SIOS config not valid");
            throw new JAXBException("SIOS config not valid");
        }
    }

    /**
     * If unmarshalling throws, siosConfig keeps whatever value it had before that call.
     */
    public SiosConfig getSiosConfig() {
        return siosConfig;
    }

    /**
     * Returns a new object on each call, so changing it does not touch the stored config.
     */
    public SiosConfig getDefaultConfig() {
        return new SiosConfig();
    }

    public static void resetForTest() {
        siosConfigHandler = null;
    }
}
