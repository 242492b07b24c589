package se.quavetia.packaging;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/*
 * Implements a seekable input stream that wraps a byte[]
 * 
 */
public class ByteArraySeekableInputStream extends ByteArrayInputStream implements SeekableInputStream {
	/**
	 * Constructs a ByteArraySeekableInputStream that encapsulates a byte[].
	 * 
	 * <p>
	 * NOTE: This method does NOT make a copy of the input byte[].
	 * </p>
	 */
	public ByteArraySeekableInputStream(byte[] buf) {
		super(buf);
	}

	@Override
	public final long getLength() throws IOException {
		// count is the end of valid data in the wrapped buffer, not the size of the array.
		return (long) count;
	}

	@Override
	public final long getPosition() throws IOException {
		return (long) pos;
	}

	@Override
	public final void skip(int count) {
		super.skip(count);
	}

    @Override
    public final int readInt32() throws IOException {
        // Reads use the little-endian layout of BinaryHelper.
        return BinaryHelper.readInt32(this);
    }

    @Override
    public final long readInt64() throws IOException {
        return BinaryHelper.readInt64(this);
    }

}
