/*
 * Low-level helpers for the package format. They read and write little-endian 32- and 64-bit
 * integers on seekable streams, align read and write positions to 16-byte boundaries with padding,
 * and convert a byte array to a long in big-endian order.
 */
package se.quavetia.packaging;

import java.io.IOException;

/**
 * Common binary helper methods
 * 
 */
public final class BinaryHelper {
	private BinaryHelper() {
	}

	public static final byte[] EMPTY = new byte[0];

	/**
	 * Clearing the lowest set bit leaves zero only for a value with a single bit set: 8 & 7 is
	 * 1000 & 0111 = 0. Zero also passes, because 0 & -1 is 0.
	 */
	public static boolean isPowerOfTwo(int x) {
		return (x & (x - 1)) == 0;
	}

	/**
	 * Assembles four bytes, least significant first; for example, the bytes 01 00 00 00 give 1.
	 */
	public static int readInt32(SeekableInputStream inputStream) throws IOException {
		int value = 0;
		value |= inputStream.read() << 0;
		value |= inputStream.read() << 8;
		value |= inputStream.read() << 16;
		value |= inputStream.read() << 24;

		return value;
	}

	public static void writeInt32(SeekableOutputStream outputStream, int value) throws IOException {
		// OutputStream.write keeps only the low eight bits, so each shift emits the next byte.
		outputStream.write(value >>> 0);
		outputStream.write(value >>> 8);
		outputStream.write(value >>> 16);
		outputStream.write(value >>> 24);
	}
	
	/**
	 * Writes a long to the output stream, least significant byte first
	 */
	public static void writeInt64(SeekableOutputStream outputStream, long value) throws IOException {
		outputStream.write((byte) (value >>> 0));
		outputStream.write((byte) (value >>> 8));
		outputStream.write((byte) (value >>> 16));
		outputStream.write((byte) (value >>> 24));
		outputStream.write((byte) (value >>> 32));
		outputStream.write((byte) (value >>> 40));
		outputStream.write((byte) (value >>> 48));
		outputStream.write((byte) (value >>> 56));
	}

	public static long readInt64(SeekableInputStream inputStream) throws IOException {
		long value = 0;
		value |= inputStream.read() << 0;
		value |= inputStream.read() << 8;
		value |= inputStream.read() << 16;
		// From the fourth byte on, each byte is widened to long before the shift. As an int, a
		// byte of 0x80 or more shifted by 24 would turn negative and sign-extend into the upper 32
		// bits.
		value |= ((long) inputStream.read()) << 24;
		value |= ((long) inputStream.read()) << 32;
		value |= ((long) inputStream.read()) << 40;
		value |= ((long) inputStream.read()) << 48;
		value |= ((long) inputStream.read()) << 56;

		return value;
	}

	/**
	 * Determine the value for aligning current position to a 16 byte boundary
	 */
	public static int align(int currentPosition) {
		// Rounds up to the next multiple of 16 by adding 15 and clearing the low four bits: 17
		// gives 32, 16 stays 16, and 0 stays 0.
		return (currentPosition + (16 - 1)) & (0xffffffff - (16 - 1));
	}

	public static long align(long currentPosition) {
		return (currentPosition + (16 - 1)) & (0xffffffffffffffffl - (16 - 1));
	}

	final static int JUNK_SIZE = 16;
	/**
	 * Reads store up to 15 skipped bytes in the first half of this array. Writes take their
	 * padding from the second half, which no read ever fills, so the padding bytes are always
	 * zero.
	 */
	final static byte[] JUNK = new byte[JUNK_SIZE * 2];

	/**
	 * Read an byte[] from input stream and skip to align position
	 */
	public static void readAlign(SeekableInputStream inputStream, byte[] buffer, int offset, int count)
			throws IOException {
		inputStream.read(buffer, offset, count);
		int rem = (int) (align(inputStream.getPosition()) - inputStream.getPosition());
		inputStream.read(JUNK, 0, rem);
	}

	/**
	 * Writes an byte[] to output stream and skip to align position
	 */
	public static void writeAlign(SeekableOutputStream outputStream, byte[] buffer, int offset, int count)
			throws IOException {
		outputStream.write(buffer, offset, count);
		int rem = (int) (align(outputStream.getPosition()) - outputStream.getPosition());
		outputStream.write(JUNK, JUNK_SIZE, rem);
	}

	/**
	 * Skip count bytes in file
	 */
	public static void skip(SeekableInputStream inputStream, int count) throws IOException {
		inputStream.skip(count);
	}

	/**
	 *  Convert a byte array to long
	 */
    public static long toInt64( byte[] bytes, int index) throws Exception {
        if ( bytes.length < 8 ) {
            throw new Exception("The length of the byte array must be at least 8 bytes long.");
        } else {
            // This is big-endian, unlike readInt64: bytes[index] becomes the highest byte. Masking
            // with 0xff stops negative bytes from sign-extending.
            return ((long)(0xff & bytes[index]) << 56) |
                   ((long)(0xff & bytes[index+1]) << 48) | 
                   ((long)(0xff & bytes[index+2]) << 40) | 
                   ((long)(0xff & bytes[index+3]) << 32) | 
                   ((long)(0xff & bytes[index+4]) << 24) | 
                   ((long)(0xff & bytes[index+5]) << 16) |
                   ((long)(0xff & bytes[index+6]) << 8) | 
                   ((long)(0xff & bytes[index+7]) << 0);
        }
    }

}
