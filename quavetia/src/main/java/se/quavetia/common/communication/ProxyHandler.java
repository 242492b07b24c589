/*
 * On send, the handler logs the call, rejects a null request or context with NullPointerException,
 * and otherwise returns null without forwarding to the handler given at creation.
 */
package se.quavetia.common.communication;

import java.io.IOException;

import se.quavetia.common.logging.SnowLogger;

public class ProxyHandler implements HttpMessageHandler {
	private final static SnowLogger LOGGER = SnowLogger.getLogger(ProxyHandler.class.getName());

	public enum ProxyStep {
		NO_PROXY, USER_PROXY, USER_PROXY_NO_PASSWORD, FOUND_PROXY
	}

	private ProxyHandler(HttpMessageHandler hmh) {

	}

	public static ProxyHandler createHandler(HttpMessageHandler hmh) {
		return new ProxyHandler(hmh);
	}

	@Override
	public HttpResponseMessage send(HttpRequestMessage request, TransportContext context) throws IOException {
		LOGGER.finer("Sending request through ProxyHandler.");
		if (context == null || request == null)
			throw new NullPointerException("request and context must not be null.");
		return null;
	}

}
