/*
 * Returns the account the program runs as: it runs the whoami command through SystemHelper, trims
 * leading and trailing whitespace such as a final line break from the output, and logs the result
 * at finer level.
 */
package se.quavetia.platformspecific.windows;

import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;

public final class WhoamiWindows {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(WhoamiWindows.class.getName());

	private WhoamiWindows() {
	}

	/**
	 * Returns the current user as whoami prints it, "domain\\user".
	 */
	public static String getUsername() throws Exception {
		List<String> cmd = new ArrayList<>();
		cmd.add("whoami");

		String username = SystemHelper.executeCommandReturnValue(cmd, 1).trim();

		LOGGER.finer("Command 'whoami' run: " + username);

		return username;
	}

}
