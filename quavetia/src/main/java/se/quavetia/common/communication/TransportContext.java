package se.quavetia.common.communication;

import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

/**
 * Interface for a class that wants to perform transport operations
 *
 *
 */
public interface TransportContext
{
	/**
	 * Gets the request timeout in seconds.
	 *
	 * @return		The timeout
	 */
	public int getTimeout ( );

	/**
	 * Fetches the current active endpoint
	 *
	 * @return		The endpoint
	 */
	public ServerEndpoint getServerEndpoint ( );

	/**
	 * Determines if we should use a proxy.
	 *
	 * @return		Should we use a proxy.
	 */
	public boolean isProxy ( );

	/**
	 * Gets the proxy port
	 *
	 * @return		The port
	 */
	public int getServerEndPointProxyPort ( );

	/**
	 * Gets the proxy address
	 *
	 * @return		The address
	 */
	public String getServerEndPointProxyAddress ( );
}
