package se.quavetia.common;

import java.util.Locale;

/**
 * Text that compares, hashes and searches without regard to letter case, but prints as it was
 * given. Used for Oracle instance names (SIDs) as map keys.
 */
public final class CaseInsensitiveString {
	private final String value;
	private final String folded;

	public CaseInsensitiveString(String value) {
		this.value = value;
		// The root locale keeps case folding independent of the host language. A null value throws
		// here.
		this.folded = value.toLowerCase(Locale.ROOT);
	}

	/**
	 * True when other occurs anywhere in this text, ignoring case.
	 */
	public boolean contains(CaseInsensitiveString other) {
		// This is a substring test on the folded text, so "ORCL" contains "rc".
		return folded.contains(other.folded);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CaseInsensitiveString)) {
			return false;
		}
		return folded.equals(((CaseInsensitiveString) obj).folded);
	}

	@Override
	public int hashCode() {
		return folded.hashCode();
	}

	/**
	 * The text in its original case.
	 */
	@Override
	public String toString() {
		return value;
	}
}
