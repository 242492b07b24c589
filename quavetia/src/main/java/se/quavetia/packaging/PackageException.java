/*
 * Checked exception for package errors, built with no detail, with a message, or around a wrapped
 * cause.
 */
package se.quavetia.packaging;

public class PackageException extends Exception {

	private static final long serialVersionUID = -5238632014545334782L;

	public PackageException(){
		super();
	}
	
	public PackageException(String message) {
		super(message);
	}
	
	public PackageException(Throwable arg0) {
		super(arg0);
	}

}
