/*
 * Builds the shell command list that sets up an Oracle client environment and then runs a given
 * command, switching to the instance's Unix user with su when the process is superuser. The
 * environment script is one semicolon-separated string: a cd into the temp path, the fixed
 * variables, then the configured Oracle variables with $ORACLE_HOME expanded in their values.
 * Because the cd sits inside that script, it runs after su has switched users. The group-ownership
 * step widens access to the directory two levels above the instance temp directory.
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
 * Current working directory module.
 * 
 */
public class CwdModule extends FileSystemSecurityModule {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(CwdModule.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeTempFolderGroupOwner(String groupName) {
        TempFilesHandler tempFilesHandler = TempFilesHandler.getHandler();
        // Runs only as superuser on a non-Windows system; in every other case the method does
        // nothing.
        if (!OSInfo.isWindows() && SystemHelper.isSuperuser()) {
            try {
                // Change the group owner of the folder two levels above the instance temp folder
                File tempFolder = new File(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory());
                // Example: an instance temp directory of /tmp/a/b/inst gives /tmp/a/, which is
                // assigned the owner root and the given group.
                String snowTempFolder = tempFolder.getParentFile().getParentFile().getAbsolutePath() + File.separator;
                SystemHelper.changeDirGroupOwner(snowTempFolder, "root:" + groupName);
                try {
                    // Diagnostic only: lists the instance directory with -ltr, then each ancestor
                    // with -ld up to the root. Failures are logged and do not undo the ownership
                    // change.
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
        // Only one trailing separator is removed; for example, /tmp/x/ becomes /tmp/x.
        if (myTempPath.endsWith(File.separator)) {
            tnsAdminPath = myTempPath.substring(0, myTempPath.length() - 1);
        } else {
            tnsAdminPath = myTempPath;
        }

        StringBuilder commandText = new StringBuilder();
        // set variables
        commandText.append(" cd " + myTempPath + ";");
        commandText.append(setCommand + " TNS_ADMIN" + setDelimiter + tnsAdminPath + ";");

        // With no SID, ORACLE_SID is not set here, but it is still named in the export statement
        // below.
        if (myInstanceSID != null) {
            commandText.append(setCommand + " ORACLE_SID" + setDelimiter + myInstanceSID + ";");
        }
        commandText.append(setCommand + " ORACLE_HOME" + setDelimiter + oracleHome + myOracleHomeEnding + ";");
        // Uses a literal '=' and relies on the shell expanding $ORACLE_HOME and $LD_LIBRARY_PATH
        // when the script runs.
        commandText.append(setCommand + " LD_LIBRARY_PATH=$ORACLE_HOME/lib:$LD_LIBRARY_PATH;");
        commandText.append(setCommand + " NLS_LANG" + setDelimiter + "AMERICAN_AMERICA.UTF8;");
        // PATH uses oracleHome without myOracleHomeEnding, unlike ORACLE_HOME above.
        commandText.append(setCommand + " PATH" + setDelimiter + oracleHome + "/bin:$PATH;");

        // Also set any Oracle environment variable from the configuration.
        Map<String, String> environment = SnowConfigHandler.getHandler().getOracleEnvironment(myInstanceSID);
        // Each configured value is double-quoted after every literal $ORACLE_HOME is replaced; for
        // example, $ORACLE_HOME/network with home /u01/db becomes /u01/db/network.
        for (String env : environment.keySet()) {
            String value = environment.get(env);
            commandText.append(setCommand + " " + env + setDelimiter + "\"" + replaceOracleHome(value, oracleHome) + "\";");
        }
        // For shells that need it, the fixed variables and each configured name are exported in
        // one statement.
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
            // run as the instance's unix user
            cmd.add("su " + instanceInfo.getUnixUser() + " -c '" + ush.getUnixShell() + " " 
                    + ush.getShellCommandStartParameter() + " '\"'\"'" + commandText.toString() + "'\"'\"");
            // Runs id for the target user only for diagnostics; its result is discarded, and
            // failures are logged without affecting the returned command.
            try {
                List<String> commands = new ArrayList<>();
                commands.add(ush.getUnixShell());
                commands.add(ush.getShellCommandStartParameter());
                commands.add("id " + instanceInfo.getUnixUser()); //debug
                SystemHelper.executeCommand(commands);
            } catch (Exception e) {
                LOGGER.finer("Could not list user groups: " + e.getMessage());
            }
            // end run as the instance's unix user
        } else {
            // Without superuser rights, the whole script, including its cd, runs as the current
            // user.
            cmd.add(commandText.toString());
        }
        return cmd;
    }
}
