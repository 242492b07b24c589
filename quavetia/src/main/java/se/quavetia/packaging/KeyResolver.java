package se.quavetia.packaging;

import se.quavetia.common.EncryptionHelper;

/**
 * Resolves the key material for a package, either from fixed package data such as a fingerprint or
 * from the default key.
 */
public interface KeyResolver {
	/**
	 * Resolve the digest or encryption key based on the immutable information
	 * in the package (for example, fingerprint). This can be used
	 * to describe that we are looking for a key in "our space" that will resolve this immutable data.
	 *
	 * @param immutableHints
	 *          The immutable information from the package
	 * @return Return the context. In most cases it is a digest or encryption key and IV
	 *
	 * @throws Exception if the key could not be resolved
	 */
	PackageEncryptionInfo resolve(byte[] immutableHints) throws Exception;

	/**
	 * Gets the default encryption context (key and IV) for the current key.
	 *
	 * This should be used in most cases without a fingerprint
	 *
	 * @param keyLength The key length
	 * @return The key and IV used for encryption
	 */
	PackageEncryptionInfo getDefaultContext(EncryptionHelper.KEY_LENGTH keyLength);

	/**
	 * Get the encryption resources (fingerprint, key or key file)
	 *
	 * @param fingerprint The fingerprint to look up
	 * @return The encryption context for the fingerprint
	 */
	PackageEncryptionInfo getContextByFingerprint(String fingerprint);
}
