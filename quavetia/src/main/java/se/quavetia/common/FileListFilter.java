/*
 * Decides which entries a file listing keeps. Symbolic links are always rejected. When the filter
 * is not unconditional, entries matched by the exclude rules are also rejected, and a plain file
 * must be executable as well. A plain file's name must match the wildcard filter in both modes,
 * while directories skip both the name check and the executable check.
 */
package se.quavetia.common;

import java.io.File;
import java.io.FileFilter;

import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.jre.IFileUtil;

public class FileListFilter implements FileFilter {
    private final IFileUtil fileUtil;
    private final boolean isUnconditional;
    private final ExcludeRules excludeRules;
    private final SnowLogger log;
    private final String filter;

    public FileListFilter(IFileUtil util, boolean unconditional, ExcludeRules rules, String fileFilter, SnowLogger logger){
        this.fileUtil = util;
        this.isUnconditional = unconditional;
        this.excludeRules = rules;
        this.filter = fileFilter;
        this.log = logger;
    }

    @Override
    public boolean accept(File pathname) {
        if (this.fileUtil.isSymbolic(pathname)) return false;
        if (!this.isUnconditional && this.excludeRules.shouldExclude(pathname)) {
            return false;
        }

        if (!pathname.isDirectory()) {
            if (!StringHelper.isWildcardMatch(pathname.getName(), this.filter)) {
                return false;
            }
            if (!this.isUnconditional && !this.fileUtil.isExecutable(pathname)) {
                return false;
            }
        }

        return true;
    }
}
