/*
 * Checks the numeric codes of DEFLATE and GZIP; the int values widen to long for assertEquals.
 */
package se.quavetia.packaging;

import org.junit.Assert;
import org.junit.Test;

public class PackageEntryCompressionTest {

	@Test
	public void test() {
		Assert.assertEquals(1L, PackageEntryCompression.DEFLATE.value());
		Assert.assertEquals(2L, PackageEntryCompression.GZIP.value());
	}

}
