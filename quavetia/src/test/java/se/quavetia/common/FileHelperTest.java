/*
 * Exercises FileHelper's deletion, wildcard listing, path creation, recursive listing with exclude
 * rules, temp directory creation, copying and SHA-256 hashing against real files on disk. Each
 * test starts from a fresh setup: the jar, temp-file and log handlers are created, FileHelper's
 * java.util.logging output is captured in memory, and a test directory holds five empty files
 * whose names drive the wildcard cases. Teardown removes the log file, those files, the directory
 * and the temp files the handler tracked.
 */
package se.quavetia.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;

public class FileHelperTest {
    private static final String TEST_DIRECTORY_NAME = "testDirectory";
    private static final String FILE_NAME = "testfile";

    /**
     * These capture what FileHelper logs. They are set in startup, and the handler is detached in
     * shutdown so that handlers do not pile up on the shared logger across tests.
     */
    private Handler handler = null;
    private ByteArrayOutputStream out = null;
    private Logger logger = null;

    /**
     * Two names share the prefix abc and two end in 123, which gives the counts of 2, 2 and 5
     * expected in testGetFiles.
     */
    private static final String[] TEST_FILE_NAMES = {"abc123", "bcd123", "abc234", "bcd234", "cde983"};

    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Before
    public void startup() throws IOException {
        try {
            JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
            TempFilesHandler.createHandler(this.getClass().getSimpleName());
            SnowLogger.logToFile();
        } catch (Exception e) {
            System.err.println();
            System.err.println("--------------------------------------");
            System.err.println("----- Could not open a log file. -----");
            System.err.println("--------------------------------------");
            System.err.println();
            // A failed handler or log setup stops the whole JVM with status -5 instead of failing
            // a single test.
            System.exit(-5);
        }
        logger = Logger.getLogger(FileHelper.class.getName());
        Formatter formatter = new SimpleFormatter();
        out = new ByteArrayOutputStream();
        handler = new StreamHandler(out, formatter);
        // Level FINEST keeps the handler from dropping any record the logger passes on to it.
        handler.setLevel(Level.FINEST);
        logger.addHandler(handler);

        File directory = new File(TEST_DIRECTORY_NAME);
        if (!directory.exists()) {
            directory.mkdir();
        }

        for (String fileName : TEST_FILE_NAMES) {
            File file = new File(TEST_DIRECTORY_NAME + File.separator + fileName);
            // createNewFile leaves an existing file alone and returns false, so files left over
            // from an aborted run do not break setup.
            file.createNewFile();
        }

    }

    @After
    public void shutdown() throws IOException {
        SnowLogger.close();
        logger.removeHandler(handler);


        // The log file name is the log directory followed by the SNOWAGENT file type and the
        // suffix .0.
        File file = new File(SnowConfigHandler.getHandler().getLogDirectory() + SnowLogger.LoggerFileType.SNOWAGENT + ".0");
        file.delete();

        for (String fileName : TEST_FILE_NAMES) {
            file = new File(TEST_DIRECTORY_NAME + File.separator + fileName);
            // The files go first because File.delete cannot remove a directory that is not empty.
            file.delete();
        }

        File directory = new File(TEST_DIRECTORY_NAME);
        directory.delete();

        TempFilesHandler.getHandler().deleteFiles(false);
    }

    @Test
    public void testDeleteFile() throws Exception {
        File testfile = new File(FILE_NAME);
        testfile.createNewFile();
        assertTrue(testfile.exists());
        SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
        // With the config as startup leaves it, deleteFile must remove the file.
        FileHelper.deleteFile(testfile);
        assertFalse(testfile.exists());

        handler.flush();
        String logMsg = out.toString();
        assertNotNull(logMsg);

        out.reset();
        // With keepFiles true, deleteFile must leave the file in place.
        configHandler.setKeepFiles(true);
        testfile.createNewFile();
        assertTrue(testfile.exists());
        FileHelper.deleteFile(testfile);
        assertTrue(testfile.exists());

        handler.flush();
        logMsg = out.toString();
        assertNotNull(logMsg);

        out.reset();
        configHandler.setKeepFiles(false);
        testfile.delete();
        assertFalse(testfile.exists());
        // The file is already gone here, and deleteFile must return without throwing.
        FileHelper.deleteFile(testfile);

        handler.flush();
        logMsg = out.toString();
        assertNotNull(logMsg);
    }

    @Test
    public void testGetFiles() throws IOException {

        // Of the five names, only abc123 and abc234 start with abc.
        List<File> returnFiles = FileHelper.getFiles(TEST_DIRECTORY_NAME, "abc*");
        assertEquals(2, returnFiles.size());
        for (File file : returnFiles) {
            String fileName = file.getName();
            assertTrue(fileName.equals("abc123") || fileName.equals("abc234"));
        }

        returnFiles = FileHelper.getFiles(TEST_DIRECTORY_NAME, "*123");
        assertEquals(2, returnFiles.size());
        for (File file : returnFiles) {
            String fileName = file.getName();
            assertTrue(fileName.equals("abc123") || fileName.equals("bcd123"));
        }

        // A lone * matches all five files.
        returnFiles = FileHelper.getFiles(TEST_DIRECTORY_NAME, "*");
        assertEquals(5, returnFiles.size());

    }

    @Test
    public void testCheckAndCreatePathWithNull() throws IOException {
        // expectMessage passes when the exception message contains this text.
        thrown.expect(NullPointerException.class);
        thrown.expectMessage("Path can't be null.");
        FileHelper.checkAndCreatePath(null);
    }

    @Test
    public void testCheckAndCreatePath() throws IOException {
        // An empty path comes back unchanged with no separator added, while the non-empty paths
        // below come back with a trailing separator.
        String path = FileHelper.checkAndCreatePath("");
        assertEquals("", path);

        path = FileHelper.checkAndCreatePath("mockfiles");
        assertEquals("mockfiles" + File.separator, path);

        String doubleFolder = "aFolder" + File.separator + "aFolderInAFolder";
        path = FileHelper.checkAndCreatePath(doubleFolder);

        assertEquals(doubleFolder + File.separator, path);

        // The inner folder is deleted before aFolder because only empty directories can be
        // removed.
        File file = new File(path);
        file.delete();

        file = new File("aFolder");
        file.delete();
    }

    @Test
    public void testGetFileListingsRecursively() throws FileNotFoundException {
        ExcludeRules rules = new ExcludeRules(new HashSet<String>());
        // With no exclude rules and unconditional set to true, two .ucr files are expected
        // somewhere under mockfiles.
        List<File> files = FileHelper.getFileListingsRecursively("mockfiles", "*.ucr", rules, true);
        assertEquals(2, files.size());
    }

    @Test
    public void testGetFileListingsRecursivelyWithExclude() throws FileNotFoundException {
        Set<String> excludeRules = new HashSet<String>();
        excludeRules.add("*mockfiles\\mock*");
        excludeRules.add("*.config");
        excludeRules.add("*.xml");
        excludeRules.add("*.log*");
        excludeRules.add("*.pfx");
        excludeRules.add("*.jar");
        excludeRules.add("*snowagent.lock");
        excludeRules.add("*stream_testfile*");
        excludeRules.add("*e_m*");
        ExcludeRules rules = new ExcludeRules(excludeRules);
        List<File> files = FileHelper.getFileListingsRecursively("mockfiles", "*", rules, true);
        // The unconditional count is kept only to check that it differs from the conditional count
        // of three.
        int nrOfFilesIsUnconditional = files.size();
        files = FileHelper.getFileListingsRecursively("mockfiles", "*", rules, false);
        for (File file : files) {
            System.out.println(file.getAbsolutePath());
        }
        assertEquals(3, files.size());
        assertNotEquals(nrOfFilesIsUnconditional, files.size());
    }

    @Test
    public void testCreateTempDirectoryFromCurrentDir() throws IOException {
        File dir = FileHelper.createTempDirectory(new File("."));
        assertTrue(dir.isDirectory());
        // delete succeeds here because the new directory is still empty.
        dir.delete();
    }

    @Test
    public void testCreateTempDirectoryInSyetemTemp() throws IOException {
        // A null parent must still yield a real directory.
        File dir = FileHelper.createTempDirectory(null);
        assertTrue(dir.isDirectory());
        dir.delete();
    }

    @Test
    public void testFileCopy() throws IOException {
        File org = File.createTempFile("testFileOrg", ".rnd");
        FileWriter fw = new FileWriter(org);
        String data = new Date().toString();
        fw.write(data);
        fw.close();

        // The copy target sits next to the source in the same directory.
        String targetFileName = org.getParent() + File.separator + "targetFile.rnd";
        FileHelper.fileCopy(org.getAbsolutePath(), targetFileName);
        File outputFile = new File(targetFileName);

        BufferedReader input = new BufferedReader(new FileReader(outputFile));
        // Date.toString contains no line break, so the first line read back is the whole content.
        String readData = input.readLine();
        input.close();

        org.delete();
        outputFile.delete();
        assertEquals(data, readData);
    }

    /**
     * Expected digest of SHA256_DOCUMENT; a SHA-256 digest is 32 bytes, matching the length of
     * this array.
     */
    final static byte[] FILE_HASH = {39, 56, -106, -90, -9, 101, 99, 12, 36, -18, -88, -106, -52, -73, -124, -111, -9, -69, 87, -66, 15, 50, -65, -9, 39, -54, 65, 29, -11, 123, -36, 64};
    /**
     * java.io accepts forward slashes as separators on Windows as well as on Unix.
     */
    private static final String SHA256_DOCUMENT = "mockfiles/encryption_testfile_txt.ucr.cry";

    @Test
    public void testSHA256() throws NoSuchAlgorithmException, IOException {
        byte[] sha256 = FileHelper.getFileSHA256Hash(SHA256_DOCUMENT);
        // Any change to the bytes of the mock file changes the digest and fails this test.
        assertArrayEquals(FILE_HASH, sha256);
    }

}
