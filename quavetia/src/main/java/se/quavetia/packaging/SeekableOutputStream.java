/*
 * Random-access output used by the header and metadata writers, which emit their fixed fields in
 * order through writeInt32 and writeInt64.
 */
package se.quavetia.packaging;

import java.io.IOException;

public interface SeekableOutputStream {
	long getPosition() throws IOException;
	void setPosition(long position) throws IOException;
	
	void write(int b) throws IOException;
	void write(byte[] buffer, int offset, int count) throws IOException;
	void writeInt32(int value) throws IOException;
	void writeInt64(long value) throws IOException;

	void close() throws IOException;
	void writeWithPadding(byte[] buffer, int offset, int count) throws IOException;

}
