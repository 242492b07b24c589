package se.quavetia.common.parser.commandoutput;

import java.util.HashMap;
import java.util.Iterator;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.splitters.ISplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.ValueParser;

public class ColumnDataParser {
    private final HashMap<IHeader, ValueParser> myParser = new HashMap<IHeader, ValueParser>();
    private final HashMap<String, IHeader> myHeaderLookup = new HashMap<String, IHeader>();
    private final ISplitter mySplitter;

    public ColumnDataParser(ISplitter splitter) {
        mySplitter = splitter;
    }

    /**
     * Adds an expected header line in the script output together with the class to handle the result.
     * 
     * @param header    The header to search for in the script output.
     * @param parser    The class that can be used to access the result.
     */
    public void setParser(IHeader header, ValueParser parser) {
        myParser.put(header, parser);
        // Lookup is by header text, so a second header with the same text replaces the first here
        // while both stay in myParser and are still parsed.
        myHeaderLookup.put(header.getHeader(), header);
    }

    public void reset() {
        myParser.clear();
        myHeaderLookup.clear();
    }

    public boolean parse(String line) {
        boolean found = false;

        String[] lineParts = mySplitter.split(line);

        // The first part names the header; the remaining parts are offered to its parser until one is accepted.
        for (Iterator<IHeader> it = myParser.keySet().iterator(); !found && it.hasNext();) {
            IHeader header = it.next();

            // A matching header whose parser accepts no part does not end the search, so later
            // headers are still tried; HashMap order decides which of several matching headers
            // wins.
            if (lineParts.length > 0 && header.isMatch(lineParts[0].trim())) {
                ValueParser parser = myParser.get(header);

                for (int i = 1; !found && i < lineParts.length; i++) {
                    found = parser.parse(lineParts[i].trim());
                }
            }
        }

        return found;
    }

    public boolean parseMultiLine(String multiLineText) {
        boolean anyMatchFound = false;

        // A trailing carriage return from Windows line endings is removed by the trim below, and
        // blank lines are skipped.
        String[] lines = multiLineText.split("\\n");
        for (String currentLine: lines) {
        	final String trimmedLine = currentLine.trim();

        	if (trimmedLine.length() > 0) {
                // Uses |= so one matching line makes the whole result true.
                anyMatchFound |= parse(trimmedLine);
        	}
        }

        return anyMatchFound;
    }

    public String getFirstValue(String wantedHeader) {
        // Unknown headers give an empty string rather than null.
        String result = "";

        ValueParser vp = getValue(wantedHeader);
        if (vp != null) {
            result = vp.getFirstResult();
        }

        return result;
    }

    public ValueParser getValue(String wantedHeader) {
        IHeader header = myHeaderLookup.get(wantedHeader);
        ValueParser vp = null;

        if (header != null) {
            vp = myParser.get(header);
        }

        return vp;
    }

    public void Feed(IValueConsumer consumer) {
        // Consumers receive headers in HashMap order, not in the order they were added.
        for (IHeader header : myParser.keySet()) {
            ValueParser vp = myParser.get(header);
            vp.Visit(header, consumer);
        }
    }
}
