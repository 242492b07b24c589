/*
 * Describes one entry of a package: a validated name, its uncompressed size, a combined flags word
 * and a stream position. The compression, encryption and digest getters each mask one field out of
 * the shared flags word into a new PackageEntryFlags. Callers can therefore inspect one field
 * without changing the stored value.
 */
package se.quavetia.packaging;

import se.quavetia.common.StringHelper;

public class PackageEntry implements Entry {

	private String name = null;
	private int uncompressedSize;
	/**
	 * The reference is final, but PackageEntryFlags has setValue, so a change made through
	 * getFlags() shows up in every later getter call.
	 */
	private final PackageEntryFlags flags;
	private long position;

	@Override
	public final String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public final int getUncompressedSize() {
		return uncompressedSize;
	}
	
	public void setUncompressedSize(int size) {
		this.uncompressedSize = size;
	}

	public PackageEntryFlags getFlags() {
		return flags;
	}

	@Override
	public PackageEntryFlags getCompression() {
		// Example: flags 0x113 give compression 0x3, encryption 0x10 and digest 0x100.
		return new PackageEntryFlags(flags.value() & PackageEntryFlags.COMPRESSION_MASK);
	}

	@Override
	public PackageEntryFlags getEncryption() {
		return new PackageEntryFlags(flags.value() & PackageEntryFlags.ENCRYPTION_MASK);
	}
	
	@Override
	public PackageEntryFlags getDigest() {
		return new PackageEntryFlags(flags.value() & PackageEntryFlags.MESSAGE_DIGEST_MASK);
	}
	
	public void setPosition(long pos){
		this.position = pos;
	}
	
	public PackageEntry(String name, int uncompressedSize) {
		this(name, uncompressedSize, new PackageEntryFlags(PackageEntryFlags.NONE));
	}

	public PackageEntry(String name, int uncompressedSize, PackageEntryFlags flags) {
		this(name, uncompressedSize, flags, 0);
	}

	/**
	 * The two public constructors reach this one with NONE flags or a position of 0.
	 */
	protected PackageEntry(String name, int uncompressedSize, PackageEntryFlags flags, long position) {
		if (StringHelper.isNullOrEmpty(name)) {
			throw new IllegalArgumentException("Name cannot be null or empty string");
		}

		if (uncompressedSize < 0) {
			throw new IllegalArgumentException("uncompressedSize is out of range.");
		}

		this.name = name;
		this.uncompressedSize = uncompressedSize;
		this.flags = flags;
		this.position = position;

	}



	@Override
	public final long getPosition() {
		return position;
	}
}
