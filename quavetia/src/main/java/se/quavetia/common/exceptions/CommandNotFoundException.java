/*
 * Checked exception extending Exception directly, so handlers written for ExitException do not
 * catch it.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class CommandNotFoundException extends Exception {
	
	public CommandNotFoundException() {
		super();
	}
	
	public CommandNotFoundException(String aMsg) {
		super(aMsg);
	}
	
	public CommandNotFoundException(Throwable aException) {
		super(aException);
	}	
}
