/*
 * A checked exception with no fields of its own, created with no detail, a message or a cause.
 */
package se.quavetia.oracleaudit.oracle.exceptions;

public class DatabaseNoMountException extends Exception {

    public DatabaseNoMountException() {
    }

    public DatabaseNoMountException(String message) {
        super(message);
    }

    public DatabaseNoMountException(Throwable cause) {
        super(cause);
    }

}
