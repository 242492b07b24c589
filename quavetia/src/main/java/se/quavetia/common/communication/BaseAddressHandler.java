package se.quavetia.common.communication;

import java.io.IOException;
import java.util.List;

import se.quavetia.common.exceptions.EndpointException;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

/**
 * First handler of the chain. Gives requests whose transport context has no endpoint the
 * configured server endpoint.
 */
public final class BaseAddressHandler implements HttpMessageHandler {
	private final static SnowLogger LOGGER = SnowLogger.getLogger(BaseAddressHandler.class.getName());

	private final HttpMessageHandler handler;
	private ServerEndpoint serverEndpoint;

	private BaseAddressHandler(HttpMessageHandler hmh) {
		handler = hmh;
	}

	public static BaseAddressHandler createHandler(HttpMessageHandler hmh) {
		return new BaseAddressHandler(hmh);
	}

	/**
	 * The first endpoint of the list is used.
	 * 
	 * @param endpoints
	 *            The configured server endpoints.
	 * @throws EndpointException
	 *             If there is no endpoint.
	 */
	public void setServer(List<ServerEndpoint> endpoints) throws EndpointException {
		if (endpoints == null || endpoints.isEmpty()) {
			throw new EndpointException("No server endpoint configured.");
		}
		// Only the first endpoint is kept; any further endpoints in the list are ignored.
		serverEndpoint = endpoints.get(0);
		LOGGER.finest("Server endpoint: " + serverEndpoint.getAddress());
	}

	/**
	 * Works on a copy of the context, so the caller's context is never changed.
	 */
	@Override
	public HttpResponseMessage send(HttpRequestMessage request, TransportContext context) throws IOException {
		LOGGER.finer("Sending request through BaseAddressHandler.");
		if (context == null || request == null)
			throw new NullPointerException("request and context must not be null.");

		// The copy takes the caller's timeout and endpoint. It can throw ProtocolException, which
		// is an IOException, when the endpoint's proxy address contains a protocol.
		HttpTransportContext localContext = HttpTransportContext.create(context);
		// An endpoint already in the context wins over the configured one. If setServer was never
		// called, the context stays without an endpoint.
		if (localContext.getServerEndpoint() == null) {
			localContext.setServerEndpoint(serverEndpoint);
		}
		return handler.send(request, localContext);
	}
}
