package se.quavetia.common.communication;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Ignore;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

@Ignore
public final class MockHttpMessageHandler implements HttpMessageHandler {
	private final static SnowLogger LOGGER = SnowLogger.getLogger(MockHttpMessageHandler.class.getName());

	/**
	 * Specifies what to do.
	 * 
	 * CONNECTEXCEPTION = Throws error
	 * 
	 * MALFORMEDURL = Throws error
	 * 
	 * ENDPOINT = Compares testServerEndpoint with endpoint from request
	 * 
	 * TIMEOUT = Return code is 504
	 * 
	 * RETURNMESSAGE
	 * 
	 * PROXY
	 * 
	 * SOCKETTTIMEOUTEXCEPTION = Throws error
	 * 
	 * SERVICE_UNAVAILABLE = switch to RETURNMESSAGE with return code equal to
	 * 503
	 * 
	 * SERVICE_UNAVAILABLE_FOREVER = return code is 503
	 */
	public enum MockStep {
		CONNECTEXCEPTION, MALFORMEDURL, ENDPOINT, TIMEOUT, RETURNMESSAGE, PROXY, SOCKETTTIMEOUTEXCEPTION, SERVICE_UNAVAILABLE, SERVICE_UNAVAILABLE_FOREVER
	};

	private int count = 0;
	private final List<TransportContext> calls = new ArrayList<TransportContext>();
	private final List<Long> callTimes = new ArrayList<Long>();
	private final Map<String, String> headers = new HashMap<String, String>();
	private final List<HttpRequestMessage> requests = new ArrayList<HttpRequestMessage>();
	private MockStep action;
	private ServerEndpoint testServerEndpoint;
	private HttpResponseMessage testResponse;

	/**
	 * Protect constructor to only create through createHandler
	 */
	private MockHttpMessageHandler() {
	}

	/**
	 * Creates the handler
	 * 
	 * @return The MockHttpMessageHandler
	 */
	public static MockHttpMessageHandler createHandler() {
		return new MockHttpMessageHandler();
	}

	@Override
	public HttpResponseMessage send(HttpRequestMessage request, TransportContext context) throws ConnectException, MalformedURLException,
			SocketTimeoutException, ProtocolException {
		LOGGER.finer("Sending request through MockHttpMessageHandler.");

		HttpResponseMessage returnMessage = null;
		// Records a copy of the context, so later changes by the caller do not alter the recorded
		// calls.
		HttpTransportContext localContext = HttpTransportContext.create(context);

		count++;
		calls.add(localContext);
		callTimes.add(System.nanoTime());
		requests.add(request);

		// Specific test code
		switch (action) {
		case CONNECTEXCEPTION:
			throw new ConnectException("No endpoint found!");

		case MALFORMEDURL:
			throw new MalformedURLException("No endpoint found!");

		case ENDPOINT:
			HttpTransportContext testContext = HttpTransportContext.create();
			testContext.setServerEndpoint(testServerEndpoint);
			// Matches only when both the endpoint and the timeout equal a fresh context's, so the
			// default timeout from the configuration must be in use.
			if (testContext.equals(localContext))
				returnMessage = testResponse;
			else
				throw new ConnectException("No endpoint found!");
			break;

		case TIMEOUT:
			returnMessage = HttpResponseMessage.create(504, "Gateway Timeout");
			break;

		case RETURNMESSAGE:
			returnMessage = testResponse;
			break;

		case SOCKETTTIMEOUTEXCEPTION:
			throw new SocketTimeoutException("connect timed out");

		case SERVICE_UNAVAILABLE:
			returnMessage = HttpResponseMessage.create(503, "Service Unavailable");
			// Add saved headers if any have been added.
			// This we might not have conceptual, but for testing we do.
			returnMessage.getHeaders().put(headers);
			// Returns one 503 and then serves testResponse on every later call.
			action = MockStep.RETURNMESSAGE;
			break;

		case SERVICE_UNAVAILABLE_FOREVER:
			returnMessage = HttpResponseMessage.create(503, "Service Unavailable");
			returnMessage.getHeaders().put(headers);
			break;

		// PROXY lands here and returns null.
		default:
			break;
		}

		return returnMessage;
	}

	/**
	 * For testing purpose
	 * 
	 * @return Counts the number of times the handler has been used
	 */
	public int getCount() {
		return count;
	}

	/**
	 * For testing purpose
	 * 
	 * @return A list of TransportContexts send through the mock handler
	 */
	public final List<TransportContext> getCalls() {
		return calls;
	}

	/**
	 * Clears only the count and the contexts; call times, requests and headers stay.
	 */
	public void reset() {
		count = 0;
		calls.clear();
	}

	/**
	 * For testing purpose
	 * 
	 * @return A list of when the context was used
	 */
	public final List<Long> getCallTimes() {
		return callTimes;
	}

	public final void setAction(MockStep action) {
		this.action = action;
	}

	public final void setTestServerEndpoint(ServerEndpoint endpoint) {
		this.testServerEndpoint = endpoint;
	}

	public final void setTestResponse(HttpResponseMessage testResponse) {
		this.testResponse = testResponse;
	}

	public final void setReturnHeader(String key, String value) {
		headers.put(key, value);
	}

	public final List<HttpRequestMessage> getRequests() {
		return requests;
	}
}
