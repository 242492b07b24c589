/*
 * Windows version of the IFileUtil checks. Every file counts as executable and symbolic links come
 * from NIO. A junction is any entry whose attributes, read without following links, are neither a
 * regular file, a directory nor a symbolic link.
 */
package se.quavetia.common.jre;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.jre.IFileUtil;

/**
 * Utility for easier file operations.
 */
public class FileUtilWindows implements IFileUtil {
  /** The logger. */
  private final static SnowLogger LOGGER = SnowLogger
      .getLogger(FileUtilWindows.class.getName());

  @Override
  public boolean isExecutable(final File f) {
    return true;
  }

  @Override
  public boolean isSymbolic(final File f) {
    final String absolute = f.getAbsolutePath();
    final Path path = Paths.get(absolute);
    if (Files.isSymbolicLink(path)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isJunction(final File f) {
    final String absolute = f.getAbsolutePath();
    final Path path = Paths.get(absolute);
    try {
      // Not following links keeps the entry's own type instead of its target's.
      final BasicFileAttributes attrs = Files.readAttributes(path,
          BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
      if (!attrs.isOther()) {
        return false;
      }
      return true;
    } catch (final IOException e) {
      LOGGER.warning("Could not read file attributes: " + path);
      // An unreadable entry counts as a junction, the same answer as for an "other" entry.
      return true;
    }
  }

  @Override
  public boolean isFile(final File f) {
    return f.isFile();
  }

}
