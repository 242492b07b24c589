/*
 * Checked exception that can carry a message or a wrapped cause, extending Exception directly.
 */
package se.quavetia.common.exceptions;

/**
 * A problem occured in the software scan/search 
 */
public class SoftwareScanException extends Exception {

	/**
	 * A declared ID stays fixed instead of being computed from the class shape.
	 */
	private static final long serialVersionUID = 7745042598231078647L;
	
	public SoftwareScanException() {
		super();
	}
	
	public SoftwareScanException(String aMsg) {
		super(aMsg);
	}
	
	public SoftwareScanException(Throwable aException) {
		super(aException);
	}
}
