/*
 * Builds the shell command list that sets up an Oracle client environment and runs a given
 * command, switching to the instance's Unix user with su when the process is superuser. Unlike the
 * CWD variant, the cd into the temp path is not in the environment script: it runs in the outer
 * shell before su, or is prefixed to the script when there is no su. The configured Oracle
 * variables follow the fixed ones, with $ORACLE_HOME expanded in their values. The group-ownership
 * step only touches the temp directory's direct parent.
 */
package se.quavetia.oracleaudit.oracle.filesystemsecurity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.OSInfo;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.handlers.UnixShellHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.OracleInstanceInfo;

/**
 * Default module.
 * 
 */
public class DefaultModule extends FileSystemSecurityModule {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(DefaultModule.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeTempFolderGroupOwner(String groupName) {
        TempFilesHandler tempFilesHandler = TempFilesHandler.getHandler();
        // Skipped on Windows and for non-superusers, where the method has no effect.
        if (!OSInfo.isWindows() && SystemHelper.isSuperuser()) {
            try {
                // Change the group owner of the parent of the instance temp folder
                File tempFolder = new File(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory());
                // Example: an instance temp directory of /tmp/a/inst gives /tmp/a/, one level up,
                // which is assigned the owner root and the given group.
                String siosTempFolder = tempFolder.getParentFile().getAbsolutePath() + File.separator;
                SystemHelper.changeDirGroupOwner(siosTempFolder, "root:" + groupName);
                try {
                    // Diagnostic listing of the instance directory and each ancestor up to the
                    // root; any failure is logged only, and the ownership change stays in place.
                    SystemHelper.lscmd(tempFilesHandler.getInstanceSpecificTempDirectory(), "-ltr");
                    File currentFolder = tempFolder;
                    while (currentFolder != null && currentFolder.exists()) {
                        SystemHelper.lscmd(currentFolder.getAbsolutePath(), "-ld");
                        currentFolder = currentFolder.getParentFile();
                    }
                } catch (Exception e) {
                    LOGGER.finer("Could not list temporary file permissions: " + e.getMessage());
                }
            } catch (IOException e) {
                LOGGER.warning("Could not change group owner of temp directory: " + e.getMessage());
            }
        }
    }

    @Override
    public List<String> getCommandToExecute(String sqlPlusCommand, String oracleHome, String myTempPath, CaseInsensitiveString myInstanceSID,
            String myOracleHomeEnding, OracleInstanceInfo instanceInfo) {
        UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
        String setCommand = ush.getSetEnvironmentVariableCommand();
        String setDelimiter = ush.getSetEnvironmentVariableCommandDelimiter();

        // TNS_ADMIN path without trailing separator
        String tnsAdminPath = null;
        // Strips one trailing separator, so /tmp/x/ becomes /tmp/x while /tmp/x is kept as given.
        if (myTempPath.endsWith(File.separator)) {
            tnsAdminPath = myTempPath.substring(0, myTempPath.length() - 1);
        } else {
            tnsAdminPath = myTempPath;
        }

        StringBuilder commandText = new StringBuilder();
        // set variables
        commandText.append(setCommand + " TNS_ADMIN" + setDelimiter + tnsAdminPath + ";");

        // When the SID is null, ORACLE_SID is left unset, although the export statement still
        // lists it.
        if (myInstanceSID != null) {
            commandText.append(setCommand + " ORACLE_SID" + setDelimiter + myInstanceSID + ";");
        }
        commandText.append(setCommand + " ORACLE_HOME" + setDelimiter + oracleHome + myOracleHomeEnding + ";");
        // The '=' is literal here, and $ORACLE_HOME and $LD_LIBRARY_PATH are expanded by the shell
        // when the script runs.
        commandText.append(setCommand + " LD_LIBRARY_PATH=$ORACLE_HOME/lib:$LD_LIBRARY_PATH;");
        commandText.append(setCommand + " NLS_LANG" + setDelimiter + "AMERICAN_AMERICA.UTF8;");
        // Builds PATH from oracleHome alone; myOracleHomeEnding is added only to ORACLE_HOME.
        commandText.append(setCommand + " PATH" + setDelimiter + oracleHome + "/bin:$PATH;");

        // Also set any Oracle environment variable from the configuration.
        Map<String, String> environment = SnowConfigHandler.getHandler().getOracleEnvironment(myInstanceSID);
        // Values are wrapped in double quotes after each $ORACLE_HOME is replaced with oracleHome;
        // for example, $ORACLE_HOME/lib with home /u01/db becomes /u01/db/lib.
        for (String env : environment.keySet()) {
            String value = environment.get(env);
            commandText.append(setCommand + " " + env + setDelimiter + "\"" + replaceOracleHome(value, oracleHome) + "\";");
        }
        // Exports the six fixed names plus every configured name in a single statement when the
        // shell requires export.
        if (ush.useExport()) {
            commandText.append("export TNS_ADMIN ORACLE_SID ORACLE_HOME LD_LIBRARY_PATH NLS_LANG PATH");
            for (String env : environment.keySet()) {
                commandText.append(" ").append(env);
            }
            commandText.append(";");
        }
        // unset proxy settings
        commandText.append("unset http_proxy;");
        commandText.append("unset no_proxy;");
        commandText.append(sqlPlusCommand);
        // execute
        List<String> cmd = new ArrayList<>();
        cmd.add(ush.getUnixShell());
        cmd.add(ush.getShellCommandStartParameter());
        if (SystemHelper.isSuperuser()) {
            // change to the temp path, then run as the instance's unix user
            cmd.add("cd " + myTempPath + ";su " + instanceInfo.getUnixUser() + " -c '" + ush.getUnixShell() + " "
                    + ush.getShellCommandStartParameter() + " '\"'\"'" + commandText.toString() + "'\"'\"");
            // The id call only gathers diagnostics; its result is discarded, and failures are
            // logged without changing the command.
            try {
                List<String> commands = new ArrayList<>();
                commands.add(ush.getUnixShell());
                commands.add(ush.getShellCommandStartParameter());
                commands.add("id " + instanceInfo.getUnixUser()); // debug
                SystemHelper.executeCommand(commands);
            } catch (Exception e) {
                LOGGER.finer("Could not list user groups: " + e.getMessage());
            }
            // end run as the instance's unix user
        } else {
            // Without superuser rights, the cd is prefixed here because commandText does not
            // contain it.
            cmd.add("cd " + myTempPath + ";" + commandText.toString());
        }
        return cmd;
    }
}
