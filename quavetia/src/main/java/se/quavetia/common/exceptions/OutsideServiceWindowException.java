/*
 * ExitException subtype with message and cause constructors, caught by any handler for
 * ExitException or Exception.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class OutsideServiceWindowException extends ExitException {
	
	public OutsideServiceWindowException() {
		super();
	}
	
	public OutsideServiceWindowException(String aMsg) {
		super(aMsg);
	}
	
	public OutsideServiceWindowException(Throwable aException) {
		super(aException);
	}	
}
