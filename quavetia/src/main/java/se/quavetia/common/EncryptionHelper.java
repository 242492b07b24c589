package se.quavetia.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

/**
 * Encryption of configuration passwords and resource files, and the built-in default keys.
 * <p>
 * Passwords and files are encrypted with AES/CBC/PKCS5Padding under the weak default key and a
 * random 16-byte IV. An encrypted file holds the IV followed by the cipher text; an encrypted
 * password is the same bytes as Base64 text.
 */
public final class EncryptionHelper {
	private EncryptionHelper() {
		// Unused constructor
	}

	/**
	 * Length of a default key: WEAK is a 128-bit key, STRONG a 256-bit key.
	 */
	public enum KEY_LENGTH {
		/**
		 * 16 bytes is an AES-128 key; 32 bytes is an AES-256 key.
		 */
		WEAK(16),
		STRONG(32);

		private final int bytes;

		private KEY_LENGTH(int bytes) {
			this.bytes = bytes;
		}
	}

	/**
	 * A default key is the SHA-256 digest of this phrase plus the key length name, cut to the
	 * key length.
	 */
	private static final String DEFAULT_KEY_PHRASE = "se.quavetia default key ";
	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static final String CRYPT_SUFFIX = ".cry";
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Returns a new copy of the built-in key of the given length.
	 */
	public static byte[] getDefaultKey(KEY_LENGTH keyLength) {
		try {
			// The length name, such as "WEAK", is part of the hashed text, so the two keys come
			// from different digests.
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((DEFAULT_KEY_PHRASE + keyLength.name()).getBytes(StandardCharsets.UTF_8));
			// The 32-byte digest is cut to 16 bytes for WEAK and kept whole for STRONG.
			return Arrays.copyOf(digest, keyLength.bytes);
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has to provide SHA-256.
			throw new IllegalStateException(e);
		}
	}

	public static String encryptPassword(String password) throws GeneralSecurityException {
		// The same password gives different text on each call because of the random IV.
		return Base64.encodeBytes(encrypt(password.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decryptPassword(String encryptedPassword) throws GeneralSecurityException, IOException {
		// Text encrypted under another key or altered normally fails the padding check with a
		// GeneralSecurityException.
		return new String(decrypt(Base64.decode(encryptedPassword)), StandardCharsets.UTF_8);
	}

	/**
	 * Encrypts each file into targetDir under its own name plus ".cry".
	 */
	public static void encryptFiles(List<File> files, String targetDir) throws GeneralSecurityException, IOException {
		for (File file : files) {
			File target = new File(targetDir, file.getName() + CRYPT_SUFFIX);
			// An existing target is overwritten, and the whole file is held in memory.
			Files.write(target.toPath(), encrypt(Files.readAllBytes(file.toPath())));
		}
	}

	/**
	 * Decrypts each file into targetDir under its name without ".cry".
	 *
	 * @return the absolute paths of the files written.
	 */
	public static List<String> decryptFiles(List<File> files, String targetDir) throws GeneralSecurityException, IOException {
		List<String> written = new ArrayList<String>();
		for (File file : files) {
			String name = file.getName();
			// A name without the suffix is kept as it is.
			if (name.endsWith(CRYPT_SUFFIX)) {
				name = name.substring(0, name.length() - CRYPT_SUFFIX.length());
			}
			File target = new File(targetDir, name);
			Files.write(target.toPath(), decrypt(Files.readAllBytes(file.toPath())));
			written.add(target.getAbsolutePath());
		}
		return written;
	}

	/**
	 * Returns a random IV followed by the cipher text.
	 */
	private static byte[] encrypt(byte[] plain) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		byte[] encrypted = createCipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain);
		// The cipher text is the plain length rounded up to the next multiple of 16 bytes. For
		// example, 20 plain bytes give 32, or 48 in total with the IV; 16 plain bytes also give
		// 32, because a full block of padding is added.
		byte[] data = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, data, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
		return data;
	}

	/**
	 * Reverses encrypt: the first 16 bytes are the IV, the rest the cipher text.
	 */
	private static byte[] decrypt(byte[] data) throws GeneralSecurityException {
		Cipher cipher = createCipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_LENGTH));
		return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
	}

	private static Cipher createCipher(int mode, byte[] iv) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(CIPHER);
		// Every password and file here uses the 16-byte key; STRONG is only reachable through
		// getDefaultKey.
		cipher.init(mode, new SecretKeySpec(getDefaultKey(KEY_LENGTH.WEAK), "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
