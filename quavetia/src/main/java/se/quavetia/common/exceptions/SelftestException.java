/*
 * ExitException subtype with no fields of its own, so its type and message are all it adds.
 */
package se.quavetia.common.exceptions;

@SuppressWarnings("serial")
public class SelftestException extends ExitException {
	
	public SelftestException() {
		super();
	}
	
	public SelftestException(String aMsg) {
		super(aMsg);
	}
	
	public SelftestException(Throwable aException) {
		super(aException);
	}
}
