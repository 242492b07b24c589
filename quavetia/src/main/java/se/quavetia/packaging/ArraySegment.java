/*
 * Describes a slice of a buffer by offset and count; the buffer reference is stored as given and
 * never copied.
 */
package se.quavetia.packaging;

public class ArraySegment {
	private final byte[] buffer;
	private final int offset;
	private final int count;
	
	public ArraySegment(byte[] buffer, int off, int count) {
		this.buffer = buffer;
		this.offset = off;
		this.count = count;
	}
	
	public final byte[] getArray() {
		return buffer;
	}
	
	public final int getOffset() {
		return offset;
	}

	public final int getCount() {
		return count;
	}
}
