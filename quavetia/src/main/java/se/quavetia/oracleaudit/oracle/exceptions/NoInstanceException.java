/*
 * A plain checked exception whose constructors pass either nothing, a message or a cause to
 * Exception.
 */
package se.quavetia.oracleaudit.oracle.exceptions;

public class NoInstanceException extends Exception {

  public NoInstanceException() {
    super();
  }

  public NoInstanceException(String message) {
    super(message);
  }

  public NoInstanceException(Throwable cause) {
    super(cause);
  }
}
