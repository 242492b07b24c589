package se.quavetia.platformspecific.unix.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import se.quavetia.common.FileHelper;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.parser.commandoutput.LineBasedDataParser;
import se.quavetia.common.parser.commandoutput.splitters.RegexSplitter;
import se.quavetia.common.parser.commandoutput.valueparsers.TakeAny;
import se.quavetia.common.parser.commandoutput.valueparsers.ValueParser;

/**
 * Resolves the path of the executable of a running process from its pid,
 * using pfiles or lsof and awk.
 *
 */
public class PathResolver {
	/**
	 * Log for this class
	 */
    private static final Logger LOGGER = Logger.getLogger(PathResolver.class.getName());

    /**
     * True if can use pfiles on this system
     */
    public final boolean canUsePfiles;
    /**
     * True if can use lsof and awk on this system
     */
    public final boolean canUseLsofAndAwk;
        
    /**
     * Creates the path resolver and initiate flags for available methods
     */
    public PathResolver() {
        // Availability is probed once at construction; pfiles is preferred over lsof when both
        // exist.
        canUsePfiles = checkPfiles();
        canUseLsofAndAwk = checkLsofAndAwk();
    }
    
    /**
     * Resolves path from pid
     * @param pid of running process
     * @return path of command on disk
     */
    public File resolvePathFromPid(String pid) {
        // Returns null when neither tool is available or resolution fails.
        File path = null;
        if (canUsePfiles) {
            path = resolvePathFromPidPfiles(pid);
        } else if (canUseLsofAndAwk) {
            path = resolvePathFromPidLsof(pid);
        }
        return path;
    }
    
    /**
     * Checks the availability of pfiles
     * @return true if pfiles is available on this system
     */
    private boolean checkPfiles() {
        boolean canRunPfiles = true;
        try {
            UnixCommand.getCommand("pfiles");
        } catch (Exception e) {
            canRunPfiles = false;
        }
        return canRunPfiles;
    }
    
    /**
     * Checks the availability of lsof and awk.
     * @return true if lsof and awk are available on this system
     */
    private boolean checkLsofAndAwk() {
        boolean canRunLsofAndAwk = true;
        try {
            UnixCommand.getCommand("lsof");
            UnixCommand.getCommand("awk");
        } catch (Exception e) {
            canRunLsofAndAwk = false;
        }
        return canRunLsofAndAwk;
    }
    
    /**
     * Resolves path from pid using pfiles
     * @param pid process id
     * @return path of the binary on disk
     */
    private File resolvePathFromPidPfiles(String pid) {
        File path = null;
        try {
            ArrayList<String> command = new ArrayList<>();
            command.add(UnixCommand.getCommand("pfiles"));
            command.add(pid);
            // Runs through the privilege helper since pfiles may need elevated rights for other
            // users' processes.
            SystemHelper.prepareCommandToRunAsSU(command);
            List<String> res = SystemHelper.executeCommandReturnValues(command);
            
            cleanEmptyLines(res);
            if (res.size() > 0) {
                String firstLine = res.get(0);
                LOGGER.finest(
                        "pfiles for pid '" + pid + 
                        "' gave result '" + firstLine + "'");
                LineBasedDataParser parser = new LineBasedDataParser(
                        new RegexSplitter("^(.+):\\s+(.+)$"));
                parser.setParser("Pid", new TakeAny());
                parser.setParser("Command", new TakeAny());
                // A synthetic header line names the two columns so the first output line, split on
                // the first colon, is parsed as Pid and Command.
                parser.parse("Pid:\tCommand");
                parser.parse(firstLine);
                if (parser.getResultCount("Pid") == 1) {
                    ValueParser vp = parser.get(0, "Command");
                    File f = new File(vp.getFirstResult());
                    // Only accepted when the reported command is an existing regular file;
                    // relative or truncated names yield null.
                    if (f.exists() && f.isFile()) {
                        LOGGER.finest(
                                "Path for pid '" + 
                                pid + "' is '" + f.getCanonicalPath() + "'");
                        path = f;
                    }
                }
            } else {
                LOGGER.finest("pfiles did not return anything for pid '" + pid + "'");
            }
        } catch (Exception ex) {
            LOGGER.severe("Could not resolve PID to path: " + ex.getMessage());
            LOGGER.finest(Arrays.toString(ex.getStackTrace()));
        }
        if (path == null) { 
            LOGGER.finest(
                    "Path for pid '" + pid + "' did not resolve to a file");
        }
        return path;
    }
    
    /**
     * Cleans the supplied list of all items that is empty or consists of only white spaces.
     * @param res list to clean of empty lines, will be modified
     */
    private void cleanEmptyLines(List<String> res) {
        // Index advances only when nothing is removed, so consecutive blank lines are all dropped.
        int i = 0;
        while (i < res.size()) {
            String s = res.get(i);
            if (s == null || s.trim().length() == 0) {
                res.remove(i);
            } else {
                i++;
            }
        }
    }
    
    /**
     * Resolves path from pid using lsof and awk
     * @param pid process id
     * @return path of the binary on disk
     */
    private File resolvePathFromPidLsof(String pid) {
        /* We give lsof +c 0 as flag which grabs command 
        names as long as possible and then pipe it through awk. The purpose 
        of the awk expression is to return the file name and command name 
        separated by a tilde (~) character. We can then split the result on 
        that and get the full name of the executable.*/
        File path = null;
        String command = "";
        int found = 0;
        try {
            // the pid goes into a shell command line, so only plain numbers are accepted
            if (pid == null || !pid.matches("\\d+")) {
                throw new IllegalArgumentException("Invalid pid: " + pid);
            }
            String lsof = UnixCommand.getCommand("lsof");
            String shell  = UnixCommand.getCommand("sh");
            String awk = UnixCommand.getCommand("awk");
            // Awk prints the file column then the command column joined by a tilde; the script
            // helper splits each line on that tilde into a map.
            command = lsof + " +c 0 -a -p " + pid + " | " + awk + " '{print $9\"~\"$1}'";
            LOGGER.finest("Running command as script: " + command);
            Map<String, String> result = 
                    SystemHelper.executeCommandViaScriptReturnValues(shell, command, "~");
            if (result.size() > 0) {
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    File file = new File(entry.getKey());
                    String name = entry.getValue();
                    // An open file counts as the executable only when its name starts with the
                    // command name, it exists and is executable.
                    if (file.getName().startsWith(name)) {
                        if (file.exists()) {
                            if (!FileHelper.getFileUtil().isExecutable(file)) {
                                String msg = file.getAbsolutePath() + " was a candidate for pid " + 
                                        pid + " but it is not executable";
                                LOGGER.finest(msg);    
                            } else {
                                path = file;
                                found++;
                            }
                        } else {
                            LOGGER.finest("File does not exist: " + file.getAbsolutePath());
                        }
                    }
                }
            } else {
                LOGGER.warning("Result could not be split on delimiter. Possible loss of information.");
            }
        } catch (Exception ex) {
            LOGGER.severe("Could not resolve PID to path: " + ex.getMessage());
            LOGGER.finest(Arrays.toString(ex.getStackTrace()));
            path = null;
        }
        // More than one matching executable is ambiguous, so null is returned instead of guessing.
        if (found > 1) {
            LOGGER.warning("Could not find distinct match for executable with pid + " + pid + ".");
            path = null;
        } else if (path != null) {
            LOGGER.finest("Path for pid " + pid + " is " + path.getAbsolutePath());        
        } else {
            LOGGER.warning("Could not find path for pid:" + pid);
        }
        return path;
    }
    
}
