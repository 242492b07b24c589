package se.quavetia.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import se.quavetia.common.logging.SnowLogger;

/**
 * Parses java.version once, when the class loads; reset() parses it again.
 */
public final class JavaHelper {

    private static String details;
    private static Integer version;
    private static Integer maintenance;
    private static String update;
    private static String identifier;
    private static boolean aes256 = false;
    private static final SnowLogger LOGGER = SnowLogger.getLogger(JavaHelper.class.getName());

    /**
     * Matches old-style 1.x strings such as "1.8.0_181": group 1 = 8, group 2 = 0, group 5 = 181.
     */
    private static final String JAVA8_VERSION_REGEX = "^1\\.([0-9])\\.([0-9])*\\.*([0-9]+[a-zA-Z-]*)*(_([a-zA-Z0-9]+))*(-([a-zA-Z0-9]+))*";
    /**
     * Matches 9+ strings that do not start with "1.", such as "11.0.2+9": group 1 = 11, group 3 =
     * 2, group 8 = 9.
     */
    private static final String JAVA9_VERSION_REGEX = "^(?!1\\.)([1-9][0-9]|[9])\\.*([0-9]+)?\\.*([0-9]+)?\\.*([0-9]+)?(-([a-zA-Z0-9]+))*(\\+([0-9]+))*";

    private JavaHelper() {
        /**
         * Utils class.
         * No instance should ever be created.
         */
        throw new AssertionError();
    }

    /**
     * Static init. Runs only once.
     */
    static {
        initiate();
    }

    private static void initiate()  {
        try {
            details = System.getProperty("java.version");

            LOGGER.finest("Java version string = '" + details + "'");
            MatchRegexResult result = getRegexSearchResult(details, JAVA8_VERSION_REGEX);
            if (result.isMatch()) {
                parseJava8VersionString(result);
            } else {
                result = getRegexSearchResult(details, JAVA9_VERSION_REGEX);
                if(result.isMatch()) {
                    parseJava9AndAboveVersionString(result);
                } else {
                    throw new Exception("Java version couldn't be extracted");
                }
            }
            // Key lengths above 128 for AES mean the policy allows 256-bit keys.
            aes256 = false;
            //Check if we got unlimited security policy (256-key length)
            if(Cipher.getMaxAllowedKeyLength("AES") > 128) {
                // unlimited strength Java Cryptography Extension Policy FILES exists
                aes256 = true;
            }

        }  catch(Exception e) {
            // Any parse failure falls back to version 99, so callers comparing against a minimum
            // version treat the JVM as new.
            version = 99;
            LOGGER.warning("Java version couldn't be extracted. Version set to 99. Version string = '" + details +"'");

            // Keeps getMaintenance from throwing when unboxing a null; identifier can still stay
            // null.
            if(maintenance == null) { //this can be true if exception throw above
                maintenance = 0;
            }
            if(update == null) { //this can be true if exception throw above
                update = "0";
            }
        }
    }

    private static void parseJava8VersionString(MatchRegexResult result) {
        version = Integer.parseInt(result.getGroups().get(1));

        //Java 8 specific, will not be set if java9 version string
        if(result.getGroups().get(3) != null) {
            update = result.getGroups().get(3);
        } else if(result.getGroups().get(5) != null) {
            update = result.getGroups().get(5);
        } else {
            update = "0";
        }
        identifier = result.getGroups().get(7);

        //Patch version can sometimes be missing, then set to 0
        if(result.getGroups().get(2) != null) {
            maintenance = Integer.parseInt(result.getGroups().get(2));
        } else {
            maintenance = 0;
        }
    }

    private static void parseJava9AndAboveVersionString(MatchRegexResult result) {
        // This branch stores the patch number in update and the build number in maintenance.
        version = Integer.parseInt(result.getGroups().get(1));

        //Java 9 specific
        if(result.getGroups().get(3) != null) {
            update = result.getGroups().get(3); //will be *.*.(UPDATE).* group
        } else {
            update = "0";
        }
        identifier = result.getGroups().get(6);

        //Build number can sometimes be missing, then set to 0
        if(result.getGroups().get(8) != null) {
            maintenance = Integer.parseInt(result.getGroups().get(8)); //will be the +(BUILD) group
        } else {
            maintenance = 0;
        }
    }

    private static MatchRegexResult getRegexSearchResult(String valueToMatch, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(valueToMatch);
        // matches() must consume the whole string, so trailing text makes the match fail.
        boolean matches = matcher.matches();
        MatchRegexResult result = new MatchRegexResult(matches);
        if(matches) {
            // Unmatched optional groups are stored as null values, which the parsers check for.
            for (int i = 1; i <= matcher.groupCount(); i++) { //Set groups (parenthesis), start at 1
                result.getGroups().put(i, matcher.group(i));
            }
        }

        return result;
    }

    /**
     * Get the detailed Java version/JRE information
     *
     * @return The detailed Java version/JRE information
     */
    public static String getDetails() {
        return details;
    }

    /**
     * Get the Java version
     *
     * @return The Java version
     */
    public static int getVersion(){
        // Unboxing the stored value; this throws if version is null.
        return version;
    }

    /**
     * Get the Java maintenance version
     *
     * @return The Java maintenance version
     */
    public static int getMaintenance(){
        return maintenance;
    }

    /**
     * Get the Java identifier.
     * @return The Java identifier.
     */
    public static String getIdentifier() {
        return identifier;
    }
    /**
     * Get the Java update version
     * @return The Java update version
     */
    public static String getUpdate() {
        return update;
    }

    /**
     * Clears the stored version information and parses it again.
     */
    public static void reset(){
        details = null;
        version = null;
        maintenance = null;
        update = null;
        identifier = null;
        initiate();
    }

    /**
     * Return true if 256 bit AES is available on the platform.
     *
     * @return <code>true</code> if 256-bit AES available, otherwise <code>false</code>.
     */
    public static boolean is256BitAesAvailable() {
        return aes256;
    }
}
