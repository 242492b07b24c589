package se.quavetia.common;

/**
 * Plain holder of system facts; every field is null until its setter is called.
 */
public class InformationStorage {
    private String operatingSystemName;
    private String operatingSystemVersion;
    private String userName;
    private String systemArchitecture;

    /**
     * Set the operating system name.
     *
     * @param name The name of the operating system.
     */
    public void setOSName(String name) {
        operatingSystemName = name;
    }

    /**
     * Get the operating system name.
     *
     * @return The name of the operating system
     */
    public String getOSName() {
        return operatingSystemName;
    }

    /**
     * Set the operating system version.
     *
     * @param version The Operating System version.
     */
    public void setOSVersion(String version) {
        operatingSystemVersion = version;
    }

    /**
     * Get the operating system version.
     *
     * @return The Operating System version.
     */
    public String getOSVersion() {
        return operatingSystemVersion;
    }

    /**
     * Set the user name.
     *
     * @param user The name of the user.
     */
    public void setUserName(String user) {
        userName = user;
    }

    /**
     * Get the user name.
     *
     * @return The name of the user.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Set the System architecture.
     *
     * @param architecture The System architecture.
     */
    public void setSystemArchitecture(String architecture) {
        systemArchitecture = architecture;
    }

    /**
     * Get the System architecture.
     *
     * @return The system architecture.
     */
    public final String getSystemArchitecture() {
        // Declared final, so subclasses cannot override this getter, unlike the other getters.
        return systemArchitecture;
    }
}
