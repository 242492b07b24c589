package se.quavetia.common.parser.commandoutput;

import java.util.HashMap;
import java.util.LinkedHashMap;

import se.quavetia.common.parser.commandoutput.splitters.ISplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;
import se.quavetia.common.parser.commandoutput.valueparsers.ValueParser;

/**
 * This class parses Commands output that is formated as rows and columns. The first line must define headers for the columns.
 * The class is useful when parsing outputs from various reading commands.
 * <p>
 * Example:<br>
 * This data:<br>
 * A:B<br>
 * 11:22<br>
 * <p>
 * Use it like this:
 * <pre>
 * {@code
 * LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
 * parser.parseMultiLine("A:B\n" +"11:22");
 * Assert.assertEquals("11", parser.get(0, "A").getFirstResult());
 * Assert.assertEquals("22", parser.get(0, "B").getFirstResult());
 * }
 * </pre>
 * <p>
 * Therefore the lines are evaluated separately and the data are available immediately.
 */
public class LineBasedDataParser {

    /**
     * Holds parsed values for used columns/headers to be used.
     */
    private final LinkedHashMap<String, ParserAndValues> myResultSet = new LinkedHashMap<>();

    /**
     * Holds parsers to be used when parsing a column.
     */
    private final HashMap<String, ValueParser> myPreparedParsers = new HashMap<>();

    /**
     * TakeAny is used by default for all fields that do not have a special parser.
     */
    private final TakeAny takeAny = new TakeAny();

    /**
     * The splitter is used to split the column data into pieces.
     */
    private final ISplitter mySplitter;
    /**
     * This flag indicates that we have parsed the header of the column data.
     */
    private boolean myIsHeaderParsed = false;

    /**
     * Creates the parser.
     *
     * @param splitter The mySplitter to use.
     */
    public LineBasedDataParser(ISplitter splitter) {
        mySplitter = splitter;
    }

    /**
     * Use this to parse a normal one-line string.
     *
     * @param line The line to parse.
     */
    public void parse(String line) {
        // Lines that are empty or hold only line breaks are skipped, so they neither become the
        // header nor add a row.
        if (line.replace("\n", "").length() > 0) {
            // The first non-empty line after construction or reset is always taken as the header
            // line; every later one is data.
            if (myIsHeaderParsed) {
                parseData(line);
            } else {
                //We are waiting for one or more headers.
                parseHeader(line);
            }
        }
    }

    /**
     * Clears all values from the previous data. Can be used to call the parseMultiline again to reuse it.
     */
    public void reset() {
        // Column values are cleared but the headers stay, so a new header line after reset adds
        // any new names to the old ones.
        for (String header : myResultSet.keySet()) {
            ParserAndValues item = myResultSet.get(header);
            item.getValue().clear();
        }
        myIsHeaderParsed = false;
    }

    /**
     * Use this if the headers are unknown. This must be called before the parseMultiLine for this to work!
     * If an unknown header is found No Parser is active which means all data is just taken raw.
     *
     * @param header The exact header used.
     * @param vp     The parser to use for this header.
     */
    public void setParser(String header, ValueParser vp) {
        myPreparedParsers.put(header, vp);
    }

    /**
     * Get the value of a row/col. Examples:
     * "1" "ColHeader2"
     * "3" "ColHeader5"
     * "Your header"
     * <p>
     * Note that case sensitivity is applied!
     *
     * @param index  The row index to look for. Starts at 0.
     * @param header The column header to look for.
     * @return The value for this row/column.
     */
    public ValueParser get(int index, String header) {
        // The same TakeAny instance is returned for every unknown header or a column without a
        // parser, so a caller holding an earlier result sees it reset by the next call.
        ValueParser vp = takeAny;
        vp.reset();
        ParserAndValues item = myResultSet.get(header);
        if (item != null) {
            if (item.getParser() != null) {
                vp = item.getParser();
                // Column parsers are shared too: each get resets and reuses the one instance, so
                // only the latest returned result is valid.
                vp.reset();
            }
            // An index outside the stored rows leaves the parser reset and empty rather than
            // throwing.
            if (index >= 0 && index < item.getValue().size()) {
                vp.parse(item.getValue().get(index));
            }
        }
        return vp;
    }

    /**
     * Sets the data to be parsed. Splitting the string and line breaks is done inside this class.
     *
     * @param multiLine A long string with many values.
     */
    public void parseMultiLine(String multiLine) {
        // An empty line produced by the split is ignored by parse.
        String[] lines = multiLine.split("\\n");
        for (String curr : lines) {
            parse(curr);
        }
    }

    /**
     * Return the number of rows of the column with this header.
     *
     * @param header The header to search for.
     * @return The number of rows.
     */
    public int getResultCount(String header) {
        int res = 0;
        // An unknown header or no header yet gives 0.
        if (myResultSet.size() > 0) {
            ParserAndValues item = myResultSet.get(header);
            if (item != null) {
                res = item.getValue().size();
            }
        }
        return res;
    }

    /**
     * Parse the data part of the string and put them in the result set.
     *
     * @param line The line to parse.
     */
    private void parseData(String line) {
        String[] split = mySplitter.split(line);
        // A row is kept only when it splits into exactly as many fields as there are headers; any
        // other row is dropped silently.
        if (split.length == myResultSet.size()) {
            int i = 0;
            for (String header : myResultSet.keySet()) {
                ParserAndValues item = myResultSet.get(header);
                // Fields are matched to headers by position, which relies on the LinkedHashMap
                // keeping header insertion order.
                item.getValue().add(split[i++]);
            }
        }
    }

    /**
     * Parse the header part of the string and prepare for the actual data to come
     *
     * @param line The line to parse.
     */
    private void parseHeader(String line) {
        myIsHeaderParsed = true;
        String[] split = mySplitter.split(line);
        for (String header : split) {
            // A repeated header name reuses the existing column, so the header count shrinks and
            // rows with the full field count are then dropped.
            ParserAndValues item = myResultSet.get(header);
            if (item == null) {
                item = new ParserAndValues();
                myResultSet.put(header, item);
            }
        }
        // Prepared parsers are attached only here, so setParser calls made after the header line
        // have no effect until the next reset and header.
        activateParsers();
    }

    /**
     * Add the prepared parsers to the headers in the result set. Prepared parsers means that it is used when the headers are
     * not known in advance and more or less anonymous. ALl prepared parsers that are not used are discarded.
     */
    private void activateParsers() {
        for (String header : myResultSet.keySet()) {
            ValueParser vp = myPreparedParsers.get(header);
            ParserAndValues item = myResultSet.get(header);
            if (item != null) {
                // A header without a prepared parser gets null here, which also removes any parser
                // it had from an earlier header line.
                item.setParser(vp);
            }
        }
        // Clearing means parsers must be set again before each header line that should use them.
        myPreparedParsers.clear();
    }

    public void dumpHeaders() {
        for (String header : myResultSet.keySet()) {
            System.out.println(header);
        }
    }

}
