/*
 * Checks how ColumnDataParser turns line-oriented "header: value" command output into plain and
 * typed values. Each test builds a parser around a splitter that cuts every line into a header and
 * a value, then registers a header matcher with a ValueParser through setParser. It runs
 * parseMultiLine over sample text and reads results back by the registered header text via
 * getFirstValue, getValue or Feed. Every test registers its headers before parsing, and lookups go
 * by the same header strings used at registration.
 */
package se.quavetia.common.parser.commandoutput;

import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.parser.commandoutput.headers.CaseInsensitiveStartWithHeader;
import se.quavetia.common.parser.commandoutput.headers.CaseSensitiveStartsWithHeader;
import se.quavetia.common.parser.commandoutput.splitters.CharacterSplitter;
import se.quavetia.common.parser.commandoutput.splitters.RegexSplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.DelimitedValue;
import se.quavetia.common.parser.commandoutput.valueparsers.MemoryParser;
import se.quavetia.common.parser.commandoutput.valueparsers.MultiOption;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;
import se.quavetia.common.parser.commandoutput.valueparsers.ValueParser;

/**
 * Each test creates its own parser, so no parse results carry over between tests; only the
 * immutable sample text field is common to them.
 */
public class ColumnDataParserTest {

    /**
     * Sample output covering what the tests need: separator and title lines without a colon,
     * headers with nothing after the colon, values padded with many spaces, a value holding
     * commas, dashes and percent signs, sizes with mixed-case unit words, a dash in place of a
     * size, and a number too large for an int.
     */
    private final String lswparR = "=================================================================\n" +
            "Per - Defined\n" +
            "=================================================================\n" +
            "Active:                             yes\n" +
            "Resource Set:\n" +
            "CPU Shares:                         3\n" +
            "CPU Limits:                         50%-80%,85%\n" +
            "Memory Shares:\n" +
            "Memory Limits:                      40%-60%,65%\n" +
            "Per-Process Virtual Memory Limit:   unlimited\n" +
            "Total Virtual Memory Limit:         unlimited\n" +
            "Total Processes:\n" +
            "Total Threads:\n" +
            "Total PTYs:\n" +
            "Total Large Pages:\n" +
            "Max Message Queue IDs:\n" +
            "Max Semaphore IDs:\n" +
            "Max Shared Memory IDs:\n" +
            "Capacity Increment                         : 1.23\n" +
            "Kilobytes Memory                             : 2000 kilobytes\n" +
            "Kb Memory                             : 4096 kb\n" +
            "MB Memory                             : 4096 MB\n" +
            "Megabytes Memory                             : 1024 MegaBytes\n" +
            "Gigabytes Memory                             : 2048 gigaBytes\n" +
            "Gb Memory                             : 1 gB\n" +
            "No Memory                             : -\n" +
            "Max Pinned Memory: 1234567890123\n";

    @Test
    public void testMultiOption() {
        // Splitting on ':' separates header from value; none of the expectations below keep the
        // padding that follows the colon in the sample text.
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        // The options are spelled "Yes" and "NO", yet the expected result with the false flag is
        // the input's own "yes", so the matched text from the line is what comes back, not the
        // option spelling.
        dp.setParser(new CaseSensitiveStartsWithHeader("Active"), new MultiOption(false, "Yes", "NO"));
        dp.parseMultiLine(lswparR);
        Assert.assertEquals("yes", dp.getFirstValue("Active"));
    }

    @Test
    public void testTakeAnyNonEmpty() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Limits"), new TakeAny());
        dp.setParser(new CaseInsensitiveStartWithHeader("Per-Process Virtual Memory Limit"), new TakeAny());
        dp.parseMultiLine(lswparR);
        // The commas and percent signs stay intact because TakeAny applies no further split to the
        // value.
        Assert.assertEquals("50%-80%,85%", dp.getFirstValue("CPU Limits"));
        Assert.assertEquals("unlimited", dp.getFirstValue("Per-Process Virtual Memory Limit"));
    }

    @Test
    public void testDelimitedValue() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        // DelimitedValue splits the value again on ','; "50%-80%,85%" becomes "50%-80%" and "85%",
        // and getFirstValue returns only the first piece.
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Limits"), new DelimitedValue(new CharacterSplitter(',')));
        dp.parseMultiLine(lswparR);
        Assert.assertEquals("50%-80%", dp.getFirstValue("CPU Limits"));
    }

    @Test
    public void testTakeAnyEmpty() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("Total PTYs"), new TakeAny());
        dp.parseMultiLine(lswparR);
        // "Total PTYs:" has nothing after its colon; the header still matches and its value is the
        // empty string rather than null.
        Assert.assertEquals("", dp.getFirstValue("Total PTYs"));
    }

    @Test
    public void testReset() throws Exception {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Limits"), new TakeAny());
        dp.parseMultiLine(lswparR);
        Assert.assertEquals("50%-80%,85%", dp.getFirstValue("CPU Limits"));
        dp.reset();
        // After reset the same lookup answers "" rather than the earlier value, so cleared results
        // read like an empty value.
        Assert.assertEquals("", dp.getFirstValue("CPU Limits"));
    }

    @Test
    public void testFeed() throws Exception {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseSensitiveStartsWithHeader("Active"), new MultiOption(false, "Yes", "NO"));
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Limits"), new DelimitedValue(new CharacterSplitter(',')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Per-Process Virtual Memory Limit"), new TakeAny());
        dp.parseMultiLine(lswparR);

        TestConsumer consumer = new TestConsumer();
        // Feed pushes the parsed results to the consumer, and the assertions below read them back
        // from its map keyed by header text.
        dp.Feed(consumer);

        Assert.assertEquals("yes", consumer.map.get("Active"));
        // The two comma-delimited pieces arrive joined by one space, "50%-80% 85%", so Feed hands
        // over every result of a parser, not just the first.
        Assert.assertEquals("50%-80% 85%", consumer.map.get("CPU Limits"));
        Assert.assertEquals("unlimited", consumer.map.get("Per-Process Virtual Memory Limit"));
    }

    @Test
    public void testBadIndex() throws Exception {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Limits"), new DelimitedValue(new CharacterSplitter(',')));
        dp.parseMultiLine(lswparR);
        // getValue returns the ValueParser itself, which gives indexed access to each delimited
        // piece.
        ValueParser vp = dp.getValue("CPU Limits");
        Assert.assertEquals("50%-80%", vp.getFirstResult());
        Assert.assertEquals("50%-80%", vp.getResult(0));
        Assert.assertEquals("85%", vp.getResult(1));
        // Index 2 is past the two pieces "50%-80%" and "85%", and yields "" instead of throwing.
        Assert.assertEquals("", vp.getResult(2));
    }

    @Test
    public void testIntegerValue() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("CPU Shares"), new TakeAny());
        dp.setParser(new CaseInsensitiveStartWithHeader("Active"), new TakeAny());
        dp.parseMultiLine(lswparR);

        // "3" converts to 3; the argument is the fallback, returned only when conversion fails,
        // and getResultAsInteger takes the result index first and the fallback second.
        Assert.assertEquals(3, dp.getValue("CPU Shares").getFirstResultAsInteger(0).intValue());
        Assert.assertEquals(3, dp.getValue("CPU Shares").getResultAsInteger(0, 0).intValue());

        // "yes" has no numeric form, so both calls fall back to -1.
        Assert.assertEquals(-1, dp.getValue("Active").getFirstResultAsInteger(-1).intValue());
        Assert.assertEquals(-1, dp.getValue("Active").getResultAsInteger(0, -1).intValue());
    }

    @Test
    public void testDoubleValue() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("Capacity Increment"), new TakeAny());
        dp.setParser(new CaseInsensitiveStartWithHeader("Active"), new TakeAny());
        dp.parseMultiLine(lswparR);

        // This header line has spaces before its colon, and the starts-with matcher still finds
        // it; delta 0 demands exactly 1.23, and the null fallback is unused because the text
        // parses.
        Assert.assertEquals(1.23, dp.getValue("Capacity Increment").getFirstResultAsDouble(null), 0);
        Assert.assertEquals(1.23, dp.getValue("Capacity Increment").getResultAsDouble(0, null), 0);

        Assert.assertEquals(-1.0, dp.getValue("Active").getFirstResultAsDouble(-1.0), 0);
        Assert.assertEquals(-1.0, dp.getValue("Active").getResultAsDouble(0, -1.0), 0);
    }

    @Test
    public void testLongValue() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("Max Pinned Memory"), new TakeAny());
        dp.setParser(new CaseInsensitiveStartWithHeader("Active"), new TakeAny());
        dp.parseMultiLine(lswparR);

        // 1234567890123 is above the int maximum 2147483647, so this exercises the long conversion
        // rather than the int one.
        Assert.assertEquals(new Long("1234567890123"), dp.getValue("Max Pinned Memory").getFirstResultAsLong(null));
        Assert.assertEquals(new Long(1234567890123L), dp.getValue("Max Pinned Memory").getResultAsLong(0, null));

        // With a third argument the assertion compares as doubles with delta 0, so the fallback -1
        // returned for "yes" must equal -1 exactly.
        Assert.assertEquals(-1, dp.getValue("Active").getFirstResultAsLong(-1L), 0);
        Assert.assertEquals(-1, dp.getValue("Active").getResultAsLong(0, -1L), 0);
    }

    @Test
    public void testMemoryParser() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));

        // Each size value is split on a space into a number and a unit word; the expectations show
        // unit words matched regardless of case and scaled by powers of 1024.
        dp.setParser(new CaseInsensitiveStartWithHeader("Kilobytes Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Kb Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("MB Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Megabytes Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Gigabytes Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Gb Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("Active"), new MemoryParser(new CharacterSplitter(' ')));
        dp.setParser(new CaseInsensitiveStartWithHeader("No Memory"), new MemoryParser(new CharacterSplitter(' ')));
        dp.parseMultiLine(lswparR);

        ValueParser vp = dp.getValue("Kilobytes Memory");
        // Worked case: 2000 kilobytes gives 2000 × 1024 = 2,048,000 bytes.
        Assert.assertEquals(new Long(2000L * 1024L), vp.getFirstResultAsLong(null));

        vp = dp.getValue("Kb Memory");
        Assert.assertEquals(new Long(4096L * 1024L), vp.getFirstResultAsLong(null));

        vp = dp.getValue("MB Memory");
        // 4096 MB gives 4096 × 1024 × 1024 = 4,294,967,296, already past the int range, which is
        // why results are Long and the factors are long literals.
        Assert.assertEquals(new Long(4096L * 1024 * 1024), vp.getFirstResultAsLong(null));

        vp = dp.getValue("Megabytes Memory");
        Assert.assertEquals(new Long(1024L * 1024 * 1024), vp.getFirstResultAsLong(null));

        vp = dp.getValue("Gigabytes Memory");
        // 2048 gigabytes gives 2048 × 1024³ = 2,199,023,255,552.
        Assert.assertEquals(new Long(2048L * 1024 * 1024 * 1024), vp.getFirstResultAsLong(null));

        vp = dp.getValue("Gb Memory");
        Assert.assertEquals(new Long(1L * 1024 * 1024 * 1024), vp.getFirstResultAsLong(null));

        vp = dp.getValue("Active");
        // "yes" carries no number, so no long can be formed and the null fallback comes back.
        Assert.assertNull(dp.getValue("Active").getResultAsLong(0, null));

        vp = dp.getValue("No Memory");
        Assert.assertNull(dp.getValue("Active").getResultAsLong(0, null));
    }

    @Test
    public void testSwinfoHpUx() {
        String packageSection = "  vmProvider\n" +
                "vendor\n" +
                "vendor.title           \"Hewlett-Packard Company\"\n" +
                "vendor.tag             HP\n" +
                "product\n" +
                "tag                    vmProvider\n" +
                "title                  WBEM Provider for Integrity VM vmProvider\n" +
                "revision               B.04.10\n" +
                "size                   8125128\n" +
                "install_type           physical\n" +
                "install_date           201601191051.41\n" +
                "architecture           HP-UX_B.11.31_IA\n" +
                "vendor\n" +
                "vendor.title           \"Hewlett-Packard Company\"\n" +
                "vendor.tag             HP\n";

        // The regex takes the first run of non-space characters as header and, after whitespace,
        // the rest of the line as value; a bare line such as "vendor" or "product" has no second
        // part and cannot match.
        ColumnDataParser packageParser = new ColumnDataParser(new RegexSplitter("(\\S+)\\s+(.+)"));
        packageParser.setParser(new CaseInsensitiveStartWithHeader(PRODUCT_TAG), new TakeAny());
        packageParser.setParser(new CaseInsensitiveStartWithHeader(PRODUCT_SIZE), new TakeAny());
        packageParser.setParser(new CaseInsensitiveStartWithHeader(VENDOR_TITLE), new TakeAny());
        // Only three headers are registered, so lines such as revision or install_type are passed
        // over.
        packageParser.parseMultiLine(packageSection.toString());

        String productTag = packageParser.getValue(PRODUCT_TAG).getFirstResult();
        Long size = packageParser.getValue(PRODUCT_SIZE).getFirstResultAsLong(null);
        String vendor = packageParser.getValue(VENDOR_TITLE).getFirstResult();

        // The expected "vmProvider" shows that the "vendor.tag" line is not taken for "tag", since
        // its header begins with "vendor." instead.
        Assert.assertEquals("vmProvider", productTag);
        Assert.assertEquals(new Long(8125128), size);
        // vendor.title appears twice with the same text; the first is returned, and its double
        // quotes are kept as part of the value.
        Assert.assertEquals("\"Hewlett-Packard Company\"", vendor);
    }

    /**
     * Header keys shared by registration and lookup; getValue finds a result only by this exact
     * text, so both calls use the same constant.
     */
    private static final String PRODUCT_SIZE = "size";
    private static final String PRODUCT_TAG = "tag";
    private static final String VENDOR_TITLE = "vendor.title";
}
