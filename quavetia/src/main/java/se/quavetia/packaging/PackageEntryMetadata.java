/*
 * Stores an entry's optional IV and digest as tagged records. Each record is a 32-bit word with
 * the tag in the high 16 bits and the byte length in the low 16, followed by that many bytes.
 * writeTo emits only the non-null fields, IV first. readFrom walks records until a given number of
 * bytes has been consumed.
 */
package se.quavetia.packaging;

import java.io.IOException;

public class PackageEntryMetadata implements
        EntryMetadata {

    private byte[] iv;

    private byte[] digest;

    public PackageEntryMetadata() {
    }

    public final void writeTo(SeekableOutputStream outputStream) throws IOException {
        if (iv != null) {
            write(PackageEntryMetaDataTag.IV, iv, 0, iv.length, outputStream);
        }

        if (digest != null) {
            write(PackageEntryMetaDataTag.DIGEST, digest, 0, digest.length, outputStream);
        }
    }


    private static void write(PackageEntryMetaDataTag tag,
            byte[] buffer,
            int offset,
            int count,
            SeekableOutputStream outputStream) throws IOException {

        // Example: a 16-byte IV gives (1 << 16) | 16 = 0x00010010. A buffer longer than 0xFFFF
        // bytes does not fit the length field.
        outputStream.writeInt32(((tag.value() & 0x7FFF) << 16) | (count & 0xFFFF));
        outputStream.write(buffer, offset, count);
    }
    
    public final void readFrom(SeekableInputStream inputStream, int size) throws IOException {
    	// A size of 0 reads nothing and leaves both fields unchanged; a repeated tag overwrites
    	// the earlier value.
    	long endPosition = inputStream.getPosition() + size;

        while (inputStream.getPosition() < endPosition) {

            final int raw = BinaryHelper.readInt32(inputStream);
            
            final PackageEntryMetaDataTag tag = PackageEntryMetaDataTag.getEnum(raw >>> 16);
            final int len = (raw & 0xFFFF);
            // Tags without a known mapping are skipped like UNKNOWN
            switch (tag == null ? PackageEntryMetaDataTag.UNKNOWN : tag) {
                case IV:
                    iv = read(inputStream, len);
                    break;
                case DIGEST:
                    digest = read(inputStream, len);
                    break;
                default:
                    inputStream.skip(len);
                    break;
            }
        }

    }

    private static byte[] read(SeekableInputStream inputStream, int length) throws IOException {
        // Reads into a new array of exactly the recorded length.
        final byte[] temp = new byte[length];
        inputStream.read(temp, 0, length);
        return temp;
    }

	@Override
	public byte[] getIv() {
		return iv;
	}

	@Override
	public byte[] getDigest() {
		return digest;
	}

	public final void setIv(byte[] iv) {
		this.iv = iv;
	}

	public final void setDigest(byte[] digest) {
		this.digest = digest;
	}
}
