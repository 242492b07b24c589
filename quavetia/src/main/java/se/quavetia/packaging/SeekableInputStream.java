/*
 * Random-access input used by the header and metadata readers; PackageEntryMetadata bounds its
 * read loop with getPosition.
 */
package se.quavetia.packaging;

import java.io.IOException;

public interface SeekableInputStream{
	long getPosition() throws IOException;
	long getLength() throws IOException;

	int read() throws IOException;
	int read(byte[] buffer, int offset, int count) throws IOException;
	
	void skip(int count) throws IOException;
	
	int readInt32() throws IOException;
	long readInt64() throws IOException;
}
