/*
 * Unit tests for Version that build instances through the constructors and setters, then check the
 * getters, the ordering methods, equality, parse and toString. The ordering tests mutate the same
 * two instances step by step, so each assertion depends on the values left by the previous set
 * calls. Assertions use JUnit 3's TestCase static methods, while the methods are marked with JUnit
 * 4's @Test.
 */
package se.quavetia.common.versioning;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * Test class for Version
 * @see Version
 */
@SuppressWarnings("all")
public class VersionTest {

	@Test
	public void testGetMajor() throws Exception {
		Version v1 = new Version(5,1,4);
		TestCase.assertEquals(5,v1.getMajor());
	}

	@Test
	public void testGetMinor() throws Exception {
		Version v1 = new Version(5,1,4);
		TestCase.assertEquals(1,v1.getMinor());
	}

	@Test
	public void testGetPatch() throws Exception {
		Version v1 = new Version(5,1,4);
		TestCase.assertEquals(4,v1.getPatch());
	}

	@Test
	public void testCompareTo() throws Exception {
		Version v1 = new Version(5,1,4);
		Version v2 = new Version(5,1,5);
		Version v3 = new Version(5,1,5);
		Version v4 = new Version(0,0,1);
		// compareTo returns exactly -1, 0 or 1, so these asserts check the values themselves, not
		// only their signs.
		TestCase.assertEquals(-1,v1.compareTo(v2)); // v1 less than v2
		TestCase.assertEquals(0,v2.compareTo(v3)); // v2 equal to v3
		TestCase.assertEquals(1,v1.compareTo(v4)); // v1 larger than v4
	}

	@Test
	public void testIsLessThan() throws Exception {
		Version v1 = new Version(5,1,4);
		Version v2 = new Version(6,1,5);
		TestCase.assertTrue(v1.isLessThan(v2));

		v1.set(5,6,7);
		v2.set(5,4,7);
		// With equal majors the minor decides, so 5.4.7 is below 5.6.7.
		TestCase.assertTrue(v2.isLessThan(v1));

		v1.set(4,6,7);
		// v1 is now 4.6.7 against 5.4.7: the lower major decides even though the minor is higher.
		TestCase.assertTrue(v1.isLessThan(v2));
	}

	@Test
	public void testIsLargerThan() throws Exception {
		Version v1 = new Version(6,1,5);
		Version v2 = new Version(5,1,4);
		TestCase.assertTrue(v1.isLargerThan(v2));

		v1.setMajor(4);
		TestCase.assertTrue(v2.isLargerThan(v1));

		// v1 becomes 4.9.9 and stays below 5.1.4 because the major is compared first.
		v1.setMinor(9);
		v1.setPatch(9);
		TestCase.assertTrue(v2.isLargerThan(v1));

		v2.setMajor(4);
		v2.setMinor(9);
		v2.setPatch(8);
		// Both are at 4.9, so the patch decides: 4.9.9 is larger than 4.9.8.
		TestCase.assertTrue(v1.isLargerThan(v2));

		//test sets
		v1.set(0,0,0);
		v2.set(0,0,1);
		TestCase.assertTrue(v2.isLargerThan(v1));

		v1.set(0,1,0);
		TestCase.assertTrue(v1.isLargerThan(v2));
	}

	@Test
	public void testIsLessThanOrEqual(){
		Version v1 = new Version(2,0,0);
		Version v2 = new Version(2,0,0);
		// Equal versions pass through the equals branch, since isLessThan alone returns false
		// here.
		TestCase.assertTrue(v1.isLessThanOrEqual(v2));

		v2.setMinor(3);
		TestCase.assertTrue(v1.isLessThanOrEqual(v2));

		v1.setMajor(3);
		TestCase.assertFalse(v1.isLessThanOrEqual(v2));
	}

	@Test
	public void testEquals() throws Exception {
		Version v1 = new Version(6,1,5,"AAAA");
		Version v2 = new Version(5,1,4,"BBB");
		TestCase.assertFalse(v1.equals(v2));

		// After set, both are 5.1.4; equals ignores the differing build names AAAA and BBB.
		v1.set(5,1,4);
		TestCase.assertTrue(v1.equals(v2));
	}

	@Test
	public void testParse() throws Exception {
		// Test empty
		Version v = new Version();
		TestCase.assertEquals(0,v.getMajor());
		TestCase.assertEquals(0,v.getMinor());
		TestCase.assertEquals(0,v.getPatch());

		// Test normal string
		TestCase.assertTrue(v.parse("1.2.03"));
		TestCase.assertEquals(1,v.getMajor());
		TestCase.assertEquals(2,v.getMinor());
		TestCase.assertEquals(3,v.getPatch());

		// Test negative "version numbers"
		TestCase.assertTrue(v.parse("-1.-2.-03"));
		TestCase.assertEquals(-1,v.getMajor());
		TestCase.assertEquals(-2,v.getMinor());
		TestCase.assertEquals(-3,v.getPatch());

		//Test name
		v.parse("1.2.03+ABC+CDE");
		TestCase.assertEquals(1,v.getMajor());
		TestCase.assertEquals(2,v.getMinor());
		TestCase.assertEquals(3,v.getPatch());
		TestCase.assertEquals("ABC+CDE", v.getBuildName());
	}

	@Test
	public void testToString	() {
		Version v = new Version(6, -70, 80);
		// The %d format prints negative parts with their sign, giving 6.-70.80.
		TestCase.assertEquals("6.-70.80", v.toString());

		v.set(1,2,3, "build-20151123-rev-23900");
		TestCase.assertEquals("1.2.3+build-20151123-rev-23900",v.toString());

		// getBuildName turns null into an empty string, so toString leaves out the '+'.
		v.setBuildName(null);
		TestCase.assertEquals("1.2.3",v.toString());

		v.setBuildName("");
		TestCase.assertEquals("1.2.3",v.toString());

		v = new Version(6,7,8,"FooBar");
		TestCase.assertEquals("6.7.8+FooBar",v.toString());

		v.set(-1,-2,-3,"Blah++++AA");
		TestCase.assertNotSame("-1.-2.-3+Blah++++AA",v.toString());
	}
}
