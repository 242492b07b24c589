/*
 * Tests StringHelper's hex conversion in both directions, its wildcard matcher and its regex
 * substring helper. BYTE_ARRAY1 and STRING1_HEX_REPRESENTATION form one pair checked against both
 * converters. The wildcard cases cover empty strings and a leading, trailing or inner '*', and the
 * regex cases take group 2 from two mount description lines.
 */
package se.quavetia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class StringHelperTest
{

    /**
     * Holds 0xaa, 0xff and 0xfe, which are negative as Java bytes, so the converters' sign
     * handling is checked.
     */
    private static final byte[] BYTE_ARRAY1 = { 0x00, 0x01, 0x10, 0x1a, (byte) 0xaa, (byte) 0xff,
        (byte) 0xfe };

    /**
     * Two lower-case hex digits per byte, the form convertBytesToStringHexValue builds: for 0x01,
     * (1 & 0xff) + 256 is 257, "101" in hex, and substring(1) leaves "01".
     */
    private static final String STRING1_HEX_REPRESENTATION = "0001101aaafffe";

    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Test
    public void testConvertStringHexToByte()
    {
        byte[] cb = StringHelper.convertStringHexToByte("0F");

        // The byte is widened to long for comparison, and 0x0F is 15 with no sign change.
        assertEquals(15L, cb[0]);

        // An odd-length string is padded with a leading '0', so "F" becomes "0F" and yields one
        // byte of 15.
        cb = StringHelper.convertStringHexToByte("F");

        assertEquals(15L, cb[0]);

        cb = StringHelper.convertStringHexToByte(STRING1_HEX_REPRESENTATION);

        byte[] expected = BYTE_ARRAY1;

        assertEquals(expected.length, cb.length);
        for (int i = 0; i < expected.length; i++)
        {
            assertEquals(expected[i], cb[i]);
        }

    }

    @Test
    public void testConvertBytesToStringHexValue()
    {
        String cb = StringHelper
                .convertBytesToStringHexValue(BYTE_ARRAY1);

        assertEquals(STRING1_HEX_REPRESENTATION, cb);

    }

    @Test
    public void testConvertBytesToStringHexValueNoBytes()
    {
        byte[] empty = new byte[0];
        String cb = StringHelper.convertBytesToStringHexValue(empty);

        // An empty array skips the loop and returns the empty buffer as "".
        assertEquals("", cb);

    }

    @Test
    public void testConvertBytesToStringHexValueNullBytes()
    {
        String cb = StringHelper.convertBytesToStringHexValue(null);

        assertEquals(null, cb);

    }

    @Test
    public void testIsWildcardMatch()
    {
        // Both strings empty skips the loop with s and p at 0, equal to both lengths, so this
        // matches.
        assertTrue(StringHelper.isWildcardMatch("", ""));
        // Backslashes are plain characters to the matcher; only '*' is special.
        assertTrue(StringHelper
                   .isWildcardMatch("C:\\Windows\\System32\\notepad.exe",
                           "*\\notepad.exe"));
        assertTrue(StringHelper
                   .isWildcardMatch("C:\\Windows\\System32\\notepad.exe",
                           "C:\\*\\notepad.exe"));
        assertTrue(StringHelper
                   .isWildcardMatch("C:\\Windows\\System32\\notepad.exe",
                           "C:\\*\\*\\notepad.exe"));
        assertTrue(StringHelper
                   .isWildcardMatch("C:\\Windows\\System32\\notepad.exe",
                           "C:\\*\\*\\n*.exe"));
        // An empty search matches when only a single '*' is left in the pattern.
        assertTrue(StringHelper.isWildcardMatch("", "*"));
        assertTrue(StringHelper.isWildcardMatch("a", "*"));
        assertTrue(StringHelper.isWildcardMatch("a", "a*"));
        assertTrue(StringHelper.isWildcardMatch("ax", "a*"));
        assertTrue(StringHelper.isWildcardMatch("axx", "a*"));
        assertTrue(StringHelper.isWildcardMatch("b", "*b"));
        assertTrue(StringHelper.isWildcardMatch("xb", "*b"));
        assertTrue(StringHelper.isWildcardMatch("xxb", "*b"));
        assertTrue(StringHelper.isWildcardMatch("c", "*c*"));
        assertTrue(StringHelper.isWildcardMatch("xcx", "*c*"));
        assertTrue(StringHelper.isWildcardMatch("xxcxx", "*c*"));

        assertFalse(StringHelper.isWildcardMatch("a", ""));
        assertFalse(StringHelper.isWildcardMatch("", "a"));
        assertFalse(StringHelper.isWildcardMatch("a", "b"));
        assertFalse(StringHelper.isWildcardMatch("ab", "b*"));
        // "*a" fails because every try leaves "b" unmatched after 'a', and the loop ends with two
        // pattern characters left.
        assertFalse(StringHelper.isWildcardMatch("ab", "*a"));
        // After the loop ends at once, three pattern characters remain, more than the single
        // trailing '*' allowed.
        assertFalse(StringHelper.isWildcardMatch("", "*c*"));
        assertFalse(StringHelper.isWildcardMatch("a", "*c*"));
        assertFalse(StringHelper.isWildcardMatch("ab", "*c*"));
    }

    @Test
    public void testGetSubstringUsingRegex()
    {
        String contentBindMount =
            "TARGET=\"/tmp/bar\" SOURCE=\"/dev/mapper/ol_ta--inv--oraclelinux--7--8--x64-root[/tmp/foo]\" FSTYPE=\"xfs\" OPTIONS=\"rw,relatime,seclabel,attr2,inode64,noquota\"";

        String contentAutofsMount =
            "TARGET=\"/proc/sys/fs/binfmt_misc\" SOURCE=\"systemd-1\" FSTYPE=\"autofs\" OPTIONS=\"rw,relatime,fd=32,pgrp=1,timeout=0,minproto=5,maxproto=5,direct,pipe_ino=16509\"";

        // Group 2 is the text inside the brackets that follow SOURCE=, here "/tmp/foo".
        String regexBindSource = "(SOURCE=.+?\\[(.*\\[?.*\\]?)\\])";
        String regexBindTarget = "(TARGET=\\\"(.+?)\\\")";
        final String fstypeRegex = "(FSTYPE=\\\"(.+?)\\\")";

        String result = StringHelper.getSubstringUsingRegex(contentBindMount, regexBindSource, 2);
        assertEquals("/tmp/foo", result);

        result = StringHelper.getSubstringUsingRegex(contentBindMount, regexBindTarget, 2);
        assertEquals("/tmp/bar", result);

        result = StringHelper.getSubstringUsingRegex(contentBindMount, fstypeRegex, 2);
        assertEquals("xfs", result);

        // The autofs SOURCE has no brackets, so find fails and the helper returns "".
        result = StringHelper.getSubstringUsingRegex(contentAutofsMount, regexBindSource, 2);
        assertEquals("", result);

        result = StringHelper.getSubstringUsingRegex(contentAutofsMount, regexBindTarget, 2);
        assertEquals("/proc/sys/fs/binfmt_misc", result);

        result = StringHelper.getSubstringUsingRegex(contentAutofsMount, fstypeRegex, 2);
        assertEquals("autofs", result);
    }
}
