package se.quavetia.packaging;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.naming.OperationNotSupportedException;

public class PackageBuilder
{
	/**
	 * Gets the block size.
	 * @return the block size.
	 */
	public final int getBlockSize() {
		return blockSize;
	}

	private final static int BLOCK_SIZE_DEFAULT_VALUE = 64 * 1024;
	/**
	 * Creates a new instance of the PackageBuilder class.
	 * @param outputStream The output stream to create the package in.
	 */
	@SuppressWarnings("unused")
	public PackageBuilder(SeekableOutputStream outputStream)
	{
		this(outputStream, null, BLOCK_SIZE_DEFAULT_VALUE);
	}

	/**
	 * Creates a new instance of the PackageBuilder class.
	 * @param outputStream The output stream to create the package in.
	 * @param encryptInfo Encryption information.
	 */
	@SuppressWarnings("unused")
	public PackageBuilder(SeekableOutputStream outputStream, PackageEncryptionInfo encryptInfo)
	{
		this(outputStream, encryptInfo, BLOCK_SIZE_DEFAULT_VALUE);
	}

	/**
	 * Creates a new instance of the PackageBuilder class.
	 * @param outputStream The output stream to create the package in.
	 * @param encryptInfo Encryption information.
	 * @param blockSize Block size.
	 */
	public PackageBuilder(SeekableOutputStream outputStream, PackageEncryptionInfo encryptInfo, int blockSize)
	{
		// The non-short-circuit & evaluates both checks; sizes below 16 are rejected even if they
		// are powers of two.
		if (!((blockSize >= 16) & BinaryHelper.isPowerOfTwo(blockSize)))
			throw new IllegalArgumentException("Block size must be power of 2. [blockSize]");
		
		// Assign class fields.
		this.outputStream = outputStream;
		this.encryptInfo = encryptInfo;
		this.blockSize = blockSize;
		// Twice the block size leaves room for deflate output that grows on incompressible input.
		this.compressedBlock = new byte[blockSize * 2];
		// Sized to one block, so encrypted output cannot exceed blockSize bytes.
		this.encryptedBlock = new byte[blockSize];
	}
	
	/**
	 * Gets a value indicating whether this instance is encrypted.
	 * @return 
	 * True if this instance is encrypted; otherwise, false.
	 */
	private boolean isEncrypted() {
		return encryptInfo != null;
	}
	
	/**
	 * Set once the header is written so only the first beginEntry emits it.
	 */
	private boolean hasFlushedHeader = false;
	
	/**
	 * Flushes the header for the package.
	 */
	private void flushHeader() throws IOException
	{
		// Header already flushed.
		if (hasFlushedHeader)
			return;

		// Calculate combined header size.
		int encryptionHeaderSize = 0;
		if (isEncrypted())
		{
			// Encryption header.
			encryptionHeaderSize = PackageEncryptionHeader.SIZE + BinaryHelper.align(encryptInfo.getKeyHash().length);
		}
		// Offset from the end of the package header to the first entry; only the encryption header
		// contributes.
		int headerOffsetToFirstData = encryptionHeaderSize;

		// Write uncompressed package header.
		PackageHeader packHeader = new PackageHeader(headerOffsetToFirstData, blockSize);
		packHeader.writeTo(outputStream);

		// Write encryption header.
		if (isEncrypted())
		{
			// Write aes header.
			PackageEncryptionHeader encryptionHeader =
					new PackageEncryptionHeader(encryptInfo.getKeyHash(),
							(byte)encryptInfo.getKeyHashSize());
			encryptionHeader.writeTo(outputStream);
		}

		// Set flush flag.
		hasFlushedHeader = true;
	}
	
	/**
	 * Creates an output stream for the specified entry.
	 * @param entry - The entry to create an output stream for.
	 * @return The output stream created.
	 */
	public final SeekableOutputStream createOutputStream(PackageEntry entry)
    {
		return new PackageBuilderOutputStream(this, entry);
    }
	
	/**
	 * Begin writing a new entry.
	 * @param entry Entry to write.
	 * @throws IOException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 */
	public final void beginEntry(PackageEntry entry) throws IOException, InvalidKeyException, NoSuchAlgorithmException
	{
		// Check arguments.
		if (entry.getUncompressedSize() < 0)
		    throw new IllegalArgumentException("uncompressedSize");

		// Flush the header.
		flushHeader();

		// Create new entry.
		currentEntry = entry;
		currentEntryMetadata =  new PackageEntryMetadata();
		PackageEntryHeader entryHeader = new PackageEntryHeader();

		// Write strings in UTF8.
		byte[] name = ByteBuffer.wrap(entry.getName().getBytes("UTF8")).order(ByteOrder.LITTLE_ENDIAN).array();

		// Generate and write initial information.
		entryHeader.setNameSize(name.length);
		entryHeader.setUncompressedSize(entry.getUncompressedSize());
		entryHeader.setFlags(entry.getFlags());

		// Calculate metadata size.
		int metadataSize = 0;

		// Encrypted entries store their IV in the metadata.
		byte[] iv = null;
		// Bit 0x10 of the encryption value marks an encrypted entry; the same test is used in
		// writeBlock.
		if ((entry.getEncryption().value() & PackageEntryFlags.ENCRYPTION_ENCRYPTED) == PackageEntryFlags.ENCRYPTION_ENCRYPTED)
		{
			// Generate IV.
			iv = encryptInfo.createIv();
			// Two 16-bit fields plus the IV bytes; e.g. a 16-byte IV gives 20 bytes of metadata.
			metadataSize += 2 + 2 + iv.length;
			currentEntryMetadata.setIv(iv);
		}

		// Set length.
		entryHeader.setMetadataSize(metadataSize);

		// Write entry header.
		entryHeader.writeTo(outputStream);

		// Write name with padding.
		outputStream.writeWithPadding(name, 0, name.length);

		// The metadata now begins here.
		long startPosition = outputStream.getPosition();

		// Current value + the rest of the metadata.
		long blockOffsetsPosition = startPosition + metadataSize;
		
		// One slot per data block plus a trailing slot for the end offset, which endEntry fills;
		// e.g. 100000 bytes at 65536 gives 2 data blocks + 1 = 3 slots.
		int blockCount = ((entry.getUncompressedSize() + (blockSize - 1)) / blockSize) + 1;
		// An empty entry still gets two slots: close may write one short block and endEntry writes
		// the end offset.
		if (entry.getUncompressedSize() == 0)
			blockCount = 2;

		// Create block list.
		int[] blockOffsets = new int[blockCount];

		// Calculate new position.
		long firstBlockPosition = blockOffsetsPosition + (4 * blockCount);

		// Update position to block 0.
		outputStream.setPosition(firstBlockPosition);

		// Store current entry data state.
		current = new Entry(blockOffsets, 0, blockOffsetsPosition, startPosition);

		// Reset cipher so that it is created on next encryptBlock call.
		cipher = null;
	}
	
	/**
	 * Block size to use.
	 */
	private final int blockSize;
	/**
	 * Output stream to create the package in.
	 */
	private final SeekableOutputStream outputStream;
	/**
	 * Current entry being built.
	 */
	private Entry current;
	/**
	 * Encryption info.
	 */
    private final PackageEncryptionInfo encryptInfo;
    private PackageEntry currentEntry;
    /**
     * Metadata for current entry.
     */
    private PackageEntryMetadata currentEntryMetadata;
	
	/**
	 * Write the contents of the block into the current package entry.
	 * @param buffer Block to write.
	 * @param offset Starting offset position.
	 * @param count Number of bytes to write.
	 * @throws Exception 
	 */
    public final void writeBlock(byte[] buffer, int offset, int count) throws Exception
	{
		// Prevent overflows.
		if (count > blockSize)
		    throw new IllegalArgumentException("Block is too large for current block size.");

		// Wrap everything as a block.
		ArraySegment block = new ArraySegment(buffer, offset, count);

		// Compress block if enabled.
		boolean wasCompressionEffective = false;
		// Any nonzero low nibble enables compression; compressBlock then accepts only method 1.
		if ((currentEntry.getCompression().value() & PackageEntryFlags.COMPRESSION_MASK) != 0)
		{
			// Compress and determine whether or not the new block should be used.
			ArraySegment compressedBlock = compressBlock(block);
			// Compressed data is used only when strictly smaller, so the stored block never
			// exceeds the input size.
			wasCompressionEffective = compressedBlock.getCount() < block.getCount();

			// Select whether to use compressed block or not.
			if (wasCompressionEffective)
			    block = compressedBlock;
		}

		// Encrypt block if enabled.
		int padding = 0;
		if ((currentEntry.getEncryption().value() & PackageEntryFlags.ENCRYPTION_ENCRYPTED) != 0)
		{
			// Encrypt block and update padding to match new size.
			int unalignedSize = block.getCount();
			block = encryptBlock(block);
			// Bytes added to reach cipher alignment; they sit in the upper bits of the flags byte.
			padding = block.getCount() - unalignedSize;
		}

		// Assign the offset of the block.
		current.getBlockList()[current.blockListIndex++] = (int)(outputStream.getPosition() - current.getBlockListStartPosition());

		// Build the block flags.
		int blkFlags = 0;
		blkFlags |= wasCompressionEffective ? 1 : 0;
		// Bit 0 marks a compressed block and bits 4 and up hold the padding; only the low 8 bits
		// reach the stream through write(int).
		blkFlags |= padding << 4; // Padding is stored in the upper bits.

		// Write the block header and actual block.
		outputStream.write(blkFlags);
		outputStream.write(block.getArray(), block.getOffset(), block.getCount());
	}
	
	/**
	 * Swap buffer holder.
	 */
	private final byte[] compressedBlock;
	/**
	 * Compresses the specified block using the compression method of the current entry.
	 * @param inputBlock The input block to compress.
	 * @return A new ArraySegment instance containing the compressed block and the amount of used bytes.
	 * If compression produced no output it will return the inputBlock.
	 * @throws OperationNotSupportedException 
	 */
    private ArraySegment compressBlock(ArraySegment inputBlock) throws OperationNotSupportedException
	{
		// Determine which compression method to use.
	    ArraySegment outputBlock = new ArraySegment(compressedBlock, 0, compressedBlock.length);
		switch (currentEntry.getCompression().value())
		{
			// No compression.
			case PackageEntryFlags.COMPRESSION_NONE:
				break;

			// Deflate compression.
			case PackageEntryFlags.COMPRESSION_DEFLATE:
			{
			    // A new Deflater per block keeps blocks independent so each can be inflated alone.
			    Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
			    compressor.setInput(inputBlock.getArray(), inputBlock.getOffset(), inputBlock.getCount());
			    compressor.finish();
			    int compressedSize = compressor.deflate(outputBlock.getArray(), outputBlock.getOffset(), outputBlock.getCount());
				if (compressedSize > 0)
				    outputBlock = new ArraySegment(outputBlock.getArray(), outputBlock.getOffset(), compressedSize);
				else
				    outputBlock = inputBlock; // Use input block if compression failed.
				// Releases the native zlib memory held by the Deflater.
				compressor.end();
				break;
			}

			// Not supported handling.
			default: throw new OperationNotSupportedException(String.format("Compression method '%s' not supported.", currentEntry.getCompression()));
		}

		// Return the compressed block.
		return outputBlock;
	}
	
	/**
	 * Swap buffer holder.
	 */
	private final byte[] encryptedBlock;
	/**
	 * Encrypts the specified block, padded to the cipher block size.
	 * @param inputBlock The input block.
	 * @return The encrypted input block.
	 * @throws Exception Encrypted data did not match the input block size.
	 */
	private ArraySegment encryptBlock(ArraySegment inputBlock) throws Exception
	{		
		// Calculate crypto block alignment.
		int cryptoBlockSize = encryptInfo.getBlockSize();
		// Rounds up to a multiple of the cipher block size, which must be a power of two; e.g. 100
		// bytes with 16-byte blocks gives 112.
		int cryptoBlockAlignment = (inputBlock.getCount() + (cryptoBlockSize - 1)) & ~ (cryptoBlockSize - 1);

		// Copy an unaligned block into a zero-filled buffer so the cipher reads only the given bytes.
		if (cryptoBlockAlignment != inputBlock.getCount())
		{
			byte[] alignedInput = new byte[cryptoBlockAlignment];
			System.arraycopy(inputBlock.getArray(), inputBlock.getOffset(), alignedInput, 0, inputBlock.getCount());
			inputBlock = new ArraySegment(alignedInput, 0, inputBlock.getCount());
		}

		// Only construct cipher once if possible.
		if (cipher == null)
			cipher = encryptInfo.createEncryptorCipher(currentEntryMetadata.getIv());

		// Encrypt block into buffer. (always aligned)
		int storedSize = cipher.update(inputBlock.getArray(),
				inputBlock.getOffset(),
				cryptoBlockAlignment,
				encryptedBlock, 0);
		
		// Create output block.
		ArraySegment outputBlock = new ArraySegment(encryptedBlock, 0, cryptoBlockAlignment);

		// Check for error.
		if (storedSize != cryptoBlockAlignment)
		    throw new Exception("Should match!");

		// Return buffer.
		return outputBlock;
	}
	
	/**
	 * Cipher used for the entry. If 'null' a new instance will be created.
	 */
	private Cipher cipher = null;
	
	/**
	 * Finalises the current entry by writing its metadata and block offsets.
	 * @throws IOException 
	 */
    public final void endEntry() throws IOException
	{
		// Write final block offset.
		long currentPosition = outputStream.getPosition();
		// Stores the end offset so the size of the last block can be derived from it.
		current.getBlockList()[current.blockListIndex++] = (int)(currentPosition - current.getBlockListStartPosition());

		// Write metadata.
		outputStream.setPosition(current.getMetadataStartPosition());
		{
			// Write metadata info.
			currentEntryMetadata.writeTo(outputStream);
		}

		// Update block list since they might have changed.
		outputStream.setPosition(current.getBlockListStartPosition());
		{
			// Local access for performance.
			int[] blockOffsets = current.getBlockList();
			// The number of slots filled, which can be fewer than the array length.
			int blockCount = current.getBlockListIndex();

			// Iterate the updated block list offsets.
			for (int i = 0; i < blockCount; ++i)
			    BinaryHelper.writeInt32(outputStream, blockOffsets[i]);
		}

		// Always update to block aligned position.
		outputStream.setPosition(BinaryHelper.align(currentPosition));
	}

	/**
	 * Position state of the entry being written.
	 */
	final class Entry
	{
		private long metadataStartPosition;
		public long getMetadataStartPosition() {
			return metadataStartPosition;
		}

		private final int[] blockList;
		private final long blockListStartPosition;
		public int blockListIndex;

		/**
		 * Compression, encryption, iv and startPosition are ignored here, so the metadata position
		 * stays 0.
		 */
		public Entry(PackageEntryCompression compression,
				PackageEntryEncryption encryption,
				int[] blockOffsets,
				int blockOffsetsIndex,
				long blockOffsetsPosition,
				byte[] iv,
				long startPosition) {
			this.blockList = blockOffsets;
			this.blockListIndex = blockOffsetsIndex;
			this.blockListStartPosition = blockOffsetsPosition;
		}


		/**
		 * Constructs a new package entry with the specified metadata.
		 * @param blockOffsets The array to use for the block offsets.
		 * @param index The next index in the block offsets array.
		 * @param blockOffsetsPosition The stream position of the block offset list.
		 * @param startPosition The stream position of the metadata.
		 */
		public Entry(int[] blockOffsets, int index, long blockOffsetsPosition, long startPosition) {
			this.blockList = blockOffsets;
			this.blockListIndex = index;
			this.blockListStartPosition = blockOffsetsPosition;
			this.metadataStartPosition = startPosition;
		}


		public int[] getBlockList() {
			return blockList;
		}
		public long getBlockListStartPosition() {
			return blockListStartPosition;
		}
		public int getBlockListIndex() {
			return blockListIndex;
		}
	}
}
