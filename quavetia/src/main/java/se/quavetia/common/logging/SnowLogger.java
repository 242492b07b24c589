package se.quavetia.common.logging;

import java.io.IOException;
import java.util.Arrays;
import java.util.Stack;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import se.quavetia.common.OSInfo;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.xml.schemaobjects.snowsettings.LogLevel;

/**
 * Shared logger wrapper. If logging to file is set up here this will affect all loggers in the Java
 * application!
 */
public final class SnowLogger {
    /** The name of the log file. */
    public static final String LOG_FILE_NAME = "snowagent.log";

    /** The name of the SIOS log file. */
    public static final String SIOS_LOG_FILE_NAME = "sios.log";

    /**
     * Single shared instance; every getLogger call returns it.
     */
    private static SnowLogger mySelf;

    /** The log to send the logging to. */
    private static Logger targetLog;

    /**
     * Shared by all threads with no locking beyond Stack's own; the top entry is the current
     * context.
     */
    private static Stack<String> context = new Stack<>();
    private static boolean loggingToFileStarted = false;
    private static boolean doHWScanOnly = false;
    private static boolean doVerboseLogging = false;

    private SnowLogger(final Logger newLogger) {
        targetLog = newLogger;
    }

    /**
     * @param caller
     *            The name to identify this logger.
     * @return a possibly shared instance of the logger.
     */
    public static SnowLogger getLogger(final String caller) {
        if (mySelf == null) {
            mySelf = new SnowLogger(Logger.getLogger(caller));
        } else {
            // Each later call rebinds the one shared target logger, so all holders of this
            // instance log under the latest caller's name.
            targetLog = Logger.getLogger(caller);
        }
        return mySelf;
    }

    /**
     *
     * @return the top of the stack. If there is nothing on the stack the return value would be null.
     */
    public static String getContext() {
        String value = null;
        if (!context.isEmpty()) {
            value = context.peek();
        }
        return value;
    }

    /**
     * adds the newContext to the stack.
     *
     * @param newContext
     *            to be added to the stack.
     */
    public static void pushContext(final String newContext) {
        context.push(newContext);
    }

    /**
     *
     * removes the top of the stack as long as there is more than one left. If there is only one left nothing will
     * happen.
     */
    public static void popContext() {
        // The bottom entry is never popped, so once pushed a context always remains.
        if (context.size() > 1) {
            context.pop();
        }
    }

    /**
     * Set the logging to the default agent log file in the configured log directory, appending to it.
     *
     * @throws IOException
     *             if something goes wrong.
     */
    public static void logToFile() throws IOException {
        logToFile(LoggerFileType.SNOWAGENT, true);
    }

    /**
     * Set the logging to a file in the configured log directory. The file handler level follows the configured log
     * level, or ALL when verbose logging is on.
     *
     * @param outputType
     *            the type of log file to write.
     * @param appendLog if true the current log file will NOT be deleted.
     * @throws IOException
     *             if something goes wrong.
     */
    public static void logToFile(final LoggerFileType outputType, final boolean appendLog)
            throws IOException {
        try {
            final SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
            final LogManager logManager = LogManager.getLogManager();
            // reset removes every handler and level in the JVM, so calling this again replaces the
            // earlier file and syslog handlers.
            logManager.reset();
            final LogLevel logLevel = configHandler.getLogLevel();
            Level level = convertLoglevels(logLevel);
            // Verbose mode overrides the configured level for the file handler only; the syslog
            // handler keeps its own.
            if (doVerboseLogging) {
                 level = Level.ALL;
             }
            final Logger rootLogger = logManager.getLogger("");

            // Parent logger level must be set to ALL.
            rootLogger.setLevel(Level.ALL);

            final SnowFormatter formatter = new SnowFormatter();
            final int logLength = configHandler.getLogFileSize();
            // Appends if either the caller or the configuration asks for it, so passing false
            // cannot prevent appending.
            final boolean appendToLog = appendLog || configHandler.isLogAppend();
            final int logRotations = configHandler.getLogRotations();
            // %g is the rotation number, giving names such as "snowagent.rotation0.log".
            final String logFileSuffix = doHWScanOnly ? ".hwonly%g.log" : ".rotation%g.log";
            final Handler fileHandler = new FileHandler(configHandler.getLogDirectory() + outputType.getValue()
                    + logFileSuffix, logLength, logRotations, appendToLog);

            fileHandler.setFormatter(formatter);
            fileHandler.setLevel(level);
            rootLogger.addHandler(fileHandler);

            if (!OSInfo.isWindows() && configHandler.isSyslog()) {
                final SyslogLogHandler sysLogger = new SyslogLogHandler();
                final Level syslogLevel = convertLoglevels(configHandler.getSyslogLevel());
                sysLogger.setLevel(syslogLevel);
                sysLogger.setSysLogTags(configHandler.getSysLogTags());
                rootLogger.addHandler(sysLogger);
            }
            loggingToFileStarted = true;
        } catch (final Exception e) {
            // Any failure, including a bad configuration, is reported as an IOException with the
            // cause's message printed only to stderr.
            System.err.println("Could not open a log file.");
            System.err.println(e.getMessage());
            throw new IOException("Something is wrong with the log file.");
        }
    }

    public static boolean isLoggingToFileStarted() {
        return loggingToFileStarted;
    }

    /**
     * @param logLevel
     *            the logLevel to convert.
     * @return the java logging level equivalent of the logLevel.
     */
    public static Level convertLoglevels(final LogLevel logLevel) {
        Level returnLevel;
        // A null logLevel throws NullPointerException at the switch.
        switch (logLevel) {
        case ERROR:
            returnLevel = Level.SEVERE;
            break;
        case WARNING:
            returnLevel = Level.WARNING;
            break;
        case INFO:
            returnLevel = Level.INFO;
            break;
        case TRACE:
            // TRACE maps to FINER, so FINE records also pass while FINEST ones do not.
            returnLevel = Level.FINER;
            break;
        case VERBOSE:
            returnLevel = Level.ALL;
            break;
        default:
            returnLevel = Level.INFO;
        }
        return returnLevel;
    }

    /**
     * Returns the root logger's level, which logToFile sets to ALL, not the file handler's level.
     */
    public static Level getLevel() {
        final LogManager logManager = LogManager.getLogManager();
        final Logger rootLogger = logManager.getLogger("");
        return rootLogger.getLevel();
    }

    /**
     * @param newLevel
     *            the level for this log.
     */
    public void setLevel(final Level newLevel) {
        targetLog.setLevel(newLevel);
    }

    /**
     * Close down the logging system. Turns off FileLogging globally.
     */
    public static void close() {
        // Removes all handlers, so later records go nowhere until logToFile is called again.
        final LogManager logManager = LogManager.getLogManager();
        logManager.reset();
    }

    /**
     * Set the logging to a file of the given type without appending, unless the configuration says to append.
     *
     * @param type
     *            the type of log file to write.
     * @throws IOException
     *             if something goes wrong.
     */
    public static void logToFilePossiblyDeleteLog(final LoggerFileType type) throws IOException {
       // Appending still happens if the configuration asks for it.
       logToFile(type, false);
   }


    /**
     * Log a LogRecord.
     * @param record
     *            the LogRecord to be published
     */
    public void log(final LogRecord record) {
        targetLog.log(record);
    }

    /**
     * Log a message, with no arguments. Might be called like this:<br>
     * <code>logger.log(Level.INFO, "Finding IPs...");</code> <br>
     * or like this:<br>
     * <code>logger.log(Level.FINE, "Unknown protocol" + protocolName);</code>
     * @param level the level of importance of this message.
     * @param msg The string message (or a key in the message catalog)
     */
    public void log(final Level level, final String msg) {
        // The current context is always passed as parameter 0, where the formatter's parser looks
        // for it.
        Object[] objects = {getContext()};
        doLogP(level, msg, objects);
    }

    /**
     * Log a message, with associated Throwable information.
     * @param level a message logging level.
     * @param msg The string message (or a key in the message catalog)
     * @param thrown Throwable associated with log message.
     */
    public void log(final Level level, final String msg, final Throwable thrown) {
        // Goes straight to the logger, so this record has no context and the formatter writes
        // "*None*".
        targetLog.log(level, msg, thrown);
    }

    /**
     * Log a Severe level message.
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void severe(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.SEVERE, msg, objects);
    }

    /**
     * Log a Severe message with an error message.
     *
     * @param msg The string message (or a key in the message catalog)
     * @param e the exception to report
     */
    public void severe(final String msg, final Exception e) {
        // Only the message is logged at SEVERE; the exception class and stack trace go to FINEST.
        severe(String.format("%s: %s", msg, e.getMessage()));
        finest(e.getClass().getName());
        finest(Arrays.toString(e.getStackTrace()));
    }


    /**
     * Log a warning level message.
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void warning(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.WARNING, msg, objects);
    }

    /**
     * Log a warning level message.
     *
     * @param msg The string message (or a key in the message catalog)
     * @param e the exception to report
     */
    public void warning(final String msg, final Exception e) {
        warning(String.format("%s: %s", msg, e.getMessage()));
        finest(e.getClass().getName());
        finest(Arrays.toString(e.getStackTrace()));
    }

    /**
     * Log a info level message.
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void info(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.INFO, msg, objects);
    }

    /**
     * Log a fine message (java : debug).
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void fine(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.FINE, msg, objects);
    }

    /**
     * Log a finer (java: finer) message.
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void finer(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.FINER, msg, objects);
    }

    // Index 2 of the stack trace is the caller of the public logging method.
    private void doLogP(final Level level, final String msg, final Object[] objects) {
        // The check comes first so the stack trace is only built for records that will be logged.
        if (targetLog.isLoggable(level)) {
            final StackTraceElement ste = new Throwable().getStackTrace()[2];
            targetLog.logp(level, ste.getClassName(), ste.getMethodName(), msg, objects);
        }
    }

    /**
     * Checks if this logger is configured to log this level.
     *
     * @param level
     *            the importance of this message
     * @return boolean if the level is loggable for this logger.
     */
    public boolean isLoggable(final Level level) {
        return targetLog.isLoggable(level);
    }

    /**
     * Log a finest (Java: finest) message.
     *
     * @param msg The string message (or a key in the message catalog)
     */
    public void finest(final String msg) {
        final Object[] objects = {getContext()};
        doLogP(Level.FINEST, msg, objects);
    }

    /**
     * Log a message with a context and a condition.
     *
     * @param level importance of this message.
     * @param condition a string to identify a potentially recurring situation.
     * @param msg The string message (or a key in the message catalog)
     */
    public void condition(final Level level, final String condition, final String msg) {
        // Index 1 is left null and the condition goes to index 2, while the context stays at index
        // 0.
        final Object[] objects = {getContext(), null, condition };
        doLogP(level, msg, objects);
    }

    public void addHandler(final Handler snowHandler) {
        targetLog.addHandler(snowHandler);
    }

    public enum LoggerFileType {
        /** Name of the main agent log. */
        SNOWAGENT("snowagent"),
        /** Name SIOS logs. **/
        SIOS("sios"),
        /** Name SIJS logs. **/
        SIJS("sijs"),

        /** Name middleware scanner logs. **/
        SIOMS("SnowMiddlewareScanner");

        private final String value;

        private LoggerFileType(final String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    };

    public enum LoggerAgentScope {
        NONE(""),
        MAIN("main"),
        UPDATE("update"),
        SCAN("scan"),
        TEST("test"),
        SEND("send");

        private final String value;

        private LoggerAgentScope(final String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    };

    /**
     * Static state behind an instance setter; it affects every later logToFile call.
     */
    public void setHWScanOnly(final boolean b) {
        doHWScanOnly = b;
    }

    public boolean getHWScanOnly() {
        return doHWScanOnly;
    }

    /**
     * Takes effect only at the next logToFile call.
     */
    public void setVerboseLogging(final boolean b) {
        doVerboseLogging = b;
    }

    public boolean getVerboseLogging() {
        return doVerboseLogging;
    }
}
