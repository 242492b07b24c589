package se.quavetia.packaging;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.naming.OperationNotSupportedException;

/**
 * Represents a snowpackage opened for reading.
 * */
public class SnowPackage {
    public final SeekableInputStream getInputStream()
    {
        return inputStream;
    }
    
    /**
     * Ordinal order is the expected life cycle: header, entry, block list, blocks, repeated per
     * entry until END_OF_FILE; CORRUPTED is terminal.
     */
    enum State {
        /**
         * Only CORRUPTED and INITIALIZED carry an explicit value; the other states keep the
         * default value 0.
         */
        CORRUPTED(-1),
        INITIALIZED(0),
        READ_ENTRY,
        READ_BLOCK_LIST,
        READ_BLOCK,
        END_OF_FILE
        ;
        
        private State(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
        private State() {
        }
        private int value;
    }

    private final SeekableInputStream inputStream;
    private State state;
    private PackageHeader header;
    
    private byte[] encryptionKeyId;

    private final KeyResolver encryptionKeyResolver;
    private byte[] block;
    private PackageEncryptionInfo cryptoContext;

    /**
     * Reads the header lazily on first use, so calling this before findFirst advances the stream
     * past the header.
     */
    public final int getBlockSize() throws IOException
    {
    	if (state == State.INITIALIZED)
    		readHeader();
        return header.getBlockSize();
    }

    /**
     * A scratch block is an internal used scratch pad that can be used as temporary buffer.
     * E.g. when reading encrypted files, you can't decrypt source data in place but you have to move first and then decrypt.
     * 
     * Scratch block 0 is used for decrypt, scratch block 1 is used for decompress.
     * 
     * @param index zero index block number, 0 or 1
     * @return an array segment containing the block
     * */
final ArraySegment getScratchBlock(int index) {
	// we are passing an array segment as we might decides to have more than one block in the underlining array
	
    int blockSize = header.getBlockSize();
    return new ArraySegment(block, index * blockSize, blockSize);
}

    /**
     * Initializes a new instance of se.quavetia.SnowPackage without an encryption key resolver.
     * @param inputStream package stream.
     */
public SnowPackage(SeekableInputStream inputStream) {
    this(inputStream, null);
}    
    /**
     * Initializes a new instance of se.quavetia.SnowPackage.
     * @param inputStream package stream.
     * @param encryptionKeyResolver optional, used for resolving public keys belonging to snowpackages.
     *         Must not be null when you read encrypted snowpackages.
     */
    public SnowPackage(SeekableInputStream inputStream, KeyResolver encryptionKeyResolver)
    {
        this.inputStream = inputStream;
        state = State.INITIALIZED;
        this.encryptionKeyResolver = encryptionKeyResolver;
    }

    /**
     * Gets a value indicating whether this instance was corrupted. This condition can't be undone.
     */
    public final boolean isCorrupted()
    {
    	return state == State.CORRUPTED;
    }
    
    public final boolean isEndOfFile()
    {
    	return state == State.END_OF_FILE;
    }
    

    /**
     * Reads the package header, checks it, allocates the two scratch blocks and scans the extra
     * header records up to the first data; any malformed value leaves the package CORRUPTED for
     * good.
     */
    private void readHeader() throws IOException   
    {
        if (header == null) header = new PackageHeader();

        int headerMagic = inputStream.readInt32();
        
        int headerOffset = inputStream.readInt32();
    
        // offsets must be 16 byte aligned
        if (headerMagic == 0 | (headerOffset & 0xf) != 0)
        {
            state = State.CORRUPTED;
            throw new IOException("Couldn't read header. Snowpack is corrupt.");
        }

        if (!header.readFrom(inputStream))
        {

            state = State.CORRUPTED;
            throw new IOException("Couldn't read header. Snowpack is corrupt.");
        }
        
        // check that block size is power of two
        int blockSize = header.getBlockSize(); 
        
        // Block size must be a power of two below 1 MiB, so 2 * blockSize always fits an int and
        // index * blockSize stays in range for scratch blocks.
        if (!BinaryHelper.isPowerOfTwo(blockSize) || blockSize >= 1024 * 1024) // 1 mb maximum block size
        {
            state = State.CORRUPTED;
            throw new IOException("Couldn't read header. Snowpack is corrupt.");
        }

        // allocate space for two blocks used by package
        block = new byte[2 * header.getBlockSize()];
        
        {
            // continue to read for extra information
            int firstDataPosition = (int) (inputStream.getPosition() + header.getOffsetToFirstData());
            // Each extra record starts with a magic and an offset; unknown records are skipped by
            // offset - 8 because the 8 bytes of magic and offset are already consumed.
            while(inputStream.getPosition() < firstDataPosition)
            {
                int recordMagic = inputStream.readInt32();
                int recordOffset = inputStream.readInt32();
        
                if (recordMagic == 0 | (recordOffset & 0xf) != 0)

                {
                    state = State.CORRUPTED;
                    throw new IOException("Couldn't read AES header data. Snowpack is corrupt.");
                }
                
                if (recordMagic == PackageEncryptionHeader.getMagicNumber())
                {
                    // hold on to this info for later..
                    PackageEncryptionHeader encryptionHeader = new PackageEncryptionHeader();
                    encryptionHeader.readFrom(inputStream);
                    encryptionKeyId = encryptionHeader.getKeyId();
                }
                else
                {
                    // skip all unknown data
                    inputStream.skip(recordOffset - 8);
                }
            }   
        }
    
        // we're ready to read entries
        state = State.READ_ENTRY;
    }

    private PackageEntry currentEntry;
    private PackageEntryMetadata currentEntryMetaData;
    private Context current;

    public final Entry getCurrentEntry() { return currentEntry; }
    public final EntryMetadata getCurrentEntryMetadata() {return currentEntryMetaData; }

    /**
     * The key is resolved once per package and cached; requires a non-null resolver, and every
     * entry shares the same key id.
     */
    final PackageEncryptionInfo getCryptoContext() throws Exception {
        if (cryptoContext == null)
        {
            PackageEncryptionInfo cryptoContextTemp = encryptionKeyResolver.resolve(encryptionKeyId);
            if (cryptoContextTemp == null) throw new InvalidKeyException("Cannot resolve encryption key.");
            cryptoContext = cryptoContextTemp;
        }    
        return cryptoContext;
    }

/**
 * Reads one entry header, its name and metadata; the cipher and per-entry context are reset first
 * so nothing leaks from the previous entry.
 */
private void readEntry() throws IOException
{
    this.cipher = null;
    current = new Context();

    currentEntry = null;
    currentEntryMetaData = null;

    long entryStart = inputStream.getPosition();

    // we can end the game by just having a header block and nothing more
    if(inputStream.getPosition() < inputStream.getLength()) {


        PackageEntryHeader entryHeader = new PackageEntryHeader();

        int entryMagic = inputStream.readInt32();
        int entryOffset = inputStream.readInt32();        

        if (entryMagic == 0) {
            state = State.CORRUPTED;
        return;
        }

        // A record that is not an entry is skipped and reading continues with the next record.
        if (entryMagic != PackageEntryHeader.getMagicNumber()) {
            inputStream.skip(entryOffset);
            readEntry();
            return;
        }

        entryHeader.setOffsetToBlockList(entryOffset);

        entryHeader.readFrom(inputStream);

        // the name can't be larger than what is left of the package
        if (entryHeader.getNameSize() < 0 || entryHeader.getNameSize() > inputStream.getLength() - inputStream.getPosition()) {
            state = State.CORRUPTED;
            return;
        }

        byte[] nameBytes = new byte[entryHeader.getNameSize()];
        BinaryHelper.readAlign(inputStream, nameBytes, 0, nameBytes.length);
            
        String name = new String(nameBytes, "UTF-8");

        PackageEntry entry = new PackageEntry(name, entryHeader.getUncompressedSize(), entryHeader.getFlags(), entryStart);

        PackageEntryMetadata entryMetaData = new PackageEntryMetadata();
        entryMetaData.readFrom(inputStream, entryHeader.getMetadataSize());

        currentEntry = entry;
        currentEntryMetaData = entryMetaData;
        
        // unlock read block list
        state = State.READ_BLOCK_LIST;
    }
    else
        state = State.END_OF_FILE;
}


public final boolean findFirst() throws IOException {
    return findNext();
}

/**
 * Skips any unread blocks of the current entry by jumping to the end of its block list, aligned,
 * and then reads the next entry header; returns true only when an entry is ready.
 */
public final boolean findNext() throws IOException {
    // init if in init state
    if (state == State.INITIALIZED) readHeader();
    
    if (state == State.READ_BLOCK_LIST) readBlockList();
    
    // in case of corruption, quit
    if (state == State.CORRUPTED | state == State.END_OF_FILE) {
        return false;
    }
    
    long currentPosition = inputStream.getPosition();
    long nextEntryPosition = currentPosition;  
    
    // the last block list offset marks the end of the current entry
    if (state == State.READ_BLOCK)
        nextEntryPosition = current.getBlockListStartPosition() + current.getBlockList()[current.getBlockList().length - 1];

    // Casting to int limits this to positions below 2 GiB.
    int skip = (int) (BinaryHelper.align((int) nextEntryPosition) - currentPosition); 
    
    if (skip > 0) {
        inputStream.skip(skip);
    }

    readEntry();
    return state == State.READ_BLOCK_LIST;
}

/**
 * Read one block from the current block stream for current entry, decrypted and decompressed as needed.
 * 
 * @param buffer read buffer
 * @param offset offset into the buffer
 * @return number of bytes read, a return value of 0 indicates end of file
 * */
public final int readBlock(byte[] buffer, int offset) throws Exception {
    int blockSize = header.getBlockSize();

	if (buffer.length - offset < blockSize)
        throw new IllegalArgumentException("Buffer must be at least block size in length.");

    // if we have a fresh entry we need to read the block list first 
    if (state == State.READ_BLOCK_LIST) {
        readBlockList();
    }

    if (state == State.CORRUPTED)
        throw new IOException("Couldn't read block list. Snowpack is corrupt.");
	
    // read raw data
    ArraySegment tempBlock = readBlockInternal(buffer, offset);

    if (tempBlock.getCount() == 0) 
        return 0;
    
    
    // decrypt if needed into intermediate buffer (scratchblock 0)
    if ((currentEntry.getEncryption().value() & PackageEntryFlags.ENCRYPTION_ENCRYPTED) != 0)
        tempBlock = decryptBlock(tempBlock);
    
    // decompress if needed into final output buffer
    if ((currentEntry.getCompression().value() != PackageEntryFlags.COMPRESSION_NONE) & current.wasCompressionEffective()  )
        tempBlock = decompressBlock(tempBlock);
    
    if (buffer != tempBlock.getArray())
    	System.arraycopy(tempBlock.getArray(), tempBlock.getOffset(), buffer, offset, tempBlock.getCount());
    	
    
    return tempBlock.getCount();
}

private Cipher cipher;

/**
 * Reads the block list of the current entry.
 * */
final void readBlockList() throws IOException {


    int blockSize = header.getBlockSize(); 
    long listStart = inputStream.getPosition();
    
    // the block list can't be larger than what is left of the package
    long uncompressedSize = currentEntry.getUncompressedSize();
    // Size check done in long arithmetic before allocating; for example 10000 bytes with 4096-byte
    // blocks needs 3 + 1 = 4 ints, 16 bytes, which must remain in the stream.
    if (uncompressedSize < 0 || 4L * ((uncompressedSize + (blockSize - 1)) / blockSize + 1) > inputStream.getLength() - listStart)
    {
        state = State.CORRUPTED;
        return;
    }
    
    int blockCount = (int) ((uncompressedSize + (blockSize - 1)) / blockSize + 1); // add first entry with number of blocks

    // fix empty file
    if (currentEntry.getUncompressedSize() == 0) blockCount = 2;
    
    int[] blockList = new int[blockCount];
    for (int i = 0; i < blockCount; i++) {
        blockList[i] = inputStream.readInt32();
    }    
    
    current.setBlockList(blockList);
    current.setBlockListIndex(0);
    current.setBlockListStartPosition(listStart);

     // if numberOfBlocks * 4 does not equal to size of block list something is wrong
    if (current.getBlockList()[0] != 4 * blockCount)
    {
        state = State.CORRUPTED;
        return;
    }

    state = State.READ_BLOCK;
}

// read from internal block
// buffer will limit the number of bytes read automatically
private ArraySegment readBlockInternal(byte[] buffer, int bufferOffset) throws Exception {

    // we need to pull exactly one block
    // each block contains a prefix of 1 byte containing 
    //   (use-compression (bit) + flag (3bits) + padding-size)

    int[] blockOffsets = current.getBlockList(); 
    int blockOffsetIndex = current.getBlockListIndex();
    
    // peak forward to get size
    int dataSize = (blockOffsetIndex + 1 < blockOffsets.length ? blockOffsets[blockOffsetIndex + 1] : blockOffsets[blockOffsetIndex]) - blockOffsets[blockOffsetIndex];
    
    if (dataSize == 0) return new ArraySegment(buffer,bufferOffset,0); // file empty

    // block data (excluding the meta data byte) must fit into the buffer
    if (dataSize < 0 || dataSize - 1 > buffer.length - bufferOffset) {
        state = State.CORRUPTED;
        throw new IOException("Invalid block size in block list. Snowpack is corrupt.");
    }

    int blockInfo = inputStream.read(); 
    
    current.setWasCompressionEffective((blockInfo & 1) != 0);
    // Bit 0 says whether compression was effective; the high nibble is the cipher padding trimmed
    // after decryption.
    current.setPadding(blockInfo >>> 4);
    dataSize--; // reduce size due to meta data   
    
    int read = inputStream.read(buffer, bufferOffset, dataSize);
    if (read != dataSize)
        throw new Exception("Unexpected end of file (or incomplete read) encountered.");

    current.setBlockListIndex(current.getBlockListIndex() + 1);
    return new ArraySegment(buffer, bufferOffset, dataSize);
}

/**
 * Decompresses data into scratch block 1.
 * */
final ArraySegment decompressBlock(ArraySegment inputBlock) throws OperationNotSupportedException, DataFormatException {
	
    ArraySegment outputBlock = getScratchBlock(1);
 
    switch(currentEntry.getCompression().value()) {
        case PackageEntryFlags.COMPRESSION_DEFLATE:
            
            Inflater deCompressor = new Inflater();
    
            deCompressor.setInput(inputBlock.getArray(), inputBlock.getOffset(), inputBlock.getCount());
            
            // Output is capped at one block; a zero result falls back to the input data unchanged.
            int uncompressedSize = deCompressor.inflate(outputBlock.getArray(), outputBlock.getOffset(), outputBlock.getCount());
            
            if (uncompressedSize > 0) {
                outputBlock = new ArraySegment(outputBlock.getArray(), outputBlock.getOffset(), uncompressedSize);
            }
            else {
                // failed to have any compress gains
                outputBlock = inputBlock;
            }
            
            deCompressor.end();
            
            return outputBlock;
        default:
            throw new OperationNotSupportedException(String.format("Compression method '%s' not supported.", currentEntry.getCompression()));
        
    }
}

/**
 * Decrypts data into scratch block 0.
 */
private ArraySegment decryptBlock(ArraySegment inputBlock) throws Exception  {
    ArraySegment outputBlock = getScratchBlock(0);
    
    PackageEncryptionInfo cryptoContext = getCryptoContext();

    // Rounds the length up to the cipher block size, which must be a power of two; e.g. 33 bytes
    // with 16-byte blocks gives 48.
    int blockAlignment = (inputBlock.getCount() + (cryptoContext.getBlockSize() - 1)) & ~(cryptoContext.getBlockSize() - 1);  

    if (blockAlignment > outputBlock.getCount() || blockAlignment > inputBlock.getArray().length - inputBlock.getOffset()) {
        state = State.CORRUPTED;
        throw new IOException("Encrypted block exceeds block size. Snowpack is corrupt.");
    }

    // create cipher and cache for future calls
    if (cipher == null) {    
        // The cipher is created once per entry with the entry's IV and kept, so successive blocks
        // continue one stream.
        cipher = cryptoContext.createDecryptorCipher(currentEntryMetaData.getIv());
    }
    int storedSize = cipher.update(inputBlock.getArray(), inputBlock.getOffset(), blockAlignment, outputBlock.getArray(), outputBlock.getOffset());    
    int finalSize = inputBlock.getCount();
    
    if (storedSize != finalSize) {
        throw new Exception("Should match!");
    }
    
    // truncate padding
    if (finalSize < current.getPadding())
        finalSize = current.getPadding();
    
    return new ArraySegment(outputBlock.getArray(), outputBlock.getOffset(), finalSize - current.getPadding());
}

/**
 * The stream reads the entry current at this call; it is tied to this package's position.
 */
public final PackageInputStream createInputStream() throws IOException {
    return new PackageInputStream(this, currentEntry);
}
}
