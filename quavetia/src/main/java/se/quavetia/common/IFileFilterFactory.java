package se.quavetia.common;

import java.io.FileFilter;

import se.quavetia.common.handlers.ExcludeRules;

/**
 * Builds the filter used for file listings; namePattern holds the wildcard pattern that file names
 * must match.
 */
public interface IFileFilterFactory {
    FileFilter createFileFilter(boolean isUnconditional, ExcludeRules excludeRules, String namePattern);
}
