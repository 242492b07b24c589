/*
 * Gigabyte view of a byte quantity: the constructors scale gigabytes by KILO into megabytes for
 * MegaByteUnit, and value reports gigabytes.
 */
package se.quavetia.common;

public class GigaByteUnit extends MegaByteUnit {
    public GigaByteUnit(){
        super();
    }

    public GigaByteUnit(long gigaBytes){
        super(gigaBytes * KILO);
    }

    public GigaByteUnit(String gigaBytes){
        super(fromString(gigaBytes) * KILO);
    }

    public GigaByteUnit(ByteUnit bytes){
       this(bytes.asGigaBytes());
    }

    @Override
    public long value() {
        return asGigaBytes();
    }
}
