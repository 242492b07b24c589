package se.quavetia.common.parser.commandoutput.splitters;

import java.util.regex.Pattern;

/**
 * Splits by a single character.
 */
public class CharacterSplitter implements ISplitter
{
	private final String mySplit;

	public CharacterSplitter(char splitAt)
	{
		// Quote in case the split is a character that has special meaning for regex e.g "*"
		this.mySplit = Pattern.quote(String.valueOf(splitAt));
	}

	@Override
	public String[] split(String toSplit)
	{
		// A limit of -1 keeps trailing empty fields, so "a,b," gives three parts.
		return toSplit.split(this.mySplit, -1);
	}
}
