package se.quavetia.common.communication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Authenticator;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import net.iharder.Base64;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.packaging.ByteArraySeekableOutputStream;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

/**
 * Implementation of the delegator of HttpMessages using URLConnection
 *
 *
 */
public class UrlConnectionMessageHandler implements HttpMessageHandler
{
	/**
	 * Small handler for proxy authentication
	 *
	 *
	 */
	public static class CustomAuthenticator extends Authenticator
	{
		String	username;
		String	password;

		/**
		 * Constructs a custom authenticator
		 *
		 * @param proxyUser		Username
		 * @param proxyPassword	Password
		 *
		 */
		public CustomAuthenticator ( String proxyUser, String proxyPassword )
		{
			username = proxyUser;
			password = proxyPassword;
		}

		/**
		 * Called when password authentication is needed.
		 *
		 * {@inheritDoc}
		 */
		@Override
		protected PasswordAuthentication getPasswordAuthentication ( )
		{
			// password must be non-null. send only builds this authenticator from a non-empty
			// encrypted password.
			return new PasswordAuthentication(username, password.toCharArray());
		}
	}

	private static final SnowLogger	LOGGER			= SnowLogger
															.getLogger(UrlConnectionMessageHandler.class
																	.getName());
	/**
	 * This flag is static and shared by all handlers, so the trust-all warning is logged at most
	 * once while the class is loaded.
	 */
	private static boolean			warnAboutSSL	= true;
	private static int				delayMultiplier	= 1000;

	/**
	 * Static method for creating a delegator of HttpMessages using
	 * URLConnection
	 *
	 * @return		The construced handler
	 */
	public static UrlConnectionMessageHandler createHandler ( )
	{
		return new UrlConnectionMessageHandler();
	}

	/**
	 * Sets up the certificate SSL socket.
	 *
	 * @param con		The SSL connection.
	 * @param context	The context.
	 * @throws IOException
	 */
	public static void initiateSSL ( HttpURLConnection con,
			TransportContext context ) throws IOException
	{
		TrustyTrustManager trust = new TrustyTrustManager();
		boolean shouldVerifySsl = SnowConfigHandler.getHandler().isSslVerify();
		if (shouldVerifySsl)
		{
			trust = CertificateHelper.readCertificates();
		}
		else
		{
			if (warnAboutSSL)
			{
				LOGGER.warning("You are trusting all server certificates.");
				warnAboutSSL = false;
			}
		}

		KeyManagerFactory keyManagerFactory = null;
		ServerEndpoint.ClientCertificate clientCert = context.getServerEndpoint()
				.getClientCertificate();
		if (clientCert != null)
		{
			keyManagerFactory = CertificateHelper.readKeyStore(
					clientCert.getFileName(), clientCert.getPassword());
		}

		TrustManager[] tm = null;
		KeyManager[] km = null;

		// Trust managers stay null when verification is on but no certificates were read, so
		// SSLContext.init falls back to the JVM default trust store. With verification off, the
		// all-trusting manager is always installed.
		if (trust.getSize() > 0 || !shouldVerifySsl)
		{
			tm = new TrustManager[]
				{ trust };
		}
		// A null key manager array likewise selects the default key managers. This is what happens
		// when the endpoint has no client certificate.
		if (keyManagerFactory != null)
		{
			km = keyManagerFactory.getKeyManagers();
		}

		try
		{
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(km, tm, new java.security.SecureRandom());

			SSLSocketFactory socketFactory = sslContext.getSocketFactory();
			((HttpsURLConnection) con).setSSLSocketFactory(socketFactory);
		}
		catch (NoSuchAlgorithmException e)
		{
			// These are wrapped as IOException so send's catch handles them. They match none of
			// the types rethrown there, so the caller receives a ConnectException.
			throw new IOException("Couldn't find "
					+ "TLS"
					+ " algorithm. Please "
					+ "verify your java installation. " + e.getMessage());
		}
		catch (KeyManagementException e)
		{
			throw new IOException("Couldn't initialize an SSL communication. "
					+ e.getMessage());
		}
	}

	/**
	 * Send to a remote using URLConnection
	 *
	 * {@inheritDoc}
	 */
	@Override
	public HttpResponseMessage send ( HttpRequestMessage request,
			TransportContext context ) throws IOException
	{
		LOGGER.finest("Sending request through UrlConnectionMessageHandler.");
		HttpURLConnection con = null;
		try
		{
			// Check if the request has set a request URI that we shall use.
			URL url;
			// Anything containing "://" is used as an absolute URL. Otherwise the path, with null
			// treated as empty, is appended to the endpoint address by plain concatenation, so the
			// separating slash must come from one of them.
			if (request.getRequestUrl() != null
					&& request.getRequestUrl().contains("://"))
			{
				url = new URL(request.getRequestUrl());
			}
			else
			{
				String requestUrl = "";
				if (request.getRequestUrl() != null)
				{
					requestUrl = request.getRequestUrl();
				}
				url = new URL(context.getServerEndpoint().getAddress()
						+ requestUrl);
			}
			Proxy proxy;
			// Check if there is a http proxy
			if (context.isProxy())
			{
				// When isProxy() is true, the endpoint must also have a proxy element, since its
				// credentials are read without a null check.
				InetSocketAddress proxyAddress = new InetSocketAddress(
						context.getServerEndPointProxyAddress(),
						context.getServerEndPointProxyPort());
				proxy = new Proxy(Proxy.Type.HTTP, proxyAddress);

				// Check if the proxy needs a password
				ServerEndpoint.Proxy.Credentials credentials = context.getServerEndpoint()
						.getProxy().getCredentials();
				if (credentials != null && credentials.getPassword() != null
						&& credentials.getPassword().length() > 0)
				{

					// Decrypt password. If we can't, just try without
					// proxy.
					try
					{
						Authenticator authenticator = new CustomAuthenticator(
								credentials.getUserName(),
								EncryptionHelper.decryptPassword(credentials
										.getPassword()));
						// Authenticator.setDefault is JVM-wide, so these credentials answer every
						// authentication challenge in the process, not only this connection. If
						// the password can't be decrypted, the request goes direct instead of
						// through the proxy.
						Authenticator.setDefault(authenticator);
					} catch (Exception e)
					{
						LOGGER.warning("Can't decode password. Will try without proxy.");
						proxy = Proxy.NO_PROXY;
					}

				}
			}
			else
			{
				proxy = Proxy.NO_PROXY;
			}

			// Setup the connection.
			con = (HttpURLConnection) url.openConnection(proxy);
			LOGGER.finer("Connection opened to: " + con);

			// Setup proxy username/password if present
			if (context.isProxy())
			{
				ServerEndpoint.Proxy.Credentials credentials = context.getServerEndpoint()
						.getProxy().getCredentials();

				// The same credentials are also sent up front as a Basic Proxy-Authorization
				// header. If decryption failed above, it fails again here, is logged, and the
				// request continues without the header.
				if (credentials != null && credentials.getPassword() != null
						&& credentials.getPassword().length() > 0)
				{
					try
					{
						String pwd = EncryptionHelper
								.decryptPassword(credentials.getPassword());
						byte[] data = (credentials.getUserName() + ":" + pwd)
								.getBytes();
						con.setRequestProperty("Proxy-Authorization", "Basic "
								+ Base64.encodeBytes(data));
					} catch (Exception e)
					{
						LOGGER.severe(
								"Can't decode password for proxy authorization",
								e);
					}
				}
			}

			// The timeout is in seconds, so 30 becomes 30000 ms. Zero means no timeout for
			// URLConnection, and values above 2147483 seconds overflow int.
			int calculatedTimeout = context.getTimeout() * delayMultiplier;
			con.setConnectTimeout(calculatedTimeout);
			con.setReadTimeout(calculatedTimeout);

			// Set request method
			HttpRequestMessage.Method requestMethod = request.getMethod();
			con.setRequestMethod(requestMethod.getValue());

			// Check if chunked stream shall be used and if the request supports
			// it.
			if (requestMethod != HttpRequestMessage.Method.GET
					&& requestMethod != HttpRequestMessage.Method.DELETE
					&& request.useChunked())
			{
				// Zero selects the default chunk length. GET and DELETE are always sent unchunked.
				con.setChunkedStreamingMode(0);
			}

			// Add headers
			if (request.hasHeaders())
			{
				for (Map.Entry<String, String> header : request.getHeaders()
						.getEntrySet())
				{
					con.setRequestProperty(header.getKey(), header.getValue());
				}
			}

			// Set request content.
			String contentType = con.getRequestProperty("Content-Type");
			// Request headers are copied first, so a caller's Content-Type wins. The default only
			// fills in when there is content and no type was given.
			if (request.hasContent() && con.getRequestProperty("Content-Type") == null)
			{
				contentType = "application/text";
				con.setRequestProperty("Content-Type", contentType);
			}

			// Always set user agent as snowagent
			con.setRequestProperty("User-Agent", "snowagent");

			// We send data to the server and want to have some type of data
			// from the server in return.
			con.setDoOutput(true);
			con.setDoInput(true);

			con.setRequestProperty("Connection", "close");

			// Allow redirection
			con.setInstanceFollowRedirects(true);

			// With content, contentType is never null here, so only application/octet-stream skips
			// the charset property. Without content and without a Content-Type, nothing is added.
			if (contentType != null
					&& !contentType.equals("application/octet-stream"))
			{
				// Always use utf-8
				con.setRequestProperty("charset", "UTF-8");
			}

			// If there is an HTTPS connection, authenticate server with
			// certificate
			if (con instanceof HttpsURLConnection)
			{
				// This must run before connect(), since the socket factory is only used when the
				// connection is made.
				initiateSSL(con, context);
			}

			// Open connection
			con.connect();

			// Send data as a string or as a stream
			if (request.hasContent())
			{
				// Every body that is not octet-stream is read as text and written as UTF-8.
				// Octet-stream bodies go through as raw bytes.
				if (contentType != null
						&& !contentType.equals("application/octet-stream"))
				{
					OutputStreamWriter osw = new OutputStreamWriter(
							con.getOutputStream(), "UTF-8");
					BufferedWriter writer = new BufferedWriter(osw);
					writer.write(request.getContent().readAsString());
					writer.close();
				}
				else
				{
					// The whole body is buffered in memory, 16 KB per read, before anything is
					// written to the connection.
					ByteArraySeekableOutputStream basos = new ByteArraySeekableOutputStream();
					byte[] data = new byte[16384];
					int nRead;
					while ((nRead = request.getContent().readAsStream()
							.read(data, 0, data.length)) != -1)
					{
						basos.write(data, 0, nRead);
					}
					basos.flush();
					basos.writeTo(con.getOutputStream());
					basos.close();
				}
			}

			// Create response message
			HttpResponseMessage responseMessage = HttpResponseMessage.create(
					con.getResponseCode(), con.getResponseMessage());

			// Set response content
			InputStream iStream = null;
			// Responses with status 400 and above carry their body on the error stream, which can
			// be null. The response then has no content.
			if (con.getResponseCode() >= 400)
			{
				iStream = con.getErrorStream();
			}
			else
			{
				iStream = con.getInputStream();
			}
			if (iStream != null)
			{
				HttpInputStreamContent content = new HttpInputStreamContent(
						iStream);
				responseMessage.setContent(content);
			}

			// Add headers
			for (Map.Entry<String, List<String>> header : con.getHeaderFields()
					.entrySet())
			{
				// We only take the first value
				responseMessage.getHeaders().put(header.getKey(),
						header.getValue().get(0));
			}

			return responseMessage;
		}
		catch (IOException e)
		{
			// Some error has occured
			// Try to dump some extra information
			String message = "Exception caught: " + e.getMessage();
			LOGGER.finer(message);

			// If we have a connection available we can try to get additional
			// info here.
			if (con != null)
			{
				try
				{
					InputStream es = con.getErrorStream();
					if (es != null)
					{
						BufferedReader br = new BufferedReader(
								new InputStreamReader(es, "UTF-8"));
						StringBuilder content = new StringBuilder();

						String readData;
						while ((readData = br.readLine()) != null)
						{
							content.append(readData);
						}

						es.close();

						message += " - ";
						message += "Server connection ended badly. "
								+ "Server responded: " + content.toString();
					}
				}
				catch (IOException e1)
				{
					message += " - ";
					message += "Unexpected exception: " + e1.getMessage();
				}
			}
			// Throw the exception again
			if (e instanceof MalformedURLException)
			{
				// The types below reach the caller unchanged. A malformed URL is rethrown with the
				// context appended. Everything else becomes a ConnectException carrying the
				// message built above, including any error body from the server.
				LOGGER.warning("URL Was malformed", e);
				throw new MalformedURLException(e.getMessage() + " - "
						+ context);
			}
			else if (e instanceof SSLHandshakeException)
			{
				throw e;
			}
			else if (e instanceof SSLException)
			{
				throw e;
			}
			else if (e instanceof ConnectException)
			{
				throw e;
			}
			else if (e instanceof SocketTimeoutException)
			{
				throw e;
			}
			else if (e instanceof UnknownHostException)
			{
				throw e;
			}
			else
			{
				LOGGER.warning("Unknown error while sending", e);
			}
			throw new ConnectException(message.toString());
		}
	}
}
