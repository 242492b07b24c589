package se.quavetia.oracleaudit.oracle.exceptions;

/**
 * A checked exception with message and cause constructors.
 */
public class ValidExitException extends Exception {
    
    public ValidExitException() {
    }
    
    public ValidExitException(String problem) {
        super(problem);
    }
    
    public ValidExitException(Throwable problem) {
        super(problem);
    }
}
