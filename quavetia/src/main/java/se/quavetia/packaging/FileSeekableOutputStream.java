package se.quavetia.packaging;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A FileOutputStream that supports seeks etc, much the same as
 * {@link FileSeekableInputStream} supports for input streams
 *
 */
public class FileSeekableOutputStream extends AbstractSeekableOutputStream implements SeekableOutputStream {

	/**
	 * Both fields point at the same file: position and size are taken from fileStream's channel,
	 * while writes pass through buffer.
	 */
	private final FileOutputStream fileStream;
	private final BufferedOutputStream buffer;
	/**
	 * Counts the bytes written since the last flush or seek; the buffer may already have written
	 * some of them to the file itself.
	 */
	private int bufferFill;
	private final int bufferSize;

	public FileSeekableOutputStream(final FileOutputStream out) {
		this(out, 4096);
	}

	public FileSeekableOutputStream(final FileOutputStream out, final int bufferSize) {
		super();
		fileStream = out;
		buffer = new BufferedOutputStream(out, bufferSize);
		this.bufferSize = bufferSize;
	}

	@Override
	public long getPosition() throws IOException {
		//File position plus the bytes still waiting in the buffer;
		//flush first if the buffer may already have written part of them itself
		int bufferFillValue = bufferFill % bufferSize;
		if ( (bufferFill != 0 && bufferFillValue == 0) ||
			bufferFill > bufferSize ) {
			flush();
			bufferFillValue = 0;
		}
		return fileStream.getChannel().position() + bufferFillValue;
	}

	@Override
	public void setPosition(final long position) throws IOException {
		//We need to flush the buffer if we are repositioning after a write
		//to force the buffer to start again, from scratch
		buffer.flush();
		bufferFill = 0;

		//If we are moving the position to beyond the current file pointer, we must write at that location
		if ( position > fileStream.getChannel().size() ) {
			//Move to the current end and pad with zeroes up to the position
			fileStream.getChannel().position(fileStream.getChannel().size());
			// getPosition counts the buffered zeroes, so the loop stops exactly at the target; for
			// example size 3 and target 7 writes 4 zeroes.
			while ( getPosition() < position ) {
				write(0);
			}

			//Flush the padding to the file
			flush();
		} else {
			//Seems to be an internal move, just do the move
			fileStream.getChannel().position(position);
		}
	}

	@Override
	public void write(final int b) throws IOException {
		buffer.write(b);
		bufferFill++;
	}

	@Override
	public void write(final byte[] b, final int off, final int len) throws IOException {
		buffer.write(b, off, len);
		bufferFill += len;
	}

	@Override
	public void flush() throws IOException {
		buffer.flush();
		bufferFill = 0;
		fileStream.flush();
	}

	@Override
	public void close() throws IOException {
		// Closing the buffer writes any bytes still in it and then closes the file stream.
		buffer.close();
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

}
