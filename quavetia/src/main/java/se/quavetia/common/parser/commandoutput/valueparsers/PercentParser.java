/*
 * Accepts a number with an optional percent sign and stores the trimmed number text.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import java.util.regex.Pattern;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;

public class PercentParser extends ValueParser
{

	@Override
	public boolean parse(String data)
	{
		boolean res = false;

		// Only one part may remain: " 50 %" and "50%" give one part since trailing empties drop,
		// while "%50" gives two and fails.
		String[] parts = data.split(Pattern.quote("%"));

		if (parts.length== 1)
		{
			String trimmed = parts[0].trim();
			try
			{
				Double.parseDouble(trimmed);
				res = true;
				setResult(trimmed);
			}
			catch (NumberFormatException e)
			{
				LOGGER.warning("Could not parse '" + trimmed + "' as double", e);
			}
		}

		return res;
	}

	@Override
	public void Visit(IHeader header, IValueConsumer consumer)
	{
		consumer.Consume(header, this);
	}
}
