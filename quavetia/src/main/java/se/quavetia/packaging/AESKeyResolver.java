/*
 * Keeps every usable key in a map keyed by upper-case fingerprint hex and hands out
 * PackageEncryptionInfo contexts for those keys. Construction adds the strong and weak default
 * keys first, then loads each .cryptkey file from the given folder or from the configured
 * pack-encryption path and unwraps it with AESKeyCreator.Create. Lookups by fingerprint bytes, by
 * hex text or by default key length all end in resolve, which returns null for an unknown key.
 */
package se.quavetia.packaging;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.StringHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;

public class AESKeyResolver implements KeyResolver {
	private static SnowLogger LOGGER = SnowLogger.getLogger(AESKeyResolver.class.getName());
	private Map<String, AESKey> keys = new HashMap<String, AESKey>();

	public AESKeyResolver (String pathToKeyLocation) {
		init(pathToKeyLocation);
	}
	
	public AESKeyResolver () {
		init(SnowConfigHandler.getHandler().getSnowPackEncryptionPath());		
	}
	
	private void init (String pathToKeyLocation) {
		byte[] strongKey = EncryptionHelper.getDefaultKey(EncryptionHelper.KEY_LENGTH.STRONG);
		byte[] weakKey = EncryptionHelper.getDefaultKey(EncryptionHelper.KEY_LENGTH.WEAK);

		AddKey(new AESKey(strongKey));
		AddKey(new AESKey(weakKey));
		
		LoadCustomKeys(pathToKeyLocation);
	}

	private void LoadCustomKeys(String pathToKeyLoaction) {
		// An empty path means the program's base folder.
		if (pathToKeyLoaction.isEmpty()) {
			pathToKeyLoaction = PathUtil.getBasePath();
		}
		File searchPath = new File(pathToKeyLoaction);
		String[] keyFiles = searchPath.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(".cryptkey");
			}
		});
		// The key folder may be missing or unreadable
		if (keyFiles == null) {
			return;
		}

		for (String keyFile : keyFiles) {
			InventoryCustomKey data = new InventoryCustomKey();
			// A file that fails to load or decrypt is skipped without any log entry, so the
			// remaining files are still tried.
			if (data.Load(PathUtil.combine(pathToKeyLoaction, keyFile))) {
				AESKey key = AESKeyCreator.Create(data);
				if (key != null) {
					AddKey(key);
				}
			}
		}
	}

	/**
	 * Upper-casing makes lookups independent of hex case. A key whose fingerprint is already
	 * present replaces the earlier entry.
	 */
	public void AddKey(AESKey key) {
		keys.put(key.Fingerprint().AsHex().toUpperCase(), key);
	}

	@Override
	public PackageEncryptionInfo getContextByFingerprint(String fingerprint) {
		PackageEncryptionInfo res=null;
		try {
            res = resolve(StringHelper.convertStringHexToByte(fingerprint));
        } catch (Exception e) {
            LOGGER.severe("Could not resolve default key", e);
        }
		return res;
	}
	
	@Override
	public PackageEncryptionInfo getDefaultContext(EncryptionHelper.KEY_LENGTH keyLength) {
		
		PackageEncryptionInfo res=null;
        try {
            res = resolve(new Fingerprint(EncryptionHelper.getDefaultKey(keyLength)).Get());
        } catch (Exception e) {
            LOGGER.severe("Could not resolve default key", e);
        }
        if (res == null) {
            LOGGER.severe("Could not resolve default key");
        }
		return res;
	}

	@Override
	public PackageEncryptionInfo resolve(byte[] keyId) throws Exception {
        PackageEncryptionInfo context=null;
        
        String fp = StringHelper.convertBytesToStringHexValue(keyId).toUpperCase();

        if (keys.containsKey(fp)) {
        	AESKey key = keys.get(fp);
        	// Each call builds a new context from the stored key bytes.
        	context = new PackageEncryptionInfo(PackageSecureHashAlgorithm.SHA256, key.getKey(), PackageSymmetricEncryptionAlgorithm.AES_CBC, key.getKey().length);
        }
        
        return context;
        
   }

}
