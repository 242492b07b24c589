/*
 * Header matcher that requires data to equal the header, case included.
 */
package se.quavetia.common.parser.commandoutput.headers;

public class CaseSensitiveStartsWithHeader extends StartsWithHeader
{
	public CaseSensitiveStartsWithHeader(String wantedHeader)
	{
		super(wantedHeader, true);
	}
}
