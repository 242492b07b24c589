/*
 * Forwards java.util.logging records to syslog by running the external logger command once per
 * record. publish turns the record's level into a syslog priority, builds the argument list and
 * runs it through a SystemCommandExecutor. The first I/O error switches the handler off for the
 * rest of its life, and that state can be read back through didLog and getLogException.
 */
package se.quavetia.common.logging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import se.quavetia.common.SystemCommandExecutor;

public class SyslogLogHandler extends Handler {

	/**
	 * Cleared only by an IOException from running the command; nothing sets it back to true.
	 */
	private boolean shouldLog = true;
	/**
	 * Holds the IOException that disabled the handler; null while logging still works.
	 */
	private Exception logException;
	private List<String> sysLogTags = null;

	@SuppressWarnings("nls")
	@Override
	public final void publish(LogRecord record) {
		// Once disabled, each later record is dropped without starting a process.
		if (shouldLog == false) {
			return;
		}

		Level level = record.getLevel();
		String tagName = "";
		String messagePrefix = "";

		LogRecordParameterParser lrpp = new LogRecordParameterParser();
		lrpp.parse(record);

		// isLoggable checks the handler's level and filter, so records below the handler level
		// never start a process.
		if (!isLoggable(record)) {
			return;
		}

		List<String> commands = new ArrayList<String>();
		commands.add("logger");

		// Syslog priority per log level:
		// 3 Severe
		// 4 Warning
		// 6 Info (default)
		// 7 Fine, Finer, Finest
		String sysLevel = "6";
		// Levels are compared by identity, so CONFIG, ALL or any other Level object keeps the
		// default "6"; for example, WARNING gives the arguments "-p 4".
		if (level == Level.SEVERE) {
			sysLevel = "3";
		} else if (level == Level.WARNING) {
			sysLevel = "4";
		} else if (level == Level.INFO) {
			sysLevel = "6";
		} else if (level == Level.FINE || level == Level.FINER
				|| level == Level.FINEST) {
			sysLevel = "7";
		}
		commands.add("-p");
		commands.add(sysLevel);

		commands.add("-t");
		commands.add("snowagent" + tagName);

		// getMessage is the raw message text, so no Formatter is applied and parameters are not
		// substituted.
		commands.add(messagePrefix + record.getMessage());
		SystemCommandExecutor executor = new SystemCommandExecutor(
				commands);
		try {
			executor.executeCommand();

			int ev = executor.getExitValue();
			// A non-zero exit code is reported on stderr but leaves the handler enabled, unlike an
			// IOException.
			if (ev != 0) {
				System.err
						.println("Couldn't log to syslog. Exit code: " + ev); //$NON-NLS-1$
			}
		} catch (IOException e) {
			shouldLog = false;
			logException = e;
		} catch (InterruptedException e) {
			System.err.println("Couldn't log to syslog. "); //$NON-NLS-1$
		} finally {
			try {
				// A failure to close the executor is swallowed so that publish never throws to the
				// logging caller.
				executor.close();
			} catch (IOException e) {
				executor = null;
			}
		}
	}

	@Override
	public void flush() {

	}

	@Override
	public void close() throws SecurityException {

	}

	/**
	 * Returns false once logging to syslog has failed with an I/O error.
	 */
	public final boolean didLog() {
		return shouldLog;
	}

	/**
	 * Returns the IOException stored when publish disabled the handler, or null if that never
	 * happened.
	 */
	public final Exception getLogException() {
		return logException;
	}

	/**
	 * Special log tags for the log messages
	 * 
	 * @param tags a list of tags
	 */
	public final void setSysLogTags(List<String> tags) {
		sysLogTags = tags;
	}

}
