package se.quavetia.common.communication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.PathUtil;
import se.quavetia.common.logging.SnowLogger;

/**
 * Reads the certificates used for SSL communication.
 *
 *
 */
final class CertificateHelper
{
	private static final SnowLogger	LOGGER				= SnowLogger
															.getLogger(CertificateHelper.class
																	.getName());
	/**
	 * Trusted server certificates are X.509 files with these names in the base path.
	 */
	private static final String[]	CERTIFICATE_FILES	=
															{ "*.cer", "*.crt" };

	private CertificateHelper ( )
	{
	}

	/**
	 * Reads the trusted server certificates placed in the base path.
	 *
	 * @return		A trust manager holding the certificates, empty when there are none
	 * @throws IOException	If a certificate file can't be read
	 */
	static TrustyTrustManager readCertificates ( ) throws IOException
	{
		TrustyTrustManager trust = new TrustyTrustManager();
		List<File> certificateFiles = new ArrayList<File>();
		// All matches of the first pattern are added before the matches of the second, so .cer
		// files are read before .crt files.
		for (String pattern : CERTIFICATE_FILES)
		{
			certificateFiles.addAll(FileHelper.getFiles(PathUtil.getBasePath(), pattern));
		}
		try
		{
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			for (File certificateFile : certificateFiles)
			{
				InputStream input = new FileInputStream(certificateFile);
				try
				{
					// One file may hold several certificates, and each one of them is added.
					for (Certificate certificate : factory.generateCertificates(input))
					{
						// An X.509 factory only produces X509Certificate objects, so this cast
						// holds.
						trust.addCertificate((X509Certificate) certificate);
					}
				}
				finally
				{
					// The file is closed in finally, so a parse error still releases it before the
					// exception is wrapped below.
					input.close();
				}
				LOGGER.finer("Trusted certificate read: " + certificateFile.getAbsolutePath());
			}
		}
		catch (GeneralSecurityException e)
		{
			// Only the message is kept, not the cause. Certificates read before the failure are
			// lost along with the trust manager.
			throw new IOException("Couldn't read trusted certificates. " + e.getMessage());
		}
		return trust;
	}

	/**
	 * Reads a client certificate key store (PKCS#12).
	 *
	 * @param fileName	The key store file
	 * @param password	The password of the key store, encrypted as the other passwords of the
	 *					configuration
	 * @return		An initialized key manager factory
	 * @throws IOException	If the key store can't be read
	 */
	static KeyManagerFactory readKeyStore ( String fileName, String password )
			throws IOException
	{
		char[] keyStorePassword;
		try
		{
			// The configured password is decrypted before use. Any failure, including a runtime
			// exception, becomes an IOException.
			keyStorePassword = EncryptionHelper.decryptPassword(password).toCharArray();
		}
		catch (Exception e)
		{
			throw new IOException("Can't decode password for client certificate. " + e.getMessage());
		}

		try
		{
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			// A missing file throws FileNotFoundException, which passes through as it is and is
			// not wrapped.
			InputStream input = new FileInputStream(fileName);
			try
			{
				keyStore.load(input, keyStorePassword);
			}
			finally
			{
				input.close();
			}
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The same password opens both the store and its keys, so the two must match.
			keyManagerFactory.init(keyStore, keyStorePassword);
			LOGGER.finer("Client certificate read: " + fileName);
			return keyManagerFactory;
		}
		catch (GeneralSecurityException e)
		{
			throw new IOException("Couldn't read client certificate " + fileName + ". "
					+ e.getMessage());
		}
	}
}
