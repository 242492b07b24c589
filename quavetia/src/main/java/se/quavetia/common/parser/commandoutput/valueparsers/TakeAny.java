/*
 * Stores any data, null included, as its first result and always reports success.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;

/**
 * Blindly takes the passed in value.
 */
public class TakeAny extends ValueParser
{
	@Override
	public boolean parse(String data)
	{
		setResult(data);
		return true;
	}

	@Override
	public void Visit(IHeader header, IValueConsumer consumer)
	{
		consumer.Consume(header, this);
	}
}
