/*
 * Holds a package key together with its hash and cipher settings, and builds AES-CBC Cipher
 * objects from that key. The constructor validates the key and derives a short key hash by folding
 * a SHA digest of the key in half. Both values are kept for the life of the object. createIv and
 * createKey draw their bytes from one shared SecureRandom.
 */
package se.quavetia.packaging;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PackageEncryptionInfo
{
	static final SecureRandom RNG = new SecureRandom();
	
	private final PackageSecureHashAlgorithm hashAlgorithm;
	private final int keyHashSize;
	private final byte[] keyHash;
	private final byte[] key;
	private final PackageSymmetricEncryptionAlgorithm symmetricAlgorithm;
	private final int blockSize;

	
	public static byte[] createKey(int keySize) {
		byte[] key = new byte[keySize];
		RNG.nextBytes(key);
		return key;
	}
	
	public final PackageSecureHashAlgorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public final int getKeyHashSize() {
		return keyHashSize;
	}
	public final byte[] getKeyHash() {
		return keyHash;
	}
	public final int getKeySize() {
		return key.length;
	}
	public final PackageSymmetricEncryptionAlgorithm getSymmetricAlgorithm() {
		return symmetricAlgorithm;
	}
	public final int getBlockSize() {
		return blockSize;
	}

	public PackageEncryptionInfo(
			PackageSecureHashAlgorithm hash, 
			byte[] key, 
			PackageSymmetricEncryptionAlgorithm symmetricAlgorithm,
			int blockSize
			)
			throws NoSuchAlgorithmException {
		MessageDigest hashImpl;
		int keyHashSize;
		
		switch (hash) {
		case SHA1:
			hashImpl = MessageDigest.getInstance("SHA-1");
			keyHashSize = 10;
			break;
		case SHA256:
			hashImpl = MessageDigest.getInstance("SHA-256");
			keyHashSize = 16;
			break;
		default:
			throw new NoSuchAlgorithmException("Hash algorithm is unsupported.");
		}
		
		if (hashImpl.getDigestLength() >= 1024) {
			throw new NoSuchAlgorithmException("Hash algorithm native size is unsupported.");
		}
		
		if (keyHashSize > hashImpl.getDigestLength() * 2) {
			throw new NoSuchAlgorithmException("Key hash size must be at most half of native hash size.");
		}
		
		if (key == null) {
			throw new NullPointerException("key");
		}
		
		if (key.length >= 256) {
			throw new IllegalArgumentException("key");
		}
		
		this.keyHash = new byte[keyHashSize];
		
		{
			byte[] tmp = hashImpl.digest(key);
			
			// Fold the digest: XOR the following bytes into the first keyHashSize bytes
			for (int i = 0; i < keyHashSize; i++) {
				tmp[i] ^= tmp[keyHashSize + i];
			}
			
			System.arraycopy(tmp, 0, this.keyHash, 0, keyHashSize);
		}
		
		this.hashAlgorithm = hash;
		this.keyHashSize = keyHashSize;
		// The caller's array is stored as is, so changing it later changes the key used by the
		// ciphers but not the keyHash computed above.
		this.key = key;
		this.symmetricAlgorithm = symmetricAlgorithm;
		this.blockSize = blockSize;
	}
	
	/**
	 * Returns blockSize random bytes; an AES-CBC IV must be 16 bytes, so any other blockSize makes
	 * cipher init throw InvalidAlgorithmParameterException.
	 */
	public final byte[] createIv()
	{
		return createKey(blockSize);
	}

	private Cipher createCipher(byte[] iv, int mode)
			throws NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException {
		
		switch (symmetricAlgorithm) {
		case AES_CBC:
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
			// With NoPadding, data given to the cipher must already be a whole number of 16-byte
			// AES blocks. The key must be 16, 24 or 32 bytes, or init throws InvalidKeyException.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(mode, secretKey, ivParameterSpec);
			return cipher;
		default:
			throw new NoSuchAlgorithmException("Chiper algorithm is unsupported.");
		}
	}
	
	public final Cipher createEncryptorCipher(byte[] iv) throws InvalidKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchPaddingException {
		return createCipher(iv, Cipher.ENCRYPT_MODE);
	}
	
	public final Cipher createDecryptorCipher(byte[] iv) throws InvalidKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchPaddingException {
		return createCipher(iv, Cipher.DECRYPT_MODE);
	}

	public byte[] getKey()
	{
		return this.key;
	}
	
}
