/*
 * Placeholder handler for Windows: a cached instance whose map and sets stay empty, because the
 * constructor reads nothing, and whose lookup methods return null for every argument.
 */
package se.quavetia.common.software;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.logging.SnowLogger;

public class MountHandlerWindows implements IMountHandler {

	private static SnowLogger LOGGER = SnowLogger.getLogger(MountHandlerWindows.class.getName());

	private static MountHandlerWindows myself = null;

	private final Map<String, String> mountPointFileSystem = new HashMap<>();

	private final Set<String> autofsMountPoints = new HashSet<>();

	private final Set<String> bindMountPoints = new HashSet<>();

	/**
	 * Does nothing despite its declared exceptions, so creating the instance never throws.
	 */
	private MountHandlerWindows() throws IOException, CommandNotFoundException {
	}

	public static MountHandlerWindows getHandler() throws IOException, CommandNotFoundException {
		if (myself == null) {
			myself = new MountHandlerWindows();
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
		return null;
	}

	@Override
	public String getMountPoint(File testFile) {
		// Callers must handle null, because no mount point is ever resolved here.
		return null;
	}
}
