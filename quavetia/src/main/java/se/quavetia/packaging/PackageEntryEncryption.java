/*
 * Maps encryption codes to enum constants; getEnum builds its lookup map on the first call and
 * returns null for a code with no constant.
 */
package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

public enum PackageEntryEncryption{
	NONE(0),
	ENCRYPT(1),
	/**
	 * ENCRYPT is already constructed when this argument is evaluated, so this yields 1 | 2 = 3.
	 */
	ENCRYPT_THEN_MAC(PackageEntryEncryption.ENCRYPT.value()|2);
	
	private int value;
	
	PackageEntryEncryption(int v){
		this.value = v;
	}
	
	public int value(){
		return this.value;
	}
	
	private static Map<Integer, PackageEntryEncryption> valueToEnumMapping;
	
	private static void initMapping(){
		valueToEnumMapping = new HashMap<Integer, PackageEntryEncryption>();
		for(PackageEntryEncryption theEnum : PackageEntryEncryption.values()){
			valueToEnumMapping.put(theEnum.value(), theEnum);
		}
	}

	public static PackageEntryEncryption getEnum(int f) {
		
		if(valueToEnumMapping == null){
			initMapping();
		}
		return valueToEnumMapping.get(f);
	}
}
