/*
 * Turns a value and unit pair from the splitter into a memory size, stored as one decimal result
 * string.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.splitters.ISplitter;

/**
 * Parses a memory size from a value and its unit, like 19772 kB.
 */
public class MemoryParser extends ValueParser
{
	private final ISplitter mySplitter;
	static final SnowLogger LOGGER = SnowLogger.getLogger(MemoryParser.class.getName());

	public MemoryParser(ISplitter splitter)
	{
		this.mySplitter = splitter;
	}

	@Override
	public boolean parse(String data)
	{
		boolean result = false;
		String[] split = this.mySplitter.split(data);
		// Exactly two parts, value then unit, are required; any other count returns false and
		// keeps the old result.
		if (split.length == 2)
		{
			// SystemHelper does the conversion from the number and its unit.
			Long totalPhMem = SystemHelper.getMemorySizeFromString(split[0], split[1]);
			setResult(String.valueOf(totalPhMem));
			result = true;
		}
		return result;
	}

	@Override
	public void Visit(IHeader header, IValueConsumer consumer)
	{
		consumer.Consume(header, this);
	}
}
