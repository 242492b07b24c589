/*
 * Holds one lazily created LogTracker instance and a static log tag, both shared across the
 * process.
 */
package se.quavetia.common.logging;

public class LogTracker {
  /** Tag used for this module's log entries. */
  private static String logTag;

  private static LogTracker logTracker;

  private LogTracker() {
    // nothing.
  }

  public static void createTracker() {
    // Replaces any instance already held, so callers keeping the old one won't see the new one.
    logTracker = new LogTracker();
  }

  public static LogTracker createTrackerReturnObject() {
    logTracker = new LogTracker();
    return logTracker;
  }

  public static LogTracker getTracker() {
    if (logTracker == null) {
      createTracker();
    }
    return logTracker;
  }

  public static final String getLogTag() {
    return logTag;
  }

  public static final void setLogTag(final String newLogTag) {
    logTag = newLogTag;
  }
}
