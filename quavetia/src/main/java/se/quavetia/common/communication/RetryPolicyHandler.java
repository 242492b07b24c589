/*
 * Wraps the next handler in the chain and resends a request depending on the outcome. 2xx and 3xx
 * responses return at once, while 4xx, 501 and 505 turn off server communication in the
 * configuration and return. A 503 is retried up to ten times, with a delay from Retry-After or a
 * random one, and other results are retried twice. send works on copies, so the headers it adds
 * stay off the caller's request.
 */
package se.quavetia.common.communication;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;

/**
 * Implements retry logic. Retries requests if necessary and could handle 503
 * responses with headers.
 */
public final class RetryPolicyHandler implements HttpMessageHandler {
	/**
	 * Static, so every instance forwards to the handler given to the most recent createHandler
	 * call.
	 */
	private static HttpMessageHandler handler;
	private final static SnowLogger LOGGER = SnowLogger.getLogger(RetryPolicyHandler.class.getName());

	private static final int FIRST_RETRY_MINIMUM_DELAY = 4 * 60;
	private static final int FIRST_RETRY_FUZZINESS = 2 * 60;
	private static final int SECOND_RETRY_MINIMUM_DELAY = 2 * 60 * 60;
	private static final int SECOND_RETRY_FUZZINESS = 60 * 60;
	private final long delayMultiplier = 10;

	/**
	 * One hour in milliseconds; a Retry-After delay above this is dropped.
	 */
	private final long MAX_WAIT = 60 * 60 * 1000;

	private RetryPolicyHandler() {

	}

	public static RetryPolicyHandler createHandler(HttpMessageHandler hmh) {
		handler = hmh;
		return new RetryPolicyHandler();
	}

	@Override
	public HttpResponseMessage send(HttpRequestMessage request, TransportContext context) throws IOException {
		LOGGER.finer("Sending request through RetryPolicyHandler.");
		int sendCount = 0;
		if (context == null || request == null)
			throw new NullPointerException("request and context must not be null.");

		HttpResponseMessage response = null;
		HttpTransportContext localContext = HttpTransportContext.create(context);
		HttpRequestMessage localRequest = HttpRequestMessage.create(request);

		long delayFor503 = 0;
		do {

			try {
				sendCount++;
				response = handler.send(localRequest, localContext);

				if ((200 <= response.getStatusCode() && response.getStatusCode() < 300)
						|| (300 <= response.getStatusCode() && response.getStatusCode() < 400)) {
					return response;
				}
				if ((400 <= response.getStatusCode() && response.getStatusCode() < 500)
						|| (response.getStatusCode() == 501 || response.getStatusCode() == 505)) {
					SnowConfigHandler.getHandler().setDoServerCommunication(false);
					return response;
				}
				if (response.getStatusCode() == 503) {
					delayFor503 = 0;

					// Copies again before adding Retry-Attempt, the number of sends so far, for
					// example "1" after the first 503.
					localRequest = HttpRequestMessage.create(localRequest);
					localRequest.getHeaders().put("Retry-Attempt", String.valueOf(sendCount));
					if (response.getHeaders().containsKey("Retry-After")) {
						String value = response.getHeaders().getValue("Retry-After");

						SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
						try {
							Date d = format.parse(value);
							// A date in the past gives a negative delay. It later falls back to
							// sleepWithFuziness, because only a positive delay is slept.
							delayFor503 = d.getTime() - new Date().getTime();
						} catch (ParseException e) {
							// Not a date time, so the value is a number of
							// seconds.
							delayFor503 = Long.parseLong(value) * 1000;
						}

						// A delay of more than one hour is ignored and the
						// ordinary retry delay is used instead.
						if (delayFor503 > MAX_WAIT)
							delayFor503 = 0;
					}
				}
			} catch (SocketTimeoutException e) {
				// response keeps the previous attempt's value, or null if no attempt has answered
				// yet.
				LOGGER.warning("A timeout from server received. " + sendCount + " attempts.", e);

			}
			if (response != null && response.getStatusCode() == 503) {
				// sendCount is already incremented, so the eleventh 503 in a row breaks the loop
				// and returns that response: at most eleven sends.
				if (sendCount <= 10) {
					try {
						if (delayFor503 > 0)
							Thread.sleep(delayFor503);
						else
							sleepWithFuziness(sendCount);
					} catch (InterruptedException e) {
						LOGGER.warning("Couldn't wait before retry.");
					}
				} else
					break;
			} else {
				// Other outcomes, such as 500 or a timeout, get two delayed retries. On the third
				// send the loop returns the response, or throws ConnectException if response is
				// still null because every send timed out.
				if (1 <= sendCount && sendCount <= 2) {
					try {
						sleepWithFuziness(sendCount);
					} catch (InterruptedException e) {
						LOGGER.warning("Couldn't wait before retry.");
					}
				} else if (response == null) {
					throw new ConnectException("Couldn't reach a server within timelimits.");
				} else
					break;
			}
		} while (true);
		return response;
	}

	/**
	 * The delay in ms is (minimum + random value below fuzziness) * delayMultiplier: 2400 to 3590
	 * ms for the first retry, and 72000 to 107990 ms for later ones.
	 */
	private void sleepWithFuziness(int sendCount) throws InterruptedException {
		long sleepTime;
		int fuzziness;
		if (sendCount <= 1) {
			sleepTime = FIRST_RETRY_MINIMUM_DELAY;
			fuzziness = FIRST_RETRY_FUZZINESS;
		} else {
			sleepTime = SECOND_RETRY_MINIMUM_DELAY;
			fuzziness = SECOND_RETRY_FUZZINESS;
		}
		SecureRandom secRand = new SecureRandom(SecureRandom.getSeed(128));
		sleepTime += secRand.nextInt(fuzziness);
		LOGGER.finer("Retrying with delay: " + sleepTime * delayMultiplier);
		Thread.sleep(sleepTime * delayMultiplier);
	}
}
