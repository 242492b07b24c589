/*
 * Header matcher that compares whole data to the header, ignoring case.
 */
package se.quavetia.common.parser.commandoutput.headers;

public class CaseInsensitiveStartWithHeader extends StartsWithHeader
{
	public CaseInsensitiveStartWithHeader(String wantedHeader)
	{
		super(wantedHeader, false);
	}
}
