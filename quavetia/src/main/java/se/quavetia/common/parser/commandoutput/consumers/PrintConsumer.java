/*
 * Prints each value it receives to standard output as its header text and first result, one line
 * per value, through the IValueConsumer double-dispatch methods.
 */
package se.quavetia.common.parser.commandoutput.consumers;

import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.valueparsers.DelimitedValue;
import se.quavetia.common.parser.commandoutput.valueparsers.MemoryParser;
import se.quavetia.common.parser.commandoutput.valueparsers.MultiOption;
import se.quavetia.common.parser.commandoutput.valueparsers.PercentParser;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;

/**
 * This simple consumer prints out all the data that is feed to it
 */
public class PrintConsumer implements IValueConsumer {
    /**
     * The 1 and 2 in the format are minimum field widths, not argument positions, so header "A"
     * with value "11" prints 'A' '11', while an empty value is padded to two spaces.
     */
    private void print(String header, String value) {
        System.out.println(String.format("'%1s' '%2s'", header, value));
    }

    /**
     * All five overloads print only getFirstResult, so later pieces of a split value are not
     * shown.
     */
    @Override
    public void Consume(IHeader header, DelimitedValue value) {
        print(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, MultiOption value) {
        print(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, TakeAny value) {
        print(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, PercentParser value) {
        print(header.getHeader(), value.getFirstResult());
    }

    @Override
    public void Consume(IHeader header, MemoryParser value) {
        print(header.getHeader(), value.getFirstResult());
    }
}
