/*
 * Searches the disk for files whose names match the given include patterns and collects the path
 * names of the software found into a FileSystemScanResult. scan first replaces %VAR% tokens in the
 * caller's include list and exclude set in place. It then builds an OracleFileFilterFactory and
 * ExcludeRules, with fixed Unix and macOS folders added to the rules. DiskScannerSoftwareInfo
 * walks the disk with these and fills a FoundSoftwareMap, whose path names are copied into the
 * result.
 */
package se.quavetia.common.oracle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.quavetia.common.FileHelper;
import se.quavetia.common.IFileFilterFactory;
import se.quavetia.common.OSInfo;
import se.quavetia.common.exceptions.SoftwareScanException;
import se.quavetia.common.filesearch.DiskScannerSoftwareInfo;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.platformindependent.FoundSoftwareMap;
import se.quavetia.xml.schemaobjects.snowsettings.SoftwareIncludePath;

public class FileSystemScanner {
    private final static SnowLogger LOGGER = SnowLogger.getLogger(FileSystemScanner.class.getName());
    /**
     * Wildcard file name patterns handed to every filter the factory creates; a file must match
     * one of them to be reported.
     */
    private final List<String> filesToInclude;
    /**
     * Created once per scanner, so each call to scan adds its paths to those already held.
     */
    private FileSystemScanResult fileSystemScanResult = new FileSystemScanResult();

    public FileSystemScanner(List<String> filesToInclude) {
        this.filesToInclude = filesToInclude;
    }

    /**
     * This function scans the filesystem for software (based on the patterns provided in the parameters) and then stores
     * the paths to the software found in the field FileSystemScanResult
     * @param include list of include patterns
     * @param exclude list of exclude patterns
     * @throws SoftwareScanException
     */
    public void scan(List<SoftwareIncludePath> include, Set<String> exclude) throws SoftwareScanException {
        // Both arguments are checked before anything is changed, so a null argument leaves the
        // other collection untouched.
        if (include == null) {
            throw new IllegalArgumentException("Include rules can't be null.");
        }

        if(exclude == null) {
            throw new IllegalArgumentException("Exclude rules can't be null.");
        }

        EnvPathsResolver envPathsResolver = new EnvPathsResolver();

        // Replace environment variables such as %ProgramFiles% or %ProgramFiles(x86)% with their values
        envPathsResolver.resolveIncludePaths(include);
        // Entries in the exclude set are swapped for their resolved form before the set reaches
        // ExcludeRules, so the rules see real paths rather than %VAR% tokens.
        envPathsResolver.resolveExcludePaths(exclude);

        FoundSoftwareMap foundSoftwareMap= new FoundSoftwareMap();

        // The file utility lets each filter reject symbolic links and junctions.
        IFileFilterFactory fileFilterFactory =  new OracleFileFilterFactory(FileHelper.getFileUtil(), filesToInclude);
        ExcludeRules excludeRules = new ExcludeRules(exclude);

        // For MacOS and Linux: some fixed folders are added to the exclude rules
        addFixedPathsToExcludeRules(excludeRules);

        DiskScannerSoftwareInfo diskScannerSoftwareInfo = DiskScannerSoftwareInfo.newScanner();
        diskScannerSoftwareInfo.getSoftware(foundSoftwareMap, excludeRules, fileFilterFactory);

        // Only the software path name is kept from each map entry; the keys themselves are
        // discarded.
        for (String key : foundSoftwareMap.keySet()) {
            fileSystemScanResult.getFilePaths().add(foundSoftwareMap.get(key).getSoftware().getPathName());
        }
    }

    private void addFixedPathsToExcludeRules(ExcludeRules appendedRules) {
        Set<String> fixedPaths = new HashSet<>();

        // Linux and macOS both get these eight folders, and macOS also gets the three below; on
        // other systems no fixed rule is added.
        if (OSInfo.isLinux() || OSInfo.isMac()) {
            fixedPaths.add("/net/*");
            fixedPaths.add("/panfs/*");
            fixedPaths.add("/tmp/*");
            fixedPaths.add("/boot/*");
            fixedPaths.add("/usr/include/*");
            fixedPaths.add("/usr/share/*");
            fixedPaths.add("/usr/src/*");
            fixedPaths.add("/var/*");
        }

        if (OSInfo.isMac()) {
            fixedPaths.add("/.MobileBackups/*");
            fixedPaths.add("/.Spotlight-V100/*");
            fixedPaths.add("/.Trashes/*");
        }

        // The paths come from a HashSet, so they are added to the rules in no fixed order.
        for (String fixedPath: fixedPaths) {
            appendedRules.addRule(fixedPath);
            LOGGER.finest("Fixed path added to exclude rules: " + fixedPath);
        }
    }

    /**
     * Returns the live result object that scan fills, not a copy.
     */
    public FileSystemScanResult getFileSystemScanResult() {
        return fileSystemScanResult;
    }
}
