package se.quavetia.packaging;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Buffers writes into builder-sized blocks and hands each full block to the builder; close flushes
 * the tail and ends the entry.
 */
public class PackageBuilderOutputStream implements SeekableOutputStream {
	final PackageBuilder builder;
	final PackageEntry entry;
	final byte[] block;
	final int blockSizeMask;
	boolean hasBeginEntry;
	int position;
	boolean isDisposed;
	boolean needsFlush;
	
	public PackageBuilderOutputStream(PackageBuilder builder, PackageEntry entry)
	{
		this.builder = builder;
		this.entry = entry;
		block = new byte[builder.getBlockSize()];
		// Valid as a mask because the builder enforces a power-of-two block size.
		blockSizeMask = builder.getBlockSize() - 1;
	}
	
	@Override
	public void write(int b) throws IOException {
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		if (isDisposed)
		    throw new IOException("Cannot write after object has been disposed.");
		
		// The entry is begun lazily on the first write, so the header lands in the package only
		// once data arrives.
		if (!hasBeginEntry) {
			try {
				builder.beginEntry(entry);
			} catch (InvalidKeyException e) {
				throw new IOException(e.toString());
			} catch (NoSuchAlgorithmException e) {
				throw new IOException(e.toString());
			}
			// Set only once beginEntry has succeeded.
			hasBeginEntry = true;
		}
		
	    // Local value access for performance.
        byte[] tempBlock = block;
        int tempBlockSize = block.length;
        int tempBlockSizeMask = blockSizeMask;

        int startPosition = position;
        int cursor = startPosition;
        int end = cursor + len;
        // A do-while runs once even when len is 0, so a zero-length write returns before it.
        if (len == 0)
            return;
        do {
            // Calculate block offset.
        	int fill = cursor & tempBlockSizeMask;

            // Calculate the number of bytes to copy.
        	int rem = Math.min(tempBlockSize - fill, end - cursor);

            // Copy bytes into current block.
            System.arraycopy(b, off + (cursor - startPosition), tempBlock, fill, rem);

            // Update current position.
            cursor += rem;

            // If block is full flush it, else set dirty flag indicating
            // data needs to be flushed at a later point.
            if (cursor > 0 && (cursor & tempBlockSizeMask) == 0) {
                try {
        			builder.writeBlock(tempBlock, 0, tempBlockSize);
        			needsFlush = false;
        		} catch (Exception e) {
        			throw new IOException(e.getMessage());
        		}
            } else {
            	needsFlush = true;
            }
        } while (cursor < end);
        position = cursor;
	}

	@Override
	public long getPosition() throws IOException {
		return 0;
	}

	@Override
	public void setPosition(long position) throws IOException {
	}

	@Override
	public void writeInt32(int value) throws IOException {
		BinaryHelper.writeInt32(this, value);
		
	}

	@Override
	public void writeInt64(long value) throws IOException {
		BinaryHelper.writeInt64(this, value);
		
	}

	@Override
	public void writeWithPadding(byte[] buffer, int offset, int length) throws IOException {
		BinaryHelper.writeAlign(this, buffer, offset, length);
		
	}

	@Override
	public void close() throws IOException {
		if (isDisposed)
			return;
		if (needsFlush) {
            // Calculate block offset.
        	int rem = position & blockSizeMask;
            try {
				builder.writeBlock(block, 0, rem);
			} catch (Exception e) {
				throw new IOException(e.toString());
			}
        }
		if (hasBeginEntry)
			builder.endEntry();
		// Set only after endEntry, so a failed close leaves the stream writable.
		isDisposed = true;
	}
	
}
