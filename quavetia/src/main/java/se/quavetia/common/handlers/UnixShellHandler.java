package se.quavetia.common.handlers;

import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;

/**
 * Simple class to hold and retrieve the shell to use for UNIX.
 * The sh shell is a standard shell that can be assumed to be available in all UNIX implementations.
 * However if another shell is expected, this is also possible to set.
 * 
 */
public class UnixShellHandler {
	
	private static final SnowLogger LOGGER = SnowLogger.getLogger(UnixShellHandler.class.getName());
	/**
	 * Resolved through findCommandOnSystem unless a shell has been set earlier with setUnixShell.
	 */
	private static final String UNIX_STANDARD_SHELL = "sh";
	
	private String unixShell;
	// The command used for setting environment variables, export or setenv.
	private String setEnvironmentVariableCommand = "export";
	// The delimiter to use for setting environment variables, space is used together with setenv.
	// The assumption is that the old way must be used if and
	// only in case the default is not supported. 
	private String setEnvironmentVariableCommandDelimiter = "=";
	private String shellCommandStartParameter = "-c";
	private boolean useExport = true;

	public UnixShellHandler() {
		LOGGER.finest("A UnixShellHandler has been istantiated.");
	}

	/**
	 * Makes a test to check what shell is available.
	 * 
	 * @throws Exception If no shell could be found.
	 */
	public final void validateShell() throws Exception {
		LOGGER.finest("Validating shell. - " + UNIX_STANDARD_SHELL);
		if (!OSInfo.isWindows()) {
			String tempUnixShell = UNIX_STANDARD_SHELL;
			if (this.unixShell != null) {
				tempUnixShell = this.unixShell;
			}

			try {
				tempUnixShell = SystemHelper.findCommandOnSystem(tempUnixShell);
				this.setUnixShell(tempUnixShell);
				LOGGER.finest("Shell set to: " + tempUnixShell);
			} catch (Exception e) {
				// In mockup mode a missing shell is ignored, and unixShell may stay null for the
				// export test below.
				if (!SnowConfigHandler.getHandler().isMockup()) {
					throw new Exception("Could not find a unix shell. Tried: '" + tempUnixShell 
										+ "'\n Use the 'env.shell' system setting config parameter to point to a command shell.");
				}
			}
			testAndSetExportVsSetenv();
		}
	}

	/**
	 * Sets the unix shell to use.
	 * 
	 * @param _unixShell
	 *            the unix shell to set
	 */
	public final void setUnixShell(final String _unixShell) {
		this.unixShell = _unixShell;
	}

	/**
	 * Retrieves the unix shell previously set.
	 * 
	 * @return the unix shell
	 */
	public final String getUnixShell() {
		return unixShell;
	}
	
	// Tests whether export works in the shell; otherwise falls back to setenv or the -ac start parameter.
	private void testAndSetExportVsSetenv() {
		// Cleared first: if export works, the command stays empty. This differs from the field's
		// "export" default, so callers must check useExport().
		setEnvironmentVariableCommand = "";
		setEnvironmentVariableCommandDelimiter = "=";

		try {
			List<String> commands = new ArrayList<String>();
			commands.add(this.unixShell);
			commands.add("-c");
			commands.add("export LANG=C");
			SystemHelper.executeCommandReturnValuesAsString(commands);
		} catch (Exception e) {
			LOGGER.finest("Couldn't use export. " + e.getMessage());
			// The message text decides the fallback. A null message here throws
			// NullPointerException out of validateShell.
			if (e.getMessage().toLowerCase().contains("command not found")) {
				setEnvironmentVariableCommand = "setenv";
				// setenv takes the name and value separated by a space, as in "setenv LANG C", not
				// "LANG=C".
				setEnvironmentVariableCommandDelimiter = " ";
				useExport = false;
			} else {
				// Any other failure keeps export in use but switches the start parameter to -ac.
				// This value is never reset, so it lasts across repeated validations.
				shellCommandStartParameter = "-ac";
			}
		}
		LOGGER.finest("Shell set to: " + unixShell + " - '" + setEnvironmentVariableCommand 
					  + "' - '" + setEnvironmentVariableCommandDelimiter + "'");
		if (useExport) {
			LOGGER.finest("export command used for setting environment variables.");
		}
	}
	
	/**
	 * Return the set environment variable command for this UNIX system.
	 * @return the command
	 */
	public final String getSetEnvironmentVariableCommand() {
		return setEnvironmentVariableCommand;
	}
	
	/**
	 * Return the set environment delimiter for this UNIX system.
	 * @return the delimiter
	 */
	public final String getSetEnvironmentVariableCommandDelimiter() {
		return setEnvironmentVariableCommandDelimiter;
	}

	/**
	 * Return the shell start command.
	 * @return the start parameter
	 */
	public final String getShellCommandStartParameter() {
		return shellCommandStartParameter;
	}

	/**
	 * Should export command be used?
	 * @return true if export is used
	 */
	public final boolean useExport() {
		return useExport;
	}
	
}
