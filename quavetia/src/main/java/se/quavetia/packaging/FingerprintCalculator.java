package se.quavetia.packaging;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import se.quavetia.common.logging.SnowLogger;

/**
 * Calculates a fingerprint by taking a SHA-256 digest (32 bytes)
 * and folding it in half with XOR to get 16 bytes.
 *
 */
public class FingerprintCalculator {

	/**
	 * Logger.
	 */
	private static SnowLogger LOGGER = SnowLogger.getLogger(FingerprintCalculator.class.getName());

	/**
	 * Fingerprint.
	 */
	private byte[] calculatedPrint;

	public byte[] Get() {
		return calculatedPrint;
	}

	public FingerprintCalculator(byte[] data) {
		try {
			MessageDigest hasher = MessageDigest.getInstance("SHA-256");
			byte[] digest = hasher.digest(data);
			// SHA-256 gives 32 bytes, so fold is 16 and byte i is digest[i] XOR digest[16 + i].
			int fold = digest.length / 2;
			calculatedPrint = new byte[fold];
			for (int i = 0; i < fold; i++) {
				calculatedPrint[i] ^= digest[i];
				calculatedPrint[i] ^= digest[fold + i];
			}
		} catch (NoSuchAlgorithmException e) {
			// On failure calculatedPrint stays null, and Get returns null.
			LOGGER.severe("Could not calculate fingerprint", e);
		}

	}
}
