package se.quavetia.packaging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A ByteArrayOutputStream that supports seeks etc..
 */
public class ByteArraySeekableOutputStream extends ByteArrayOutputStream implements SeekableOutputStream {

	/**
	 * A single byte goes through the array write so the overwrite-or-append choice and the
	 * position update exist in one place.
	 */
	@Override
	public void write(int b) {
		byte[] tempByte = new byte[1];
		tempByte[0] = (byte)b;

		//Now fall back to the array version
		write(tempByte, 0, 1);
	}

	@Override
	public void write(byte[] val, int off, int len) {
		//Determine how to do our write.
		//First deal with the good (quick) case where we have a perfect write
		if ( position == super.size() ) {
			// When the position sits at the end, the bytes are appended by the base class and the
			// position moves by len.
			super.write(val, off, len);
			position += len;
		} else {
			//We try a dirty overwrite
			//We overwrite as many bytes as we have already in our buffer
			for ( int i = 0; i < len; i++ ) {
				//This is the bytes we are overwriting (if we are)
				if ( position < super.size() ) {
					//Overwrite
					buf[(int)position++] = val[off + i];
				} else {
					//Out of range, so just write the byte regularly
					super.write(val[off + i]);
					// Past the end each byte is appended one at a time, so a write that starts
					// inside the data and runs past its end first overwrites and then grows the
					// buffer.
					position++;
				}
			}
		}
	}

	//Position in data
	private long position = 0;

	@Override
	public long getPosition() {
		return position;
	}

	public int getLength() {
		return super.size();
	}

	/**
	 * Only grows the stream; a length below the current size leaves the data unchanged.
	 */
	public void setLength(long length) {
		while ( super.size() < length ) super.write(0);
	}

	@Override
	public void setPosition(long position) {
		// Seeking beyond the end pads with zero bytes first, so later writes at the new position
		// never leave a gap in buf.
		if ( position > super.size() ) {
			setLength(position);
		}
		this.position = position;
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
