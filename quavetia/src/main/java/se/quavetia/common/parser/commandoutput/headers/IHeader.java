/*
 * Contract for matching a header, reading it, and stripping it from lines.
 */
package se.quavetia.common.parser.commandoutput.headers;

public interface IHeader
{

	public boolean isMatch(String data);

	public String getHeader();

	public String removeHeaderFromString(String line);
}
