/*
 * Accepts data only when it equals one of the given options, case-sensitively or not, and stores
 * the data as its result.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;

/**
 * Takes multiple string options and matches value against them.
 */
public class MultiOption extends ValueParser
{
	private final boolean myIsCaseSensitive;
	private final String[] myPossibleValues;

	public MultiOption(boolean caseSensitive, String... possibleValues)
	{
		this.myIsCaseSensitive = caseSensitive;
		this.myPossibleValues = possibleValues;
	}

	@Override
	public boolean parse(String data)
	{
		boolean result = false;
		if (data != null)
		{
			// Stops at the first match; null data or an empty option list returns false and leaves
			// the result untouched.
			for (int i = 0; !result && i < this.myPossibleValues.length; i++)
			{
				String curr = this.myPossibleValues[i];
				result = this.myIsCaseSensitive ? data.equals(curr) : data.equalsIgnoreCase(curr);
				if (result)
				{
					// Stores the input's own casing, such as RUNNING when it matched running.
					setResult(data);
				}
			}
		}
		return result;
	}

	@Override
	public void Visit(IHeader header, IValueConsumer consumer)
	{
		consumer.Consume(header, this);
	}
}
