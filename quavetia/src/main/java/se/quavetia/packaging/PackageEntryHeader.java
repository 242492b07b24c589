/*
 * Reads and writes the fixed header in front of an entry: a magic number, the header size, the
 * uncompressed size, the flags word, and two words that each pack a 16-bit size with a 16-bit
 * offset. The header size depends on the name size. It is recomputed whenever the name size is
 * set, whether through the constructor, setNameSize or readFrom.
 */
package se.quavetia.packaging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PackageEntryHeader {

    private int nameSize;
    private PackageEntryFlags flags;
    private int uncompressedSize;
    private int sizeOfMetadata;
    private int offsetToName;
    private int offsetToMetaData;
    private int offsetToBlockList;
    private static int magicNumber;
    private int sizeOfHeader;
    /**
     * Six 4-byte fields are written by writeTo, so this is 24 bytes, which is also where the name
     * starts.
     */
    private final int STATIC_SIZE = 0x18;

    /**
     * sizeOfHeader stays 0 here until setNameSize or readFrom sets it.
     */
    public PackageEntryHeader() {
        nameSize = 0;
        flags = new PackageEntryFlags(PackageEntryFlags.NONE);
        uncompressedSize = 0;
        sizeOfMetadata = 0;
    }

    public PackageEntryHeader(int nameSize, PackageEntryFlags flags, int uncompressedSize, int metadataSize) {
        this.nameSize = nameSize;
        this.sizeOfHeader = calculateSizeOfHeader();
        this.flags = flags;
        this.uncompressedSize = uncompressedSize;
        this.sizeOfMetadata = metadataSize;
    }

    private int calculateSizeOfHeader() {
        // Example: a 5-byte name gives 24 + 5 = 29, which is passed to BinaryHelper.align.
        return BinaryHelper.align(STATIC_SIZE + nameSize);
    }

    static {
        try {
            // Reads the four ASCII bytes of "NAME" as one little-endian int, shared by every
            // header.
            magicNumber = (ByteBuffer.wrap("NAME".getBytes("ASCII")).order(ByteOrder.LITTLE_ENDIAN).getInt());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes this header to streams
     *
     * @param outputStream the stream to be written to
     * @throws IOException
     */
    public final void writeTo(SeekableOutputStream outputStream) throws IOException {
        outputStream.writeInt32(magicNumber);

        outputStream.writeInt32(sizeOfHeader);

        outputStream.writeInt32(uncompressedSize);

        outputStream.writeInt32(flags.value());

        offsetToName = STATIC_SIZE;
        // Size goes in the high 16 bits and offset in the low 16; a 10-byte name gives (10 << 16)
        // | 24 = 0x000A0018. Both must fit in 16 bits to read back intact.
        outputStream.writeInt32((nameSize << 16) | offsetToName);
        offsetToMetaData = 0;
        // The metadata offset is always written as 0.
        outputStream.writeInt32((sizeOfMetadata << 16) | offsetToMetaData);

    }

    /**
     * Reads header from stream
     *
     * @param inputStream the stream to be read from.
     * @throws IOException
     */
    public final void readFrom(SeekableInputStream inputStream) throws IOException {
        // Starts at the uncompressed size field, so the caller must already have read the magic
        // number and header size that writeTo puts first.
        uncompressedSize = inputStream.readInt32();

        flags = new PackageEntryFlags(inputStream.readInt32());

        int raw = inputStream.readInt32();
        // The unsigned shift keeps a size with bit 15 set in the range 0 to 65535 instead of
        // making it negative.
        nameSize = raw >>> 16;
        offsetToName = raw & 0xFFFF;

        raw = inputStream.readInt32();
        sizeOfMetadata = raw >>> 16;
        offsetToMetaData = raw & 0xFFFF;

        sizeOfHeader = this.calculateSizeOfHeader();

    }

    public final int getNameSize() {
        return nameSize;
    }

    public final void setNameSize(int nameSize) {
        this.nameSize = nameSize;
        this.sizeOfHeader = calculateSizeOfHeader();
    }

    public final PackageEntryFlags getFlags() {
        return flags;
    }

    public final void setFlags(PackageEntryFlags flags) {
        this.flags = flags;
    }

    public final int getUncompressedSize() {
        return uncompressedSize;
    }

    public final void setUncompressedSize(int uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }

    public final int getMetadataSize() {
        return sizeOfMetadata;
    }

    public final void setMetadataSize(int metadataSize) {
        this.sizeOfMetadata = metadataSize;
    }

    public final int getOffsetToBlockList() {
        return offsetToBlockList;
    }

    public final void setOffsetToBlockList(int offsetToBlockList) {
        this.offsetToBlockList = offsetToBlockList;
    }

    public final static int getMagicNumber() {
        return PackageEntryHeader.magicNumber;
    }

    public final int getSizeOfHeader() {
        return sizeOfHeader;
    }
}
