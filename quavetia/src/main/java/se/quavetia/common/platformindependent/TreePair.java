/*
 * Immutable pair of a pattern string and an int state, built only through the static create
 * factory.
 */
package se.quavetia.common.platformindependent;

public class TreePair
{
	private final String patternValue;
	private final int patternState;

	private TreePair(String value, int state)
	{
		patternValue = value;
		patternState = state;
	}

	public static TreePair create(String value, int state)
	{
		return new TreePair(value, state);
	}

	public String getPatternValue()
	{
		return patternValue;
	}

	public int getPatternState()
	{
		return patternState;
	}
}
