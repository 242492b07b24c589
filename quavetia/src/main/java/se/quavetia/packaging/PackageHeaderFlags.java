package se.quavetia.packaging;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * PackageHeaderFlags determines what kind of flags that is set for a specific package.
 *
 */
public enum PackageHeaderFlags {

	/**
	 * Empty flags
	 */
    NONE(0x0),
    /**
	 * Sets if the package is encrypted or not
	 */
    ENCRYPTION(0x1);

    private int headerFlags;

    PackageHeaderFlags(int f) {
        this.headerFlags = f;
    }

    private static Map<Integer, PackageHeaderFlags> codeToFlagsMapping;

    private static void initMapping() {
        codeToFlagsMapping = new HashMap<Integer, PackageHeaderFlags>();
        for(PackageHeaderFlags flag : values()) {
            codeToFlagsMapping.put(flag.value(), flag);
        }
    }

    /**
     * Returns null for an unmapped value, including combined bits.
     */
    public static PackageHeaderFlags getEnum(int f) {

        if(codeToFlagsMapping == null) {
            initMapping();
        }
        return codeToFlagsMapping.get(f);
    }

    public int value() {
        return this.headerFlags;
    }

}
