/*
 * Wraps a FileInputStream so it can serve as a SeekableInputStream. Reads, skips and close go
 * straight to the file stream, while position and length come from its FileChannel. Because of
 * this, the reported position moves forward with each read or skip. The 32- and 64-bit reads hand
 * this stream to BinaryHelper.
 */
package se.quavetia.packaging;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * A regular FileInputStream with the added support
 * of {@link SeekableInputStream}.
 */
public class FileSeekableInputStream extends AbstractSeekableInputStream implements SeekableInputStream {

	/**
	 * The underlying file stream.
	 */
	private final FileInputStream fileStream;

	/**
	 * Simple ctor.
	 * @param stream file stream
	 */
	public FileSeekableInputStream(final FileInputStream stream) {
		super();
		this.fileStream = stream;
	}

	@Override
	public final long getPosition() throws IOException {
		// The channel shares its file position with the stream, so bytes consumed through
		// fileStream show up here.
		return fileStream.getChannel().position();
	}

	@Override
	public final int read() throws IOException {
		return fileStream.read();
	}

	@Override
	public final int read(final byte[] b, final int off, final int len) throws IOException {
		return fileStream.read(b, off, len);
	}

	@Override
	public final long getLength() throws IOException {
		return fileStream.getChannel().size();
	}

	@Override
	public final void close() throws IOException {
		fileStream.close();
	}

	@Override
	public final void skip(final int count) throws IOException {
		fileStream.skip(count);
	}

	@Override
	public int readInt32() throws IOException {
		return BinaryHelper.readInt32(this);
	}

	@Override
	public final long readInt64() throws IOException {
		return BinaryHelper.readInt64(this);
	}
}
