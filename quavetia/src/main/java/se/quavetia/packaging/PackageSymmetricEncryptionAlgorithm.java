/*
 * Numbers symmetric ciphers; AES_CBC has code 1, which is separate from the 0x10 encryption bit in
 * PackageEntryFlags.
 */
package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

public enum PackageSymmetricEncryptionAlgorithm{
	NONE(0),
	AES_CBC(1);

	
	private int algorithm;

	PackageSymmetricEncryptionAlgorithm(int f){
		this.algorithm = f;
	}

	private static Map<Integer, PackageSymmetricEncryptionAlgorithm> valueToEnumMapping;

	private static void initMapping(){
		valueToEnumMapping = new HashMap<Integer, PackageSymmetricEncryptionAlgorithm>();
		for(PackageSymmetricEncryptionAlgorithm theEnum : PackageSymmetricEncryptionAlgorithm.values()){
			valueToEnumMapping.put(theEnum.value(), theEnum);
		}
	}

	/**
	 * Builds the lookup map on the first call; codes other than 0 and 1 return null.
	 */
	public static PackageSymmetricEncryptionAlgorithm getEnum(int f) {

		if(valueToEnumMapping == null){
			initMapping();
		}
		return valueToEnumMapping.get(f);
	}

	public int value(){
		return this.algorithm;
	}

}
