/*
 * A checked exception that only carries a message or a cause; it adds no state or behavior.
 */
package se.quavetia.oracleaudit.oracle.exceptions;

public class SqlPlusException extends Exception {
    
    public SqlPlusException() {
    }
    
    public SqlPlusException(String message) {
        super(message);
    }
    
    public SqlPlusException(Throwable cause) {
        super(cause);
    }
    
}
