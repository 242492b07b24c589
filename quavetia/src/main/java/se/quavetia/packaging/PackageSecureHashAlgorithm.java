/*
 * Numbers hash algorithms 0 to 2; these codes differ from the digest bits in PackageEntryFlags,
 * where SHA-1 is 0x100.
 */
package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

public enum PackageSecureHashAlgorithm{
	NONE(0),
	SHA1(1),
	SHA256(2);
	
	private int algorithm;

	PackageSecureHashAlgorithm(int f){
		this.algorithm = f;
	}

	private static Map<Integer, PackageSecureHashAlgorithm> codeToAlgorithmMapping;

	private static void initMapping(){
		codeToAlgorithmMapping = new HashMap<Integer, PackageSecureHashAlgorithm>();
		for(PackageSecureHashAlgorithm algorithm : PackageSecureHashAlgorithm.values()){
			codeToAlgorithmMapping.put(algorithm.value(), algorithm);
		}
	}

	/**
	 * Builds the lookup map on the first call and returns null for unknown codes.
	 */
	public static PackageSecureHashAlgorithm getEnum(int f) {

		if(codeToAlgorithmMapping == null){
			initMapping();
		}
		return codeToAlgorithmMapping.get(f);
	}

	public int value(){
		return this.algorithm;
	}

}
