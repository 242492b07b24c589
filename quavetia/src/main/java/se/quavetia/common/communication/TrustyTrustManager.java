package se.quavetia.common.communication;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that trusts all server certificates as long as no
 * certificates have been added. When certificates have been added, the
 * server chain must be trusted through one of them.
 *
 * This trust manager shall always tell that the client is OK.
 */
public class TrustyTrustManager implements X509TrustManager
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkClientTrusted ( X509Certificate[] chain, String authType )
			throws CertificateException
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkServerTrusted ( X509Certificate[] chain, String authType )
			throws CertificateException
	{
		// Without any added certificates all servers are trusted
		if (certificates.isEmpty())
		{
			return;
		}
		X509TrustManager verifier = null;
		try
		{
			// The store is rebuilt from the current list on every check, so certificates added
			// later take effect on the next handshake.
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) creates an empty store, and this must happen before any entry is
			// set.
			keyStore.load(null, null);
			int index = 0;
			for (X509Certificate certificate : certificates)
			{
				// Null entries are skipped. The index only counts stored entries, so aliases stay
				// unique.
				if (certificate != null)
				{
					keyStore.setCertificateEntry("trusted" + index++, certificate);
				}
			}
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(keyStore);
			for (TrustManager manager : factory.getTrustManagers())
			{
				if (manager instanceof X509TrustManager)
				{
					verifier = (X509TrustManager) manager;
					// The first X509 manager from the default factory is used.
					break;
				}
			}
		}
		catch (KeyStoreException | NoSuchAlgorithmException | IOException e)
		{
			throw new CertificateException(e);
		}
		if (verifier == null)
		{
			throw new CertificateException("No X509 trust manager available");
		}
		// The chain must lead to one of the added certificates. The default trust store of the
		// runtime is not consulted.
		verifier.checkServerTrusted(chain, authType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers ( )
	{
		if (certificates.size() == 0)
		{
		}
		// Returns every added certificate in insertion order, including null entries.
		X509Certificate[] returnValue = new X509Certificate[certificates.size()];
		int i = 0;
		for (Iterator<X509Certificate> iter = certificates.iterator(); iter.hasNext();)
		{
			returnValue[i++] = iter.next();
		}
		return returnValue;
	}

	private final List<X509Certificate>	certificates	= new ArrayList<X509Certificate>();

	/**
	 * Add a certificate to the list of accepted certificates/servers
	 *
	 * @param certificate	The certificate
	 */
	public void addCertificate ( X509Certificate certificate )
	{
		// Duplicates are kept. Null is accepted here and skipped later in checkServerTrusted.
		certificates.add(certificate);
	}

	/**
	 * Get the number of certificates this trust manager trust
	 *
	 * @return		The number of certificates
	 */
	public int getSize ( )
	{
		return certificates.size();
	}
}
