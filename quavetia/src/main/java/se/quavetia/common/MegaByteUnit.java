/*
 * Stores a megabyte amount by multiplying by KILO and passing it to KiloByteUnit, which multiplies
 * again; value() reports megabytes.
 */
package se.quavetia.common;

public class MegaByteUnit extends KiloByteUnit
{
	public MegaByteUnit()
	{
		super();
	}

	public MegaByteUnit(long megaBytes)
	{
		super(megaBytes * KILO);
	}

	public MegaByteUnit(String megaBytes)
	{
		super(fromString(megaBytes) * KILO);
	}

	public MegaByteUnit(ByteUnit bytes)
	{
		this(bytes.asMegaBytes());
	}

	@Override
	public long value()
	{
		return asMegaBytes();
	}
}
