/*
 * Reads macOS mounts once, on the first getHandler call, running the mount command to fill a
 * mount-point-to-type map. The autofs and bind sets are never filled and stay empty. getMountPoint
 * asks df -P on each call.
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

import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

public class MountHandlerMacos implements IMountHandler {

	private static SnowLogger LOGGER = SnowLogger.getLogger(MountHandlerMacos.class.getName());

	private static MountHandlerMacos myself = null;

	private final Map<String, String> mountPointFileSystem;

	private final Set<String> autofsMountPoints = new HashSet<>();

	private final Set<String> bindMountPoints = new HashSet<>();

	private MountHandlerMacos() throws IOException, CommandNotFoundException {

		mountPointFileSystem = new HashMap<>();

		List<String> commands = new ArrayList<>();
		commands.add(UnixCommand.getCommand("mount"));

		LOGGER.finer("Executing system command: " + commands.toString());

		List<String> allElements = SystemHelper.executeCommandReturnValues(commands);

		for (String line : allElements) {
			// Cutting at ' on ' leaves a leading space, so split yields an empty first element: '
			// on / (apfs, local)' becomes ['', 'on', '/', '(apfs,', 'local)'], giving key '/' and
			// value '(apfs,'. A line without ' on ' makes substring throw, which aborts the
			// constructor.
			String[] lineSplit = line.substring(line.indexOf(" on ")).split("\\s+");
			mountPointFileSystem.put(lineSplit[2], lineSplit[3]);
		}

		LOGGER.finer("Mount points read and parsed.");
	}

	public static MountHandlerMacos getHandler() throws IOException, CommandNotFoundException {
		if (myself == null) {
			myself = new MountHandlerMacos();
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
		List<String> commands = new ArrayList<>();
		try {
			commands.add(UnixCommand.getCommand("df"));
			commands.add("-P");
			commands.add(testFile.getAbsolutePath());
			// Field 5 of df -P's data row is the mount point, e.g. '/dev/disk1s1 488245288 123 456
			// 20% /' gives '/'; on failure null is returned after logging.
			String dfInfo = SystemHelper.executeCommandReturnValue(commands, 2);
			String[] split = dfInfo.split("\\s+");
			mp = split[5];
		} catch (Exception e) {
			LOGGER.severe("Could not get mount point", e);
			LOGGER.finest("Command was: " + commands.toString());
		}

		return mp;
	}
}
