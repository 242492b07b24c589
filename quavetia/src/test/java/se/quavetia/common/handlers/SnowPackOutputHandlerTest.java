/*
 * Round-trip tests for the Snowpack handlers. Each case builds a pack with SnowpackOutputHandler,
 * writes it to a temporary file, reopens it with SnowpackInputHandler and checks each entry's
 * name, size and bytes. The helpers first set up the global handlers that the output handler
 * relies on, including the configuration it consults for a custom fingerprint. The timed tests
 * repeat the same round trip across the values in blockTestSz and vector sizes doubling from 1 to
 * FILL_SIZE, with different entry flags, and print elapsed times. The repeating-data variant
 * writes several identical entries into one pack.
 */
package se.quavetia.common.handlers;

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
import se.quavetia.packaging.AESKeyResolver;
import se.quavetia.packaging.PackageEncryptionInfo;
import se.quavetia.packaging.PackageEntryFlags;
import se.quavetia.packaging.PackageSecureHashAlgorithm;
import se.quavetia.packaging.PackageSymmetricEncryptionAlgorithm;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;

public class SnowPackOutputHandlerTest {
    private static final int REPEATING_BYTE = 32;
    private static final String ENTRY_NAME = "/oraraw/oel-oradb/ora102/lms_options.csv";
    /**
     * Seven block sizes. Combined with vector sizes 1, 2, 4 up to 65536 (17 values), one pass of
     * blockTest makes 119 round trips.
     */
    private static int[] blockTestSz = { 16, 32, 64, 128, 256, 512, 1024 };
    private static final int FILL_SIZE = 65536;
    private static final int MULTI_REPEAT = 2;

    @Rule
    public TestRule watcher = new TestWatcher() {
        @Override
        protected void starting(Description description) {
            // Prints each test's name before it runs, so the timing lines that follow can be
            // attributed to it.
            System.out.println("Starting test: " + description.getMethodName());
        }
    };

    @After
    public void tearDown() {
        System.out.println("---------------");
    }

    @Test
    public void blockAndVectorTestZero() throws Exception {
        // A zero-length vector: the entry header records size 0, and the read-back must yield an
        // empty array.
        blockTestHelper(0, 0);
    }

    @Test
    public void blockTestZero() throws InvalidKeyException, NoSuchAlgorithmException, Exception {
        blockTestHelper(0, 16);
    }

    @Test
    public void blockTestSmall() throws InvalidKeyException, NoSuchAlgorithmException, Exception {
        blockTestHelper(16, 16);
    }

    @Test
    public void blockTestSlow() throws InvalidKeyException, NoSuchAlgorithmException, Exception {
        blockTestHelper(16, 1048576);
    }

    @Test
    public void blockTestFaster() throws InvalidKeyException, NoSuchAlgorithmException, Exception {
        blockTestHelper(4096, 1048576);
    }

    @Test
    public void blockTest() throws InvalidKeyException, NoSuchAlgorithmException, Exception {

        long totalTime = 0;

        for (int i = 0; i < blockTestSz.length; i++) {
            long startTime = System.nanoTime();
            // j is a long that doubles each time, so the last run uses 65536 and the loop then
            // stops.
            for (long j = 1; j <= FILL_SIZE; j <<= 1) {
                blockTestHelper(blockTestSz[i], (int) j);
            }
            long endTime = System.nanoTime();

            totalTime += (endTime - startTime);
            System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
        }

        System.out.println("Total time=" + toMillis(totalTime) + " ms");
    }

    @Test
    public void blockCompressionTest() throws Exception {

        long totalTime;

        // The whole sweep runs MULTI_REPEAT times. totalTime is reset at the start of each pass,
        // so each printed total covers one sweep.
        for (int k = 0; k < MULTI_REPEAT; k++) {

            totalTime = 0;

            for (int i = 0; i < blockTestSz.length; i++) {

                long startTime = System.nanoTime();

                for (int j = 1; j <= FILL_SIZE; j <<= 1) {
                    // The timed tests differ only in the flags they pass: 1 here, 16 and 17 in the
                    // next ones. 17 is the same value SnowpackOutputHandler uses for its encrypted
                    // entries.
                    PackageEntryFlags flags = new PackageEntryFlags(1);

                    blockTestHelper(blockTestSz[i], j, flags);
                }
                long endTime = System.nanoTime();
                totalTime += (endTime - startTime);
                System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
            }
            System.out.println("Total time=" + toMillis(totalTime) + " ms");
        }
    }

    @Test
    public void blockEncryptionTest() throws Exception {

        long totalTime;

        for (int k = 0; k < MULTI_REPEAT; k++) {

            totalTime = 0;

            for (int i = 0; i < blockTestSz.length; i++) {
                long startTime = System.nanoTime();
                for (int j = 1; j <= FILL_SIZE; j <<= 1) {
                    PackageEntryFlags flags = new PackageEntryFlags(16);
                    blockTestHelper(blockTestSz[i], j, flags);
                }
                long endTime = System.nanoTime();
                totalTime += (endTime - startTime);
                System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
            }
            System.out.println("Total time=" + toMillis(totalTime) + " ms");
        }
    }

    @Test
    public void BlockCompressionEncryptionTestOneItem() throws Exception {

        long totalTime = 0;
        long startTime = System.nanoTime();
        // Index 5 of blockTestSz selects 512, and the vector is 512 bytes as well.
        int blockSizeId = 5;
        PackageEntryFlags flags = new PackageEntryFlags(17);
        blockTestHelper(blockTestSz[blockSizeId], 512, flags);

        long endTime = System.nanoTime();
        totalTime += (endTime - startTime);
        System.out.println("Blocksize=" + blockTestSz[blockSizeId] + " - Time=" + toMillis(endTime - startTime) + " ms");

        System.out.println("Total time=" + toMillis(totalTime) + " ms");
    }

    @Test
    public void BlockCompressionEncryptionTest() throws Exception {

        long totalTime;

        for (int k = 0; k < MULTI_REPEAT; k++) {

            totalTime = 0;

            for (int i = 0; i < blockTestSz.length; i++) {
                long startTime = System.nanoTime();
                for (int j = 1; j <= FILL_SIZE; j <<= 1) {
                    PackageEntryFlags flags = new PackageEntryFlags(17);
                    blockTestHelper(blockTestSz[i], j, flags);
                }
                long endTime = System.nanoTime();

                totalTime += (endTime - startTime);
                System.out.println("Blocksize=" + blockTestSz[i] + " - Time=" + toMillis(endTime - startTime) + " ms");
            }
            System.out.println("Total time=" + toMillis(totalTime) + " ms");
        }
    }

    @Test
    public void BlockCompressionEncryptionTestRepeatingData() throws Exception {

        long totalTime;

        for (int k = 0; k < MULTI_REPEAT; k++) {
            // A fresh 16-byte key and encryption context are created for each pass and handed to
            // the helper.
            byte[] key = PackageEncryptionInfo.createKey(16);
            PackageEncryptionInfo keyInfo = new PackageEncryptionInfo(PackageSecureHashAlgorithm.SHA256, key,
                    PackageSymmetricEncryptionAlgorithm.AES_CBC, 16);

            totalTime = 0;

            // Only the value 4096 is used; the bare braces just scope the timing variables.
            int i = 4096;
            {
                long startTime = System.nanoTime();
                for (int j = 1; j <= FILL_SIZE; j <<= 1) {
                    PackageEntryFlags flags = new PackageEntryFlags(17);
                    blockTestHelperRepeatingData(i, j, flags, keyInfo);
                }
                long endTime = System.nanoTime();

                totalTime += (endTime - startTime);
                System.out.println("Blocksize=" + i + " - Time=" + toMillis(endTime - startTime) + " ms");
            }
            System.out.println("Total time=" + toMillis(totalTime) + " ms");
        }
    }

    private float toMillis(long time) {
        // Divides nanoseconds by 10000 before rounding and then by 100. For example, 12,345,678 ns
        // gives 1234 and then 12.
        float tempTime = (time / 10000);
        return (Math.round(tempTime) / 100);
    }

    void blockTestHelper(int testBlockSize, int testVectorSize) throws Exception {
        blockTestHelper(testBlockSize, testVectorSize, new PackageEntryFlags(0));
    }

    void blockTestHelper(int testBlockSize, int testVectorSize, PackageEntryFlags flags) throws Exception {
        byte[] testVector = new byte[testVectorSize];
        for (int i = 0; i < testVectorSize; i++) {
            // Values wrap as bytes: index 0 holds 1 and index 254 holds -1. The assertions below
            // apply the same cast, so they compare like with like.
            testVector[i] = (byte) (i + 1); // skip zero for comparisons
        }
        // These handlers must exist before the output handler is built, because its constructor
        // reads the fingerprint from SnowConfigHandler.
        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        SnowConfigHandler ch = SnowConfigHandler.getHandler();
        TempFilesHandler.createHandler("SnowPackOutputHandlerTest");
        ch.setSiteName("TestSite");
        IdpXmlHandler.createHandler();
        IdpXmlHandler dummy = IdpXmlHandler.getHandler();

        Inventory.OperatingSystem os = new Inventory.OperatingSystem();
        os.setDomainName("testdomain.se");
        dummy.getInventory().setOperatingSystem(os);
        AESKeyResolver keyResolver = new AESKeyResolver();
        SnowpackOutputHandler soh = new SnowpackOutputHandler(EncryptionHelper.KEY_LENGTH.WEAK,
                "test".getBytes(), keyResolver);
        // Written with the caller's flags, so it becomes the second entry, after the manifest.
        soh.writeEntry(testVector, ENTRY_NAME, flags);
        File tempFile = File.createTempFile("snowpack", null);
        soh.writePackToFile(tempFile.getAbsolutePath());
        SnowpackInputHandler sih = new SnowpackInputHandler(tempFile.getAbsolutePath());
        // Deleting the file right after opening it works because SnowpackInputHandler has already
        // read it fully into memory.
        tempFile.delete();

        sih.nextEntry(); // skip the manifest entry
        TempFilesHandler.getHandler().deleteFiles(false);
        if (sih.nextEntry()) {
            Assert.assertEquals(ENTRY_NAME, sih.getCurrentEntryName());
            Assert.assertEquals(testVectorSize, sih.getCurrentEntryUncompressedSize());
            sih.readEntryData();
            Assert.assertEquals(testVectorSize, sih.getEntryData().length);
            for (int i = 0; i < testVectorSize; i++) {
                Assert.assertEquals((byte) (i + 1), sih.getEntryData()[i]);
            }
            // The second false call checks that nextEntry keeps returning false once the end has
            // been reached.
            Assert.assertFalse(sih.nextEntry());
            Assert.assertFalse(sih.nextEntry());
        } else {
            // Reaching this branch means the pack held nothing beyond the manifest.
            Assert.fail();
        } // if sih.next
    }

    void blockTestHelperRepeatingData(int testBlockSize, int testVectorSize, PackageEntryFlags flags,
            PackageEncryptionInfo encryptionContext) throws Exception {
        byte[] testVector = new byte[testVectorSize];
        for (int i = 0; i < testVectorSize; i++) {
            // Every byte has the same value, which gives highly repetitive input for the
            // compressed cases.
            testVector[i] = (byte) (REPEATING_BYTE);
        }
        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        SnowConfigHandler ch = SnowConfigHandler.getHandler();
        TempFilesHandler.createHandler("SnowPackOutputHandlerTest");
        ch.setSiteName("TestSite");
        Inventory.OperatingSystem os = new Inventory.OperatingSystem();
        os.setDomainName("testdomain.se");
        IdpXmlHandler.createHandler();
        IdpXmlHandler dummy = IdpXmlHandler.getHandler();
        dummy.getInventory().setOperatingSystem(os);
        AESKeyResolver keyResolver = new AESKeyResolver();
        SnowpackOutputHandler soh = new SnowpackOutputHandler(EncryptionHelper.KEY_LENGTH.WEAK,
                "test".getBytes(), keyResolver);

        // Five entries share the same name and data, so the read-back loop must find each of them
        // with identical contents.
        for (int i = 0; i < 5; i++) {
            soh.writeEntry(testVector, ENTRY_NAME, flags);
        }
        File tempFile = File.createTempFile("snowpack", null);
        soh.writePackToFile(tempFile.getAbsolutePath());
        SnowpackInputHandler sih = new SnowpackInputHandler(tempFile.getAbsolutePath());
        tempFile.delete();

        sih.nextEntry(); // skip the manifest entry
        TempFilesHandler.getHandler().deleteFiles(false);
        // Unlike blockTestHelper, this loop does not count the entries. It only checks that every
        // entry found after the manifest matches the name, size and repeated byte.
        while (sih.nextEntry()) {
            Assert.assertEquals(ENTRY_NAME, sih.getCurrentEntryName());
            Assert.assertEquals(testVectorSize, sih.getCurrentEntryUncompressedSize());
            sih.readEntryData();
            Assert.assertEquals(testVectorSize, sih.getEntryData().length);
            for (int i = 0; i < testVectorSize; i++) {
                Assert.assertEquals(REPEATING_BYTE, sih.getEntryData()[i]);
            }

        } // loop through entries

    }
}
