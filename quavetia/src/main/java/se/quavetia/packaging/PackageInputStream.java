/*
 * Streams one entry's bytes by pulling consecutive blocks from SnowPackage.readBlock into a
 * reusable buffer and copying from it. The stream only moves forward and loads a new block each
 * time its position reaches a block boundary.
 */
package se.quavetia.packaging;

import java.io.IOException;
import java.io.InputStream;

public class PackageInputStream extends InputStream {
	
	private final SnowPackage snowPackage;
	private final PackageEntry packageEntry;
	private final byte[] block;
	private int blockFill;
	private final int blockSizeMask;
	private int position;
	
	public PackageInputStream(SnowPackage snowPackage, PackageEntry current) throws IOException {
		this.snowPackage = snowPackage;
		this.packageEntry = current;
		
		final int blockSize = snowPackage.getBlockSize();
		this.block = new byte[blockSize];
		// Offsets come from position & mask, which needs a power-of-two block size; with 4096 the
		// mask is 0xFFF, and position 5000 lands at offset 904.
		this.blockSizeMask = blockSize - 1;
	}

	public int getLength() {
		return packageEntry.getUncompressedSize();
	}

	public int getPosition() {
		return position;
	}
	
	@Override
	public int read(byte[] buffer, int offset, int count) {
		if (count > 0) {
			final int startPosition = position;
			int current = startPosition;

			byte[] tempBlock = block;
			int tempBlockFill = blockFill;
			final int tempBlockSizeMask = blockSizeMask;

			final int end = current + count;
			while (current < end) {
				int off = current & tempBlockSizeMask;

				// A new block is loaded whenever the position reaches a block boundary
				if (off == 0) {
					try {
						// A failed read is printed and treated like an empty block, which ends
						// this call.
						tempBlockFill = snowPackage.readBlock(tempBlock, 0);
					} catch (Exception e) {
						tempBlockFill = 0;
						e.printStackTrace();
					}
					blockFill = tempBlockFill;

					if (tempBlockFill == 0) {
						break;
					}
				}

				// Example with 4096-byte blocks: at position 4000, a request for 200 bytes copies
				// 96, then loads the next block for the remaining 104. A short last block gives 0
				// here once its end is reached.
				int rem = Math.min(blockFill - off, end - current);
				if (rem == 0) {
					break;
				}

				System.arraycopy(tempBlock, off, buffer, offset + (current - startPosition), rem);
				current += rem;
			}
			// Can be less than count at end of data; -1 when nothing is left to read.
			int tempReadCount = current - startPosition;
			position += tempReadCount;
			return tempReadCount == 0 ? -1 : tempReadCount;
		}
		return 0;
	}

	@Override
	public int read() throws IOException {
		byte[] single = new byte[1];
		return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
	}
}
