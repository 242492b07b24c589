/*
 * Turns each LogRecord into one semicolon-separated line. The line holds a timestamp with a colon
 * in the zone offset, the level name mapped to Snow wording and padded, and the context from the
 * first record parameter. Source class and method follow only below INFO, then the message with
 * its line breaks flattened. The record's own message is overwritten with the flattened text
 * before it is formatted.
 */
package se.quavetia.common.logging;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Custom formatter for Snow needs, fields separated by ';':
 * <ul>
 * <li>Date format: yyyy-MM-dd'T'HH:mm:ssZ (with a ':' in the zone offset)</li>
 * <li>Level, padded to a fixed width</li>
 * <li>Context</li>
 * <li>Class (only below INFO)</li>
 * <li>Method (only below INFO)</li>
 * <li>Message</li>
 * </ul>
 */
class SnowFormatter extends Formatter {

    /*
     * (non-Javadoc)
     * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
     */
    @Override
    public String format(final LogRecord record) {
        final StringBuilder builder = new StringBuilder();

        final StringBuilder level = new StringBuilder(convertJavaLevelToSnowLevel(record.getLevel()));
        final LogRecordParameterParser lrpp = new LogRecordParameterParser();
        lrpp.parse(record);

        // Used when parameters are absent, or when index 0 is missing, null or not a String.
        String context = "*None*";

        if (record.getParameters() != null) {
            if (lrpp.hasContext()) {
                context = lrpp.getContext();
            }
        }

        // The ';' is added before padding, so "Info;" is left-justified to 16 characters with 11
        // trailing spaces.
        level.append(";");

        // Set fixed length of level field:
        final String paddedLevel = String.format("%1$-16s", level);

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ") {
            @Override
            public StringBuffer format(final Date date, final StringBuffer toAppendTo, final FieldPosition pos) {
                final StringBuffer toFix = super.format(date, toAppendTo, pos);
                // Z yields an offset such as +0100, and inserting before the last two characters
                // gives +01:00.
                return toFix.insert(toFix.length() - 2, ':');
            }
        };

        builder.append(dateFormat.format(new Date(record.getMillis()))).append("; ");
        builder.append(paddedLevel);
        builder.append(context).append(";");

        if (record.getLevel().intValue() < Level.INFO.intValue()) {
            builder.append(" ").append(record.getSourceClassName()).append("; ").append(record.getSourceMethodName())
                    .append(";");
        } else {
            // Empty class and method fields keep the separator count equal to that of the detailed
            // form.
            builder.append(";;");
        }

        String message = null;
        if (record.getMessage() != null) {
            // Each CR or LF becomes a space, so a CRLF turns into two spaces.
            message = record.getMessage().replaceAll("\r|\n", " ");
        }
        record.setMessage(message);
        builder.append(" ").append(formatMessage(record));
        builder.append("\n");
        return builder.toString();
    }

    private static String convertJavaLevelToSnowLevel(final Level level) {
        String returnValue = level.getName();

        // Levels are compared by intValue, so any level sharing a standard value maps the same
        // way. WARNING, CONFIG, ALL and OFF keep their own names.
        if (level.intValue() == Level.SEVERE.intValue()) {
            returnValue = "ERROR";
        } else if (level.intValue() == Level.INFO.intValue()) {
            returnValue = "Info";
        } else if ((level.intValue() == Level.FINE.intValue()) || (level.intValue() == Level.FINER.intValue())) {
            returnValue = "Trace";
        } else if (level.intValue() == Level.FINEST.intValue()) {
            returnValue = "Verbose";
        }
        return returnValue;
    }

}
