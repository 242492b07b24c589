package se.quavetia.packaging;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gives look ahead access to a stream
 * 
 */
public abstract class AbstractSeekableInputStream extends InputStream {
	/**
	 * Position and length let callers check how much of the stream remains before reading.
	 */
	public abstract long getPosition() throws IOException;

	public abstract long getLength() throws IOException;

}
