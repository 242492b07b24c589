/*
 * Base for the value parsers: a subclass's parse decides whether data fits and records strings in
 * an index-addressed result list, which callers read back as text or as Integer, Long or Double
 * with a default. Visit hands the parser to a consumer for a header, and reset empties the results
 * between uses.
 */
package se.quavetia.common.parser.commandoutput.valueparsers;

import java.util.ArrayList;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.parser.commandoutput.consumers.IValueConsumer;
import se.quavetia.common.parser.commandoutput.headers.IHeader;

public abstract class ValueParser
{
	protected static SnowLogger LOGGER = SnowLogger.getLogger(ValueParser.class.getName());

	private final ArrayList<String> myResultValue = new ArrayList<>();

	public abstract boolean parse(String data);

	public String getFirstResult()
	{
		// No result yields the empty string, not null.
		return this.myResultValue.size() > 0 ? this.myResultValue.get(0) : "";
	}

	public Integer getFirstResultAsInteger(Integer defaultValue)
	{
		return getResultAsInteger(0, defaultValue);
	}

	public Double getFirstResultAsDouble(Double defaultValue)
	{
		return getResultAsDouble(0, defaultValue);
	}

	public Long getFirstResultAsLong(Long defaultValue)
	{
		return getResultAsLong(0, defaultValue);
	}

	protected void setResult(String v)
	{
		setResult(0, v);
	}

	protected void setResult(int index, String v)
	{
		// Negative indexes are ignored.
		if (index >= 0)
		{
			// Pads with empty strings so set cannot go out of range: setResult(2, x) on an empty
			// list gives "", "", x.
			while (index + 1 > this.myResultValue.size())
			{
				this.myResultValue.add("");
			}
			this.myResultValue.set(index, v);
		}
	}

	public String getResult(int index)
	{
		String res;
		// An out-of-range index gives the empty string, which the numeric getters fail to parse
		// and so return their default.
		if (index < this.myResultValue.size() && index >= 0)
		{
			res = this.myResultValue.get(index);
		}
		else
		{
			res = "";
		}
		return res;
	}

	public Integer getResultAsInteger(int index, Integer defaultValue)
	{
		String result = getResult(index);
		Integer resultValue = defaultValue;
		try
		{
			// A stored null also makes parseInt throw NumberFormatException, so it falls back to
			// the default too.
			resultValue = Integer.parseInt(result);
		} catch (NumberFormatException e)
		{
			/* Parse failed. Ignore */
		}
		return resultValue;
	}

	public Double getResultAsDouble(int index, Double defaultValue)
	{
		String result = getResult(index);
		Double resultValue = defaultValue;
		try
		{
			// A result of null makes parseDouble throw NullPointerException, which this catch also
			// handles.
			resultValue = Double.parseDouble(result);
		} catch (NumberFormatException | NullPointerException e)
		{
			/* Parse failed. Ignore */
		}
		return resultValue;
	}

	public Long getResultAsLong(int index, Long defaultValue)
	{
		String result = getResult(index);
		Long resultValue = defaultValue;
		try
		{
			resultValue = Long.parseLong(result);
		} catch (NumberFormatException e)
		{
			/* Parse failed. Ignore */
		}
		return resultValue;
	}

	public abstract void Visit(IHeader header, IValueConsumer consumer);

	public void reset()
	{
		this.myResultValue.clear();
	}
}
