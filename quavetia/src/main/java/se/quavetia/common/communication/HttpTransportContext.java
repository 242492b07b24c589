/*
 * Describes where and how a request is sent: a timeout, taken from the configuration at
 * construction, and a server endpoint whose optional proxy setting is parsed into a host and port.
 * setServerEndpoint always reruns parseProxy, so the proxy fields follow an endpoint set through
 * it; later changes made directly on the endpoint object are not reparsed. create(context) builds
 * a new context from any TransportContext, and equals and hashCode compare contexts by endpoint
 * and timeout.
 */
package se.quavetia.common.communication;

import java.net.ProtocolException;

import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

public class HttpTransportContext implements TransportContext {
	private int timeout = SnowConfigHandler.getHandler().getHttpTimeout();
	private ServerEndpoint serverEndpoint;

	private String proxyServerAddress;
	private int proxyPort;

	public static HttpTransportContext create() {
		return new HttpTransportContext();
	}

	/**
	 * Takes over only the timeout and endpoint. The endpoint passes through
	 * SnowConfigHandler.copyServerEndpoint and then setServerEndpoint, so proxy parsing runs for
	 * the copy and can throw ProtocolException.
	 */
	public static HttpTransportContext create(TransportContext context) throws ProtocolException {
		HttpTransportContext copy = new HttpTransportContext();
		copy.setTimeout(context.getTimeout());
		copy.setServerEndpoint(SnowConfigHandler.copyServerEndpoint(context.getServerEndpoint()));
		return copy;
	}

	public final void setServerEndpoint(ServerEndpoint value) throws ProtocolException {
		serverEndpoint = value;
		parseProxy();
	}

	public final void setTimeout(int t) {
		this.timeout = t;
	}

	@Override
	public boolean isProxy() {
		if (serverEndpoint == null)
			return false;
		if (serverEndpoint.getProxy() != null) {
			if (serverEndpoint.getProxy().getServer() != null)
				return true;
		}
		return false;
	}

	@Override
	public final int getTimeout() {
		return timeout;
	}

	@Override
	public final ServerEndpoint getServerEndpoint() {
		return serverEndpoint;
	}

	/**
	 * Two contexts are equal when SnowConfigHandler.compareServerEndpoints accepts their endpoints
	 * and their timeouts are identical; the parsed proxy address and port take no part.
	 */
	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof HttpTransportContext)) {
			return false;
		}
		if (!SnowConfigHandler.compareServerEndpoints(getServerEndpoint(), ((HttpTransportContext) o).getServerEndpoint())) {
			return false;
		}
		if (getTimeout() != ((HttpTransportContext) o).getTimeout())
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + timeout;
		result = 31 * result + (serverEndpoint == null ? 0 : serverEndpoint.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder printString = new StringBuilder();
		if (serverEndpoint != null) {
			printString.append(serverEndpoint.getAddress());
			ServerEndpoint.ClientCertificate cert = serverEndpoint.getClientCertificate();
			if (cert != null) {
				printString.append(" client certificate: " + cert.getFileName());
			}
			if (serverEndpoint.getProxy() != null) {
				ServerEndpoint.Proxy proxy = serverEndpoint.getProxy();
				printString.append(" - Proxy: " + proxy.getServer());
				ServerEndpoint.Proxy.Credentials credentials = proxy.getCredentials();
				if (credentials != null) {
					printString.append(" - " + credentials.getUserName());
					if (credentials.getPassword() != null) {
						printString.append("/*****");
					}
				}
			}
		}
		return printString.toString() + " Timeout: " + timeout;
	}

	/**
	 * Clears the earlier values first, so an endpoint without a proxy leaves the address null and
	 * the port 0.
	 */
	private void parseProxy() throws ProtocolException {
		proxyServerAddress = null;
		proxyPort = 0;

		if (isProxy()) {
			String proxyHostAndPort = getServerEndpoint().getProxy().getServer();
			if (proxyHostAndPort.contains("://")) {
				throw new ProtocolException("Wrong address to proxy. Shouldn't contain protocol.");
			}

			// A value without a colon, such as "proxy", sets neither field. "proxy.local:8080/"
			// splits into "proxy.local" and "8080/", and stripping the non-digits gives port 8080.
			if (proxyHostAndPort.contains(":")) {
				String[] split = proxyHostAndPort.split(":");

				proxyServerAddress = split[0];

				// Keep only the digits of the port part
				proxyPort = Integer.parseInt(split[1].replaceAll("\\D", ""));
			}
		}
	}

	@Override
	public int getServerEndPointProxyPort() {
		return proxyPort;
	}

	@Override
	public String getServerEndPointProxyAddress() {
		return proxyServerAddress;
	}

}
