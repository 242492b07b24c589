/*
 * POSIX version of the IFileUtil checks. Symbolic links are detected through NIO on the absolute
 * path, and junctions are never reported. A file counts as executable when owner, group or others
 * hold the execute bit, and a failed permission read is logged while the file is still reported
 * executable.
 */
package se.quavetia.common.jre;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.jre.IFileUtil;

/**
 * Utility for easier file operations.
 */
public class FileUtil implements IFileUtil {
  /** The logger. */
  private final static SnowLogger LOGGER = SnowLogger.getLogger(FileUtil.class
      .getName());

  @Override
  public boolean isSymbolic(final File f) {
    final String absolute = f.getAbsolutePath();
    return Files.isSymbolicLink(Paths.get(absolute));
  }

  @Override
  public boolean isJunction(final File f) {
    return false;
  }

  @Override
  public boolean isExecutable(final File f) {
    // Default that is returned when the permissions can't be read.
    boolean isExecutable = true;
    // NOFOLLOW_LINKS reads the link's own permissions, not those of its target.
    final PosixFileAttributeView view = Files.getFileAttributeView(
        Paths.get(f.getAbsolutePath()), PosixFileAttributeView.class,
        LinkOption.NOFOLLOW_LINKS);
    try {
      final Set<PosixFilePermission> attr = view.readAttributes().permissions();
      // Any one of the three execute bits is enough: mode 0644 gives false, 0744 gives true.
      isExecutable = attr.contains(PosixFilePermission.GROUP_EXECUTE)
          || attr.contains(PosixFilePermission.OTHERS_EXECUTE)
          || attr.contains(PosixFilePermission.OWNER_EXECUTE);
    } catch (final IOException e) {
      LOGGER.warning("Could not read execute flag", e);
      LOGGER.finest("Could not read execute flag of " + f.getAbsolutePath());
    }
    return isExecutable;
  }

  @Override
  public boolean isFile(final File f) {
    return f.isFile();
  }

}
