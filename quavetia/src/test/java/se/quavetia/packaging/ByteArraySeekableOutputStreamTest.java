package se.quavetia.packaging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the ByteArraySeekableOutputStream class.
 */
public class ByteArraySeekableOutputStreamTest {

	private static final String BYTE_STRING = "PQRST";
	private static final byte[] BYTE_ARRAY = {'P', 'Q', 'R', 'S', 'T' };

	/**
	 * Tests writing an entire int at a time to the output stream.
	 */
	@Test
	public void testWriteInt() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY[0]);
		sos.write(BYTE_ARRAY[1]);
		sos.write(BYTE_ARRAY[2]);
		sos.write(BYTE_ARRAY[3]);
		sos.write(BYTE_ARRAY[4]);
		Assert.assertEquals(BYTE_STRING, sos.toString());
		sos.close();
	}

	/**
	 * Tests writing a byte array to the output stream.
	 */
	@Test
	public void testWriteByteArray() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(BYTE_STRING.substring(0, 3), sos.toString());
		sos.close();

		//Again with different offset;
		sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY, 2, 2);
		Assert.assertEquals(BYTE_STRING.substring(2, 4), sos.toString());
		sos.close();
	}

	/**
	 * Tests fetching the position right after a write.
	 */
	@Test
	public void testGetPosition() throws IOException {
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(3L, sos.getPosition());
		sos.close();
	}

	/**
	 * Tests fetching the length of the stream.
	 */
	@Test
	public void testGetLength() throws IOException {
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(3L, sos.getLength());
		sos.close();
	}

	/**
	 * Tests the set of length of the stream.
	 */
	@Test
	public void testSetLength() throws IOException {
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();
		sos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(3L, sos.getLength());
		sos.setLength(45L);
		Assert.assertEquals(45L, sos.getLength());
		sos.close();
	}

	/**
	 * Tests writing at a position in the output stream.
	 */
	@Test
	public void testWriteByteIntoPosition() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		ByteArraySeekableOutputStream sos = new ByteArraySeekableOutputStream();

		//Seed it with our regular array to get the output stream started
		sos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(BYTE_STRING.substring(0, 3), sos.toString());

		//At this point the output stream size is = 3.
		//Now overwrite a byte in the middle of the stream
		sos.setPosition(1L);
		// Position 1 lies inside the three bytes, so 'Q' is overwritten in place rather than
		// appended.
		sos.write(BYTE_ARRAY[4]);
		Assert.assertEquals("PTR", sos.toString());

		//Now overwrite the first two bytes
		sos.setPosition(0L);
		// Writes "QR" from offset 1 over positions 0 and 1, so the third byte stays 'R'.
		sos.write(BYTE_ARRAY, 1, 2);
		Assert.assertEquals("QRR", sos.toString());

		//Now extend the stream and write the whole array at a position past the earlier writes
		sos.setLength(20L);
		// Length is already 20, so the seek to 7 stays inside the data and the five bytes
		// overwrite zeroes at 7 to 11.
		sos.setPosition(7L);
		sos.write(BYTE_ARRAY, 0, BYTE_ARRAY.length);

		//The final result should be like this
		Assert.assertEquals(new String(new byte[] {'Q','R','R', 0, 0, 0, 0,
			BYTE_ARRAY[0], BYTE_ARRAY[1], BYTE_ARRAY[2], BYTE_ARRAY[3],
			BYTE_ARRAY[4], 0, 0, 0, 0, 0, 0, 0, 0}), sos.toString());

		sos.close();
	}

	/**
	 * Writes the actual data to a byte stream.
	 */
	@Test
	public void testWriteTo() throws IOException {
		ByteArraySeekableOutputStream fsos = new ByteArraySeekableOutputStream();
		// The one-argument write comes from OutputStream and runs through the overridden array
		// write.
		fsos.write(BYTE_ARRAY);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// writeTo copies the bytes of the base class buffer, so overwritten bytes show up there as
		// well.
		fsos.writeTo(baos);

		byte[] result = baos.toByteArray();
		for ( int i = 0; i < BYTE_ARRAY.length; i++ ) {
			Assert.assertEquals(BYTE_ARRAY[i], result[i]);
		}

		fsos.close();

	}

}
