/*
 * Tests a retry wrapper around an HTTP message handler by scripting a mock handler's answers,
 * sending through an HttpClient, and checking the final status, how many calls reached the mock,
 * and the gaps between those calls. setUp builds the jar and temp-file handlers and a POST request
 * for each test, and tearDown deletes the temp files. The tests expect 2xx, 301, 307, 4xx, 501 and
 * 505 to return after a single call. They expect a 503 to be retried after its Retry-After hint
 * and to stop after ten retries, and a socket timeout to be retried.
 */
package se.quavetia.common.communication;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.xml.sax.SAXException;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.TempFilesHandler;

/**
 * Test of the RetryPolicyHandler
 *
 *
 */
public class RetryPolicyHandlerTest
{
	/**
	 * Bounds for the gap before the first retry, compared against the gap between call times
	 * divided by DELAY_DIVISOR; a gap of 3000000000 gives 30000, which falls inside this window.
	 */
	private static final int	FIRST_RETRY_MINIMUM_DELAY	= 16800;
	private static final int	FIRST_RETRY_MAXIMUM_DELAY	= 46800;
	/**
	 * The second-retry window starts 30 times above the first window's bounds and ends exactly 30
	 * times above them.
	 */
	private static final int	SECOND_RETRY_MINIMUM_DELAY	= 504000;
	private static final int	SECOND_RETRY_MAXIMUM_DELAY	= 1404000;
	private static final int	DELAY_DIVISOR				= 100000;

	/**
	 * none() expects no exception until a test calls expect on it, so only testWithNullAsInput
	 * uses it.
	 */
	@Rule
	public ExpectedException	thrown						= ExpectedException.none();

	/**
	 * Rebuilt in setUp before every test, so a URL set by one test never reaches another.
	 */
	HttpRequestMessage			request;

	@Before
	public void setUp ( ) throws Exception
	{
		// The tests need this jar handler and the temp-files handler in place before any
		// HttpClient or RetryPolicyHandler is created.
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
		TempFilesHandler.createHandler("RetryPolicyHandlerTest");
		request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.POST, "");
	}

	@After
	public void tearDown ( ) throws Exception
	{
		TempFilesHandler.getHandler().deleteFiles(false);
	}

	@Test
	public void testWithNullAsInput ( ) throws IOException
	{
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		hmh.setAction(MockHttpMessageHandler.MockStep.CONNECTEXCEPTION);
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);
		// The expectation must be registered before send; if send throws as expected, the
		// assertNull below never runs.
		thrown.expect(NullPointerException.class);
		HttpResponseMessage returnMessage = handler.send(null, null);
		Assert.assertNull(returnMessage);
	}

	@Test
	public void test400StatusCode ( ) throws JAXBException, IOException, SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();

		// Try all status codes from 400 to 499
		for (int i = 400; i < 500; i++)
		{
			// Create input and run test
			HttpResponseMessage returnMessage = prepareAndSend(hmh, i);

			// Verify result
			verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, i,
					returnMessage, 1);
		}
	}

	/**
	 * Each call makes a fresh RetryPolicyHandler and HttpClient around the shared mock, which then
	 * answers every call with a response of the given code.
	 */
	private HttpResponseMessage prepareAndSend ( MockHttpMessageHandler hmh,
			int code ) throws IOException
	{
		HttpResponseMessage response = HttpResponseMessage.create(code,
				"Message");
		hmh.setAction(MockHttpMessageHandler.MockStep.RETURNMESSAGE);
		hmh.setTestResponse(response);
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);

		HttpClient client = HttpClient.createClient(handler);
		HttpResponseMessage returnMessage = client.send(request);
		return returnMessage;
	}

	/**
	 * The mock is shared across loop iterations, so its call record is reset here before the next
	 * prepareAndSend counts calls again.
	 */
	private void verifyTestWithStatusCodeAndNumberOfCallsToSend (
			MockHttpMessageHandler hmh, int code,
			HttpResponseMessage returnMessage, int callNumber )
			throws ConnectException, MalformedURLException
	{
		Assert.assertEquals(code, returnMessage.getStatusCode());
		Assert.assertEquals(callNumber, hmh.getCalls().size());
		hmh.reset();
	}

	@Test
	public void test501and505StatusCode ( ) throws JAXBException, IOException,
			SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		HttpResponseMessage returnMessage;
		// One call means the status is returned as final, with no retry.
		int numberOfCallsToSend = 1;

		// Create input and run test
		returnMessage = prepareAndSend(hmh, 501);

		// Verify result

		verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, 501,
				returnMessage, numberOfCallsToSend);

		// Create input and run test
		returnMessage = prepareAndSend(hmh, 505);

		// Verify result
		verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, 505,
				returnMessage, numberOfCallsToSend);
	}

	@Test
	public void test301StatusCode ( ) throws JAXBException, IOException,
			SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		int numberOfCallsToSend = 1;

		// Create input and run test
		HttpResponseMessage returnMessage = prepareAndSend(hmh, 301);

		// Verify result

		verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, 301,
				returnMessage, numberOfCallsToSend);
	}

	@Test
	public void test307StatusCode ( ) throws JAXBException, IOException,
			SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		int numberOfCallsToSend = 1;

		// Create input and run test
		HttpResponseMessage returnMessage = prepareAndSend(hmh, 307);

		// Verify result
		verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, 307,
				returnMessage, numberOfCallsToSend);
	}

	@Test
	public void test200StatusCode ( ) throws IOException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		int numberOfCallsToSend = 1;

		// All status codes between 200 and 299 should succeed first call
		for (int i = 200; i < 300; i++)
		{
			// Create input and run test
			HttpResponseMessage returnMessage = prepareAndSend(hmh, i);

			// Verify result
			verifyTestWithStatusCodeAndNumberOfCallsToSend(hmh, i,
					returnMessage, numberOfCallsToSend);
		}
	}

	/**
	 * Expects a mock that keeps timing out to end with a 504, after retries spaced inside the
	 * first and second windows.
	 */
	@Ignore
	@Test
	public void test504StatusCode ( ) throws JAXBException, IOException,
			SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		hmh.setAction(MockHttpMessageHandler.MockStep.TIMEOUT);

		// Create input
		// Create request
		request.setRequestUrl("");

		// Run test
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);

		HttpClient client = HttpClient.createClient(handler);
		HttpResponseMessage returnMessage = client.send(request);

		Assert.assertEquals(504L, returnMessage.getStatusCode());

		for (int i = 0; i < hmh.getCallTimes().size(); i++)
		{
			if (i > 0)
			{
				// The call times are integral, as testTimeOut assigns the same quotient to a long,
				// so the division truncates before the result widens to float.
				float duration = (hmh.getCallTimes().get(i) - hmh.getCallTimes()
						.get(i - 1)) / DELAY_DIVISOR;
				System.out.println(i + " - Time between calls: " + duration);
				if (i == 1)
				{
					// The first window excludes its maximum, while the second window below
					// includes it.
					if (FIRST_RETRY_MINIMUM_DELAY > duration
							|| duration >= FIRST_RETRY_MAXIMUM_DELAY)
					{
						Assert.fail("First retry not within interval. "
								+ FIRST_RETRY_MINIMUM_DELAY + " < " + duration
								+ " < " + FIRST_RETRY_MAXIMUM_DELAY);
					}
				}
				else if (i == 2)
				{
					if (duration < SECOND_RETRY_MINIMUM_DELAY
							|| duration > SECOND_RETRY_MAXIMUM_DELAY)
					{
						Assert.fail("Second retry not within interval."
								+ SECOND_RETRY_MINIMUM_DELAY + " < " + duration
								+ " < " + SECOND_RETRY_MAXIMUM_DELAY);
					}
				}
			}
		}

	}

	@Test
	public void test503StatusCodeSecondsReturn ( ) throws JAXBException,
			IOException, SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		// The mock answers the first call with 503 plus the header below, then with the 200 test
		// response, so exactly two calls are expected.
		hmh.setAction(MockHttpMessageHandler.MockStep.SERVICE_UNAVAILABLE);
		hmh.setReturnHeader("Retry-After", "5");
		hmh.setTestResponse(HttpResponseMessage.create(200, "OK"));

		// Create input
		// Create request
		request.setRequestUrl("");

		// Run test
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);
		HttpClient client = HttpClient.createClient(handler);
		HttpResponseMessage returnMessage = client.send(request);

		// Verify result
		Assert.assertEquals(200L, returnMessage.getStatusCode());
		Assert.assertEquals(2L, hmh.getCallTimes().size());

		// The gap is divided by 1000000 and must fall in [3500, 6500), a window centred on 5000 to
		// match the Retry-After of 5.
		float duration = (hmh.getCallTimes().get(1) - hmh.getCallTimes().get(0)) / 1000000;
		System.out.println("503 Delay in seconds: " + duration);
		if (3500 > duration || duration >= 6500)
		{
			Assert.fail("Retry not within intervall.");
		}
	}

	/**
	 * With a 1-second hint and ten retries, the waits add up to about ten seconds, inside this
	 * 20000 limit.
	 */
	@Test (timeout = 20000)
	public void test503StatusCodeForever ( ) throws JAXBException, IOException,
			SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		hmh.setAction(MockHttpMessageHandler.MockStep.SERVICE_UNAVAILABLE_FOREVER);
		hmh.setReturnHeader("Retry-After", "1");

		// Create input
		// Create request
		request.setRequestUrl("");

		// Run test
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);
		HttpClient client = HttpClient.createClient(handler);
		client.send(request);

		// Verify result
		Assert.assertEquals(11L, hmh.getCallTimes().size());
		List<HttpRequestMessage> requests = hmh.getRequests();
		// Index 0 is the first request and is not checked; retries 1 to 10 must carry their
		// ordinal in the Retry-Attempt header.
		for (int i = 1; i <= 10; i++)
		{
			Assert.assertEquals(String.valueOf(i), requests.get(i).getHeaders()
					.getValue("Retry-Attempt"));
		}
	}

	@Test
	public void test503StatusCodeDateReturn ( ) throws JAXBException,
			IOException, SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		hmh.setAction(MockHttpMessageHandler.MockStep.SERVICE_UNAVAILABLE);

		// Set up return header
		// Set up date 5.5 seconds from now
		Date now = new Date();
		// The target is 5500 ms ahead, and the pattern drops milliseconds, so the parsed hint
		// lands between about 4.5 and 5.5 seconds after formatting, inside the same [3500, 6500)
		// window used below.
		now.setTime(new Date().getTime() + 5500);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss zzz");
		String dateString = dateFormat.format(Long.valueOf(now.getTime()));
		hmh.setReturnHeader("Retry-After", dateString);

		hmh.setTestResponse(HttpResponseMessage.create(200, "OK"));

		// Create input
		// Create request
		request.setRequestUrl("");

		// Run test
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);
		HttpClient client = HttpClient.createClient(handler);
		HttpResponseMessage returnMessage = client.send(request);

		// Verify result
		Assert.assertEquals(200L, returnMessage.getStatusCode());
		Assert.assertEquals(2L, hmh.getCallTimes().size());

		float duration = (hmh.getCallTimes().get(1) - hmh.getCallTimes().get(0)) / 1000000;
		System.out.println("503 Delay with date: " + duration);
		if (3500 > duration || duration >= 6500)
		{
			Assert.fail("Retry not within intervall.");
		}
	}

	/**
	 * Answers with the given responses in turn, a null one as a socket timeout, and repeats the
	 * last one.
	 */
	private static HttpMessageHandler answering ( final HttpResponseMessage... responses )
	{
		return new HttpMessageHandler()
		{
			// This counter lives in the anonymous handler, so each handler from answering starts
			// its script from the first response.
			private int calls = 0;

			@Override
			public HttpResponseMessage send ( HttpRequestMessage request, TransportContext context ) throws IOException
			{
				// For answering(null, ok), call 0 picks index 0 and throws, call 1 returns ok, and
				// call 5 is clamped by min(5, 1) to index 1 and still returns ok.
				HttpResponseMessage response = responses[Math.min(calls++, responses.length - 1)];
				if (response == null)
					throw new SocketTimeoutException("connect timed out");
				return response;
			}
		};
	}

	/**
	 * The 30000 limit ends the test if the retry loop does not stop.
	 */
	@Test (timeout = 30000)
	public void testSocketTimeoutIsRetried ( ) throws IOException
	{
		// A timeout on the first attempt is retried.
		HttpClient client = HttpClient.createClient(RetryPolicyHandler.createHandler(answering(null,
				HttpResponseMessage.create(200, "OK"))));
		Assert.assertEquals(200L, client.send(request).getStatusCode());

		// Timeouts after a 503 count as attempts, so the retries end.
		HttpResponseMessage unavailable = HttpResponseMessage.create(503, "Service Unavailable");
		unavailable.getHeaders().put("Retry-After", "1");
		client = HttpClient.createClient(RetryPolicyHandler.createHandler(answering(unavailable, null)));
		// The retries end with the 503 returned, not an exception, so the handler hands back the
		// last real response once attempts run out.
		Assert.assertEquals(503L, client.send(request).getStatusCode());
	}

	@Ignore
	@Test
	public void testTimeOut ( ) throws JAXBException, IOException, SAXException
	{
		// Set up environment
		MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
		// The mock here throws socket timeouts, and send is expected to end with a
		// ConnectException after retries spaced like those in test504StatusCode.
		hmh.setAction(MockHttpMessageHandler.MockStep.SOCKETTTIMEOUTEXCEPTION);

		// Create input
		// Create request
		request.setRequestUrl("");

		// Run test
		RetryPolicyHandler handler = RetryPolicyHandler.createHandler(hmh);
		HttpClient client = HttpClient.createClient(handler);
		try
		{
			HttpResponseMessage returnMessage = client.send(request);
			// Getting here means send returned normally, which this test treats as failure.
			Assert.assertNull(returnMessage);
			Assert.fail("We shouldn't reach this point.");
		}
		catch (ConnectException e)
		{
			// An empty call record means the exception came before the mock was reached, which
			// also fails.
			if (hmh.getCallTimes().size() > 0)
			{
				// Verify that retry was as expected.
				for (int i = 1; i < hmh.getCallTimes().size(); i++)
				{
					// Here the quotient is kept as a long, unlike the float in test504StatusCode;
					// both are truncated the same way.
					long duration = (hmh.getCallTimes().get(i) - hmh.getCallTimes()
							.get(i - 1)) / DELAY_DIVISOR;
					System.out.println(i + " - Time between calls: " + duration);
					if (i == 1)
					{
						if (FIRST_RETRY_MINIMUM_DELAY > duration
								|| duration >= FIRST_RETRY_MAXIMUM_DELAY)
						{
							Assert.fail("First retry not within interval. "
									+ FIRST_RETRY_MINIMUM_DELAY + " < "
									+ duration + " < "
									+ FIRST_RETRY_MAXIMUM_DELAY);
						}
					}
					else if (i == 2)
					{
						if (duration < SECOND_RETRY_MINIMUM_DELAY
								|| duration > SECOND_RETRY_MAXIMUM_DELAY)
						{
							Assert.fail("Second retry not within interval."
									+ SECOND_RETRY_MINIMUM_DELAY + " < "
									+ duration + " < "
									+ SECOND_RETRY_MAXIMUM_DELAY);
						}
					}
				}
			}
			else
			{
				Assert.fail("We shouldn't reach this point.");
			}
		}
		catch (Exception e)
		{
			Assert.fail("We shouldn't reach this point.");
		}
	}
}
