/*
 * Maps compression codes to enum constants and back; codes 0 to 4 equal the COMPRESSION_* values
 * in PackageEntryFlags.
 */
package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

public enum PackageEntryCompression{

	NONE(0),
	DEFLATE(1),
	GZIP(2),
	SNAPPY(3),
	LZMA2(4);
	

	private int compression;
	
	PackageEntryCompression(int c){
		this.compression = c;
	}
	
	public int value(){
		return this.compression;
	}
	
	private static Map<Integer, PackageEntryCompression> valueToEnumMapping;
	
	private static void initMapping(){
		valueToEnumMapping = new HashMap<Integer, PackageEntryCompression>();
		for(PackageEntryCompression theEnum : PackageEntryCompression.values()){
			valueToEnumMapping.put(theEnum.value(), theEnum);
		}
	}

	/**
	 * Builds the lookup map on the first call; an unknown code such as 5 returns null rather than
	 * throwing.
	 */
	public static PackageEntryCompression getEnum(int f) {
		
		if(valueToEnumMapping == null){
			initMapping();
		}
		return valueToEnumMapping.get(f);
	}
	
	
}
