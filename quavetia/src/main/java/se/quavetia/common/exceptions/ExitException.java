/*
 * Checked base type for the six exceptions in this package that extend it, so one catch clause
 * covers them all.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class ExitException extends Exception {
	
	public ExitException() {
		super();
	}
	
	public ExitException(String aMsg) {
		super(aMsg);
	}
	
	public ExitException(Throwable aException) {
		super(aException);
	}
}
