/*
 * Numbers the tags of metadata records; getEnum builds its map on first use and returns null for
 * any other code, including 2, which PackageEntryMetadata then treats as UNKNOWN.
 */
package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

public enum PackageEntryMetaDataTag{
	UNKNOWN(0),
	IV(1),
	DIGEST(3);
	
	private int value;
	
	PackageEntryMetaDataTag(int v){
		this.value = v;
	}
	
	public int value(){
		return this.value;
	}
	
	private static Map<Integer, PackageEntryMetaDataTag> valueToEnumMapping;
	
	private static void initMapping(){
		valueToEnumMapping = new HashMap<Integer, PackageEntryMetaDataTag>();
		for(PackageEntryMetaDataTag theEnum : PackageEntryMetaDataTag.values()){
			valueToEnumMapping.put(theEnum.value(), theEnum);
		}
	}

	public static PackageEntryMetaDataTag getEnum(int f) {
		
		if(valueToEnumMapping == null){
			initMapping();
		}
		return valueToEnumMapping.get(f);
	}
}
