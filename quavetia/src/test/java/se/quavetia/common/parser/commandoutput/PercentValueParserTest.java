/*
 * Checks that a PercentParser bound to a case-insensitive header prefix reads the number before
 * the percent sign, with or without a space, whole or decimal, and falls back to the given default
 * when the text is not a number.
 */
package se.quavetia.common.parser.commandoutput;

import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.parser.commandoutput.headers.CaseInsensitiveStartWithHeader;
import se.quavetia.common.parser.commandoutput.splitters.CharacterSplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.PercentParser;

public class PercentValueParserTest {
    @Test
    public void testPercentValueParser() {
        ColumnDataParser dp = new ColumnDataParser(new CharacterSplitter(':'));
        dp.setParser(new CaseInsensitiveStartWithHeader("MyHeader"), new PercentParser());
        dp.parse("Myheader:    55%");
        Assert.assertEquals(55, dp.getValue("MyHeader").getFirstResultAsInteger(0).intValue());

        // Each case registers the parser again after reset, so the test does not depend on reset
        // keeping it.
        dp.reset();
        dp.setParser(new CaseInsensitiveStartWithHeader("MyHeader"), new PercentParser());
        dp.parse("Myheader:88 %");
        Assert.assertEquals(88, dp.getValue("MyHeader").getFirstResultAsInteger(0).intValue());

        dp.reset();
        dp.setParser(new CaseInsensitiveStartWithHeader("MyHeader"), new PercentParser());
        dp.parse("Myheader:AA %");
        // For "AA %" there is no number, so the default argument 0 is returned.
        Assert.assertEquals(0, dp.getValue("MyHeader").getFirstResultAsInteger(0).intValue());

        dp.reset();
        dp.setParser(new CaseInsensitiveStartWithHeader("MyHeader"), new PercentParser());
        dp.parse("Myheader:33.33%");
        Assert.assertEquals(33.33, dp.getValue("MyHeader").getFirstResultAsDouble(null), 0);
    }
}
