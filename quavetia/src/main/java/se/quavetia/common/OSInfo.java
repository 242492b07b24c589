/*
 * Reads the operating system name, version and current user from JVM system properties and writes
 * them into the operating system and client records of the IDP XML inventory.
 * extractObjectDataToXML fills build type, build number, name and version only where they are
 * still null, so values set earlier are kept, while the user name is overwritten on every call.
 * The is* checks match a substring of the lower-cased os.name, except isRedHat, which only tests
 * whether a release file exists.
 */
package se.quavetia.common;

import java.io.File;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.windows.WhoamiWindows;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;

public final class OSInfo {
	private static SnowLogger LOGGER = SnowLogger.getLogger(OSInfo.class.getName());

    private OSInfo() {
        // Utility class, not to be instantiated.
    }

    public static void extractObjectDataToXML()
    {
        Inventory.OperatingSystem os = IdpXmlHandler.getHandler().getOperatingSystem();
        String osName = getOperatingSystem();
        String osVersion = getOsVersion();
        if (os.getBuildType() == null)
        {
            os.setBuildType(osName);
        }
        if (os.getBuildNumber() == null)
        {
            os.setBuildNumber(osVersion);
        }
        if (os.getName() == null)
        {
            os.setName(osName);
        }
        if (os.getVersion() == null)
        {
            os.setVersion(osVersion);
        }

        // The same user name goes to both the operating system record and the client record, so
        // the two always agree after this call.
        String userName = getUser();
        os.setUserName(userName);
        IdpXmlHandler.getHandler().getInventory().getClient().setUserName(userName);
        LOGGER.finer("Operating system information written.");
    }

    public static boolean isLinux() {
        // Lower-casing first makes the match case-insensitive, so "Linux" still contains "linux".
        return getOperatingSystem().toLowerCase().contains("linux");
    }

    public static boolean isRedHat() {
        File file = new File("/etc/redhat-release");
        return file.exists();
    }

    public static boolean isHpux() {
        return getOperatingSystem().toLowerCase().contains("hp-ux");
    }

    public static boolean isAix() {
        return getOperatingSystem().toLowerCase().contains("aix");
    }

    public static boolean isMac() {
        return getOperatingSystem().toLowerCase().contains("mac");
    }

    public static boolean isSolaris() {
        return getOperatingSystem().toLowerCase().contains("sunos");
    }

    public static boolean isWindows() {
        return getOperatingSystem().toLowerCase().contains("windows");
    }

    public static String getOperatingSystem() {
        return System.getProperty("os.name");
    }

    public static String getOsVersion() {
        return System.getProperty("os.version");
    }
    
    /**
     * Get the username of the current user.
     * On Windows, a user name containing "$" is replaced by the result of whoami.
     * 
     * @return The username of the current user.
     */
    public static String getUser()
    {
    	String username = System.getProperty("user.name");
    	// whoami is tried only on Windows and only for a name containing "$"; if it throws, the
    	// warning is logged and the original property value is returned.
    	if (isWindows() && username.contains("$"))
    	{
    		try
    		{
    			username = WhoamiWindows.getUsername();
    		}
    		catch (Exception e)
    		{
    			LOGGER.warning("Couldn't perform whoami.");
    		}
    	}
    	return username;
    }
}
