/*
 * Creates custom AES session keys and restores them, each wrapped under the built-in weak default
 * key. CreateKeyfile draws a random 16-byte key and a 16-byte IV, encrypts the key as one AES-CBC
 * block, and stores the IV and ciphertext through InventoryCustomKey in a file named after the
 * plain key's fingerprint. Create passes the stored block through a decryptor built from the
 * stored IV and returns the plain key as an AESKey. Both sides must use the same block size and
 * default key, or the unwrapped bytes differ.
 */
package se.quavetia.packaging;

import java.io.File;
import java.security.SecureRandom;

import javax.crypto.Cipher;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.logging.SnowLogger;

public class AESKeyCreator {
	private static SnowLogger LOGGER = SnowLogger.getLogger(AESKeyCreator.class.getName());
	
	/**
	 * Returns true only when the file was stored, and only then appends the fingerprint hex to the
	 * caller's builder; the file is named <hex>.cryptkey inside targetFolder.
	 */
	public static boolean CreateKeyfile(String targetFolder, StringBuilder fingerPrint) {
		Boolean res=false;
		//TODO: get block size from property file
		int blockSize = 16;
		int keySizeBits = 128;
		int keySizeBytes = keySizeBits / 8;
		
		byte[] newKey = CreateNewSessionKey(keySizeBytes); 
		byte[] newIv = CreateNewSessionKey(blockSize);
		
		InventoryCustomKey customKey = new InventoryCustomKey();		
		customKey.SetVersion("1.0");
		customKey.SetIV(newIv);
		
		try {
			byte[] snowDefaultKey = EncryptionHelper.getDefaultKey(EncryptionHelper.KEY_LENGTH.WEAK);
			PackageEncryptionInfo encryptionInfo = new PackageEncryptionInfo(PackageSecureHashAlgorithm.SHA256, snowDefaultKey, PackageSymmetricEncryptionAlgorithm.AES_CBC, blockSize);

			Cipher cipher = encryptionInfo.createEncryptorCipher(newIv);
			byte[] encryptedBlock = new byte[blockSize];
			// update may hold input back and return fewer bytes. Only a full 16-byte block is
			// accepted; otherwise nothing is written and false is returned.
			int storedSize = cipher.update(newKey, 0, encryptedBlock.length, encryptedBlock, 0);

			if (storedSize == encryptedBlock.length) {
				customKey.SetKey(encryptedBlock);
				
				String fp = new Fingerprint(newKey).AsHex();
				String fileName = PathUtil.combine(targetFolder, fp + ".cryptkey");
				File targetDir = new File(targetFolder);
				if (!targetDir.exists()) {
					targetDir.mkdirs();
				}
				res = customKey.Store (fileName);
				if (res) {
					fingerPrint.append(fp);
				}
			}
		} catch (Exception e) {
			LOGGER.severe("Problem when creating key: " + e.getMessage());
		}
		return res;
	}
	
	/**
	 * Returns null if the decryptor yields less than a full block or if any step throws.
	 */
	public static AESKey Create(InventoryCustomKey custom) {
		AESKey key = null;
		try {
			// TODO: get block size from properties file
			int blockSize = 16;
			byte[] snowDefaultKey = EncryptionHelper.getDefaultKey(EncryptionHelper.KEY_LENGTH.WEAK);
			PackageEncryptionInfo encryptionInfo = new PackageEncryptionInfo(PackageSecureHashAlgorithm.SHA256, snowDefaultKey, PackageSymmetricEncryptionAlgorithm.AES_CBC, blockSize);
			 

			Cipher cipher = encryptionInfo.createDecryptorCipher(custom.GetIV());

			byte[] decryptedBlock = new byte[blockSize];
			int decryptedLength = cipher.update(custom.GetKey(), 0, decryptedBlock.length, decryptedBlock, 0);

			//Check if all was decrypted
			if (decryptedLength == decryptedBlock.length){
				key = new AESKey(decryptedBlock);
			} 
			
			return key;
			
		} catch (Exception e) {
			LOGGER.severe("Problem when creating key: " + e.getMessage());			
		}
		return key;
	}

	private static byte[] CreateNewSessionKey(int keySizeBytes) {
		byte[] newKey = new byte[keySizeBytes];
		SecureRandom rng = new SecureRandom();
		rng.nextBytes(newKey);
		return newKey;
	}
	

}
