/*
 * Holds a folded digest of some data and shows it as hex text. The digest is either computed from
 * raw bytes or taken from an existing calculator.
 */
package se.quavetia.packaging;

import se.quavetia.common.StringHelper;

/**
 * Fingerprint.
 *
 */
public class Fingerprint {

	private byte[] myData;

	public Fingerprint(FingerprintCalculator calc) {
		myData = calc.Get();
	}

	public Fingerprint(byte[] data) {
		FingerprintCalculator calc = new FingerprintCalculator(data);
		myData = calc.Get();
	}


	public String AsHex() {
		return StringHelper.convertBytesToStringHexValue(myData);
	}

	/**
	 * Returns the held array itself, not a copy.
	 */
	public byte[] Get() {
		return myData;
	}

	/**
	 * Show this object as a fingerprint.
	 */
	@Override
	public String toString() {
		return AsHex();
	}
}
