/*
 * Picks the mount handler for the running OS and returns that class's cached instance. Windows,
 * Linux and macOS are tested first, and any other OS falls through to the generic Unix handler.
 */
package se.quavetia.common.software;

import java.io.IOException;

import se.quavetia.common.OSInfo;
import se.quavetia.common.exceptions.CommandNotFoundException;

public class MountHandler {

	private MountHandler() {
	}

	public static IMountHandler getHandler() throws IOException, CommandNotFoundException {
		if (OSInfo.isWindows()) {
			return MountHandlerWindows.getHandler();
		} else if (OSInfo.isLinux()) {
			return MountHandlerLinux.getHandler();
		} else if (OSInfo.isMac()) {
			return MountHandlerMacos.getHandler();
		} else {
			return MountHandlerUnix.getHandler();
		}
	}

}
