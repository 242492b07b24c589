/*
 * Contract for breaking one input string into an array of parts.
 */
package se.quavetia.common.parser.commandoutput.splitters;

public interface ISplitter
{
	public String[] split(String toSplit);
}
