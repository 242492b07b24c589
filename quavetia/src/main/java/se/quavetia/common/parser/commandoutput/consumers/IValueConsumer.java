package se.quavetia.common.parser.commandoutput.consumers;

import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.valueparsers.DelimitedValue;
import se.quavetia.common.parser.commandoutput.valueparsers.MemoryParser;
import se.quavetia.common.parser.commandoutput.valueparsers.MultiOption;
import se.quavetia.common.parser.commandoutput.valueparsers.PercentParser;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;

/**
 * Classes implementing this interface will be used as a consumer to get total control over the outputs.
 * Since the outputs are different types and we need to keep them as such this is done using double dispatch.
 */
public interface IValueConsumer {
    /**
     * Will be called by the {@link DelimitedValue} object and is used to receive the value.
     *
     * @param header The header for this value.
     * @param value  The value to use.
     */
    void Consume(IHeader header, DelimitedValue value);

    /**
     * Will be called by the {@link MultiOption} object and is used to receive the value.
     *
     * @param header The header for this value.
     * @param value  The value to use.
     */
    void Consume(IHeader header, MultiOption value);

    /**
     * Will be called by the {@link MemoryParser} object and is used to receive the value.
     *
     * @param header The header for this value.
     * @param value  The value to use.
     */
    void Consume(IHeader header, MemoryParser value);

    /**
     * Will be called by the {@link TakeAny} object and is used to receive the value.
     *
     * @param header The header for this value.
     * @param value  The value to use.
     */
    void Consume(IHeader header, TakeAny value);

    /**
     * Will be called by the {@link PercentParser} object and is used to receive the value.
     *
     * @param header The header for this value.
     * @param value  The value to use.
     */
    void Consume(IHeader header, PercentParser value);

}
