/*
 * Turns each java.util.logging record into one semicolon-separated text line: an ISO-style
 * timestamp, a level name padded to 16 characters, the fixed tag MiddlewareScanner, the source
 * class and method for levels below INFO, and then the message with its line breaks flattened. For
 * example, a SEVERE record starts with the timestamp followed by "ERROR;" padded with spaces.
 */
package se.quavetia.oracleaudit.logger;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/***
 * Basic logging formatter.
 */
public class LogFormatter extends Formatter {


    @Override
	public String format(final LogRecord record) {
        final StringBuilder builder = new StringBuilder();
        StringBuilder level = new StringBuilder(
                convertJavaLevelToSnowLevel(record.getLevel())
        );
        final String fieldSeparator = ";";
        level.append(fieldSeparator);
        // The separator is appended before padding, so "Info;" (5 chars) becomes "Info;" plus 11
        // spaces, which keeps the columns aligned.
        String paddedLevel = String.format("%1$-16s", level);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ") {
            @Override
            public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
                StringBuffer toFix = super.format(date, toAppendTo, pos);
                // The Z pattern ends with an offset such as +0100, so inserting at length minus 2
                // gives +01:00.
                return toFix.insert(toFix.length() - 2, ':');
            }
        };
        builder.append(dateFormat.format(new Date(record.getMillis()))).append("; ");
        builder.append(paddedLevel);
        builder.append("MiddlewareScanner").append(fieldSeparator);
        // Only records finer than INFO (FINE, FINER, FINEST and similar) carry source class and
        // method; other levels get empty fields instead.
        if (record.getLevel().intValue() < Level.INFO.intValue()) {
            builder.append(" ").append(record.getSourceClassName()).append("; ").append(record.getSourceMethodName()).append(fieldSeparator);
        } else {
            builder.append(";;");
        }
        builder.append(fieldSeparator);
        String message = null;
        if (record.getMessage() != null) {
            message = record.getMessage().replaceAll("\r|\n", " ");
        }
        // Writes the flattened message back into the record, so formatMessage sees no line breaks
        // and the record itself is changed.
        record.setMessage(message);

        builder.append(" ").append(formatMessage(record));
        builder.append("\n");
        return builder.toString();
    }

    /**
     * SEVERE, INFO, FINE/FINER and FINEST get their own names; any other level, such as WARNING,
     * keeps its Java name.
     */
    private static String convertJavaLevelToSnowLevel(final Level level) {
        String returnValue = level.getName();

        if (level.intValue() == Level.SEVERE.intValue()) {
            returnValue = "ERROR";
        } else if (level.intValue() == Level.INFO.intValue()) {
            returnValue = "Info";
        } else if (level.intValue() == Level.FINE.intValue() || level.intValue() == Level.FINER.intValue()) {
            returnValue = "Trace";
        } else if (level.intValue() == Level.FINEST.intValue()) {
            returnValue = "Verbose";
        }

        return returnValue;
    }
}
