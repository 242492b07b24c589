package se.quavetia.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringHelper
{
    private StringHelper()
    {

    }

    public static boolean isNullOrEmpty(String testString)
    {
        if (testString == null)
        {
            return true;
        }
        else
        {
            return testString.isEmpty();
        }
    }

    /**
     * Convert a string of hexadecimal characters to a byte-array.
     *
     * @param hexString The string of hexadecimal characters. Strings not an even multiple of 2
     *                  bytes (2 charchters) as prepended by a zero '0' charchter to form the
     *                  proper length.
     * @return array of bytes
     */
    public static byte[] convertStringHexToByte(String hexString)
    {
        String conversionString;

        // Odd-length input gets a leading zero, e.g. "F" becomes "0F" and yields byte 15.
        if ((hexString.length() % 2) != 0)
        {
            conversionString = "0" + hexString;
        }
        else
        {
            conversionString = hexString;
        }
        int len = conversionString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            // Non-hex characters make Character.digit return -1, which silently corrupts the byte
            // instead of failing.
            data[i / 2] = (byte) (
                (Character.digit(conversionString.charAt(i), 16) << 4)
                    + Character.digit(conversionString.charAt(i + 1), 16));
        }
        return data;

    }

    public static String convertBytesToStringHexValue(byte[] buffer)
    {
        if (buffer == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < buffer.length; i++)
        {
            // Adding 256 forces three hex digits, and dropping the first keeps a leading zero,
            // e.g. 0x0a gives "10a" and then "0a".
            sb.append(Integer.toString((buffer[i] & 0xff) + 256, 16)
                                    .substring(1));
        }
        return sb.toString();

    }

    /**
     * Performs wildcard matching for search against a pattern. Only matches all
     * of search. The pattern may contain wildcards represented by '*'
     * characters.
     *
     * @param search  The string to match and look for.
     * @param pattern The pattern to match against.
     * @return True if the search string is a match to the pattern or false if
     *         not.
     */
    public static boolean isWildcardMatch(String search, String pattern)
    {
        // Matching is case-insensitive because both sides are upper-cased first.
        return isWildcardMatch(search.toUpperCase(), 0, search.length(), pattern.toUpperCase(), 0, pattern.length());
    }

    private static boolean isWildcardMatch(String search, int searchStart,
            int searchLength, String pattern, int patternStart,
            int patternLength)
    {

        int s = 0; // index in search that is currently being examined
        int p = 0; // index in pattern that is currently being examined

        while (s < searchLength && p < patternLength)
        {
            // A star tries matching the rest of the pattern at each search position; on failure
            // the star absorbs one more character.
            if (pattern.charAt(patternStart + p) == '*')
            {
                // Advance search seeing if there is a match

                if (isWildcardMatch(search, searchStart + s, searchLength - s,
                        pattern, patternStart + p + 1, patternLength - p - 1))
                {
                    return true;
                }

            }
            else
            {
                char a = search.charAt(s + searchStart);
                char b = pattern.charAt(p + patternStart);

                if (a != b)
                {
                    return false;
                }

                p++;
            }
            s++;
        }

        /**
         * If we have reached the end of both the pattern and the search string,
         * then we have a match.
         */
        boolean isMatch = s == searchLength && (p == patternLength || patternLength
                - p == 1 && pattern.charAt(patternStart + p) == '*');
        return isMatch;
    }

    public static String getSubstringUsingRegex(String content, String regex, int group)
    {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find())
        {
            return matcher.group(group);
        }
        // No match returns an empty string, never null.
        return "";
    }

}
