package se.quavetia.oracleaudit.oracle.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.MatchedValue;
import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.UnixShellHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.OracleInstanceInfo;
import se.quavetia.platformspecific.unix.commands.PathResolver;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

/**
 * Represents information about a local running instance. Obtains ORACLE_HOME via Unix info commands and PID. Obtains the user and Oracle instance SID
 * information from input.
 */
public final class UnixOracleInstanceInfo implements OracleInstanceInfo {
    private List<String> oracleHomes;
    private String unixUser;
    private final String pid;
    private final CaseInsensitiveString instanceSID;
    /**
     * Instance field initializers run after static ones, so CONFIG_HANDLER is already set when
     * this runs.
     */
    private final UnixShellHandler unixShellHandler = CONFIG_HANDLER.getUnixShellHandler();

    private static final SnowLogger LOGGER = SnowLogger.getLogger(UnixOracleInstanceInfo.class.getName());
    private static final SnowConfigHandler CONFIG_HANDLER = SnowConfigHandler.getHandler();

    UnixOracleInstanceInfo(final CaseInsensitiveString instanceSID, final String pid) {
        this.pid = pid;
        this.instanceSID = instanceSID;
    }

    /**
     * Executes command.
     *
     * @param command The command.
     * @return The result of the command, or null if it could not be executed.
     * @throws CommandNotFoundException If a needed command could not be found.
     */
    private String executeOracleHomeCommand(final StringBuilder command) throws CommandNotFoundException {
        String result = null;
        List<String> cmd = new ArrayList<String>();
        cmd.add(unixShellHandler.getUnixShell());
        cmd.add(unixShellHandler.getShellCommandStartParameter());

        // run with sudo unless superuser
        String sudoPassword = null;
        if (!SystemHelper.isSuperuser()) {
            // The command is prefixed in place, so the caller's builder is changed; -S makes sudo
            // read the password from standard input.
            command.insert(0, UnixCommand.getCommand("sudo") + " -S ");
            // A non-null sudoPassword marks that sudo was added, which selects the warning logged on
            // failure.
            sudoPassword = "";
        }
        cmd.add(command.toString());

        try {
            // An IOException leaves result null, which callers treat as "no home found".
            result = SystemHelper.executeCommandReturnValuesAsString(cmd, sudoPassword).trim();

            if (OSInfo.isHpux()) {
                // On HP-UX, extract the path in front of bin/oracle from the output.
                MatchedValue extracted = SystemHelper.extractMatchedValue(result + "/", ".+\\s(.+)\\Wbin\\Woracle");
                result = extracted.getValue();
            }
        } catch (IOException e) {
            // Only the sudo case gets the rights hint; otherwise the command is logged joined
            // without separators.
            if (sudoPassword != null) {
                LOGGER.warning("sudo couldn't be performed. Please check your sudo rights.");
            } else {
                final StringBuilder sb = new StringBuilder();
                for (String s : cmd) {
                    sb.append(s);
                }
                LOGGER.warning("Failed to run command for detecting oracle instances: " + sb.toString());
            }
        }
        return result;
    }

    /**
     * Gets ORACLE_HOME from configuration file.
     *
     * @return The ORACLE_HOME for the instance SID.
     */
    private String getOracleHomeConfig() {
        return CONFIG_HANDLER.getOracleHome(instanceSID);
    }

    /**
     * Gets ORACLE_HOME from process environment.
     *
     * @return The ORACLE_HOME for the process.
     */
    private String getOracleHomeEnv() {
        final StringBuilder command = new StringBuilder();
        String oracleHome = null;

        try {
            if (OSInfo.isLinux() || OSInfo.isAix()) {
                // Prints the process environment, keeps the ORACLE_HOME entry and cuts it at the
                // first space. For "... ORACLE_HOME=/u01/db PATH=..." the output is "/u01/db".
                command.append(UnixCommand.getCommand("ps")).append(" ewww ").append(pid).append("|")
                        .append(UnixCommand.getCommand("grep")).append(" ORACLE_HOME")
                        .append("|").append(UnixCommand.getCommand("sed")).append(" -e 's/.*ORACLE_HOME=//' -e 's/ .*//'");
            } else if (OSInfo.isSolaris()) {
                // Solaris lists the environment with pargs -e and keeps the text after the "=".
                command.append(UnixCommand.getCommand("pargs")).append(" -e ").append(pid).append("|")
                        .append(UnixCommand.getCommand("grep")).append(" ORACLE_HOME")
                        .append("|").append(UnixCommand.getCommand("awk")).append(" -F= '{print $2}'");
            } else if (OSInfo.isHpux()) {
                // No command for reading the process environment on HP-UX
                throw new CommandNotFoundException("Not possible on HP-UX");
            }
            // On any other platform the builder is still empty and an empty command is run.
            oracleHome = executeOracleHomeCommand(command);
            LOGGER.finer("ORACLE_HOME from process environment: " + oracleHome);

            // Need to make sure not to end with slash..
            if (oracleHome != null) {
                // Strips any number of trailing slashes, e.g. "/u01/db//" becomes "/u01/db", so
                // homes from different sources compare equal.
                oracleHome = oracleHome.replaceAll("/*$", "");
            }

        } catch (CommandNotFoundException e) {
            LOGGER.fine("Could not get ORACLE_HOME from process environment: " + e.getMessage());
        }
        return oracleHome;
    }

    /**
     * Gets ORACLE_HOME from working directory.
     *
     * @return The ORACLE_HOME for the process.
     */
    private String getOracleHomeFromWorkingDirectory() {
        final StringBuilder command = new StringBuilder();
        String oracleHome = null;

        try {
            // Assumes the process runs in $ORACLE_HOME/bin.
            if (OSInfo.isLinux()) {
                // The "ls" resolves the working directory of the process
                // ($ORACLE_HOME/bin). The first sed extracts the
                // directory, and the second removes "/bin".
                command.append(UnixCommand.getCommand("ls") + " -l /proc/" + pid + "/cwd | "
                        + UnixCommand.getCommand("sed") + " 's+.*> ++g'| " + UnixCommand.getCommand("sed") + " 's/....$//'");
            } else if (OSInfo.isAix()) {
                // The "ls" resolves the working directory of the process
                // ($ORACLE_HOME/bin). The first sed extracts the
                // directory, and the second removes "/bin".
                command.append(UnixCommand.getCommand("ls") + " -l /proc/" + pid + "/cwd | "
                        + UnixCommand.getCommand("sed") + " 's+.*> ++g'| " + UnixCommand.getCommand("sed") + " 's/.....$//' ");
            } else if (OSInfo.isSolaris()) {
                // pwdx prints "pid: dir"; awk keeps the directory, the first sed drops "/bin" and
                // the second drops the first character.
                command.append(UnixCommand.getCommand("pwdx") + " " + pid + " | "
                        + UnixCommand.getCommand("awk") + " -F\": \" '{print $2}'"
                        + "| " + UnixCommand.getCommand("sed") + " 's/....$//' | " + UnixCommand.getCommand("sed") + " 's/^.//'");
            } else if (OSInfo.isHpux()) {

                PathResolver resolver = new PathResolver();
                File pathFromPid = resolver.resolvePathFromPid(pid);
                if (pathFromPid != null) {
                    String oracleBin = pathFromPid.getAbsolutePath();
                    // grep passes the path only if it contains "bin"; otherwise the output is
                    // empty.
                    command.append(UnixCommand.getCommand("echo") + " " + oracleBin +
                            " | " + UnixCommand.getCommand("grep") + " bin");
                } else {
                    throw new CommandNotFoundException("Could not find path from pid");
                }
            }
            oracleHome = executeOracleHomeCommand(command);

            // Need to make sure not to end with slash..
            if (oracleHome != null) {
                oracleHome = oracleHome.replaceAll("/*$", "");
            }
            LOGGER.finer("ORACLE_HOME from process: " + oracleHome);
        } catch (CommandNotFoundException e) {
            LOGGER.fine("Could not get ORACLE_HOME from process working directory: " + e.getMessage());
        }
        return oracleHome;
    }

    /**
     * Null results are skipped, so the list only holds found values, possibly duplicates.
     */
    private void addOracleHome(String oracleHome) {
        if (oracleHome != null) {
            oracleHomes.add(oracleHome);
        }
    }

    @Override
    public List<String> getPotentialOracleHomes() {
        // Computed once and cached; later calls return the same mutable list. Order is config,
        // working directory, then environment.
        if (oracleHomes == null) {
            oracleHomes = new ArrayList<String>();

            addOracleHome(getOracleHomeConfig());
            addOracleHome(getOracleHomeFromWorkingDirectory());
            addOracleHome(getOracleHomeEnv());
        }
        return oracleHomes;
    }

    @Override
    public String getUnixUser() {
        // If ps fails, unixUser stays null and the commands are run again on the next call.
        if (unixUser == null) {
            // init user information
            List<String> cmdUser = new ArrayList<String>();
            cmdUser.add(unixShellHandler.getUnixShell());
            cmdUser.add(unixShellHandler.getShellCommandStartParameter());
            try {
                if (OSInfo.isHpux()) {
                    // UNIX95=1 enables the XPG4 ps options such as -o on HP-UX.
                    cmdUser.add("UNIX95=1 " + UnixCommand.getCommand("ps") + " -p " + this.pid + " -o user | "
                            + UnixCommand.getCommand("tail") + " -1");
                } else {
                    cmdUser.add(UnixCommand.getCommand("ps") + " -p " + this.pid + " -o user | "
                            + UnixCommand.getCommand("tail") + " -1");
                }
                unixUser = SystemHelper.executeCommandReturnValuesAsString(cmdUser).trim();
                LOGGER.finer("Unix user from oracle process: " + unixUser);
            } catch (CommandNotFoundException e) {
                LOGGER.warning("Failed to get commands to extract user information (ps and tail)");
            } catch (IOException e) {
                final StringBuilder sb = new StringBuilder();
                for (String cmd : cmdUser) {
                    sb.append(cmd);
                }
                LOGGER.warning("Failed to execute command: " + sb.toString());
            }
        }
        return unixUser;
    }

    @Override
    public CaseInsensitiveString getInstanceSID() {
        return this.instanceSID;
    }
}
