/*
 * Reads a Snowpack back from disk. The constructor loads the whole file into a byte array, wraps
 * it in a seekable in-memory stream and opens it as a SnowPackage with an AES key resolver.
 * Callers step through entries with nextEntry, and may then call readEntryData to fill entryData
 * with the current entry's bytes. The name and size getters describe whichever entry nextEntry
 * last moved to.
 */
package se.quavetia.common.handlers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.packaging.AESKeyResolver;
import se.quavetia.packaging.ByteArraySeekableInputStream;
import se.quavetia.packaging.KeyResolver;
import se.quavetia.packaging.PackageInputStream;
import se.quavetia.packaging.SeekableInputStream;
import se.quavetia.packaging.SnowPackage;

public class SnowpackInputHandler {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(SnowpackInputHandler.class.getName());
    private final SeekableInputStream theStream;
    private final SnowPackage snowPackage;
    /**
     * Holds the bytes of the entry last passed to readEntryData; each call replaces the array
     * rather than appending to it.
     */
    private byte[] entryData;

    public SnowpackInputHandler(final String fileName) throws IOException, NoSuchAlgorithmException {
        this(new File(fileName));
    }

    public SnowpackInputHandler(final File snowpackFile) throws IOException, NoSuchAlgorithmException {
        FileInputStream fis = new FileInputStream(snowpackFile);
        // The buffer is sized from the file length cast to int, and readFully demands exactly that
        // many bytes. Once the constructor returns, the file on disk is no longer needed.
        byte[] packBytes = new byte[(int) snowpackFile.length()];
        DataInputStream dis = new DataInputStream(fis);
        dis.readFully(packBytes);
        dis.close();
        fis.close();
        theStream = new ByteArraySeekableInputStream(packBytes);
        KeyResolver keyResolver = new AESKeyResolver();
        snowPackage = new SnowPackage(theStream, keyResolver);
    }

    public boolean nextEntry() throws IOException {
        return snowPackage.findNext();
    }

    public void readEntryData() throws IOException {
        // The target array is sized from the entry header, so the entry must have been selected by
        // nextEntry before this call.
        entryData = new byte[getCurrentEntryUncompressedSize()];
        PackageInputStream inputStream = snowPackage.createInputStream();
        try {
            int read;
            int offset = 0;
            // reads the entry data in (2 * blocksize) chunks.
            while ((read = inputStream.read(entryData, offset, 2 * snowPackage.getBlockSize())) > 0) {
                offset += read;
            }
            // If a read returns 0 or less too early, offset stays below the header size, and the
            // pack is reported as corrupt instead of a partly filled array being kept.
            if (offset != snowPackage.getCurrentEntry().getUncompressedSize()) {
                throw new IOException("Snowpack is corrupt.");
            }
        } finally {
            inputStream.close();
        }
        LOGGER.finest("Entry data read from stream. " + getCurrentEntryName());
    }

    public byte[] getEntryData() {
        return entryData;
    }

    public String getCurrentEntryName() {
        return snowPackage.getCurrentEntry().getName();
    }

    public int getCurrentEntryUncompressedSize() {
        return snowPackage.getCurrentEntry().getUncompressedSize();
    }
}
