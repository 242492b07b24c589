/*
 * Windows version of the sqlplus runner. It packs directory change, environment settings and the
 * sqlplus call into one cmd.exe /C string, joined with `&` so that every SET applies to the shell
 * that runs sqlplus. Only the first configured ORACLE_HOME is tested.
 */
package se.quavetia.oracleaudit.oracle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.exceptions.DecryptionException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.oracleaudit.oracle.exceptions.SqlPlusException;

class WindowsSqlPlusExecutor extends SqlPlusExecutor {


    WindowsSqlPlusExecutor(CaseInsensitiveString instanceSID, List<String> oracleHomes, String tempPath) {
        super(instanceSID, oracleHomes, tempPath);
    }

    @Override
    protected String getSqlNetFile() {
        return "sqlnet.ora.win";
    }

    @Override
    protected List<String> getCommandToExecute(String sqlPlusCommand, String oracleHome) {
        // convert the sqlplus-command to a windows command to create a new session
        StringBuilder commandText = new StringBuilder();
        // For example: `cd C:\tmp\&SET TNS_ADMIN=C:\tmp\&SET ORACLE_HOME=C:\ora&SET
        // PATH=C:\ora\bin;%PATH%&sqlplus ...`. TNS_ADMIN points at the temp directory where
        // copySqlnetOra placed sqlnet.ora.
        commandText.append("cd " + myTempPath + "&");
        commandText.append("SET TNS_ADMIN=" + myTempPath + "&");
        if (myInstanceSID != null) {
            commandText.append("SET ORACLE_SID=" + myInstanceSID + "&");
        }
        commandText.append("SET ORACLE_HOME=" + oracleHome + myOracleHomeEnding + "&");
        commandText.append("SET PATH=" + oracleHome + "\\bin;%PATH%&");

        // Set the custom environment variables
        Map<String, String> environment = SnowConfigHandler.getHandler().getOracleEnvironment(myInstanceSID);
        for (String env : environment.keySet()) {
            String value = environment.get(env);
            // This can replace a reference to ORACLE_HOME variable or something similar (stored in oracleHome)
            commandText.append("SET " + env + "=" + replaceOracleHome(value, oracleHome) + "&");
        }

        commandText.append(sqlPlusCommand);

        List<String> cmd = new ArrayList<String>();

        cmd.add("cmd.exe");
        cmd.add("/C");
        cmd.add(commandText.toString());

        return cmd;
    }


    /**
     * tries to execute sqlplus for windows
     *
     * @throws SqlPlusException
     * @throws DecryptionException
     */
    @Override
    protected void sqlPlusCheck() throws DecryptionException, SqlPlusException {

        // Only index 0 is used, and an empty list makes get(0) throw IndexOutOfBoundsException.
        // The home is stored only after the test succeeds, so a failure leaves it null.
        if (!trySqlplusConnections(oracleHomes.get(0))) {
            throw new SqlPlusException("sqlplus couldn't connect to an oracle instance. Please specify ORACLE_HOME in configuration file.");
        }
        oracleHome = oracleHomes.get(0);

    }


}
