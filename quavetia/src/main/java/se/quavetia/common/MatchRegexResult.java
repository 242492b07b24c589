package se.quavetia.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a regular expression matched, and its groups by number. Groups that did not take part
 * in the match are absent or null.
 */
public class MatchRegexResult {
	private final boolean match;
	/**
	 * Keys are group numbers starting at 1. getGroups returns this map itself, and callers fill it
	 * directly.
	 */
	private final Map<Integer, String> groups = new HashMap<Integer, String>();

	public MatchRegexResult(boolean match) {
		this.match = match;
	}

	public boolean isMatch() {
		return match;
	}

	public Map<Integer, String> getGroups() {
		return groups;
	}
}
