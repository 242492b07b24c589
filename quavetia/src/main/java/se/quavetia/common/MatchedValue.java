package se.quavetia.common;

/**
 * The value of a regular expression match and the number of matches found. With no match the
 * value is null and the count 0.
 */
public class MatchedValue {
	private String value = null;
	private int count = 0;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Called once per match by SystemHelper.extractMatchedValue, so count is the number of
	 * matches.
	 */
	public void countUp() {
		count++;
	}
}
