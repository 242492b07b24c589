/*
 * Checked exception that holds either a message or a wrapped cause.
 */
package se.quavetia.common.exceptions;

public class DecryptionException extends Exception {

	/**
	 * A declared ID stays fixed instead of being computed from the class shape.
	 */
	private static final long serialVersionUID = -387459953961317281L;
	
	public DecryptionException() {
		super();
	}
	
	public DecryptionException(String message) {
		super(message);
	}
	
	public DecryptionException(Throwable aException) {
		super(aException);
	}
}
