/*
 * ExitException subtype offering no-argument, message and cause constructors, with no state of its
 * own.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class RollbackException extends ExitException {
	
	public RollbackException() {
		super();
	}
	
	public RollbackException(String aMsg) {
		super(aMsg);
	}
	
	public RollbackException(Throwable aException) {
		super(aException);
	}
}
