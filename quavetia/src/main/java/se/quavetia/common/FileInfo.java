/*
 * Captures a file's size, last-modified time and parent directory once, at construction, so later
 * reads do not go back to the disk. The time is held as an XMLGregorianCalendar, and each call to
 * getFileDate builds a new one from it, so callers never get the stored object.
 */
package se.quavetia.common;

import java.io.File;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.logging.SnowLogger;

public final class FileInfo {
    private final long fileSize;
    private final XMLGregorianCalendar fileDate;
    private static final SnowLogger LOGGER = SnowLogger.getLogger(FileInfo.class.getName());
    private final String parentDirectoryPath;

    public FileInfo(String pathname){
        File file = new File(pathname);
        // The path is made absolute first, so a bare name with no parent part resolves to the
        // working directory.
        this.parentDirectoryPath = file.getAbsoluteFile().getParentFile().getAbsolutePath() + File.separator;
        // File.length and File.lastModified both give 0 for a path that does not exist, so a
        // missing file yields size 0 and a date at the epoch rather than an error.
        fileSize = file.length();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(file.lastModified());

        XMLGregorianCalendar xCal = null;
        try {
            xCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
        } catch (DatatypeConfigurationException e) {
            LOGGER.finest("Couldn't create a factory: " + e.getMessage());
        }
        // If no DatatypeFactory can be created, the failure is only logged at finest level and
        // fileDate stays null.
        fileDate = xCal;

    }

    /**
     * Gets the size in bytes.
     * @return The size of the file in bytes.
     */
    public long getFileSize() {
        return fileSize;
    }

    public String getAbsolutePath(){
        // Returns the parent directory with a trailing separator, not the file's own path; for
        // "mockfiles/a.ucr" run from /w on a Unix system it gives "/w/mockfiles/".
        return parentDirectoryPath;
    }

    public XMLGregorianCalendar getFileDate() {
        XMLGregorianCalendar xCal = null;
        try {
            // A fresh calendar is built on every call, so changes the caller makes to the returned
            // value never reach fileDate.
            xCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(fileDate.toGregorianCalendar());
        } catch (DatatypeConfigurationException e) {
            LOGGER.finest("Couldn't create a factory: " + e.getMessage());
        }
        return xCal;
    }
}
