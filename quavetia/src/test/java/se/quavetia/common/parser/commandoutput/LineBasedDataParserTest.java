/*
 * Checks LineBasedDataParser with a colon splitter: reading values by column header and row index,
 * clearing with reset, empty fields, a column parser registered before parsing, and a header that
 * begins with '#'.
 */
package se.quavetia.common.parser.commandoutput;

import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.parser.commandoutput.splitters.CharacterSplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.DelimitedValue;

public class LineBasedDataParserTest {
    /**
     * The second data row ends in ':', so column D must come back as an empty piece; parseData
     * keeps a row only when its piece count equals the four headers.
     */
    private final String data = "A:B:C:D\n"
            + "11:2:33:444\n"
            + "QQ:EE:r:\n"
            ;

    @Test
    public void testParse() throws Exception {
        LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
        parser.parseMultiLine(data);
        Assert.assertEquals("11", parser.get(0, "A").getFirstResult());
        Assert.assertEquals("2", parser.get(0, "B").getFirstResult());
        Assert.assertEquals("33", parser.get(0, "C").getFirstResult());
        Assert.assertEquals("444", parser.get(0, "D").getFirstResult());

        Assert.assertEquals("QQ", parser.get(1, "A").getFirstResult());
        Assert.assertEquals("EE", parser.get(1, "B").getFirstResult());
        Assert.assertEquals("r", parser.get(1, "C").getFirstResult());
        Assert.assertEquals("", parser.get(1, "D").getFirstResult());
    }

    @Test
    public void testReset() throws Exception {
        LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
        parser.parseMultiLine(data);
        Assert.assertEquals("11", parser.get(0, "A").getFirstResult());

        parser.reset();
        // reset empties the column lists but keeps the headers, so index 0 is now out of range and
        // get returns the TakeAny parser without giving it a value.
        Assert.assertEquals("", parser.get(0, "A").getFirstResult());
    }


    @Test
    public void testEmptyData() throws Exception {
        LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
        // The first non-empty line passed to parse becomes the header row, and every later line is
        // a data row.
        parser.parse("Header1:Header2");
        parser.parse("data:");
        parser.parse(":data2");
        Assert.assertEquals("data", parser.get(0, "Header1").getFirstResult());
        Assert.assertEquals("", parser.get(0, "Header2").getFirstResult());

        Assert.assertEquals("", parser.get(1, "Header1").getFirstResult());
        Assert.assertEquals("data2", parser.get(1, "Header2").getFirstResult());
    }

    @Test
    public void testUseParser() throws Exception {
        LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
        // The parser must be set before the header line is read, because activateParsers attaches
        // prepared parsers at that point and then clears them.
        parser.setParser("A", new DelimitedValue(new CharacterSplitter(',')));
        parser.parseMultiLine("A:B\n" +
                "123,456:678");
        Assert.assertEquals("123", parser.get(0, "A").getFirstResult());
        // Column A is split again on ',', so "123,456" gives "123" at index 0 and "456" at index
        // 1.
        Assert.assertEquals("456", parser.get(0, "A").getResult(1));
        Assert.assertEquals("678", parser.get(0, "B").getFirstResult());
    }

    @Test
    public void testDataFromAIX() {
        String s =
                "#name:state:type:hostname:directory:rootvgwpar\n" +
                        "Per:A:S:Per:/wpars/Per:no";
        LineBasedDataParser parser = new LineBasedDataParser(new CharacterSplitter(':'));
        parser.parseMultiLine(s);
        // The leading '#' stays part of the header key.
        Assert.assertEquals(1, parser.getResultCount("#name"));
        Assert.assertEquals(1, parser.getResultCount("type"));
    }
}
