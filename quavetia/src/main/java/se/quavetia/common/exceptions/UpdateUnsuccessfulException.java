/*
 * ExitException subtype; with the Throwable constructor, the message is the cause's toString()
 * when the cause is non-null.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class UpdateUnsuccessfulException extends ExitException {
	
	public UpdateUnsuccessfulException() {
		super();
	}
	
	public UpdateUnsuccessfulException(String aMsg) {
		super(aMsg);
	}
	
	public UpdateUnsuccessfulException(Throwable aException) {
		super(aException);
	}
}
