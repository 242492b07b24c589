package se.quavetia.packaging;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract class that can be used in place of the interface
 * 
 */
public abstract class AbstractSeekableOutputStream extends OutputStream implements SeekableOutputStream {
	@Override
	public abstract long getPosition() throws IOException;

	@Override
	public abstract void setPosition(long position) throws IOException;

}
