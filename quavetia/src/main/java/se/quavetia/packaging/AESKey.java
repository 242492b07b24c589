/*
 * Pairs raw key bytes with a Fingerprint computed from them once, at construction; the array is
 * stored as given, not copied.
 */
package se.quavetia.packaging;

public class AESKey {
	private final Fingerprint myFingerprint;
	private final byte[] myKey;
	
	public AESKey(byte[] key) {
		myKey = key;
		myFingerprint = new Fingerprint(key);
	}
	
	public byte[] getKey() {
		return myKey;
	}
	
	public Fingerprint Fingerprint() {
		return myFingerprint;
	}

}
