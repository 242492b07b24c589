/*
 * Stores each part the splitter returns as an indexed result, accepting the data only when it
 * splits into two or more parts.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;
import se.quavetia.common.parser.commandoutput.splitters.ISplitter;

/**
 * Takes the result from the splitter and sets the result to the strings it returns.
 */
public class DelimitedValue extends ValueParser
{
	private final ISplitter mySplitter;

	public DelimitedValue(ISplitter splitter)
	{
		this.mySplitter = splitter;
	}

	@Override
	public boolean parse(String data)
	{
		boolean result = false;
		String[] split = this.mySplitter.split(data);

		if (split.length < 2)
		{
			result = false;
		}
		else
		{
			int i = 0;
			// Fills indexes from 0; higher entries left from an earlier parse remain until reset
			// is called.
			for (String s : split)
			{
				setResult(i, s);
				++i;
			}
			result = true;
		}

		return result;
	}

	@Override
	public void Visit(IHeader header, IValueConsumer consumer)
	{
		// Passes itself as a DelimitedValue so the consumer can handle it by its type.
		consumer.Consume(header, this);
	}
}
