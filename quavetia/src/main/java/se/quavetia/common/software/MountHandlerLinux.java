/*
 * Takes a one-time snapshot of Linux mounts on the first getHandler call. The mount command fills
 * the mount-point-to-type map, then findmnt -P fills the bind and autofs sets. The getters return
 * these same collections on every call, so mounts made later are not seen. getMountPoint instead
 * runs df -P on each call.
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

import se.quavetia.common.StringHelper;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

public class MountHandlerLinux implements IMountHandler {

	private static SnowLogger LOGGER = SnowLogger.getLogger(MountHandlerLinux.class.getName());

	private static MountHandlerLinux myself = null;

	private final Map<String, String> mountPointFileSystem;

	private final Set<String> autofsMountPoints = new HashSet<>();

	private final Set<String> bindMountPoints = new HashSet<>();

	private MountHandlerLinux() throws IOException, CommandNotFoundException {

		mountPointFileSystem = new HashMap<>();

		List<String> commands = new ArrayList<>();
		commands.add(UnixCommand.getCommand("mount"));

		LOGGER.finer("Executing system command: " + commands.toString());

		List<String> allElements = SystemHelper.executeCommandReturnValues(commands);

		for (String line : allElements) {
			String[] lineSplit = line.split("\\s+");
			// Lines look like 'sysfs on /sys type sysfs (rw,nosuid)', so field 2 is the mount
			// point and field 4 the type; a repeated mount point keeps the type from the last
			// line.
			mountPointFileSystem.put(lineSplit[2], lineSplit[4]);
		}

		// Failures in this block are only logged, leaving the two sets empty or partly filled,
		// while the map built from mount stays usable.
		try {

			// Bind and autofs mount points are read from findmnt,
			// which is not always available.
			commands.clear();
			allElements.clear();
			commands.add(UnixCommand.getCommand("findmnt"));
			commands.add("-P");

			allElements = SystemHelper.executeCommandReturnValues(commands);

			// For a bind mount findmnt shows SOURCE as a device plus a bracketed path, e.g.
			// SOURCE="/dev/sda1[/srv/data]", and group 2 captures '/srv/data'; a source with no
			// bracket gives no capture, which the isEmpty test below treats as not a bind mount.
			String bindSourceRegex = "(SOURCE=.+?\\[(.*\\[?.*\\]?)\\])";
			String bindTargetRegex = "(TARGET=\\\"(.+?)\\\")";
			String fstypeRegex = "(FSTYPE=\\\"(.+?)\\\")";

			for (String line : allElements) {
				String bindSource = StringHelper.getSubstringUsingRegex(line, bindSourceRegex, 2);
				String bindTarget = StringHelper.getSubstringUsingRegex(line, bindTargetRegex, 2);
				String fsType = StringHelper.getSubstringUsingRegex(line, fstypeRegex, 2);

				if (!bindSource.isEmpty()) {
					bindMountPoints.add(bindTarget);
				}
				if (fsType.equals("autofs")) {
					autofsMountPoints.add(bindTarget);
				}
			}
		} catch (Exception e) {
			LOGGER.warning("Could not get bind mount and autofs mount information", e);
		}

		LOGGER.finer("Mount points read and parsed.");
	}

	public static MountHandlerLinux getHandler() throws IOException, CommandNotFoundException {
		// The instance is stored only after the constructor returns, so a failed mount run leaves
		// it null and the next call tries again.
		if (myself == null) {
			myself = new MountHandlerLinux();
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
			// df -P prints a header and then one row of six columns, e.g. '/dev/sda1 41152736 1234
			// 3900000 4% /home', whose field 5, '/home', is the mount point; any failure is logged
			// and null is returned.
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
