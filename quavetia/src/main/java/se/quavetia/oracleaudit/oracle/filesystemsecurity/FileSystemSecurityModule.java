package se.quavetia.oracleaudit.oracle.filesystemsecurity;

import java.util.List;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.oracleaudit.oracle.OracleInstanceInfo;

/**
 * Abstract base-class for file system security module.
 * 
 */
public abstract class FileSystemSecurityModule {

    /**
     * Sets the group owner of the temp folder.
     * 
     * @param groupName Group name to set as group for temp folder
     */
    public abstract void changeTempFolderGroupOwner(String groupName);

    /**
     * Get command to execute.
     * 
     * @param sqlPlusCommand Command to run after the environment is set up
     * @param oracleHome Oracle home for this instance
     * @param myTempPath Temp path used as TNS_ADMIN
     * @param myInstanceSID Instance sid
     * @param myOracleHomeEnding String to append to ORACLE HOME
     * @param instanceInfo Instance info
     * @return Command to execute
     */
    public abstract List<String> getCommandToExecute(String sqlPlusCommand, String oracleHome, String myTempPath, CaseInsensitiveString myInstanceSID,
            String myOracleHomeEnding, OracleInstanceInfo instanceInfo);

    /**
     * Replace $ORACLE_HOME variable with current.
     * 
     * @param variable the variable we try to expand
     * @param oracleHome current oracle home
     * @return the expanded variable
     */
    protected String replaceOracleHome(String variable, String oracleHome) {
        // A plain textual replace of every "$ORACLE_HOME" occurrence. A null variable throws a
        // NullPointerException.
        return variable.replace("$ORACLE_HOME", oracleHome);
    }
}
