/*
 * Holds standalone experiments: main prints the hex of a deflated sample string and exits. Code
 * after the exit walks the network interfaces and prints each IPv4 address, prefix length, mask,
 * interface name and MAC. getIPv4LocalNetMask turns a prefix length into a dotted mask, and
 * testBinaryOut writes a little-endian byte buffer to a file.
 */
package se.quavetia.oracleaudit;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import se.quavetia.common.StringHelper;

public final class TestCode {
	private TestCode() {}

	public static void main(String[] args) throws Exception {

		Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
		
		String blah = "blah blah blah blah blah blah blah blah blah blah blah blah blah blah blah blah";
		compressor.setInput(blah.getBytes(), 0, blah.length());
		compressor.finish();
		byte[] compressedBlah = new byte[blah.length()];
		// deflate returns how many bytes it wrote. The substring keeps compressedSize * 2
		// characters, so only those bytes are printed, two hex characters each.
		int compressedSize = compressor.deflate(compressedBlah, 0, blah.length());
		System.out.println(StringHelper.convertBytesToStringHexValue(compressedBlah).substring(0, compressedSize * 2));
		
		System.exit(0);
		
		Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
		for (NetworkInterface netint : Collections.list(nets)) {
			
			Enumeration<InetAddress> iadresses = netint.getInetAddresses();
			for (InetAddress ia : Collections.list(iadresses)) {
				if (ia.getClass().equals(Inet4Address.class)) {
					System.out.println(ia.getHostAddress());
					NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ia);
					System.out.println(networkInterface.getInterfaceAddresses().get(0).getNetworkPrefixLength());
					// The prefix length comes from the interface's first interface address.
					InetAddress mask = getIPv4LocalNetMask(ia, networkInterface.getInterfaceAddresses().get(0).getNetworkPrefixLength());
					System.out.println(mask.getHostAddress());
				}
			}
			
			System.out.println(netint.getDisplayName());

			StringBuilder sb = new StringBuilder();

			byte[] mac = netint.getHardwareAddress();

			if (mac != null) {
				for (int i = 0; i < mac.length; i++) {
					// Each byte prints as two uppercase hex digits, with a colon after every byte
					// but the last, for example 00:1A:2B:3C:4D:5E.
					sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? ":" : ""));
				}
			}

			if (sb.length() > 0) {
				System.out.println(sb.toString());
			}
		}
	}
	
	public static InetAddress getIPv4LocalNetMask(InetAddress ip, int netPrefix) {
		try {
			int shiftby = Integer.MIN_VALUE;

			for (int i=netPrefix-1;i>0;i--) {
				shiftby = shiftby >> 1;
			}
			
			// Each octet is taken by shifting its byte to the bottom and masking with 255, from
			// the highest byte down.
			String maskString = Integer.toString( ( shiftby >> 24 ) & 255 ) + "." + Integer.toString( ( shiftby >> 16 ) & 255 ) + "." + Integer.toString( ( shiftby >> 8 ) & 255 ) + "." + Integer.toString( shiftby & 255 );
			return (InetAddress.getByName(maskString));
			
		}
		catch (Exception e) {
			e.printStackTrace();
			
			return null;
		}
	}

	/**
	 * Puts the 12 ASCII bytes of "Hello world!" into the buffer, then a byte 1, the int 513 and
	 * another byte 1. Little-endian order stores 513 as 01 02 00 00, so 18 of the 64 bytes are
	 * used.
	 */
	public void testBinaryOut() throws FileNotFoundException {
		String hello = "Hello world!";

		FileOutputStream fos = new FileOutputStream("WriteBinary");

		DataOutputStream dos = new DataOutputStream(fos);

		ZipOutputStream zos = new ZipOutputStream(dos);

		ByteBuffer bb = ByteBuffer.allocate(64);

		try {
			bb.order(ByteOrder.LITTLE_ENDIAN);

			bb.put(hello.getBytes());
			bb.put((byte) 1);
			bb.putInt(513);
			bb.put((byte) 1);

			// array() returns the whole 64-byte backing array, so the 46 unused trailing zero
			// bytes are written too.
			byte[] bytes = bb.array();

			dos.write(bytes);

			zos.putNextEntry(new ZipEntry("Test"));
			zos.write(bytes);

			dos.flush();
			dos.close();

			fos.flush();
			fos.close();
		}
		catch (Exception e) {
			System.out.println(e);
		}
	}
}
