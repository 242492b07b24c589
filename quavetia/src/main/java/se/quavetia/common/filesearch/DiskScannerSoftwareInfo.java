package se.quavetia.common.filesearch;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import se.quavetia.common.FileHelper;
import se.quavetia.common.IFileFilterFactory;
import se.quavetia.common.StringHelper;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.exceptions.SoftwareScanException;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.platformindependent.FoundSoftware;
import se.quavetia.common.platformindependent.FoundSoftwareMap;
import se.quavetia.common.platformindependent.TreePair;
import se.quavetia.common.software.IMountHandler;
import se.quavetia.common.software.MountHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;
import se.quavetia.xml.schemaobjects.snowsettings.Configuration;
import se.quavetia.xml.schemaobjects.snowsettings.SoftwareIncludePath;
import se.quavetia.xml.schemaobjects.snowsettings.SystemSettingKey;

/**
 * Scans the configured include paths on local disk; instances come only from newScanner since the
 * constructor is private.
 */
public final class DiskScannerSoftwareInfo implements SoftwareInfo {

    /**
     * States are switch labels in queryFiles, so they must stay distinct compile-time constants.
     */
    private final static int TREE_STATE_DIRECTORY_SUBDIR = 0;  // Literal directory path without wildcards
    private final static int TREE_STATE_DIRECTORY_FILES = 1; // Directory name containing a wildcard
    private final static int TREE_STATE_FILE_MATCH = 2; // Ex. *.exe

    private static final SnowLogger LOGGER = SnowLogger.getLogger(DiskScannerSoftwareInfo.class.getName());

    private DiskScannerSoftwareInfo(){
    }

    /**
     * Retrieves all software configured in the software include paths
     *
     * @param softwareMap map where the found software will be stored
     */
    @Override
    public void getSoftware(FoundSoftwareMap softwareMap, ExcludeRules excludeRules, IFileFilterFactory fileFilterFactory) throws SoftwareScanException {
        LOGGER.finer("Starting disk scan.");


        if(excludeRules == null) {
            throw new IllegalArgumentException("Exclude rules can't be null.");
        }

        // Mutates the caller's rules, so autofs and bind mount exclusions persist beyond this
        // scan.
        addAutofsAndBindMountsToExcludeRules(excludeRules);

        // Initialize software elements
        Configuration.Software configSoftware = SnowConfigHandler.getHandler().getSoftware();


        // Each path is scanned independently; one bad pattern only logs and the rest still run.
        List<SoftwareIncludePath> include = configSoftware.getInclude().getPath();

        for (SoftwareIncludePath path : include) {

            LOGGER.finest("Testing pattern: " +path.getValue());

            // Null flags in the configuration default to false.
            boolean is_recursive = false;
            boolean is_unconditional = false;
            if (path.isRecursive()!=null) {
                is_recursive = path.isRecursive();
            }

            // Check if unconditional is set and use its value.
            if (path.isUnconditionally() != null) {
                is_unconditional = path.isUnconditionally();
            }

            LOGGER.finest("Recursive - "+is_recursive);
            LOGGER.finest("Unconditional - "+is_unconditional);

            try {
                // Results accumulate in the shared map, so the logged size is a running total, not
                // a per-path count.
                queryFiles(softwareMap, path.getValue(), is_recursive, is_unconditional, excludeRules, fileFilterFactory);
                LOGGER.finer("Number of files found: "+ softwareMap.size());
            }
            catch(IOException e) {
                LOGGER.warning("Couldn't scan software from configuration <Software>. Please verify your pattern."+path.getValue(), e);
            }
        }

        LOGGER.info("Selected directories scanned for software.");
        LOGGER.finest(softwareMap.size() + " items found.");
    }

    /**
     * A factory method
     *
     * @return a new scanner
     */
    public static DiskScannerSoftwareInfo newScanner() {
        LOGGER.finest("Partial scan of software.");

        return new DiskScannerSoftwareInfo();
    }

    /**
     * Turns a split tree pattern into pairs of (path pattern, pattern state).
     *
     * Consecutive literal directory names are joined into one pair with state
     * TREE_STATE_DIRECTORY_SUBDIR, directory names containing a wildcard get
     * TREE_STATE_DIRECTORY_FILES and the last element gets TREE_STATE_FILE_MATCH.
     *
     * @param split A splitted tree-pattern string array
     * @return A list of tree pairs in search order
     */
    public static List<TreePair> patternizeFiles(String[] split) {
        List<TreePair> patterns = new ArrayList<>();

        StringBuilder pattern = new StringBuilder();
        // First element is always root, which is either an empty String or a Path string.
        // Last element is always a file pattern
        for (int i = 1; i < split.length - 1; i++) {
            String splitValue = split[i];

            if (splitValue.contains("*")) {
                // If current pattern buffer is not empty, release it. It's not a full pattern.
                if (pattern.length() > 0) {
                    patterns.add(TreePair.create(pattern.toString(), TREE_STATE_DIRECTORY_SUBDIR));

                    // Clear the current pattern buffer, because there will be a new one.
                    pattern.setLength(0);
                }

                // Add the star pattern
                patterns.add(TreePair.create(splitValue, TREE_STATE_DIRECTORY_FILES));
            } else {
                // If current pattern buffer is not empty, append to it.
                if (pattern.length() > 0) {
                    pattern.append(File.separator); // OS specific separator
                    pattern.append(splitValue);
                }
                // Pattern buffer is empty, append the current pattern into buffer
                else {
                    pattern.setLength(0);
                    pattern.append(splitValue);
                }
            }
        }

        // If the last element is not a star, then it's a full pattern, so append
        // the current buffer to a pattern and release the buffer.
        if (pattern.length() > 0) {
            patterns.add(TreePair.create(pattern.toString(), TREE_STATE_DIRECTORY_SUBDIR));
            pattern.setLength(0);
        }

        // Always the final pair, so queryFiles lists files only after all directory steps.
        String splitValue = split[split.length - 1];
        patterns.add(TreePair.create(splitValue, TREE_STATE_FILE_MATCH));

        return patterns;
    }

    /**
     * Excludes every mount whose file system differs from the root's, unless that file system is
     * in the user list; mount lookup failure only logs and adds nothing.
     */
    private static void addIgnoredMountPointsToExcludeRules(String root, ExcludeRules appended_rules) throws IOException {
        try {
            IMountHandler mount_handler = MountHandler.getHandler();

            String root_mount_point = mount_handler.getMountPoint(new File(root));

            // No mount point or file system for the root means no mount rules are added.
            if(root_mount_point != null) {
                String root_file_system = mount_handler.getFileSystemFromMountPoint(root_mount_point);

                if(root_file_system != null) {
                    for (Map.Entry<String, String> entry : mount_handler.getMountPoints().entrySet()) {
                        String rule = entry.getKey();
                        String filesystem = entry.getValue();


                        boolean is_same = filesystem.equals(root_file_system);
                        boolean is_in_user_list = SnowConfigHandler.isFileSystemInUserList(filesystem);

                        // Ignore the mount if it has a different file system than the start mountpoint
                        // and its not in the user list
                        if(!is_same && !is_in_user_list) {
                            if(!rule.endsWith(File.separator)) {
                                rule += File.separator;
                            }

                            // The trailing "*" makes the rule cover everything below the mount
                            // point.
                            rule += "*";
                            LOGGER.finest("Ignoring mount point " + rule + " fs is " + filesystem + " root :" + root + " is " + root_file_system);
                            appended_rules.addRule(rule);
                        }
                        else {
                            LOGGER.finest("Accepting mount point " + rule + " fs is " + filesystem + " root :" + root + " is " + root_file_system);
                        }
                    }
                }
            }
        } catch (CommandNotFoundException e) {
            LOGGER.warning("Could not get mount point information", e);
        }
    }

    /**
     * Adds autofs and bind mount rules to the exclude rules when configured to ignore them
     *
     * @param appended_rules Exclude rules where the ignored mount points will be added
     */
    protected void addAutofsAndBindMountsToExcludeRules(ExcludeRules appended_rules) {
        // Autofs
        if (SystemHelper.getBooleanValue(SnowConfigHandler.getHandler().getSystemSetting(SystemSettingKey.SOFTWARE_SCAN_IGNORE_AUTOFS_MOUNTS), false)) {
            // Any failure is only logged, so the scan continues without these exclusions.
            try {
            	Set<String> autofs_mounts = MountHandler.getHandler().getAutofsMountPoints();

                for (String fs : autofs_mounts) {
                    if(!fs.endsWith(File.separator)) {
                        fs += File.separator;
                    }

                    fs += "*";
                    LOGGER.finest("Autofs mount: '" + fs + "'");

                    appended_rules.addRule(fs);
                }
            }catch(Exception e) {
                LOGGER.warning("Failed to add autofs mounts to exclude list");
            }
        }

        // Bind mounts
        if (SystemHelper.getBooleanValue(SnowConfigHandler.getHandler().getSystemSetting(SystemSettingKey.SOFTWARE_SCAN_IGNORE_BIND_MOUNTS), false)) {
            try {
            	Set<String> bind_mounts = MountHandler.getHandler().getBindMountPoints();

                for (String bind_mount : bind_mounts) {
                    if(!bind_mount.endsWith(File.separator)) {
                        bind_mount += File.separator;
                    }

                    bind_mount += "*";
                    LOGGER.finest("Bind mount: '" + bind_mount + "'");

                    appended_rules.addRule(bind_mount);
                }
            }catch(Exception e) {
                LOGGER.warning("Failed to add bind mounts to exclude list");
            }
        }
    }

    /**
     * Query local files matching the given query
     *
     * @param query Path and File pattern to query
     * @throws java.io.IOException if the root of the query is not a directory
     */
    public static void queryFiles(FoundSoftwareMap softwareMap, String query, boolean is_recursive, boolean is_unconditional, ExcludeRules excludeRules, IFileFilterFactory fileFilterFactory) throws IOException {
        if(excludeRules == null){
            throw new IllegalArgumentException("Exclude rules can't be null.");
        }

        // The separator is escaped because split takes a regex and "\" alone is invalid on
        // Windows.
        String[] split = query.split("\\"+File.separator); // OS specific separator

        String root = split[0]; // Starting directory
        // An absolute Unix query splits to an empty first element, which here means the filesystem
        // root.
        if (root.length() == 0) {
            root = File.separator;
        }

        File file = new File(root);

        if (!file.isDirectory()) {
            throw new FileNotFoundException("Something is wrong with the query.");
        }

        Queue<String> q = new ArrayDeque<>();

        // Queue entries must end in a separator only when they are the bare root, avoiding a
        // doubled separator like "//".
        if (File.separator.equals(root))
            q.add(root);
        else
            q.add(root + File.separator);

        // Copy, so the mount rules added below stay local to this query.
        ExcludeRules appended_rules = new ExcludeRules(excludeRules);

        // Mount points with other file systems

        addIgnoredMountPointsToExcludeRules(root, appended_rules);

        // Transform the tree pattern into software pairs
        List<TreePair> patterns = patternizeFiles(split);

        // Breadth-first by pattern level: each level consumes exactly the entries queued by the
        // previous one and appends the next level's.
        for (TreePair pattern : patterns) {
            // Size is captured before the loop because entries added during this level must not be
            // polled in it.
            int c = q.size();
            for (int i = 0; i < c; i++) {
                switch (pattern.getPatternState()) {
                    // Patterns

                    // Search for directories based on pattern
                    case TREE_STATE_DIRECTORY_SUBDIR: {
                        // Retrieve top-most directory
                        File sub = new File(q.poll(), pattern.getPatternValue());

                        // Get unconditional value
                        boolean should_include = is_unconditional || appended_rules.shouldInclude(sub.getAbsolutePath());

                        // Add directory
                        if (should_include && sub.isDirectory()) {
                            q.add(sub.getAbsolutePath());
                        }

                        break;
                    }
                    // Search for subdirectories matching a wildcard name
                    case TREE_STATE_DIRECTORY_FILES: {
                        // Retrieve top-most directory
                        File sub = new File(q.poll());

                        // List files in the directory
                        File[] list_files = sub.listFiles();
                        // listFiles returns null for unreadable or non-directory paths; that
                        // branch is dropped.
                        if (list_files == null) {
                            break;
                        }

                        for (File list_file : list_files) {
                            // Get unconditional value
                            boolean should_include = is_unconditional || appended_rules.shouldInclude(list_file.getAbsolutePath());

                            // add sub directory to scan
                            if (list_file.isDirectory() && should_include && StringHelper.isWildcardMatch(list_file.getName(), pattern.getPatternValue())) {
                                q.add(list_file.getAbsolutePath());
                            }
                        }

                        break;
                    }
                    // Search for all files in directory matching a file pattern.
                    case TREE_STATE_FILE_MATCH: {
                        String sub_dir = q.poll();

                        // List files in the directory
                        List<File> listOfFiles;

                        if (is_recursive) {
                            // Create a file filter
                            FileFilter file_filter = fileFilterFactory.createFileFilter(is_unconditional, excludeRules, pattern.getPatternValue());

                            listOfFiles = FileHelper.getFileListingsRecursivelyWithFilter(sub_dir,
                                    appended_rules,
                                    is_unconditional,
                                    file_filter);
                        } else {
                            listOfFiles = FileHelper.getFiles(sub_dir, pattern.getPatternValue());
                        }

                        // Categorize all the files
                        for (File file_in_list : listOfFiles) {
                            // Get unconditional value
                            boolean should_include = is_unconditional || appended_rules.shouldInclude(file_in_list.getAbsolutePath());

                            if (should_include) {
                                // Add software to list
                                Inventory.Software software = new Inventory.Software();

                                software.setPathName(file_in_list.getAbsolutePath());
                                software.setName(file_in_list.getName());
                                software.setIsLocal(true);

                                FoundSoftware foundSoftware = new FoundSoftware();
                                foundSoftware.setSoftware(software);
                                foundSoftware.setUnconditional(is_unconditional);
                                foundSoftware.setPackageInformation(false);

                                // Keyed by absolute path, so the same file from overlapping
                                // patterns maps to one entry.
                                softwareMap.emplace(software.getPathName(), foundSoftware);
                            }
                        }

                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
