package se.quavetia.common;

/**
 * An amount of bytes. value() reports it in bytes; subclasses report it in their own unit.
 * Conversions to larger units drop any fractional part.
 */
public class ByteUnit
{
	public static final long KILO = 1024;

	private final long bytes;

	public ByteUnit()
	{
		this(0);
	}

	public ByteUnit(long bytes)
	{
		this.bytes = bytes;
	}

	/**
	 * Parses a whole number; surrounding white space is ignored.
	 */
	public static long fromString(String value)
	{
		// Decimal or non-numeric text throws NumberFormatException.
		return Long.parseLong(value.trim());
	}

	public long asKiloBytes()
	{
		return bytes / KILO;
	}

	public long asMegaBytes()
	{
		return bytes / (KILO * KILO);
	}

	public long asGigaBytes()
	{
		// 1024 cubed is 1,073,741,824, so 1,610,612,736 bytes give 1; likewise 1536 bytes give 1
		// from asKiloBytes.
		return bytes / (KILO * KILO * KILO);
	}

	public long value()
	{
		return bytes;
	}
}
