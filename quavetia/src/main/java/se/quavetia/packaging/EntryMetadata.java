package se.quavetia.packaging;

/**
 * Metadata for a single entry in the package (a file).
 */
public interface EntryMetadata {
	/**
	 * Gets the initialization vector used for this entry
	 *
	 * @return The IV
	 */
	byte[] getIv();

	/**
	 * Gets the digest for the entry
	 *
	 * @return The digest that is generated
	 */
	byte[] getDigest();
}
