package se.quavetia.common;

import java.io.FileFilter;

import se.quavetia.common.handlers.ExcludeRules;

/**
 * Builds the filter used for file listings; regex holds the pattern that file names must match.
 */
public interface IFileFilterFactory {
    FileFilter createFileFilter(boolean isUnconditional, ExcludeRules excludeRule, String regex);
}
