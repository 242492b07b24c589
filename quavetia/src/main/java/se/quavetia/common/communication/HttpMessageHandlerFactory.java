package se.quavetia.common.communication;

import java.util.List;

import se.quavetia.common.exceptions.EndpointException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

/**
 * Creates a HttpMessageHandler with a chain of handlers for sending
 * HttpMessages.
 * 
 * The chain looks like:
 * 
 * User/Protocol -> BaseAddressHandler -> RetryPolicyHandler ->
 * UrlConnectionMessageHandler -> Server. The server transportcontext will be
 * sent through the chain and changed into an address if needed. It is up to the
 * user to see to that an endpoint more likely exists.
 * 
 * Usage:
 * 
 * HttpMessageHandler hmh = HttpMessageHandlerFactory.createHttpMessageHandler(); hmh.send();
 * 
 */
public class HttpMessageHandlerFactory {
	private static HttpMessageHandler theHandler;
	private final static SnowLogger LOGGER = SnowLogger.getLogger(HttpMessageHandlerFactory.class.getName());

	/**
	 * Private constructor since we want a static factory
	 */
	private HttpMessageHandlerFactory() {
	}

	/**
	 * Creates and links all the HttpMessageHandler, once, using the endpoints
	 * from the server configuration.
	 * 
	 * @return first HttpMessageHandler (BaseAddressHandler)
	 */
	public static HttpMessageHandler createHttpMessageHandler() {
		// The chain is built once and cached; later calls return the same handler until reset()
		// clears it. There is no synchronisation, so two first calls at once can each build a
		// chain.
		if (theHandler == null)
			theHandler = createHandlerInternal(SnowConfigHandler.getHandler().getServer().getEndpoint());
		return theHandler;
	}

	private static HttpMessageHandler createHandlerInternal(List<ServerEndpoint> endpoints) {
		HttpMessageHandler handler;

		// Built innermost first, so the returned BaseAddressHandler wraps RetryPolicyHandler,
		// which wraps UrlConnectionMessageHandler.
		handler = UrlConnectionMessageHandler.createHandler();
		handler = RetryPolicyHandler.createHandler(handler);
		handler = BaseAddressHandler.createHandler(handler);

		// A failed setServer is only logged, and the handler is still returned and cached without
		// a usable server.
		try {
			((BaseAddressHandler) handler).setServer(endpoints);
		} catch (EndpointException e) {
			LOGGER.severe("No server found. Contact your administrator", e);
		}
		return handler;
	}

	/**
	 * Creates and links all the HttpMessageHandler for the given endpoints.
	 * 
	 * @param endpoints
	 *            List of possible addresses to use.
	 * @return first HttpMessageHandler
	 */
	public static HttpMessageHandler createHttpMessageHandler(List<ServerEndpoint> endpoints) {
		return createHandlerInternal(endpoints);
	}

	/**
	 * Don't keep hold on information
	 */
	public static void reset() {
		theHandler = null;
	}
}
