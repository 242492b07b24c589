package se.quavetia.common;

import java.nio.charset.StandardCharsets;

import org.junit.Assert;
import org.junit.Test;

import net.iharder.Base64;

/**
 * A configured password the password encrypter did not make must be refused, so the scanner
 * reports "Could not decrypt password from config" instead of logging in with garbage.
 */
public class EncryptionHelperTest {

	@Test
	public void passwordNotMadeByEncryptPasswordIsRefused() {
		// Plain text, Base64 too short to hold an IV, and 48 bytes as if encrypted under another key.
		String[] notEncrypted = { "Secret_2024", "c2VjcmV0",
				Base64.encodeBytes("0123456789abcdef0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.US_ASCII)) };
		for (String value : notEncrypted) {
			try {
				// If decryptPassword returns at all, fail throws AssertionError. That is an Error
				// rather than an Exception, so the catch below does not swallow it.
				Assert.fail(value + " decrypted to " + EncryptionHelper.decryptPassword(value));
			} catch (Exception expected) {
				// Every caller catches Exception.
			}
		}
	}
}
