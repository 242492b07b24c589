/*
 * Writes and reads the package-level header: magic number, header size, offset to first data,
 * block size, a timestamp in whole seconds and a reserved 64-bit value.
 */
package se.quavetia.packaging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

/**
 * {@link SnowPackage} header
 *
 *
 */
public class PackageHeader {

    private static final int MILLISECONDS_PER_SECOND = 1000;
    public static final int SIZE = (Integer.SIZE / 8 * 4);
    private static int magicNumber;
    private int offsetToFirstData;
    private int blockSize;
    private Date timeStamp;
    private long reserved;
    /**
     * Four int fields plus two long fields make 16 + 16 = 32 bytes, matching what writeTo emits.
     */
    private static final int SIZE_OF_HEADER = (Integer.SIZE / 8 * 4) + (Long.SIZE / 8 * 2);

    public final int getBlockSize() {
        return blockSize;
    }

    public PackageHeader(int offsetToFirstData, int blockSize) throws UnsupportedEncodingException {
        this.offsetToFirstData = offsetToFirstData;
        this.blockSize = blockSize;
    }

    public PackageHeader() throws UnsupportedEncodingException {
        this(0, 0);
    }

    static {
        try {
            // Reads the four ASCII bytes of "PACK" as one little-endian int.
            magicNumber = (ByteBuffer.wrap("PACK".getBytes("ASCII")).order(ByteOrder.LITTLE_ENDIAN).getInt());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void writeTo(SeekableOutputStream outputStream) throws IOException {
        outputStream.writeInt32(magicNumber);
        outputStream.writeInt32(SIZE_OF_HEADER);
        outputStream.writeInt32(offsetToFirstData);
        outputStream.writeInt32(blockSize);

        // Each write stamps the current time, replacing any timestamp read earlier.
        timeStamp = new java.util.Date();

        // Milliseconds are cut to whole seconds, so 1,500,999 ms is stored as 1500 and reads back
        // as 1,500,000.
        long timeStampInSeconds = timeStamp.getTime() / MILLISECONDS_PER_SECOND;

        outputStream.writeInt64(timeStampInSeconds);
        // This is zero on a new header; a header loaded by readFrom writes back the value it read.
        outputStream.writeInt64(reserved);
    }

    public final boolean readFrom(SeekableInputStream inputStream) throws IOException {
        // Starts after the magic number and header size, so the caller must consume those first;
        // the method returns true in every case.
        offsetToFirstData = inputStream.readInt32();
        blockSize = inputStream.readInt32();

        timeStamp = new Date(inputStream.readInt64() * MILLISECONDS_PER_SECOND);
        reserved = inputStream.readInt64();
        return true;
    }

    public final static int getMagicNumber() {
        return PackageHeader.magicNumber;
    }

    public final int getOffsetToFirstData() {
        return offsetToFirstData;
    }
}
