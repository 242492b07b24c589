/*
 * Stores a kilobyte amount as bytes by multiplying by KILO for ByteUnit; value() reports it back
 * in kilobytes.
 */
package se.quavetia.common;

public class KiloByteUnit extends ByteUnit
{
	public KiloByteUnit()
	{
		super();
	}

	public KiloByteUnit(long kiloBytes)
	{
		super(kiloBytes * KILO);
	}

	public KiloByteUnit(String kiloBytes)
	{
		super(fromString(kiloBytes) * KILO);
	}

	public KiloByteUnit(ByteUnit bytes)
	{
		this(bytes.asKiloBytes());
	}

	@Override
	public long value()
	{
		return asKiloBytes();
	}
}
