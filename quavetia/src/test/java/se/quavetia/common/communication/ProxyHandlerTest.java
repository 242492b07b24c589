/*
 * Checks that ProxyHandler.send rejects a null request and context with NullPointerException. A
 * Mockito handler stubbed to return null serves as the next handler.
 */
package se.quavetia.common.communication;

import java.io.IOException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.mockito.Matchers;
import org.mockito.Mockito;

public class ProxyHandlerTest {

	@Rule
	public ExpectedException thrown = ExpectedException.none();

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testWithNullAsInput() throws IOException {

		HttpMessageHandler hmh = Mockito.mock(HttpMessageHandler.class);
		Mockito.when(hmh.send(Matchers.any(HttpRequestMessage.class), Matchers.any(TransportContext.class))).thenReturn(null);

		ProxyHandler handler = ProxyHandler.createHandler(hmh);
		// The expectation must be set before the throwing call; the rule then passes the test once
		// the exception leaves the method.
		thrown.expect(NullPointerException.class);
		HttpResponseMessage returnMessage = handler.send(null, null);

		Assert.assertNull(returnMessage);
	}

}
