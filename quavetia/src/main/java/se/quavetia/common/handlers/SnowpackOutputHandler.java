/*
 * Builds a Snowpack in memory and saves it to disk. The constructor resolves an encryption
 * context, either from the fingerprint set in the Snow configuration or from the resolver's
 * default for the given key length. It then creates a PackageBuilder over an in-memory stream and
 * writes the manifest as the first entry. Entries added through writeEntry, writeEntryEncrypted or
 * writeFileEncrypted all append to that same stream, and one of the writePackToFile methods dumps
 * it to a file at the end.
 */
package se.quavetia.common.handlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.packaging.ByteArraySeekableOutputStream;
import se.quavetia.packaging.Fingerprint;
import se.quavetia.packaging.KeyResolver;
import se.quavetia.packaging.PackageBuilder;
import se.quavetia.packaging.PackageEncryptionInfo;
import se.quavetia.packaging.PackageEntry;
import se.quavetia.packaging.PackageEntryFlags;
import se.quavetia.packaging.SeekableOutputStream;

/**
 * A Snowpack file is an encrypted file in a Snow specific format which can be used to collect files to send from an
 * Agent to a Collector. Any files saved in a SnowPAck have to be specifically added, ie this will not do the walking
 * through the filesystem itself, just save what files you send to it.
 */
public final class SnowpackOutputHandler {
    private static final int BLOCK_SIZE = 16;
    private static final SnowLogger LOGGER = SnowLogger.getLogger(SnowpackOutputHandler.class.getName());
    private static final PackageEntryFlags FLAG_FOR_ENCRYPTION_AND_COMPRESSION = new PackageEntryFlags(17);
    /**
     * Every entry accumulates here until writePackToFile or getByteArray copies the bytes out.
     */
    private final ByteArraySeekableOutputStream theStream = new ByteArraySeekableOutputStream();
    private final PackageBuilder packageBuilder;

    public SnowpackOutputHandler(final EncryptionHelper.KEY_LENGTH keyLength, final byte[] manifestBytes,
            final KeyResolver keyResolver) throws NoSuchAlgorithmException, IOException, ExitException {
        PackageEncryptionInfo context = null;
        final String customFp = (SnowConfigHandler.getHandler()).getSnowPackEncryptionFingerprint();
        // A non-empty configured fingerprint takes priority. If it cannot be resolved, or its
        // lookup throws, the handler does not fall back to the default key; it ends with
        // ExitException below.
        if (!customFp.isEmpty()) {
            try {
                context = keyResolver.getContextByFingerprint(customFp);
            } catch (Exception e) {
                LOGGER.severe("Error while resolving custom key", e);
            }
            if (context == null) {
                LOGGER.severe("Custom encryption key could not be resolved");
            }
        } else {
            context = keyResolver.getDefaultContext(keyLength);
        }
        if (context != null) {
            LOGGER.finer("Using key with fingerprint: " + new Fingerprint(context.getKey()).AsHex());
        } else {
            LOGGER.severe("Could not resolve a crypto context");
            throw new ExitException("Could not resolve a crypto context");
        }
        packageBuilder = new PackageBuilder(theStream, context);
        // The manifest is always written first, so readers skip one entry to reach the caller's
        // data.
        writeEntryEncrypted(manifestBytes, "/manifest.json");
    }

    public void writeEntry(final byte[] buffer, final String entryName, final PackageEntryFlags flags)
            throws IOException {
        writeEntry(flags, buffer, entryName);
    }

    public void writeEntry(final PackageEntryFlags flags, final byte[] buffer, final String entryName)
            throws IOException {
        SeekableOutputStream outputStream = null;
        try {
            // The entry header records buffer.length as the uncompressed size, which is the value
            // SnowpackInputHandler later uses to size its read buffer.
            outputStream = packageBuilder.createOutputStream(new PackageEntry(entryName, buffer.length, flags));
            outputStream.write(buffer, 0, buffer.length);
        } finally {
            // The stream is closed even if write throws; it is null only when createOutputStream
            // itself failed.
            if (outputStream != null) {
                outputStream.close();
            }
        }

    }

    public File writePackToFile(final String fileName) throws IOException {
        File snowpackFile = new File(fileName);
        FileOutputStream fos = new FileOutputStream(snowpackFile);
        theStream.writeTo(fos);
        fos.close();
        // The in-memory stream is closed as well, so this call belongs after the last entry has
        // been written.
        theStream.close();
        LOGGER.finer("Snowpack file generated: " + fileName);
        return snowpackFile;
    }

    public File writePackToFile() {
        final SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
        // With epoch seconds 42 the first field becomes 000000000000042. Masking the random long
        // to 48 bits keeps it non-negative and at most 281474976710655, which fits the 15-digit
        // field.
        final SecureRandom sr = new SecureRandom();
        // Creates a filename that looks like this:
        // result-epochsec-randomlongmasked48bit.snowpack
        final String packFileName = String.format("result-%015d-%015d.snowpack", new Date().getTime() / 1000,
                sr.nextLong() & 0xFFFFFFFFFFFFL);
        File snowpack = null;
        try {
            // Only one old file is removed per call, so a directory already over the limit shrinks
            // by at most one each time. A failure to list the directory is logged, and the new
            // pack is still written.
            final List<File> resultFiles = FileHelper.getFiles(configHandler.getDataDirectory(), "result-*");
            if (resultFiles.size() >= configHandler.getMaxResultFiles()) {
                LOGGER.warning("Too many result files. Deleting oldest.");
                // Sorting Files orders them by path. Because every name starts with zero-padded
                // epoch seconds, lexical order is creation order, and index 0 is the oldest.
                Collections.sort(resultFiles);
                if (!resultFiles.get(0).delete()) {
                    LOGGER.warning("Couldn't delete oldest result file. Will try again on exit.");
                    resultFiles.get(0).deleteOnExit();
                }
            }
        } catch (IOException e) {
            LOGGER.warning("Couldn't get the data directory", e);
        }
        try {
            // The directory string is joined directly to the file name, so it must already end in
            // a separator. On failure the method returns null instead of throwing.
            snowpack = writePackToFile(configHandler.getDataDirectory() + packFileName);
        } catch (IOException e) {
            LOGGER.severe("File could not write " + packFileName, e);
        }
        return snowpack;
    }

    public byte[] getByteArray() {
        return theStream.toByteArray();
    }

    public void writeEntryEncrypted(final byte[] buffer, final String entryName) throws IOException {
        writeEntry(buffer, entryName, FLAG_FOR_ENCRYPTION_AND_COMPRESSION);
    }

    /**
     * Method for writing a file to the snowpack, encrypted and compressed.
     *
     * @param file The file handle from where data is read
     * @param nameAndPath Currently this defines both file name and path in the Snowpack
     *
     * @throws IOException
     */
    public void writeFileEncrypted(final File file, final String nameAndPath) throws IOException {
        byte[] fileBytes = new byte[(int) file.length()];
        FileInputStream fis = new FileInputStream(file);
        fis.read(fileBytes);
        fis.close();
        final StringBuilder entryNameAndPath = new StringBuilder();
        if (!nameAndPath.startsWith("/")) {
            entryNameAndPath.append("/");
        }
        entryNameAndPath.append(nameAndPath);
        LOGGER.finest("Writing file: " + file.getName() + " to snowpack as " + entryNameAndPath.toString());
        this.writeEntryEncrypted(fileBytes, entryNameAndPath.toString());
    }
}
