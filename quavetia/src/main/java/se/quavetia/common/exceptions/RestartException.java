/*
 * ExitException subtype, so existing catch blocks for ExitException also receive it.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class RestartException extends ExitException {
	
	public RestartException() {
		super();
	}
	
	public RestartException(String aMsg) {
		super(aMsg);
	}
	
	public RestartException(Throwable aException) {
		super(aException);
	}
}
