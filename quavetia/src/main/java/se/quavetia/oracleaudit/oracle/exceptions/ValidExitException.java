/*
 * A checked exception with constructors for no detail, a message or a cause, and nothing else.
 */
package se.quavetia.oracleaudit.oracle.exceptions;

public class ValidExitException extends Exception {
    
    public ValidExitException() {
    }
    
    public ValidExitException(String message) {
        super(message);
    }
    
    public ValidExitException(Throwable cause) {
        super(cause);
    }
}
