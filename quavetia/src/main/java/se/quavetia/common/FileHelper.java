package se.quavetia.common;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.jre.FileUtil;
import se.quavetia.common.jre.FileUtilWindows;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.jre.IFileUtil;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public final class FileHelper {
	private FileHelper() {
		// Unused constructor
	}

	private static final SnowLogger LOGGER = SnowLogger.getLogger(FileHelper.class.getName());

	/**
	 * The file utility for the running platform.
	 */
	public static IFileUtil getFileUtil() {
		// A new utility object is created on every call, and the Windows variant is picked from
		// the running operating system.
		if (OSInfo.isWindows()) {
			return new FileUtilWindows();
		}
		return new FileUtil();
	}

	/**
	 * Lists the files (not directories) directly in a directory whose names match a wildcard
	 * pattern, ignoring case.
	 *
	 * @param directory
	 *            the directory to list, with or without a trailing separator.
	 * @param pattern
	 *            the name pattern, '*' matches any characters.
	 * @return the matching files, in no particular order.
	 * @throws IOException
	 *             if the directory can't be listed.
	 */
	public static List<File> getFiles(String directory, String pattern) throws IOException {
		File[] entries = new File(directory).listFiles();
		// listFiles returns null when the path is not a directory or cannot be read. That case
		// becomes an IOException, so it is never confused with an empty directory.
		if (entries == null) {
			throw new IOException("Could not list the directory: " + directory);
		}
		List<File> files = new ArrayList<File>();
		for (File entry : entries) {
			// Only direct entries are checked. Subdirectories are neither returned nor searched.
			if (entry.isFile() && StringHelper.isWildcardMatch(entry.getName(), pattern)) {
				files.add(entry);
			}
		}
		return files;
	}

	/**
	 * Creates the directory and any missing parents.
	 *
	 * @param path
	 *            the directory.
	 * @return the path ending in a separator; an empty path is returned unchanged.
	 * @throws IOException
	 *             if the directory can't be created.
	 */
	public static String checkAndCreatePath(String path) throws IOException {
		if (path == null) {
			throw new NullPointerException("Path can't be null.");
		}
		// An empty path gets no separator, so it never turns into the root directory.
		if (path.isEmpty()) {
			return path;
		}
		File directory = new File(path);
		// mkdirs returns false for a directory that already exists, so isDirectory is checked
		// first. A path that exists as a regular file fails here.
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("Could not create the directory: " + path);
		}
		// For example, "/tmp/a" becomes "/tmp/a/", and "/tmp/a/" is returned as it is.
		if (path.endsWith(File.separator)) {
			return path;
		}
		return path + File.separator;
	}

	/**
	 * Deletes a file or a directory with everything in it. Symbolic links are deleted, not
	 * followed. Failures are logged.
	 */
	public static void deleteRecursive(String path) {
		Path target = Paths.get(path);
		// Children are deleted first because a non-empty directory cannot be removed. With
		// NOFOLLOW_LINKS a link to a directory is not entered, so only the link itself is deleted
		// below.
		if (Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
			File[] children = target.toFile().listFiles();
			// An unreadable directory gives null here. Its own deletion then fails and is only
			// logged.
			if (children != null) {
				for (File child : children) {
					deleteRecursive(child.getPath());
				}
			}
		}
		try {
			Files.deleteIfExists(target);
		} catch (IOException e) {
			LOGGER.warning("Couldn't delete: " + path, e);
		}
	}

	/**
	 * Deletes a file, unless the configuration says temporary files are to be kept.
	 */
	public static void deleteFile(File file) {
		// With keep-files set, the file stays in place. A failed delete is logged at the finest
		// level and never thrown.
		if (SnowConfigHandler.getHandler().isKeepFiles()) {
			LOGGER.finest("Keeping file: " + file.getPath());
		} else if (file.delete()) {
			LOGGER.finest("Deleted file: " + file.getPath());
		} else {
			LOGGER.finest("Couldn't delete file: " + file.getPath());
		}
	}

	/**
	 * Copies a file, replacing the target if it exists.
	 */
	public static void fileCopy(String source, String target) throws IOException {
		// File attributes are not copied, and a missing source throws NoSuchFileException.
		Files.copy(Paths.get(source), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Creates a new, uniquely named directory.
	 *
	 * @param parent
	 *            the directory to create it in; null means the system temp directory.
	 */
	public static File createTempDirectory(File parent) throws IOException {
		if (parent == null) {
			return Files.createTempDirectory("tmp").toFile();
		}
		return Files.createTempDirectory(parent.toPath(), "tmp").toFile();
	}

	/**
	 * The SHA-256 digest of a file's content.
	 */
	public static byte[] getFileSHA256Hash(String fileName) throws NoSuchAlgorithmException, IOException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		// Every byte read through the DigestInputStream updates the digest, so copying the stream
		// to a null sink hashes the whole file.
		try (InputStream in = new DigestInputStream(Files.newInputStream(Paths.get(fileName)), digest)) {
			in.transferTo(OutputStream.nullOutputStream());
		}
		// digest() returns 32 bytes and resets the MessageDigest.
		return digest.digest();
	}

	/**
	 * Lists the files under a directory, at any depth, whose names match a wildcard pattern. In a
	 * conditional listing the exclude rules apply and files must be executable (see
	 * FileListFilter).
	 *
	 * @throws FileNotFoundException
	 *             if directory is not a directory.
	 */
	public static List<File> getFileListingsRecursively(String directory, String pattern, ExcludeRules excludeRules,
			boolean unconditional) throws FileNotFoundException {
		FileFilter filter = new FileListFilter(getFileUtil(), unconditional, excludeRules, pattern, LOGGER);
		return getFileListingsRecursivelyWithFilter(directory, excludeRules, unconditional, filter);
	}

	/**
	 * Lists the files under a directory, at any depth, that the filter accepts. The filter must
	 * accept the directories to descend into. In a conditional listing, directories the exclude
	 * rules exclude are not descended into.
	 *
	 * @throws FileNotFoundException
	 *             if directory is not a directory.
	 */
	public static List<File> getFileListingsRecursivelyWithFilter(String directory, ExcludeRules excludeRules,
			boolean unconditional, FileFilter filter) throws FileNotFoundException {
		File root = new File(directory);
		// A path that does not exist also counts as not a directory.
		if (!root.isDirectory()) {
			throw new FileNotFoundException("Not a directory: " + directory);
		}
		List<File> files = new ArrayList<File>();
		addFilesRecursively(root, excludeRules, unconditional, filter, files);
		return files;
	}

	private static void addFilesRecursively(File directory, ExcludeRules excludeRules, boolean unconditional,
			FileFilter filter, List<File> files) {
		// The filter is applied to directories too, so a directory it rejects is never descended
		// into.
		File[] entries = directory.listFiles(filter);
		// An unreadable subdirectory is skipped so the rest of the listing still completes.
		if (entries == null) {
			LOGGER.finest("Could not list the directory: " + directory.getPath());
			return;
		}
		for (File entry : entries) {
			if (entry.isDirectory()) {
				// In an unconditional listing, excludeRules is not consulted here.
				if (unconditional || !excludeRules.shouldExclude(entry)) {
					addFilesRecursively(entry, excludeRules, unconditional, filter, files);
				}
			} else {
				files.add(entry);
			}
		}
	}
}
