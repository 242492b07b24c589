/*
 * Exercises SnowLogger against a real log file. Each test starts after setUp has opened file
 * logging, and tearDown closes it and removes the files. One test writes one record per level and
 * context, three ignored benchmarks time SnowLogger against a plain java.util.logging Logger, and
 * two tests drive the verbose flag from parsed options. SnowLogger's context stack, verbose flag
 * and instance are static, so state carries from one test into the next.
 */
package se.quavetia.common.logging;

import cmdparser4j.CmdParser4J;
import cmdparser4j.IParseResult;
import cmdparser4j.SystemOutputParseResult;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;

import se.quavetia.common.exceptions.ConfigurationException;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;

/**
 * Tests a logger set up according to Snow needs.
 *
 */
public class SnowLoggerTest {
    /**
     * Set by readCommandLine and read right after it by the verbose tests.
     */
    private static boolean verbose;

    /**
     * Parses the command line and stores the verbose flag.
     *
     * @param args
     *            command line arguments.
     * @throws ExitException if the command line can't be parsed.
     * @throws ConfigurationException
     */
    private static void readCommandLine(final String... args) throws ExitException, ConfigurationException, IOException {
        final IParseResult sysParseRes = new SystemOutputParseResult();
        final CmdParser4J p = new CmdParser4J(sysParseRes);

        // "-v" and "--verbose" set the same boolean, so both verbose tests read it under "-v".
        p.accept("-v").asSingleBoolean().withAlias("--verbose")
                .describedAs("Verbose, bump all logging to max level (enable all tags).");

        final boolean result = p.parse(args);
        if (result) {
            verbose = p.getBool("-v");
            return;
        }
        // Reached only when parse returns false.
        throw new ExitException("Can't parse the command line.");
    }

    @Before
    public void setUp() throws Exception {
        // logToFile, called below, takes the log directory, file size, rotation count and levels
        // from SnowConfigHandler.
        JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
        TempFilesHandler.createHandler("SnowLoggerTest");

        // Logging tests must open the log file
        SnowLogger.logToFile();
    }

    @After
    public void tearDown() throws Exception {
        // LogManager.reset closes and removes every handler, so the log file is released before
        // the delete below.
        SnowLogger.close();
        final File file = new File(SnowConfigHandler.getHandler().getLogDirectory() + SnowLogger.LOG_FILE_NAME + ".0");
        file.delete();
        TempFilesHandler.getHandler().deleteFiles(false);
    }

    @Test
    /**
     * A test that goes through the log levels to see it they show up in the log file.
     */
    public void testLogging() throws IOException {
        Logger.getLogger("").setLevel(Level.ALL);
        // Index 0 is the file handler, because logToFile resets the LogManager and adds it before
        // any syslog handler. Raising both it and the root logger lets every level reach the file.
        Logger.getLogger("").getHandlers()[0].setLevel(Level.ALL);

        // getLogger returns the one shared instance and points its target at the root logger.
        final SnowLogger log = SnowLogger.getLogger("");

        // Each record carries the top of the context stack as parameter 0, so the next two records
        // show Startup and the later ones Running.
        SnowLogger.pushContext("Startup");
        log.severe("An Error");
        log.warning("A Warning");
        SnowLogger.pushContext("Running");
        log.info("An Info");
        // condition passes {context, null, condition}. FINER is below INFO, so this line also
        // shows source class and method, while the SEVERE one leaves them empty.
        log.condition(Level.FINER, "Only once", "There was something wrong with a condition");
        log.condition(Level.SEVERE, "Only once", "There was something wrong with a condition");
        log.fine("A java: fine");
        log.finer("A Trace (java: finer)");
        log.finest("A Verbose (java: finest)");
        SnowLogger.pushContext("Looking");
    }

    @Ignore
    @Test
    public void testSpeedSevere() throws IOException {
        // Ignored benchmark: 100000 severe calls through SnowLogger, then the same through the
        // root Logger, with the root at SEVERE so every call passes the level check.
        final int numberOfTests = 100000;
        final Logger log2 = Logger.getLogger("");
        long totalTimeSnowLogger = 0;
        long startTime = System.nanoTime();
        Logger.getLogger("").setLevel(Level.SEVERE);

        final SnowLogger log = SnowLogger.getLogger("");
        SnowLogger.pushContext("Starting");

        for (int i = 0; i < numberOfTests; i++) {
            log.severe("Message: " + i);
        }
        long endTime = System.nanoTime();
        totalTimeSnowLogger += (endTime - startTime);

        long totalTimeJavaLogger = 0;
        startTime = System.nanoTime();
        Logger.getLogger("").setLevel(Level.SEVERE);
        for (int i = 0; i < numberOfTests; i++) {
            log2.severe("Message: " + i);
        }
        endTime = System.nanoTime();
        totalTimeJavaLogger += (endTime - startTime);

        log2.severe("Total time SnowLogger  =" + toMillis(totalTimeSnowLogger) + " ms");
        log2.severe("Total time Java Logger =" + toMillis(totalTimeJavaLogger) + " ms");
        // A ratio above 1 means SnowLogger was slower; 2.0 means it took twice as long.
        log2.severe("Difference             =" + (float) totalTimeSnowLogger / totalTimeJavaLogger);
    }

    @Ignore
    @Test
    public void testSpeedCondition() throws IOException {
        final int numberOfTests = 100000;
        final Logger javaLog = Logger.getLogger("");
        long totalTimeSnowLogger = 0;
        long startTime = System.nanoTime();
        // At FINER the condition records pass isLoggable, so SnowLogger also captures a stack
        // trace for each call.
        Logger.getLogger("").setLevel(Level.FINER);

        final SnowLogger snowLog = SnowLogger.getLogger("");
        SnowLogger.pushContext("Starting");

        for (int i = 0; i < numberOfTests; i++) {
            snowLog.condition(Level.FINER, "The condition", "Message");
        }
        long endTime = System.nanoTime();
        totalTimeSnowLogger += (endTime - startTime);

        long totalTimeJavaLogger = 0;
        startTime = System.nanoTime();
        Logger.getLogger("").setLevel(Level.FINER);
        for (int i = 0; i < numberOfTests; i++) {
            javaLog.finer("Message");
        }
        endTime = System.nanoTime();
        totalTimeJavaLogger += (endTime - startTime);

        javaLog.severe("Total time SnowLogger  =" + toMillis(totalTimeSnowLogger) + " ms");
        javaLog.severe("Total time Java Logger =" + toMillis(totalTimeJavaLogger) + " ms");
        javaLog.severe("Difference             =" + (float) totalTimeSnowLogger / totalTimeJavaLogger);
    }

    @Ignore
    @Test
    public void testSpeedFiner() throws IOException {
        final int numberOfTests = 100000;
        final Logger javaLog = Logger.getLogger("");
        long totalTimeSnowLogger = 0;
        long startTime = System.nanoTime();
        // The root at INFO rejects finer. SnowLogger still builds the parameter array but skips
        // the stack trace, since doLogP checks isLoggable first.
        Logger.getLogger("").setLevel(Level.INFO);

        final SnowLogger snowLog = SnowLogger.getLogger("");
        SnowLogger.pushContext("Starting");

        for (int i = 0; i < numberOfTests; i++) {
            snowLog.finer("Message");
        }
        long endTime = System.nanoTime();
        totalTimeSnowLogger += (endTime - startTime);

        long totalTimeJavaLogger = 0;
        startTime = System.nanoTime();
        Logger.getLogger("").setLevel(Level.INFO);
        for (int i = 0; i < numberOfTests; i++) {
            javaLog.finer("Message");
        }
        endTime = System.nanoTime();
        totalTimeJavaLogger += (endTime - startTime);

        javaLog.severe("Total time SnowLogger  =" + toMillis(totalTimeSnowLogger) + " ms");
        javaLog.severe("Total time Java Logger =" + toMillis(totalTimeJavaLogger) + " ms");
        javaLog.severe("Difference             =" + (float) totalTimeSnowLogger / totalTimeJavaLogger);
    }

    /**
     * Long division truncates before rounding: 123456789 ns / 10000 = 12345, and 12345 / 100f =
     * 123.45 ms.
     */
    private float toMillis(final long time) {

        // Convert ns to hundredths of a ms
        final float tempTime = time / (1000 * 10);

        // Round to two decimals
        return Math.round(tempTime) / 100f;

    }

    @Test
    public void testVerboseLogging() throws Exception {
        final String[] args = { "-v" };
        readCommandLine(args);
        // The shared instance now targets this class's named logger, including for references
        // fetched earlier.
        final SnowLogger LOGGER = SnowLogger.getLogger(SnowLoggerTest.class.getName());
        // With the flag on, logToFile gives the file handler level ALL instead of the configured
        // one. The flag is static and stays set for later tests' setUp.
        LOGGER.setVerboseLogging(verbose);
        SnowLogger.logToFile();
        Assert.assertEquals(Level.ALL, SnowLogger.getLevel());
    }

    @Test
    public void testVerboseLoggingVerbose() throws Exception {
        final String[] args = { "--verbose" };
        readCommandLine(args);
        final SnowLogger LOGGER = SnowLogger.getLogger(SnowLoggerTest.class.getName());
        LOGGER.setVerboseLogging(verbose);
        // There is no logToFile call here, so the level comes from setUp's logToFile, which sets
        // the root logger to ALL.
        Assert.assertEquals(Level.ALL, SnowLogger.getLevel());
    }
}
