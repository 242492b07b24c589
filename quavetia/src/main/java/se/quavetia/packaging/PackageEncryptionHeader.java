/*
 * Describes the encryption header that precedes encrypted package data. writeTo emits a magic
 * number, the header size, the key id size, a reserved zero and the key id bytes. readFrom
 * restores only the key id size and the key id. The magic number is computed once for the class
 * and shared by every instance.
 */
package se.quavetia.packaging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PackageEncryptionHeader 
{
	public static final int SIZE = 16;

	private static int magicNumber;
	/**
	 * Twice SIZE, so 32; readFrom accepts key id sizes up to SIZE_OF_HEADER - SIZE, which is 16.
	 */
	private static final int SIZE_OF_HEADER = SIZE * 2;
	private int keyIdSize;
	private byte[] keyId;
	
	static
	{
		try 
		{
			// The four ASCII bytes of "AES\0" read as one little-endian int.
			magicNumber = ByteBuffer.wrap("AES\0".getBytes("ASCII")).order(ByteOrder.LITTLE_ENDIAN).getInt();
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}
	}
	
	public PackageEncryptionHeader(byte[] keyId, int keyIdSize) throws UnsupportedEncodingException 
	{
		this.keyIdSize = keyIdSize;
		this.keyId = keyId;
	}
	
	public PackageEncryptionHeader() throws UnsupportedEncodingException 
	{
	}
	
	public final void writeTo(SeekableOutputStream outputStream) throws IOException 
	{
		outputStream.writeInt32(magicNumber);
		outputStream.writeInt32(SIZE_OF_HEADER);
		outputStream.writeInt32(keyIdSize);
		outputStream.writeInt32(0); // Reserved
		outputStream.writeWithPadding(keyId, 0, keyIdSize);
	}
	
	public final boolean readFrom(SeekableInputStream inputStream) throws IOException 
	{
		// Reading begins at the key id size, so the stream must already be past the magic number
		// and header size fields that writeTo puts first.
		int keyIdSize = inputStream.readInt32();
		if (keyIdSize < 0 || keyIdSize > SIZE_OF_HEADER - SIZE) {
			throw new IOException("Invalid key id size: " + keyIdSize);
		}
		this.keyIdSize = keyIdSize;
		inputStream.readInt32(); // Reserved
		byte [] keyId = new byte[this.keyIdSize ];
		BinaryHelper.readAlign(inputStream,keyId,0,this.keyIdSize);
		this.keyId = keyId;
		return true;
	}
	
	public final int getKeyIdSize() {
		return keyIdSize;
	}

	public final void setKeyIdSize(int keyIdSize) {
		this.keyIdSize = keyIdSize;
	}

	public static final int getMagicNumber() {
		return magicNumber;
	}

	public final byte[] getKeyId() {
		return keyId;
	}
}
