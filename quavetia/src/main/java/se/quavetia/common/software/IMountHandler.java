/*
 * Queries mounted file systems: a mount-point-to-type map, autofs and bind mount sets, and the
 * mount point that holds a given file.
 */
package se.quavetia.common.software;

import java.io.File;
import java.util.Map;
import java.util.Set;

public interface IMountHandler {
	
	public Map<String, String> getMountPoints();
	public Set<String> getAutofsMountPoints();
	public String getFileSystemFromMountPoint(String mountPoint);
	public String getMountPoint(File forThisFile);
	public Set<String> getBindMountPoints();
}
