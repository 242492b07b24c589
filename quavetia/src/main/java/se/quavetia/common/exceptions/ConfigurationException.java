/*
 * Checked exception that carries a message or a wrapped cause; it extends Exception, not
 * ExitException.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class ConfigurationException extends Exception {
	
	public ConfigurationException() {
		super();
	}
	
	public ConfigurationException(String aMsg) {
		super(aMsg);
	}
	
	public ConfigurationException(Throwable aException) {
		super(aException);
	}
}
