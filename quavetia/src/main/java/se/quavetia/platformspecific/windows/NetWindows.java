/*
 * Adds and removes Windows user accounts in the local group ora_dba by running the net localgroup
 * command. setUserToDba and revokeUserAsDba take an explicit name and pass it to net as its own
 * argument. setCurrentUserToDba and removeUserFromLocalgroup instead let cmd.exe take the name
 * from whoami. Only setUserToDba checks the mock-up flag, which is read once when the class loads.
 */
package se.quavetia.platformspecific.windows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.SystemCommandExecutor;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;

public final class NetWindows {
	private static final SnowLogger LOGGER = SnowLogger.getLogger(NetWindows.class.getName());
	private static final boolean MOCKUP = SnowConfigHandler.getHandler().isMockup();

	private NetWindows() {
	}

	/**
	 * Returns true when the user was added. Returns false in mock-up mode or when net reports
	 * error 1378. Any other non-zero exit throws IOException with the captured error text.
	 */
	public static boolean setUserToDba(String username) throws IOException {
		boolean returnValue = true;
		List<String> cmd = new ArrayList<>();
		//run net directly so the user name is passed as a single argument and not parsed by the shell
		cmd.add("net");
		cmd.add("localgroup");
		cmd.add("ora_dba");
		// String.valueOf turns a null name into the text null rather than failing here.
		cmd.add(String.valueOf(username));
		cmd.add("/ADD");

		LOGGER.finer("Executing system command: " + cmd.toString());

		if(MOCKUP) {
			return false;
		}

		SystemCommandExecutor executor = new SystemCommandExecutor(cmd);
		executor.executeCommand();
		String errorMessage = executor.getErrorInformation();
		// Starts at 99 so that an interrupted wait counts as a failure below instead of a success.
		int exitValue = 99;
		try {
			exitValue = executor.getExitValue();
		}
		catch (InterruptedException e) {
			LOGGER.warning("Command got interrupted and couldn't finnish." + e.getMessage());
		}
		executor.close();

		LOGGER.finer("Returned from system: " + exitValue);

		if(exitValue != 0) {
			//1378: the user is already a member of the group
			if(!errorMessage.contains("1378")) {
				throw new IOException("Could not add user to group ora_dba. " + errorMessage);
			}
			else {
				returnValue = false;
			}
		}
		else {
			LOGGER.finer("User rights set to dba for user: " + username);
		}

		return returnValue;
	}

	public static void revokeUserAsDba(String username) throws IOException {
		List<String> cmd = new ArrayList<>();
		//run net directly so the user name is passed as a single argument and not parsed by the shell
		cmd.add("net");
		cmd.add("localgroup");
		cmd.add("ora_dba");
		cmd.add(String.valueOf(username));
		cmd.add("/DELETE");
		SystemHelper.executeCommand(cmd);

		LOGGER.finer("User rights revoked for " + username + ".");
	}

	public static void setCurrentUserToDba() throws IOException {
		String[] cmd = new String[3];
		cmd[0] = "cmd.exe";
		cmd[1] = "/C";
		// for /f splits the whoami output, such as DOMAIN\name, at the backslash into %i and %j,
		// then rebuilds the quoted account name for net.
		cmd[2] = "for /f \"tokens=1,2 delims=\\\\\" %i in ('whoami') do net localgroup \"ora_dba\" \"%i\\%j\" /ADD";
		String commandOutput = RuntimeStreamer.execute(cmd);
		if(commandOutput.contains("1378")) {
			throw new IOException("Could not add user to group ora_dba. " + commandOutput);
		}
		LOGGER.finer("User added to localgroup. Output: " + commandOutput);
	}

	public static void removeUserFromLocalgroup() throws IOException {
		String[] cmd = new String[3];
		cmd[0] = "cmd.exe";
		cmd[1] = "/C";
		cmd[2] = "for /f \"tokens=1,2 delims=\\\\\" %i in ('whoami') do net localgroup \"ora_dba\" \"%i\\%j\" /DELETE";
		String commandOutput = RuntimeStreamer.execute(cmd);
		LOGGER.finer("User rights revoked from localgroup. Output: " + commandOutput);
	}

}
