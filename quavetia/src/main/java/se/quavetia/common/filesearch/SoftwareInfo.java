package se.quavetia.common.filesearch;

import se.quavetia.common.IFileFilterFactory;
import se.quavetia.common.exceptions.SoftwareScanException;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.platformindependent.FoundSoftwareMap;

/**
 * Source of found software; implementations fill the given map rather than returning one.
 */
public interface SoftwareInfo {
    /**
     * Retrieves all software configured in the software include paths
     *
     * @param softwareMap map where the found software will be stored
     */
    void getSoftware(FoundSoftwareMap softwareMap, ExcludeRules excludeRules, IFileFilterFactory fileFilterFactory) throws SoftwareScanException;
}
