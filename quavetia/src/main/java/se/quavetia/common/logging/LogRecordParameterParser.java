package se.quavetia.common.logging;

import java.util.logging.LogRecord;

/**
 * Parser to get the first parameter if any from a log post.
 */
public final class LogRecordParameterParser {
  /** The place in the array where the context is. */
  private static final int CONTEXT_PLACEMENT = 0;

  /** The current logRecord's context. */
  private String logRecordContext = null;

  /**
   * @param record
   *          the log post to parse.
   */
  public void parse(final LogRecord record) {
    // Only index 0 is read; further parameters such as level or condition are ignored.
    final Object[] parameters = record.getParameters();

    if (parameters != null) {
      try {
        // A non-String first element throws ClassCastException and leaves the previous context in
        // place, as does an empty array.
        logRecordContext = (String) parameters[CONTEXT_PLACEMENT];
      } catch (final Exception e) {
        /* Parameter was not a string... */
      }
    }
  }

  /**
   * @return The LogRecord context of the last log post.
   */
  public String getContext() {
    // Null until a record with a String first parameter has been parsed.
    return logRecordContext;
  }

  /**
   * @return true if the log post had a context.
   */
  public boolean hasContext() {
    return logRecordContext != null;
  }
}
