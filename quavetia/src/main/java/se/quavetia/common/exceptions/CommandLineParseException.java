/*
 * Checked exception subtype of ExitException, so any handler catching ExitException also catches
 * this one.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class CommandLineParseException extends ExitException {

	public CommandLineParseException() {
		super();
	}
	
	public CommandLineParseException(String aMsg) {
		super(aMsg);
	}
	
	public CommandLineParseException(Throwable aException) {
		super(aException);
	}
}
