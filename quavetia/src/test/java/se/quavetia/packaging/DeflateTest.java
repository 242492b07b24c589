package se.quavetia.packaging;

import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.StringHelper;

/**
 * Tests for the Deflate format.
 */
public class DeflateTest {

	private final static String ASCII_DATA_STRING = "blah blah blah blah blah blah blah blah blah blah blah blah blah blah blah blah";

	/**
	 * Hex of the 16-byte Deflate output with a zlib header at best compression; the test depends
	 * on the output of java.util.zip at this level.
	 */
	private final static String ZIP_DATA_HEX_STRING = "78DA4BCA49CC5048A21A010044D31B51";

	/**
	 * Test deflate compression.
	 *
	 * @throws UnsupportedEncodingException the unsupported encoding exception
	 */
	@Test
	public void testDeflate() throws UnsupportedEncodingException {

		byte[] input =
				ASCII_DATA_STRING.getBytes("UTF-8");
		// The buffer is sized to the exact expected output; if the compressed data were longer it
		// would be cut off and the hex check would fail.
		byte[] output = new byte[16];

		// Compress the bytes
		Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION);
		compresser.setInput(input);
		compresser.finish();
		compresser.deflate(output);
		compresser.end();

		//Check that we got the expected value
		String outputTest = StringHelper.convertBytesToStringHexValue(output).toUpperCase();

		Assert.assertEquals(ZIP_DATA_HEX_STRING, outputTest);
	}

	/**
	 * Test inflating.
	 *
	 * @throws DataFormatException the data format exception
	 */
	@Test
	public void testInflate() throws DataFormatException {

		// Decompress the bytes
		Inflater decompresser = new Inflater();
		byte[] testBytes = StringHelper.convertStringHexToByte(ZIP_DATA_HEX_STRING);
		decompresser.setInput(testBytes, 0, 16);
		// 79 is the byte length of ASCII_DATA_STRING, so the inflated buffer is exactly the
		// string.
		byte[] result = new byte[79];
		decompresser.inflate(result);
		decompresser.end();

		Assert.assertEquals(ASCII_DATA_STRING, new String(result));
	}
}
