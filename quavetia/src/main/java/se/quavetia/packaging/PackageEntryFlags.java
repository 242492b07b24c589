/*
 * Packs per-entry options into one int: bits 0 to 3 hold the compression code, bits 4 to 7 the
 * encryption and bits 8 to 11 the message digest, each read by AND with its mask. Instances are
 * mutable holders of that int, and toString decodes all three fields into text.
 */
package se.quavetia.packaging;

public final class PackageEntryFlags {

	/**
	 * Empty flags
	 */
	public static final int NONE = 0x00000000;
	
	/**
	 * Compression values and the mask of the bits that hold them
	 */
	public static final int COMPRESSION_NONE = 0x00000000;
	public static final int COMPRESSION_DEFLATE = 0x00000001;
	public static final int COMPRESSION_GZIP = 0x00000002;
	public static final int COMPRESSION_SNAPPY = 0x00000003;
	public static final int COMPRESSION_LZMA2 = 0x00000004; 
	public static final int COMPRESSION_MASK = 0x0000000F;

	/**
	 * Encryption values and the mask of the bits that hold them
	 */
	public static final int ENCRYPTION_NONE = 0x00000000;
	public static final int ENCRYPTION_ENCRYPTED = 0x00000010;
	public static final int ENCRYPTION_MASK = 0x000000F0;
	
	/**
	 * Message digest values and the mask of the bits that hold them
	 */
	public static final int MESSAGE_DIGEST_NONE = 0x00000000;
	public static final int MESSAGE_DIGEST_SHA1 = 0x00000100;
	public static final int MESSAGE_DIGEST_MASK = 0x00000F00;

	private int value;

	public PackageEntryFlags(int f) {
		this.value = f;
	}

	public int value() {
		return this.value;
	}
	
	/**
	 * Mutates in place, so every holder of this instance, such as a PackageEntry, sees the new
	 * value.
	 */
	public void setValue(int v){
		this.value = v;
	}
	
	@Override
	public String toString(){
		StringBuilder returnValue = new StringBuilder();
		
		 
		switch(this.value & PackageEntryFlags.COMPRESSION_MASK){
		  case (PackageEntryFlags.COMPRESSION_NONE):
			  returnValue.append("COMPRESSION_NONE");
			  break;
		  case (PackageEntryFlags.COMPRESSION_DEFLATE):
			  returnValue.append("COMPRESSION_DEFLATE");
			  break;
		  case (PackageEntryFlags.COMPRESSION_GZIP):
			  returnValue.append("COMPRESSION_GZIP");
			  break;
		  case (PackageEntryFlags.COMPRESSION_SNAPPY):
			  returnValue.append("COMPRESSION_SNAPPY");
			  break;
		  case (PackageEntryFlags.COMPRESSION_LZMA2):
			  returnValue.append("COMPRESSION_LZMA2");
			  break;
		  // A field value with no constant, such as compression 0x5, prints "ERROR" in its slot
		  // while the other fields still decode.
		  default:
			  returnValue.append("ERROR");
			  break;	  
		}
		
		returnValue.append(",");
		
		// Only 0x00 and 0x10 are named here, so encryption bits such as 0x20 print "ERROR".
		switch(this.value & PackageEntryFlags.ENCRYPTION_MASK){
		  case (PackageEntryFlags.ENCRYPTION_NONE):
			  returnValue.append("ENCRYPTION_NONE");
			  break;
		  case (PackageEntryFlags.ENCRYPTION_ENCRYPTED):
			  returnValue.append("ENCRYPTION_ENCRYPTED");
			  break;
		  default:
			  returnValue.append("ERROR");
			  break;	  
		}
		
		returnValue.append(",");
		
		switch(this.value & PackageEntryFlags.MESSAGE_DIGEST_MASK){
		  case (PackageEntryFlags.MESSAGE_DIGEST_NONE):
			  returnValue.append("MESSAGE_DIGEST_NONE");
			  break;
		  case (PackageEntryFlags.MESSAGE_DIGEST_SHA1):
			  returnValue.append("MESSAGE_DIGEST_SHA1");
			  break;
		  default:
			  returnValue.append("ERROR");
			  break;	  
		}

		
		return returnValue.toString();
	}
}
