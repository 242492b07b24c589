/*
 * Creates OracleFileFilter instances that share one IFileUtil and one filesToInclude list. The
 * unconditional flag, exclude rules and name filter are taken from each call.
 */
package se.quavetia.common.oracle;

import java.io.FileFilter;
import java.util.List;

import se.quavetia.common.IFileFilterFactory;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.jre.IFileUtil;

public class OracleFileFilterFactory implements IFileFilterFactory {

    private final IFileUtil fileUtil;
    private final List<String> filesToInclude;

    public OracleFileFilterFactory(IFileUtil fileUtil, List<String> filesToInclude) {
        this.fileUtil = fileUtil;
        this.filesToInclude = filesToInclude;
    }

    @Override
    public FileFilter createFileFilter(boolean isUnconditional, ExcludeRules excludeRules, String filter) {
        // A new filter is built on each call, so every include path gets its own flag, rules and
        // filter.
        return new OracleFileFilter(fileUtil, isUnconditional, excludeRules, filter, filesToInclude);
    }
}
