package se.quavetia.common.handlers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;

/**
 * Handles all temporary files.
 * 
 * {@code TempFilesHandler} is a singleton.
 *
 */
public final class TempFilesHandler {

	// There is only one TempFilesHandler.
	private static TempFilesHandler tempFilesHandler;
	// All files that are candidates for deletion.
	private final List<String> filesForDelete = new ArrayList<String>(18);
	private static final SnowLogger LOGGER = SnowLogger.getLogger(TempFilesHandler.class.getName());
	private String systemTempDirectory;
	private String agentTempHomeDirectory;
	private String agentTempDirectory;

	/**
	 * Calculate and create directories.
	 * Setup the SystemTempDir.
	 * Create a file in the system temp dir.
	 * Then create the snow dir, the agent home temp dir and a uniquely named agent temp dir.
	 */
	private TempFilesHandler(String tempFileDirectoryName) {

		// The temp directory.
		File tempDirectory = null;

		// Grows by one path segment per level, so each createDirectoryOwner call below sees the
		// full path built so far: system temp, then "snow", then the agent name, then the unique
		// instance name.
		StringBuilder tempDirectoryString = new StringBuilder();

		// The system temp dir from the config file.
		File systemTempDirectoryFromConfig = null;
		// A null directory makes File.createTempFile fall back to the JVM default temp directory,
		// so an unset config value still gives a usable system temp dir.
		if (SnowConfigHandler.getHandler().getSystemTempDirectory() != null) {
			systemTempDirectoryFromConfig = new File(SnowConfigHandler.getHandler().getSystemTempDirectory());
		}
		
		// First create a temp file to find out the system temp dir.
		try {
			// The temp file is created in the configured or default system temp dir.
			tempDirectory = File.createTempFile(tempFileDirectoryName, "", systemTempDirectoryFromConfig);
			// Store the path of the system temp dir.
			systemTempDirectory = tempDirectory.getParent() + File.separator;

			// Delete the temp file, it was only needed for the path.
			if (!tempDirectory.delete()) {
				LOGGER.finer("Could not delete create temp file: "
						+ tempDirectory.getCanonicalPath());
			}

			// Then create the main snow directory.
			tempDirectoryString.append(this.systemTempDirectory + "snow");
			tempDirectory = createDirectoryOwner(tempDirectoryString.toString(), true);
			String snowTempDirectory = tempDirectory.getAbsolutePath() + File.separator;

			// Then the Agent home temp dir.
			// Extended with the tempfile directory name.
			tempDirectoryString.append(File.separator + tempFileDirectoryName);
			tempDirectory = createDirectoryOwner(tempDirectoryString.toString(), true);
			this.agentTempHomeDirectory = tempDirectory.getAbsolutePath() + File.separator;

			// Then the Agent instance directory.
			tempDirectory = File.createTempFile(tempFileDirectoryName, "", tempDirectory);
			// The name comes from a temp file that createTempFile just made and that is then
			// deleted, so the instance directory name is unique within the agent home directory.
			tempDirectoryString.append(File.separator + tempDirectory.getName());

			// Now delete the temp file, and create the temp directory.
			tempDirectory.delete();
			// Creating the directory under the freed name leaves a short gap in which another
			// process could take that name; checkAndCreatePath is relied on to cope with an
			// existing path.
			tempDirectory = createDirectoryOwner(tempDirectoryString.toString(), true);
			
			this.agentTempDirectory = tempDirectory.getAbsolutePath() + File.separator;
			LOGGER.finer("Temporary directory: " + agentTempDirectory);

			// Only the top snow directory is changed, but -R reaches every level below it. It runs
			// after the owner-only setup, so group access is added back on the whole tree.
			if (!OSInfo.isWindows()) {
				try {
					SystemHelper.chmod(snowTempDirectory, "-R 770", "");
				} catch (IOException e) {
					LOGGER.finer("Could not change permissions of temp directory: "
							+ e.getMessage());
				}
			}
		} catch (IOException e) {
			// The handler is still stored when this fails, so the directory getters can return
			// null and callers must allow for that.
			LOGGER.finer("Could not create temp directory: " + e.getMessage());
			e.printStackTrace();
			tempDirectory = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the handler and its temp directories.
	 * .
	 * @param tempFileDirectory Name of the agent temp directory.
	 */
	public static void createHandler(String tempFileDirectory) {
		// Each call replaces the instance and creates a new instance directory. Files registered
		// with the old handler are then never deleted through it.
		tempFilesHandler = new TempFilesHandler(tempFileDirectory);
	}

	/**
	 * All temp directories should have the same permissions. So lets create the directory with proper
	 * permissions.
	 * .
	 * @param directory The directory in question.
	 * @return The new File object of the directory.
	 * @throws IOException Exception.
	 */
	@SuppressWarnings("unused")
	private File createDirectory(String directory) throws IOException {
		String tempDirectoryPath = FileHelper.checkAndCreatePath(directory);
		File tempDirectory = new File(tempDirectoryPath);
		if (!tempDirectory.isDirectory()) {
			LOGGER.finer("Could not create temp directory: "
					+ tempDirectory.getCanonicalPath());
		}

		// Check the proper permissions.
		if (!tempDirectory.setWritable(true, false)
				&& !OSInfo.isWindows()) {
			LOGGER.warning("Could not set temporary directory writeable! "
					+ tempDirectory.getCanonicalPath());
		}
		if (!tempDirectory.setReadable(true, false)) {
			LOGGER.warning("Could not set temporary directory readable! "
					+ tempDirectory.getCanonicalPath());
		}
		if (!tempDirectory.setExecutable(true, false)) {
			LOGGER.warning("Could not set temporary directoy executable! "
					+ tempDirectory.getCanonicalPath());
		}
		return tempDirectory;
	}

	/**
	 * All temp directories should have the same permissions. So lets create the directory with proper
	 * permissions.
	 * .
	 * @param directory The directory in question.
	 * @param ownerOnly If the file should be made ownerOnly writeable.
	 * @return The new File object of the directory.
	 * @throws IOException Exception.
	 */
	private File createDirectoryOwner(String directory, boolean ownerOnly) throws IOException {
		String tempDirectoryPath = FileHelper.checkAndCreatePath(directory);
		File tempDirectory = new File(tempDirectoryPath);
		if (!tempDirectory.isDirectory()) {
			LOGGER.finer("Could not create temp directory: "
					+ tempDirectory.getCanonicalPath());
		}

		// Check the proper permissions.
		if (!tempDirectory.setWritable(true, ownerOnly)
				&& !OSInfo.isWindows()) {
			LOGGER.warning("Could not set temporary directory writeable! "
					+ tempDirectory.getCanonicalPath());
		}
		if (!tempDirectory.setReadable(true, ownerOnly)) {
			LOGGER.warning("Could not set temporary directory readable! "
					+ tempDirectory.getCanonicalPath());
		}
		if (!tempDirectory.setExecutable(true, ownerOnly)) {
			LOGGER.warning("Could not set temporary directory executable! "
					+ tempDirectory.getCanonicalPath());
		}
		return tempDirectory;
	}

	/**
	 * Creates a file with temp name
	 * .
	 * @param prefix Prefix string for the temp file.
	 * @param directory Directory where the file is to be created.
	 * @return The File object.
	 * @throws IOException Exception.
	 */
	public static File createFileWithRandomName(String prefix, File directory) throws IOException {
		UUID uuid = UUID.randomUUID();
		// The UUID is the suffix, not the prefix. createTempFile adds its own random part as well,
		// and a null directory means the default temp directory.
		return File.createTempFile(prefix, uuid.toString(), directory);
	}

	/**
	 * The system temp directory that was selected at start up.
	 * .
	 * @return The path string.
	 */
	public String getSystemTempDirectory() {
		return systemTempDirectory;
	}

	/**
	 * Get the instance specific Temp directory.
	 * .
	 * @return The path string.
	 */
	public String getInstanceSpecificTempDirectory() {
		return agentTempDirectory;
	}

	/**
	 * Returns agent Home Temp dir.
	 * .
	 * @return The path string.
	 */
	public String getAgentHomeTempDirectory() {
		return agentTempHomeDirectory;
	}

	/**
	 * Decrypt files into the given directory.
	 * .
	 * @param filesToDecrypt Files to decrypt.
	 * @param decryptionDirectory The target directory.
	 * @throws IOException Exception.
	 */
	public void decryptFiles(List<File> filesToDecrypt, String decryptionDirectory) 
						throws IOException { 
		// Decrypt the files and add these for deletion.
		try {
			List<String> decryptedFileNames = EncryptionHelper.decryptFiles(filesToDecrypt, decryptionDirectory);
			
			// Decrypted paths are only added after decryption succeeds. If it throws, files it
			// already wrote stay on disk untracked.
			this.filesForDelete.addAll(decryptedFileNames);

			// If this is a UNIX system, we need to set the permissions on the .sql files.
			if (!OSInfo.isWindows()) {
				List<File> filesToChmod = FileHelper.getFiles(decryptionDirectory, "*.sql");
				
				if (filesToChmod.size() > 0) {    
					// One chmod covers every .sql file in the directory, including ones this call
					// did not decrypt.
					SystemHelper.chmod(decryptionDirectory, "o+r,ug+rwx", "*.sql");
				}
			}
		} catch (Exception e) {
			// Any failure, including chmod errors, is turned into an IOException that carries only
			// the message, so the original stack trace is lost.
			throw new IOException("Could not decrypt files. " + e.getMessage());
		}
	}

	/**
	 * Delete files created before.
	 * .
	 * @param keepFiles If the files should be kept.
	 */
	public void deleteFiles(boolean keepFiles) {

		if (this.filesForDelete != null) {
			for (String fileName : this.filesForDelete) {
				// .sql and .cry files are always deleted, even when keepFiles is true. Every other
				// tracked file goes only when keepFiles is false.
				if (fileName.endsWith(".sql") || fileName.endsWith(".cry") || !keepFiles) {
					File file = new File(fileName);
					if (file.exists()) {
						if (!file.delete()) {
							LOGGER.warning("Couldn't delete file: " + fileName);
						} else {
							LOGGER.finest("Deleted file: " + file.getName());
						}
					}
				} 
			}
			if (!keepFiles) {
				File parent = new File(this.agentTempHomeDirectory);
				FileHelper.deleteRecursive(this.agentTempDirectory);
				// This only removes the home directory when it is empty, so another instance's
				// directory under it survives. The list itself is never cleared, so a second call
				// retries the same names.
				parent.delete();
				LOGGER.finer("Files earlier extracted has been deleted.");
			} else {
				LOGGER.finer("Temporary files kept in the directory: " + this.agentTempDirectory);
			}
		}
	}

	/**
	 * Add files for deletion. .
	 * @param filesForDelete Files to be deleted.
	 */
	public void addFilesForDeletion(List<String> filesForDelete) {
		this.filesForDelete.addAll(filesForDelete);
	}
	
	/**
	 * Add a file for deletion. .
	 * @param fileForDelete File name string.
	 */
	public void addFileForDeletion(String fileForDelete) {
		this.filesForDelete.add(fileForDelete);
	}

	/**
	 * Get the handler.
	 * 
	 * .
	 * @return The handler.
	 */
	public static TempFilesHandler getHandler() {
		if (TempFilesHandler.tempFilesHandler == null) {
			// Fails fast with an Error, not a checked exception, so any use before createHandler
			// stops the caller.
			throw new InstantiationError("The TempFileHandler must be instantiated before it is used.");
		}

		return TempFilesHandler.tempFilesHandler;
	}

	/**
	 * Check if instantiated. .
	 * @return If handler is instantiated.
	 */
	public static boolean isInstantiated() {
		return TempFilesHandler.tempFilesHandler != null;
	}
}
