/*
 * Checked exception extending Exception directly; with the Throwable constructor, the message is
 * taken from the cause's toString().
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class EndpointException extends Exception {
	
	public EndpointException() {
		super();
	}
	
	public EndpointException(String aMsg) {
		super(aMsg);
	}
	
	public EndpointException(Throwable aException) {
		super(aException);
	}
}
