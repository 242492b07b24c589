/*
 * Collects the values handed to it into a map from header text to a string, so tests can check
 * what a parser delivered through the IValueConsumer double dispatch.
 */
package se.quavetia.common.parser.commandoutput;

import java.util.HashMap;

import org.junit.Ignore;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.valueparsers.DelimitedValue;
import se.quavetia.common.parser.commandoutput.valueparsers.MemoryParser;
import se.quavetia.common.parser.commandoutput.valueparsers.MultiOption;
import se.quavetia.common.parser.commandoutput.valueparsers.PercentParser;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;

@Ignore("This is not a test class")
public class TestConsumer implements IValueConsumer {
    /**
     * A later value for the same header text replaces the earlier one.
     */
    public final HashMap<String, String> map = new HashMap<>();

    @Override
    public void Consume(IHeader header, DelimitedValue value) {
        // Only the first two pieces are kept, joined by a space, so "123,456" split on ',' is
        // stored as "123 456".
        map.put(header.getHeader(), value.getResult(0) + " " + value.getResult(1));
    }

    @Override
    public void Consume(IHeader header, MultiOption value) {
        map.put(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, TakeAny value) {
        map.put(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, PercentParser value) {
        map.put(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, MemoryParser value) {
        map.put(header.getHeader(), value.getFirstResult());
    }
}
