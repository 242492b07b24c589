/*
 * Round-trip tests for package building. Each helper writes a test vector as one entry through
 * PackageBuilder into an in-memory stream, then reopens the bytes as a SnowPackage with an AES key
 * resolver. It reads the entry back in chunks and compares every byte. The timed tests run that
 * helper over a grid of block sizes and vector sizes with different entry flag values and print
 * elapsed times; they assert nothing beyond what the helper checks. Other tests store and reload
 * an InventoryCustomKey file and build an encrypted package from a key file created in the working
 * directory.
 */
package se.quavetia.packaging;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.SnowpackOutputHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;

public class PackageBuilderTest
{
	private static final int REPEATING_BYTE = 0x20;
	private static final String ENTRY_NAME = "/oraraw/oel-oradb/ora102/lms_options.csv";
	/**
	 * Block sizes each timed grid iterates, doubling from 16 up to 1024.
	 */
	private static int[] blockTestSz = new int[] { 16, 32, 64, 128, 256, 512, 1024 };
	/**
	 * Largest test vector size, 65536 bytes; the size loops double from 1 up to and including
	 * this, giving 17 sizes.
	 */
	private static final int FILL_SIZE = 0x10000;
	/**
	 * Number of passes the repeated timed tests make over their whole grid, and number of entries
	 * the repeating-data helper writes into one package.
	 */
	private static final int MULTI_REPEAT = 2;
	@Rule
	public TestRule watcher = new TestWatcher() {
		protected void starting(Description description) {
			System.out.println("Starting test: " + description.getMethodName());
		}
	};
	@After
	public void tearDown()
	{
		System.out.println("---------------");
	}
	@Test
	public void blockTestSmall()
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		blockTestHelper(16, 16);
	}

	@Test
	public void blockTestSlow()
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		// One 0x100000-byte vector through 16-byte blocks, which is 65536 blocks.
		blockTestHelper(16, 0x100000);
	}

	@Test
	public void blockTestFaster()
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		blockTestHelper(0x1000, 0x100000);
	}

	@Test
	public void blockTest()
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		long totalTime = 0;
		for (int i = 0; i < blockTestSz.length; i++)
		{
			long startTime = System.nanoTime();
			// 7 block sizes times 17 vector sizes (1, 2, 4 … 65536) gives 119 round trips, timed
			// per block size.
			for(long j = 1;j<=FILL_SIZE;j<<=1)
			{
				blockTestHelper(blockTestSz[i],(int)j);
			}
			long endTime = System.nanoTime();
			totalTime = totalTime + (endTime - startTime);
			System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
		}

		System.out.println("Total time=" + toMillis(totalTime) + " ms");
	}

	@Test
	public void blockCompressionTest()
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		for (int k=0;k<MULTI_REPEAT;k++)
		{
			long totalTime = 0;
			for (int i = 0; i < blockTestSz.length; i++) {
				long startTime = System.nanoTime();
				for(int j = 1;j<=FILL_SIZE;j<<=1)
				{
					// Flags value 1 for every entry; the encryption tests use 16 and the combined
					// tests 17, which is 16 + 1.
					PackageEntryFlags flags = new PackageEntryFlags(1);
					blockTestHelper(blockTestSz[i],j,flags);
				}
				long endTime = System.nanoTime();
				totalTime = totalTime + (endTime - startTime);
				System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
			}

			System.out.println("Total time=" + toMillis(totalTime) + " ms");
		}
	}
	@Test
	public void blockEncryptionTest()
			throws InvalidKeyException, Exception
	{
		for (int k=0;k<MULTI_REPEAT;k++)
		{
			long totalTime = 0;
			for (int i = 0; i < blockTestSz.length; i++) {
				long startTime = System.nanoTime();
				for(int j = 1;j<=FILL_SIZE;j<<=1)
				{
					PackageEntryFlags flags = new PackageEntryFlags(16);
					blockTestHelper(blockTestSz[i],j,flags);
				}
				long endTime = System.nanoTime();
				totalTime = totalTime + (endTime - startTime);
				System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
			}

			System.out.println("Total time=" + toMillis(totalTime) + " ms");
		}
	}
	@Test
	public void blockEncryptionTestOneItem()
			throws InvalidKeyException, Exception
	{
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
		PackageEntryFlags flags = new PackageEntryFlags(16);
		blockTestHelper(
				16,
				0x4000,
				flags
		);
	}
	@Test
	public void BlockCompressionEncryptionTestOneItem()
			throws InvalidKeyException, Exception
	{
		long totalTime = 0;
		long startTime = System.nanoTime();
		// Index 5 of blockTestSz selects a 512-byte block size.
		int blockSizeId = 5;
		PackageEntryFlags flags = new PackageEntryFlags(17);
		blockTestHelper(
				blockTestSz[blockSizeId],
				0x200,
				flags
		);
		long endTime = System.nanoTime();
		totalTime = (endTime - startTime);
		System.out.println("Blocksize=" + blockTestSz[blockSizeId] + " - Time=" + toMillis(endTime - startTime) + " ms");

		System.out.println("Total time=" + toMillis(totalTime) + " ms");
	}
	@Test
	public void BlockCompressionEncryptionTest()
			throws InvalidKeyException, Exception
	{
		for (int k=0;k<2;k++)
		{
			long totalTime = 0;
			for (int i = 0; i < blockTestSz.length; i++) {
				long startTime = System.nanoTime();
				for(int j = 1;j<=FILL_SIZE;j<<=1)
				{

					PackageEntryFlags flags = new PackageEntryFlags(17);
					blockTestHelper(blockTestSz[i],(int)j,flags);
				}
				long endTime = System.nanoTime();
				totalTime = totalTime + (endTime - startTime);
				System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
			}

			System.out.println("Total time=" + toMillis(totalTime) + " ms");
		}
	}
	@Test
	public void BlockCompressionEncryptionTestRepeatingData()
			throws InvalidKeyException, Exception
	{
		for (int k=0;k<MULTI_REPEAT;k++)
		{
			// One random 16-byte key per outer pass is shared by all 17 vector sizes of that pass,
			// whereas blockTestHelper builds its own encryption info on each call.
			byte[] key = PackageEncryptionInfo.createKey(16);
			PackageEncryptionInfo keyInfo =
					new PackageEncryptionInfo(PackageSecureHashAlgorithm.SHA256,key,PackageSymmetricEncryptionAlgorithm.AES_CBC,16);
			long totalTime = 0;
			// Block size is fixed at 0x1000, 4096 bytes; the braces only scope the timing
			// variables.
			int i = 0x1000;
			{
				long startTime = System.nanoTime();
				for (int j = 1; j <= FILL_SIZE; j <<= 1) {

					PackageEntryFlags flags = new PackageEntryFlags(17);
					blockTestHelperRepeatingData(
							i,
							(int) j,
							flags,
							keyInfo
					);
				}
				long endTime = System.nanoTime();
				totalTime = totalTime + (endTime - startTime);
				System.out.println("Blocksize=" + i + " - Time=" + toMillis(endTime - startTime) + " ms");
			}
			System.out.println("Total time=" + toMillis(totalTime) + " ms");
		}
	}

	private float toMillis(long time)
	{
		// Integer division of nanoseconds by 10000 gives hundredths of a millisecond; after
		// rounding, the int division by 100 leaves whole milliseconds, e.g. 123456789 ns becomes
		// 12345 and then 123.
		float tempTime = time/10000;
		return Math.round(tempTime)/100;
	}

	void blockTestHelper(int testBlockSize, int testVectorSize)
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		// Flags value 0 for an entry with no flags set.
		blockTestHelper(testBlockSize, testVectorSize, new PackageEntryFlags(0));
	}

	void blockTestHelper(
			int testBlockSize,
			int testVectorSize,
			PackageEntryFlags flags
	)
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		byte[] testVector = new byte[testVectorSize];
		for (int i = 0; i < testVectorSize; i++) {
			// Byte i holds i + 1 cast to byte, so values run 1..255, 0, 1 and onward, and a
			// shifted or dropped byte shows up as a mismatch.
			testVector[i] = (byte) (i + 1);
		}

		// The info's blockSize is fixed at 16, the AES IV length; testBlockSize goes only to
		// PackageBuilder.
		byte[] key = EncryptionHelper.getDefaultKey(EncryptionHelper.KEY_LENGTH.WEAK);
		PackageEncryptionInfo encryptionInfo = new PackageEncryptionInfo(
				PackageSecureHashAlgorithm.SHA256,
				key,
				PackageSymmetricEncryptionAlgorithm.AES_CBC,
				16);

		ByteArraySeekableOutputStream tmpStream = new ByteArraySeekableOutputStream();
		PackageBuilder packageBuilder = new PackageBuilder(tmpStream, encryptionInfo, testBlockSize);
		// The builder must report the block size it was given; the reader is checked for the same
		// value below.
		Assert.assertEquals(testBlockSize, packageBuilder.getBlockSize());
		SeekableOutputStream outputStream = null;
		try {
			outputStream = packageBuilder.createOutputStream(new PackageEntry(
					ENTRY_NAME,
					testVector.length,
					flags
			));
			outputStream.write(testVector, 0, testVector.length);
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}

		tmpStream.close();
		ByteArraySeekableInputStream inStream = new ByteArraySeekableInputStream(tmpStream.toByteArray());

		SnowPackage pkg;
		AESKeyResolver keyResolver = new AESKeyResolver();
		// The resolver gets the same key bytes the builder encrypted with, so the package can be
		// decrypted on reading.
		keyResolver.AddKey(new AESKey(encryptionInfo.getKey()));
		pkg = new SnowPackage(inStream, encryptionInfo == null ? null : keyResolver);

		if (pkg.findFirst()) {
			Assert.assertEquals(testBlockSize, pkg.getBlockSize());
			Entry current = pkg.getCurrentEntry();

			Assert.assertEquals(ENTRY_NAME, current.getName());
			Assert.assertEquals(testVectorSize, current.getUncompressedSize());

			byte[] actualVector = new byte[testVectorSize];
			int read;
			PackageInputStream inputStream = pkg.createInputStream();
			try {
				int offset = 0;
				// Each read asks for up to two blocks at the current offset; the loop stops when
				// read returns zero or less, and the total must then equal the vector size.
				while ((read = inputStream.read(actualVector, offset, 2 * testBlockSize)) > 0) {
					offset += read;
				}

				Assert.assertEquals(testVectorSize, offset);
			} finally {
				inputStream.close();
			}


			for (int i = 0; i < testVectorSize; i++) {
				Assert.assertEquals((byte) (i + 1), actualVector[i]);
			}

			// Exactly one entry was written, so findNext is false, and calling it again past the
			// end must stay false.
			Assert.assertFalse(pkg.findNext());
			Assert.assertFalse(pkg.findNext());
		} else {
			Assert.fail();
		}

		inStream.close();
	}
	void blockTestHelperRepeatingData(
			int testBlockSize,
			int testVectorSize,
			PackageEntryFlags flags,
			PackageEncryptionInfo encryptionContext
	)
			throws InvalidKeyException, NoSuchAlgorithmException, Exception
	{
		byte[] testVector = new byte[testVectorSize];
		for (int i = 0; i < testVectorSize; i++) {
			testVector[i] = REPEATING_BYTE;
		}
		ByteArraySeekableOutputStream tmpStream = new ByteArraySeekableOutputStream();
		PackageBuilder packageBuilder = new PackageBuilder(tmpStream, encryptionContext, testBlockSize);
		Assert.assertEquals(testBlockSize, packageBuilder.getBlockSize());
		SeekableOutputStream outputStream = null;
		// Writes MULTI_REPEAT entries with the same name and size into one package, reusing one
		// builder.
		for (int i = 0; i < MULTI_REPEAT; i++) {
			try {
				outputStream = packageBuilder.createOutputStream(new PackageEntry(
						ENTRY_NAME,
						testVector.length,
						flags
				));
				outputStream.write(testVector, 0, testVector.length);
			} finally {
				if (outputStream != null) {
					outputStream.close();
				}
			}
		}

		tmpStream.close();
		ByteArraySeekableInputStream inStream = new ByteArraySeekableInputStream(tmpStream.toByteArray());

		SnowPackage pkg;
		AESKeyResolver keyResolver = new AESKeyResolver();
		keyResolver.AddKey(new AESKey(encryptionContext.getKey()));
		pkg = new SnowPackage(inStream, encryptionContext == null ? null : keyResolver);

		// Every entry findNext yields must have the same name, size and content; the loop does not
		// count how many entries are found.
		while (pkg.findNext()) {
			Assert.assertEquals(testBlockSize, pkg.getBlockSize());
			Entry current = pkg.getCurrentEntry();

			Assert.assertEquals(ENTRY_NAME, current.getName());
			Assert.assertEquals(testVectorSize, current.getUncompressedSize());

			byte[] actualVector = new byte[testVectorSize];
			int read = 0;
			PackageInputStream inputStream = pkg.createInputStream();
			try {
				int offset = 0;
				while ((read = inputStream.read(actualVector, offset, 2 * testBlockSize)) > 0) {
					offset += read;
				}

				Assert.assertEquals(testVectorSize, offset);
			} finally {
				inputStream.close();
			}


			for (int i = 0; i < testVectorSize; i++) {
				// Both sides are widened to long, so the byte read back compares equal to 0x20,
				// that is 32.
				Assert.assertEquals(
						(long) (REPEATING_BYTE),
						actualVector[i]
				);
			}

		}

		inStream.close();
	}

	@Test
	public void InventoryCustomKeyStoreAndLoad()
	{
		InventoryCustomKey custom = new InventoryCustomKey();
		custom.SetVersion("1.0");
		// An IV of 16 'a' bytes and key bytes 0..15, so each position can be checked after the
		// reload.
		byte[] iv = new byte[16];
		for (int c=0;c<iv.length;c++) {
			iv[c] = 'a';
		}
		custom.SetIV(iv);
		byte[] key = new byte[16];
		for (int c=0;c<key.length;c++) {
			key[c] = (byte)c;
		}
		custom.SetKey(key);

		File customKeyFile = new File("custom.key");
		// Removes a custom.key left in the working directory so Store starts with no file present.
		if (customKeyFile.exists())
			customKeyFile.delete();

		Assert.assertEquals(true,custom.Store(customKeyFile.getAbsolutePath()));

		InventoryCustomKey loaded = new InventoryCustomKey();
		Assert.assertEquals(true,loaded.Load(customKeyFile.getAbsolutePath()));

		// Deleted right after Load and before the value assertions, so the file is removed even
		// when a value check fails.
		customKeyFile.delete();

		Assert.assertEquals("1.0",loaded.GetVersion());

		Assert.assertEquals(iv.length,loaded.GetIvSize());
		byte[] retrievedIv = loaded.GetIV();
		for(int c=0;c<retrievedIv.length;c++) {
			Assert.assertEquals('a', retrievedIv[c]);
		}

		byte[] retrievedKey = loaded.GetKey();
		Assert.assertEquals(key.length,loaded.GetKeySize());

		for(int c=0;c<retrievedKey.length;c++) {
			Assert.assertEquals(c, retrievedKey[c]);
		}
	}

	/**
	 * Deletes depth-first: children go before their directory, since File.delete fails on a
	 * non-empty directory. A path that does not exist is not a directory, so only the final delete
	 * runs, and it returns false.
	 */
	public static void deleteFile(File element) {
		if (element.isDirectory()) {
			for (File sub : element.listFiles()) {
				deleteFile(sub);
			}
		}
		element.delete();
	}

	@Test
	public void EncryptUsingCustomKey() throws Exception {

		File testDir = new File("test-cryptkeys");
		// Starts each run from an empty key directory.
		deleteFile(testDir.getAbsoluteFile());
		testDir.mkdirs();

		new File("test.snowpack").delete();

		// Sets up the jar, config, temp-file and inventory handlers before the output handler is
		// built; the inventory gets an operating system with a domain name.
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");

		SnowConfigHandler	ch = SnowConfigHandler.getHandler();
		TempFilesHandler.createHandler("SnowPackOutputHandlerTest");

		ch.setSiteName("TestSite");

		IdpXmlHandler.createHandler();
		IdpXmlHandler dummy = IdpXmlHandler.getHandler();
		Inventory.OperatingSystem os = new Inventory.OperatingSystem();
		os.setDomainName("testdomain.se");
		dummy.getInventory().setOperatingSystem(os);


		StringBuilder fp = new StringBuilder();
		// CreateKeyfile writes a key file into testDir and appends its fingerprint to fp; that
		// file is then loaded as <fingerprint>.cryptkey.
		Assert.assertTrue(AESKeyCreator.CreateKeyfile(testDir.getAbsolutePath(), fp));

		// Points the config at the key directory and the fingerprint just created.
		ch.setSnowPackEncryptionPath(testDir.getAbsolutePath());
		ch.setSnowPackEncryptionFingerprint(fp.toString());

		InventoryCustomKey custom = new InventoryCustomKey();
		Assert.assertTrue(custom.Load(PathUtil.combine(testDir.getAbsolutePath(),fp+".cryptkey")));

		AESKey aesKey = AESKeyCreator.Create(custom);
		Assert.assertNotNull(aesKey);

		AESKeyResolver keyResolver = new AESKeyResolver();

		SnowpackOutputHandler out = new SnowpackOutputHandler(EncryptionHelper.KEY_LENGTH.WEAK, "{Message:\"HelloWorld\"}".getBytes(),keyResolver);

		byte[]	testData="1234".getBytes();

		out.writeEntryEncrypted(testData, "/test.txt");

		byte[] testPackData = out.getByteArray();
		out.writePackToFile("unixcustomkey.snowpack");

		// Reading uses a resolver built from the key directory, not the empty one given to the
		// output handler.
		KeyResolver key_resolver = new AESKeyResolver(testDir.getAbsolutePath());

		ByteArraySeekableInputStream inStream = new ByteArraySeekableInputStream(testPackData);

		SnowPackage pack;
		pack = new SnowPackage(inStream,key_resolver);

		boolean found = pack.findFirst();
		Assert.assertTrue(found);

		// The entry written by writeEntryEncrypted is the second entry; findFirst lands on one
		// ahead of it.
		found = pack.findNext();
		Assert.assertTrue(found);

		Entry testEntry = pack.getCurrentEntry();
		Assert.assertEquals("/test.txt",testEntry.getName());

		byte[] entryData = new byte[testEntry.getUncompressedSize()];

		PackageInputStream entryStream = pack.createInputStream();

		// A single read is expected to fill all four bytes of the entry.
		entryStream.read(entryData,0,entryData.length);

		Assert.assertArrayEquals(entryData,testData);
	}

	@Test
	public void PackageCustomKeyFingerprintTest() {

		File testDir = new File("test-cryptkeys");
		deleteFile(testDir.getAbsoluteFile());

		testDir.mkdirs();


		StringBuilder fp = new StringBuilder();
		Assert.assertTrue(AESKeyCreator.CreateKeyfile(testDir.getAbsolutePath(), fp));

		InventoryCustomKey custom = new InventoryCustomKey();
		Assert.assertTrue(custom.Load(PathUtil.combine(testDir.getAbsolutePath(),fp+".cryptkey")));

		AESKey aesKey = AESKeyCreator.Create(custom);

		// The fingerprint returned by CreateKeyfile must match the loaded key's fingerprint in
		// hex, ignoring letter case.
		Assert.assertEquals(fp.toString().toUpperCase(),aesKey.Fingerprint().AsHex().toUpperCase());
	}
}
