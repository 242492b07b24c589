/*
 * Checks that HttpTransportContext.create(context) yields a context equal to its source and that
 * the copy's endpoint is a separate object. Changing the copy's address, proxy server or proxy
 * password after copying makes the two contexts unequal, and setting the proxy server back
 * restores equality. Each test starts from a handler built over a mock jar.
 */
package se.quavetia.common.communication;

import java.io.File;
import java.net.ProtocolException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

public class HttpTransportContextTest {

	@Before
	public void setUp() throws Exception {
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testEmpty() throws ProtocolException {
		HttpTransportContext t1 = HttpTransportContext.create();
		HttpTransportContext t2 = HttpTransportContext.create(t1);

		Assert.assertTrue(t1.equals(t2));
	}

	@Test
	public void testTimeout() throws ProtocolException {
		HttpTransportContext t1 = HttpTransportContext.create();
		t1.setTimeout(10);
		HttpTransportContext t2 = HttpTransportContext.create(t1);

		Assert.assertTrue(t1.equals(t2));
	}

	@Test
	public void testServerEndpoint() throws ProtocolException {
		HttpTransportContext t1 = HttpTransportContext.create();
		ServerEndpoint endpoint = new ServerEndpoint();
		endpoint.setAddress("http://abc.def");
		t1.setServerEndpoint(endpoint);
		HttpTransportContext t2 = HttpTransportContext.create(t1);

		Assert.assertTrue(t1.equals(t2));

		// Mutating t2's endpoint must not touch t1's, so inequality here shows that the copy holds
		// a separate endpoint.
		t2.getServerEndpoint().setAddress("sdfsdf");

		Assert.assertFalse(t1.equals(t2));
	}

	@Test
	public void testProxy() throws ProtocolException {
		HttpTransportContext t1 = HttpTransportContext.create();
		ServerEndpoint endpoint = new ServerEndpoint();
		endpoint.setAddress("http://abc.def");
		ServerEndpoint.Proxy proxy = new ServerEndpoint.Proxy();
		// "proxy" has no colon, so parseProxy leaves the parsed address null and the port 0;
		// equality does not depend on them.
		proxy.setServer("proxy");
		ServerEndpoint.Proxy.Credentials credentials = new ServerEndpoint.Proxy.Credentials();
		credentials.setUserName("abc");
		credentials.setPassword("123");
		proxy.setCredentials(credentials);
		endpoint.setProxy(proxy);
		t1.setServerEndpoint(endpoint);

		HttpTransportContext t2 = HttpTransportContext.create(t1);

		Assert.assertTrue(t1.equals(t2));

		t2.getServerEndpoint().getProxy().setServer("nanan");

		Assert.assertFalse(t1.equals(t2));

		t2.getServerEndpoint().getProxy().setServer("proxy");

		Assert.assertTrue(t1.equals(t2));

		// The password counts in the endpoint comparison even though toString masks it.
		t2.getServerEndpoint().getProxy().getCredentials().setPassword("No Password");

		Assert.assertFalse(t1.equals(t2));
	}
}
