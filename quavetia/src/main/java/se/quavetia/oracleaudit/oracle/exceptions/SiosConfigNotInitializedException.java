/*
 * A checked exception that the config handler and the module factory throw when no usable
 * configuration or module type is set.
 */
package se.quavetia.oracleaudit.oracle.exceptions;

public class SiosConfigNotInitializedException extends Exception {

  public SiosConfigNotInitializedException() {
    super();
  }

  public SiosConfigNotInitializedException(String message) {
    super(message);
  }

  public SiosConfigNotInitializedException(Throwable cause) {
    super(cause);
  }
}
