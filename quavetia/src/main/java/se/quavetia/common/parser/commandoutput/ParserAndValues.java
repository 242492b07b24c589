package se.quavetia.common.parser.commandoutput;

import java.util.ArrayList;

import se.quavetia.common.parser.commandoutput.valueparsers.ValueParser;

/**
 * This class is used for holding the parsed values with its connected parser.
 */
class ParserAndValues {
    /**
     * Stays null when no parser was prepared for the header; get then falls back to TakeAny.
     */
    private ValueParser myParser = null;
    /**
     * Holds one raw string per data row, in row order; the parser works on these only when get is
     * called.
     */
    private final ArrayList<String> myValue = new ArrayList<>();

    public ArrayList<String> getValue() {
        return myValue;
    }

    public ValueParser getParser() {
        return myParser;
    }

    public void setParser(ValueParser myParser) {
        this.myParser = myParser;
    }
}
