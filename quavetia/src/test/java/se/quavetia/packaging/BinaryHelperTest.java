/*
 * Checks isPowerOfTwo against the powers of two from 1 to 32 and against the non-powers 3, 7 and
 * 17.
 */
package se.quavetia.packaging;

import org.junit.Assert;
import org.junit.Test;

public class BinaryHelperTest {


	@Test
	public void testIsPowerOfTwo() {
		Assert.assertTrue(BinaryHelper.isPowerOfTwo(1));
		Assert.assertTrue(BinaryHelper.isPowerOfTwo(2));
		Assert.assertFalse(BinaryHelper.isPowerOfTwo(3));
		Assert.assertTrue(BinaryHelper.isPowerOfTwo(4));

		Assert.assertFalse(BinaryHelper.isPowerOfTwo(7));
		Assert.assertTrue(BinaryHelper.isPowerOfTwo(8));

		// 17 is 10001 and 16 is 10000, so their AND is 16 rather than 0.
		Assert.assertFalse(BinaryHelper.isPowerOfTwo(17));
		Assert.assertTrue(BinaryHelper.isPowerOfTwo(32));
	}

}
