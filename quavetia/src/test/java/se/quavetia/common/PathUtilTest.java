/*
 * Checks that PathUtil yields a non-null base path, puts exactly one separator between two joined
 * parts, and joins a name onto the base path.
 */
package se.quavetia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PathUtilTest
{

    @Before
    public void setUp() throws Exception
    {
        // Do nothing
    }

    @After
    public void tearDown() throws Exception
    {
        // Do nothing
    }

    @Test
    public void testGetBasePath() throws Exception
    {
        assertTrue(PathUtil.getBasePath() != null);
    }

    @Test
    public void testCombine() throws Exception
    {
        assertEquals("foo" + File.separator + "bar", PathUtil.combine("foo", "bar"));
        // The separator already ends path1, so none is added again.
        assertEquals("foo" + File.separator + "bar", PathUtil.combine("foo" + File.separator, "bar"));
    }

    @Test
    public void testprefix() throws Exception
    {
        // The base path is stored with a trailing separator, so plain concatenation with "foo" is
        // the expected result.
        assertEquals(PathUtil.getBasePath() + "foo", PathUtil.prefixWithBasePath("foo"));
    }
}
