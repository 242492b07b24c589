package se.quavetia.packaging;

/**
 * A single entry (file) in the package.
 *
 */
public interface Entry {
	/**
	 * Gets the name of the entry (path in the package)
	 *
	 * @return The name
	 */
	String getName();

	/**
	 * Gets the actual size of the file
	 *
	 * @return The file size
	 */
	int getUncompressedSize();

	/**
	 * Gets information about the compression of the entry. These are read-only
	 *
	 * @return The compression
	 */
	PackageEntryFlags getCompression();

	/**
	 * Gets information about the encryption of the entry. These are read-only
	 *
	 * @return The encryption information
	 */
	PackageEntryFlags getEncryption();

	/**
	 * Gets an information object about the current digest algorithm for the entry. These are read-only
	 *
	 * @return The digest information
	 */
	PackageEntryFlags getDigest();

	/**
	 * Gets the position of the entry in the package where it can be read from
	 * @return Long pos
	 */
	long getPosition();

}
