/*
 * Encrypts each command-line argument with EncryptionHelper and prints one result per line; an
 * exception stops the loop and prints a failure message.
 */
package se.quavetia.oracleaudit;

import se.quavetia.common.EncryptionHelper;

public class SnowPasswordEncrypter {
	public static void main(String[] args) {
		
		try {
			for(String pass : args){
				String enc = EncryptionHelper.encryptPassword(pass);
				
				System.out.println(enc);
			}
		} 
		catch (Exception e) {
			System.out.println("Failed to encrypt string");
			e.printStackTrace();
		}
		
	}
}
