/*
 * Classifies the host by substring tests on the lower-cased os.name system property, which is read
 * once when the class loads. The tests do not exclude each other, so callers decide which one to
 * try first.
 */
package se.quavetia.oracleaudit.util;

public class OperatingSystem {

    private static final String OPERATING_SYSTEM = System.getProperty("os.name").toLowerCase();

    public static boolean isWindows() {
        // Matches any name containing "win", for example "windows server 2019".
        return (OPERATING_SYSTEM.contains("win"));
    }

    public static boolean isMac() {
        return (OPERATING_SYSTEM.contains("mac"));
    }

    public static boolean isLinux() {
        return (OPERATING_SYSTEM.contains("linux"));
    }

    public static boolean isAix() {
        return (OPERATING_SYSTEM.contains("aix"));
    }

    public static boolean isUnix() {
        return (
                OPERATING_SYSTEM.contains("sunos") == true ||
                OPERATING_SYSTEM.contains("solaris") == true ||
                OPERATING_SYSTEM.contains("unix") == true ||
                OPERATING_SYSTEM.contains("hp-ux") == true   );
    }

}
