package se.quavetia.common.handlers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.versioning.Version;

/**
 * Handles the jar file that holds the running program: its version and its packaged resources.
 * 
 * {@code JarFileHandler} is a singleton.
 */
public final class JarFileHandler {

	// There is only one JarFileHandler.
	private static JarFileHandler jarFileHandler;
	private static final SnowLogger LOGGER = SnowLogger.getLogger(JarFileHandler.class.getName());

	private final String fileAndPath;
	private final Version version;
	// Full paths of the files extracted by extractFiles.
	private final List<String> filesExtracted = new ArrayList<String>();

	/**
	 * The path is made absolute before readVersion runs, because readVersion and every later jar
	 * access open the file by this stored path.
	 */
	private JarFileHandler(String jarFileAndPath) {
		this.fileAndPath = new File(jarFileAndPath).getAbsolutePath();
		this.version = readVersion();
		LOGGER.finest("Jar file: " + this.fileAndPath + " version: " + this.version);
	}

	/**
	 * Creates the handler for the jar that holds the given class.
	 * 
	 * @param theClass A class packaged in the jar.
	 */
	public static void createHandler(Class<?> theClass) {
		// Stays empty when the lookup below fails. The handler is still created, and the empty
		// path resolves to the working directory, which is not a file, so isJarFileFound is false
		// and the version keeps its default.
		String location = "";
		try {
			// The location of the code source is URL encoded, so spaces appear as %20 until
			// decoded.
			location = URLDecoder.decode(theClass.getProtectionDomain().getCodeSource().getLocation().getPath(),
					"UTF-8");
		} catch (Exception e) {
			LOGGER.warning("Could not locate the jar file of " + theClass.getName(), e);
		}
		jarFileHandler = new JarFileHandler(location);
	}

	/**
	 * Creates the handler for a given jar file.
	 * 
	 * @param jarPath The path of the jar file.
	 */
	public static void createHandlerForTest(String jarPath) {
		// Replaces any handler created earlier, including one built lazily by getHandler.
		jarFileHandler = new JarFileHandler(jarPath);
	}

	/**
	 * Get the handler. Without an earlier createHandler call it is created for the jar that holds
	 * this class.
	 * 
	 * @return The handler.
	 */
	public static JarFileHandler getHandler() {
		// The lazy creation is not synchronized, so two threads calling this at the same time may
		// each create a handler, and the last assignment is kept.
		if (jarFileHandler == null) {
			createHandler(JarFileHandler.class);
		}
		return jarFileHandler;
	}

	/**
	 * @return The version from the Implementation-Version of the jar's manifest, 0.0.0 when there
	 *         is none.
	 */
	public Version getVersion() {
		return this.version;
	}

	/**
	 * @return If the jar file exists.
	 */
	public boolean isJarFileFound() {
		return new File(this.fileAndPath).isFile();
	}

	/**
	 * @return The path and name of the jar file.
	 */
	public String getFileAndPath() {
		return this.fileAndPath;
	}

	/**
	 * Extracts the root-level entries whose names start with the given name, so "notice" extracts
	 * every notice file of the jar.
	 * 
	 * @param name The name, or the start of the names, of the entries.
	 * @param targetDirectory The directory to extract to.
	 * @throws IOException If the jar can't be read, no entry matches or a file can't be written.
	 */
	public void extractFile(String name, String targetDirectory) throws IOException {
		int extracted = 0;
		JarFile jarFile = new JarFile(this.fileAndPath);
		try {
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				// The name is a prefix, so "settings_default.xml" also extracts a root entry named
				// "settings_default.xml.bak".
				if (isRootResource(entry) && entry.getName().startsWith(name)) {
					extract(jarFile, entry, targetDirectory);
					extracted++;
				}
			}
		} finally {
			jarFile.close();
		}
		// Checked after the jar is closed, so a missing entry still releases the file before
		// FileNotFoundException is thrown.
		if (extracted == 0) {
			throw new FileNotFoundException("Could not find " + name + " in " + this.fileAndPath);
		}
	}

	/**
	 * Extracts the resource files at the root of the jar. Classes and the entries in folders, such
	 * as META-INF and the packages of bundled libraries, are left in the jar.
	 * 
	 * @param targetDirectory The directory to extract to.
	 * @throws IOException If the jar can't be read or a file can't be written.
	 */
	public void extractFiles(String targetDirectory) throws IOException {
		JarFile jarFile = new JarFile(this.fileAndPath);
		try {
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (isRootResource(entry)) {
					// The list is never cleared, so extracting twice lists each path twice. If one
					// entry fails, the paths added before it stay in the list.
					this.filesExtracted.add(extract(jarFile, entry, targetDirectory));
				}
			}
		} finally {
			jarFile.close();
		}
	}

	/**
	 * @return The full paths of the files extracted by extractFiles.
	 */
	public List<String> getFilesExtracted() {
		// The internal list itself is returned, so changes made by the caller change the handler's
		// list.
		return this.filesExtracted;
	}

	private static boolean isRootResource(JarEntry entry) {
		String name = entry.getName();
		// Jar entry names use "/" as separator, so a name without one is at the root. For example
		// "notice.txt" passes, while "META-INF/MANIFEST.MF" and "App.class" do not.
		return !entry.isDirectory() && name.indexOf('/') < 0 && !name.endsWith(".class");
	}

	private String extract(JarFile jarFile, JarEntry entry, String targetDirectory) throws IOException {
		// A file of the same name in the target directory is overwritten. Only root entries reach
		// here, so the name holds no folder part.
		File target = new File(targetDirectory, entry.getName());
		InputStream input = jarFile.getInputStream(entry);
		try {
			OutputStream output = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = input.read(buffer)) != -1) {
					output.write(buffer, 0, length);
				}
			} finally {
				output.close();
			}
		} finally {
			input.close();
		}
		LOGGER.finest("Extracted: " + target.getAbsolutePath());
		return target.getAbsolutePath();
	}

	private Version readVersion() {
		Version jarVersion = new Version();
		// When the code runs from a directory of classes rather than a jar, no manifest is read
		// and the version keeps its default.
		if (isJarFileFound()) {
			try {
				JarFile jarFile = new JarFile(this.fileAndPath);
				try {
					Manifest manifest = jarFile.getManifest();
					if (manifest != null) {
						String implementationVersion = manifest.getMainAttributes()
								.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
						if (implementationVersion != null) {
							jarVersion.parse(implementationVersion);
						}
					}
				} finally {
					jarFile.close();
				}
			} catch (IOException e) {
				// Only logged, so the handler is still created and the version keeps what it held
				// before the failure.
				LOGGER.warning("Could not read the manifest of " + this.fileAndPath, e);
			}
		}
		return jarVersion;
	}
}
