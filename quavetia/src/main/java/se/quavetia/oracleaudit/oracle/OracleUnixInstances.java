/*
 * Finds running Oracle database instances on a Unix host by scanning the process list for
 * processes whose arguments contain ora_smon_ or xe_smon_. The constructor scans for both prefixes
 * in turn. Each scan runs a ps, grep and sed pipeline built by generateProcessCommand through the
 * configured shell and adds SID-to-pid entries to the shared oracleInstances map. getInstances
 * returns that map itself.
 */
package se.quavetia.oracleaudit.oracle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.UnixShellHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

public final class OracleUnixInstances {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(OracleUnixInstances.class.getName());

    /**
     * Keys are SIDs compared case-insensitively; values are pids. A SID found by both scans keeps
     * the pid from the xe_smon_ scan, because the later put overwrites.
     */
    private final Map<CaseInsensitiveString, String> oracleInstances;


    public OracleUnixInstances() throws Exception {
        oracleInstances = new HashMap<>();

        LOGGER.finer("Identifying Oracle Database Processes (Non-XE)");
        identifyOracleDatabaseProcesses("ora_smon_");
        LOGGER.finer("Identifying Oracle Database Express Edition Processes");
        identifyOracleDatabaseProcesses("xe_smon_");
    }

    public void identifyOracleDatabaseProcesses(String processName) {
        boolean success = true;
        UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
        List<String> cmd = new ArrayList<>();
        cmd.add(ush.getUnixShell());
        cmd.add(ush.getShellCommandStartParameter());

        try {
            String command = generateProcessCommand(processName);

            // HP-UX ps accepts the -o format option only with UNIX95 set, so the variable is put
            // in front of the ps at the head of the pipeline.
            if (OSInfo.isHpux()) {
                cmd.add("UNIX95=1 " + command);
            } else {
                cmd.add(command);
            }

            // Exit code 1 is accepted because the pipeline's status is that of the final grep,
            // which returns 1 when no lines remain. The branch below treats that as no instances
            // found.
            List<Integer> returnCodes = new ArrayList<>();
            returnCodes.add(0);
            returnCodes.add(1);

            List<Map<String, String>> processLines;
            LOGGER.finer("Executing system command: " + cmd.toString());
            processLines = SystemHelper.executeCommandReturnListOfValues(cmd, "\\s+", false, returnCodes);

            if (SystemHelper.getExitValue() == 1) {
                LOGGER.info("No Oracle database processes found on this server (" + processName + ").");
            } else {
                // The first returned map is read as pid keys mapped to the remaining column, the
                // SID.
                Map<String, String> sidsFromSystem  = processLines.get(0);

                for (String pid : sidsFromSystem.keySet()) {
                    oracleInstances.put(new CaseInsensitiveString(sidsFromSystem.get(pid)), pid);
                }

                // The per-instance listing is logged only when the level is finer than CONFIG.
                if (SnowLogger.getLevel() != null
                    && SnowLogger.getLevel().intValue() < Level.CONFIG.intValue()) {
                    LOGGER.finer("Oracle processes found:");
                    for (Map.Entry<CaseInsensitiveString, String> sid : oracleInstances.entrySet()) {
                        LOGGER.finer("SID: " + sid.getKey() + " - pid: " + sid.getValue());
                    }
                }

                LOGGER.finer("Oracle instances collected.");
            }
        } catch (CommandNotFoundException e) {
            success = false;
            LOGGER.severe("Could not find command", e);
        } catch (IOException e) {
            success = false;
            LOGGER.severe("Could not execute command", e);
        }

        if (!success) {
             // A failed scan is recorded in the status info instead of being thrown, so the
             // constructor still runs the other scan.
             StatusInfo.getInstance().addMessage("Could not execute command: ps -eo 'pid,args'");
        }
    }

    /**
     * @param processName name of the process to look for
     * @return a UNIX command to get information about the process name
     * @throws CommandNotFoundException in case the command is not found
     */
    public String generateProcessCommand(String processName) throws CommandNotFoundException {
        // Making sure the grep command won't pick itself.
        String grepPart = "[" + processName.charAt(0) + "]" + processName.substring(1);

        String command = UnixCommand.getCommand("ps")
                         + " -eo 'pid,args'"
                         + " | "
                         + UnixCommand.getCommand("grep")
                         + " '"
                         + grepPart
                         + "'"
                         + " | "
                         + UnixCommand.getCommand("sed")
                         + " 's/"
                         + processName
                         + "//'"
                         + " | "
                         + UnixCommand.getCommand("grep")
                         + " -v "
                         + UnixCommand.getCommand("sed");

        return command;
    }

    public Map<CaseInsensitiveString, String> getInstances() {
        return oracleInstances;
    }

}
