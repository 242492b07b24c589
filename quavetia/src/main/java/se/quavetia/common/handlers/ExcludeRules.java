package se.quavetia.common.handlers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import se.quavetia.common.StringHelper;

/**
 * Holds the exclude rules of a file scan.
 * 
 * A rule is a wildcard pattern ("*" matches any run of characters) matched against the whole
 * absolute path, for example "/tmp/*" or "*.config". Matching ignores letter case, and separators
 * are compared as written, so a rule with "\" only matches Windows-style paths.
 */
public class ExcludeRules {

	private final Set<String> rules;

	/**
	 * Creates an empty rule set that excludes nothing.
	 */
	public ExcludeRules() {
		this.rules = new HashSet<String>();
	}

	/**
	 * Creates a rule set from the given rules. The set is copied, so later changes to it don't
	 * reach this object.
	 * 
	 * @param excludeRules The wildcard rules.
	 */
	public ExcludeRules(Set<String> excludeRules) {
		this.rules = new HashSet<String>(excludeRules);
	}

	/**
	 * Copies another rule set. Rules added to the copy stay in the copy.
	 * 
	 * @param excludeRules The rule set to copy.
	 */
	public ExcludeRules(ExcludeRules excludeRules) {
		// Delegates to the set constructor, which builds a new HashSet, so the copy and the source
		// never share their rule set.
		this(excludeRules.rules);
	}

	/**
	 * Adds one wildcard rule.
	 * 
	 * @param rule The rule.
	 */
	public void addRule(String rule) {
		this.rules.add(rule);
	}

	/**
	 * @param file The file or directory to test.
	 * @return True if the absolute path of the file matches one of the rules.
	 */
	public boolean shouldExclude(File file) {
		// A relative file is made absolute against the working directory before matching, so rules
		// written for absolute paths still apply to it.
		return isExcluded(file.getAbsolutePath());
	}

	/**
	 * @param absolutePath The absolute path to test.
	 * @return True if the path matches none of the rules.
	 */
	public boolean shouldInclude(String absolutePath) {
		return !isExcluded(absolutePath);
	}

	/**
	 * Returns at the first matching rule, so the order of rules never changes the result. With no
	 * rules the loop never runs and nothing is excluded.
	 */
	private boolean isExcluded(String absolutePath) {
		for (String rule : this.rules) {
			if (StringHelper.isWildcardMatch(absolutePath, rule)) {
				return true;
			}
		}
		return false;
	}
}
