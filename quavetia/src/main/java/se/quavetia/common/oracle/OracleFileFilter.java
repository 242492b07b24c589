/*
 * Decides, for each entry found while walking the disk, whether the scan keeps it. Symbolic links
 * and junctions are always rejected, and exclude rules apply unless the include path is
 * unconditional. Any remaining directory is accepted so the walk can descend into it, while a file
 * must match both the name filter and at least one filesToInclude pattern.
 */
package se.quavetia.common.oracle;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import se.quavetia.common.StringHelper;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.jre.IFileUtil;

public class OracleFileFilter implements FileFilter {
    private final IFileUtil fileUtil;
    private final boolean isUnconditional;
    private final ExcludeRules excludeRules;
    private final String filter;
    private final List<String> filesToInclude;

    public OracleFileFilter(IFileUtil fileUtil, boolean isUnconditional, ExcludeRules excludeRules, String filter, List<String> filesToInclude) {
        this.fileUtil = fileUtil;
        this.isUnconditional = isUnconditional;
        this.excludeRules = excludeRules;
        this.filter = filter;
        this.filesToInclude = filesToInclude;
    }

    @Override
    public boolean accept(File pathname) {
        if (fileUtil.isSymbolic(pathname) || fileUtil.isJunction(pathname)) {
            return false;
        }

        // When isUnconditional is true, exclude rules are skipped, but links and junctions are
        // still rejected.
        if (isUnconditional == false && excludeRules.shouldExclude(pathname)) {
            return false;
        }

        // Files must match the filter
        if (!pathname.isDirectory() && !StringHelper.isWildcardMatch(pathname.getName(), filter)) {
            // Only files reach this return, because the check above skips directories.
            return false;
        }
        // we always accept all directories
        if (pathname.isDirectory()) {
            return true;
        }

        // With an empty filesToInclude list no file is ever accepted; only directories pass.
        for (String fileToMatch: filesToInclude) {
            if (StringHelper.isWildcardMatch(pathname.getName(), fileToMatch)) {
                return true;
            }
        }
        return false;
    }
}
