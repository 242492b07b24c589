/*
 * Handles Solaris, AIX, HP-UX and any other Unix. On the first getHandler call, mount -p fills the
 * mount-point-to-type map and, when /etc/mnttab exists, an awk pass fills the autofs set. Bind
 * mounts are never recorded. getMountPoint runs df -P on each call.
 */
package se.quavetia.common.software;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

public class MountHandlerUnix implements IMountHandler {

	private static SnowLogger LOGGER = SnowLogger.getLogger(MountHandlerUnix.class.getName());

	private static MountHandlerUnix myself = null;

	private final Map<String, String> mountPointFileSystem;

	private final Set<String> autofsMountPoints = new HashSet<>();
	private final Set<String> bindMountPoints = new HashSet<>();

	private MountHandlerUnix() throws IOException, CommandNotFoundException {

		mountPointFileSystem = new HashMap<>();

		List<String> commands = new ArrayList<>();
		commands.add(UnixCommand.getCommand("mount"));
		commands.add("-p");

		LOGGER.finer("Executing system command: " + commands.toString());

		List<String> allElements = SystemHelper.executeCommandReturnValues(commands);

		for (String line : allElements) {
			String[] lineSplit = line.split("\\s+");

			// Column positions differ by OS: Solaris and AIX use fields 2 and 3, e.g.
			// '/dev/dsk/c0t0d0s0 - / ufs - no rw' maps '/' to 'ufs', and HP-UX uses fields 1 and
			// 2; on any other OS the map stays empty.
			if (OSInfo.isSolaris() || OSInfo.isAix()) {
				mountPointFileSystem.put(lineSplit[2], lineSplit[3]);
			} else if (OSInfo.isHpux()) {
				mountPointFileSystem.put(lineSplit[1], lineSplit[2]);
			}
		}

		File mnttab = new File("/etc/mnttab");

		if (mnttab.exists()) {
			commands.clear();

			// The awk program goes to the configured shell as a single string after its start
			// parameter, so the shell handles the quotes; it prints field 2, the mount point, of
			// each mnttab line whose field 3, the type, contains autofs.
			commands.add(SnowConfigHandler.getHandler().getUnixShellHandler().getUnixShell());
			commands.add(SnowConfigHandler.getHandler().getUnixShellHandler().getShellCommandStartParameter());
			commands.add(UnixCommand.getCommand("awk") + " '$3 ~ /autofs/ {print $2}' /etc/mnttab");

			LOGGER.finer("Executing system command: " + commands.toString());

			// Unlike the findmnt step on Linux, a failure here is not caught and aborts the
			// constructor, so getHandler throws.
			autofsMountPoints.addAll(SystemHelper.executeCommandReturnValues(commands));
		}

		LOGGER.finer("Mount points read and parsed.");
	}

	public static MountHandlerUnix getHandler() throws IOException, CommandNotFoundException {
		if (myself == null) {
			myself = new MountHandlerUnix();
		}
		return myself;
	}

	@Override
	public Map<String, String> getMountPoints() {
		return mountPointFileSystem;
	}

	@Override
	public Set<String> getAutofsMountPoints() {
		return autofsMountPoints;
	}

	@Override
	public Set<String> getBindMountPoints() {
		return bindMountPoints;
	}

	@Override
	public String getFileSystemFromMountPoint(String mountPoint) {
		return mountPointFileSystem.get(mountPoint);
	}

	@Override
	public String getMountPoint(File testFile) {
		String mp = null;
		// On Windows this returns null without running anything.
		if (!OSInfo.isWindows()) {
			List<String> commands = new ArrayList<>();
			try {
				String[] extraDir = null;
				if (OSInfo.isSolaris()) {
					// On Solaris, also look for df in /usr/xpg4/bin/
					extraDir = new String[] { "/usr/xpg4/bin/" };
				}
				commands.add(UnixCommand.getCommand("df", extraDir));
				commands.add("-P");
				commands.add(testFile.getAbsolutePath());
				String dfInfo = SystemHelper.executeCommandReturnValue(commands, 2);
				String[] split = dfInfo.split("\\s+");
				// Field 5 of df's data row is the mount point; errors are logged and leave null.
				mp = split[5];
			} catch (Exception e) {
				LOGGER.severe("Could not get mount point", e);
				LOGGER.finest("Command was: " + commands.toString());
			}
		}

		return mp;
	}

}
