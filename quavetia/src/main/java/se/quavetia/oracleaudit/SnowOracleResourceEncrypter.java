package se.quavetia.oracleaudit;

import java.io.File;
import java.util.List;

import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;

/**
 * Resource file encryptor
 */
public final class SnowOracleResourceEncrypter {


	private SnowOracleResourceEncrypter() { }

	/**
	 * Run this to encrypt all the resource files
	 * @param args not used
	 * @throws Exception if failing
	 */
	public static void main(final String[] args) throws Exception {
		// Both folder names are relative, so they resolve against the working directory the
		// program is started from.
		final List<File> filesToEncrypt = FileHelper.getFiles("unencrypted_resources", "*");
		EncryptionHelper.encryptFiles(filesToEncrypt, "resources");
		System.out.println("All files encrypted.");
		System.out.println();
		// Prints the names of the source files that were read.
		for (final File eFile : filesToEncrypt) {
			System.out.println(eFile.getName());
		}
	}

}
