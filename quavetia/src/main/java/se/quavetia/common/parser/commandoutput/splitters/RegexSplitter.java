/*
 * Returns the capture groups of the pattern's first match in the input, in order, or an empty
 * array when nothing matches.
 */
package se.quavetia.common.parser.commandoutput.splitters;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * Extracts values based on a regular expression.
 */
public class RegexSplitter implements ISplitter
{
	private final Pattern myPattern;

	public RegexSplitter(String pattern)
	{
		this.myPattern = Pattern.compile(pattern);
	}

	@Override
	public String[] split(String toSplit)
	{
		Matcher m = this.myPattern.matcher(toSplit);
		String[] res;

		if (m.find())
		{
			// Group 0 is skipped, and an optional group that took no part gives null.
			res = new String[m.groupCount()];
			int group = 1;
			int i = 0;
			while (group < m.groupCount() + 1)
			{
				res[i] = m.group(group);
				group++;
				i++;
			}
		}
		else
		{
			res = new String[0];
		}

		return res;
	}
}
