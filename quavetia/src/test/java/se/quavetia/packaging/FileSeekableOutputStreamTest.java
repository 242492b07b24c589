package se.quavetia.packaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the FileSeekableOutputStream class that writes data to a file.
 * Note that the SeekableOutputStream has some special methods
 */
public class FileSeekableOutputStreamTest {

	private static final String BYTE_STRING = "PQRST";
	private static final byte[] BYTE_ARRAY = {'P', 'Q', 'R', 'S', 'T' };

	//A temporary file where we will write data
	private File testFile;

	//This is the underlying file stream that the output stream writes to.
	//This variable set in the before method and closed in the after method
	private FileOutputStream fo;

	@Before
	 public void before() throws FileNotFoundException {
		  // A fixed relative name, so the file is created in the working directory and tests that
		  // run in parallel would share it.
		  testFile = new File("testfile.bin");
		  fo = new FileOutputStream(testFile);
	 }

	@After
	public void after() throws IOException {
		fo.close();
		testFile.delete();
	}

	/**
	 * Tests writing an entire int at a time to the file.
	 */
	@Test
	public void testWriteInt() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		FileSeekableOutputStream sos = new FileSeekableOutputStream(fo);
		sos.write(BYTE_ARRAY[0]);
		sos.write(BYTE_ARRAY[1]);
		sos.write(BYTE_ARRAY[2]);
		sos.write(BYTE_ARRAY[3]);
		sos.write(BYTE_ARRAY[4]);
		sos.flush();
		Assert.assertEquals(BYTE_STRING, getResultAsString());
		sos.close();
		fo.close();
	}
	
	/*
	 * Convenience method to get the results of read/writes as a string
	 */
	private String getResultAsString() throws IOException {
		FileInputStream fis = new FileInputStream(testFile);
		// available() is taken as the whole file length here; this holds for the small local test
		// files.
		byte[] result = new byte[fis.available()];
		fis.read(result);
		fis.close();
		return new String(result);
	}

	/**
	 * Tests writing a byte array to the file.
	 */
	@Test
	public void testWriteByteArray() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		FileSeekableOutputStream sos = new FileSeekableOutputStream(fo);
		sos.write(BYTE_ARRAY, 0, 3);
		sos.flush();
		Assert.assertEquals(BYTE_STRING.substring(0, 3), getResultAsString());
		sos.close();
		fo.close();

		//Again with different offset;
		fo = new FileOutputStream(testFile);
		sos = new FileSeekableOutputStream(fo);
		sos.write(BYTE_ARRAY, 2, 2);
		sos.flush();
		
		Assert.assertEquals(BYTE_STRING.substring(2, 4), getResultAsString());
		sos.close();
		fo.close();
	}

	/**
	 * Tests fetching the position right after a write.
	 */
	@Test
	public void testGetPosition() throws IOException {
		FileSeekableOutputStream fsos = new FileSeekableOutputStream(fo);
		fsos.write(BYTE_ARRAY, 0, 3);
		Assert.assertEquals(3L, fsos.getPosition());
		fsos.close();
		fo.close();
	}

	
	/**
	 * Tests writing a byte at a given position.
	 */
	@Test
	public void testWriteByteIntoPosition() throws IOException {
		//Just make sure when we write and read we will get what we expect to get
		FileSeekableOutputStream fsos = new FileSeekableOutputStream(fo);

		//Seed it with our regular array to get the output stream started
		fsos.write(BYTE_ARRAY, 0, 3);
		fsos.flush();
		Assert.assertEquals(BYTE_STRING.substring(0, 3), getResultAsString());

		//At this point the output stream size is = 3.
		//Now overwrite a byte in the middle of the stream
		fsos.setPosition(1L);
		fsos.write(BYTE_ARRAY[4]);
		fsos.flush();
		Assert.assertEquals("PTR", getResultAsString());

		//Now overwrite the first two bytes
		fsos.setPosition(0L);
		fsos.write(BYTE_ARRAY, 1, 2);
		fsos.flush();
		Assert.assertEquals("QRR", getResultAsString());

		//Now write the whole array beyond the current end, leaving a gap of zeroes
		fsos.setPosition(7L);
		fsos.write(BYTE_ARRAY, 0, BYTE_ARRAY.length);

		//And now we enforce the end size by seeking and writing a single byte
		fsos.setPosition(19L);
		fsos.write(0);
		fsos.flush();
		//The final result should be like this

		// CHECKSTYLE:OFF
		Assert.assertEquals(new String(new byte[] {'Q','R','R', 0, 0, 0, 0,
			BYTE_ARRAY[0], BYTE_ARRAY[1], BYTE_ARRAY[2], BYTE_ARRAY[3],
			BYTE_ARRAY[4], 0, 0, 0, 0, 0, 0, 0, 0}), getResultAsString());

		// CHECKSTYLE:ON
		fsos.close();
	}

	@Test
	public void testPositionBeyondEnd() throws IOException {
		FileSeekableOutputStream fsos = new FileSeekableOutputStream(fo);
		fsos.setPosition(10L);
		// Seeking past the end writes real zero bytes, so the reported position is the new file
		// end.
		Assert.assertEquals(10L, fsos.getPosition());
		fsos.close();
	}
}
