package se.quavetia.common.parser.commandoutput.headers;

/**
 * Despite the name, isMatch compares the whole string for equality, not a prefix.
 */
public abstract class StartsWithHeader implements IHeader
{
	private final String myWantedHeader;
	private final boolean myIsCaseSensitive;

	public StartsWithHeader(String wantedHeader, boolean isCaseSensitive)
	{
		this.myWantedHeader = wantedHeader;
		this.myIsCaseSensitive = isCaseSensitive;
	}

	@Override
	public boolean isMatch(String data)
	{
		return this.myIsCaseSensitive ? this.myWantedHeader.equals(data) : this.myWantedHeader.equalsIgnoreCase(data);
	}

	@Override
	public String removeHeaderFromString(String line)
	{
		// Starts at the header's end, so no header character stays in the
		// result; a line shorter than the header throws.
		return line.substring(this.myWantedHeader.length(), line.length());
	}

	@Override
	public String getHeader()
	{
		return this.myWantedHeader;
	}
}
