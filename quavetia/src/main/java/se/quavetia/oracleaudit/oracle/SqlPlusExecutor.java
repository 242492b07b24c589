/*
 * Builds and runs a sqlplus command line for one Oracle instance, with the platform details left
 * to subclasses. execute drives a fixed order of steps: place a sqlnet.ora in the temp directory,
 * build the login, let sqlPlusCheck pick a working ORACLE_HOME through trial connections, and only
 * then generate and run the real command. Connection tests run a test script and read its output
 * to detect failed logons, spooling problems and the sqlplus major version, which later changes
 * the command flags. Subclasses supply the sqlnet.ora template name, the OS process command and
 * the connection check.
 */
package se.quavetia.oracleaudit.oracle;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.MatchedValue;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.DecryptionException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.oracleaudit.SiosConstants;
import se.quavetia.oracleaudit.helper.SqlplusHelper;
import se.quavetia.oracleaudit.oracle.config.SiosConfigHandler;
import se.quavetia.oracleaudit.oracle.exceptions.SqlPlusException;
import se.quavetia.xml.schemaobjects.snowsettings.UserCredentials;

abstract class SqlPlusExecutor {

    /**
     * Each instance gets its own logger reference, and all of them share the base class name, so
     * subclass output is logged under SqlPlusExecutor.
     */
    protected final Logger LOGGER = Logger.getLogger(SqlPlusExecutor.class.getName());

    protected final CaseInsensitiveString myInstanceSID;

    /**
     * Appended to ORACLE_HOME; set to the file separator when the plain path fails to connect.
     */
    protected String myOracleHomeEnding = "";

    /**
     * Null until sqlPlusCheck stores the home that connected; execute passes it to
     * getCommandToExecute for the real run.
     */
    protected String oracleHome;

    /**
     * Replaced on every execute, and changed in place by the C## retry in trySqlplusConnection, so
     * later commands use the username that worked.
     */
    protected UserCredentials login;

    // True if mixed credentials are enabled and no dedicated instance credentials are configured.
    protected boolean canUseMixedCredentials = false;

    protected List<String> oracleHomes;

    protected final String myTempPath;

    protected String myOracleUser;

    /**
     * Starts at 8, so the first test command has no -L; each successful test connection overwrites
     * it with the parsed release number.
     */
    private int myMajorVersion = 8;


    /**
     * Use when not having a OracleInstanceInfo object
     */
    public SqlPlusExecutor(CaseInsensitiveString instanceSID, List<String> oracleHomes, String tempPath) {
        this.myInstanceSID = instanceSID;
        this.oracleHomes = oracleHomes;
        this.myTempPath = tempPath;
    }

    /**
     * The generic constructor is for uses where an OracleInstanceInfo object exists
     */
    public SqlPlusExecutor(OracleInstanceInfo instanceInfo, String tempPath) {
        this.myInstanceSID = instanceInfo.getInstanceSID();
        this.oracleHomes = instanceInfo.getPotentialOracleHomes();
        this.myTempPath = tempPath;
    }

    /**
     * Credentials must be built before sqlPlusCheck, because each test connection generates its
     * command from login. The check must run before the real command is generated, so that -L
     * follows the detected version.
     */
    public void execute(SiosConstants.SQLPLUS_ACTION script) throws DecryptionException, IOException, SqlPlusException {

        copySqlnetOra(getSqlNetFile(), myTempPath);

        this.login = getLoginForSqlplus();

        sqlPlusCheck();

        //log
        LOGGER.finest("Starting executeSqlplusForUnix with script " + script.getAction());

        SqlplusCommand sqlplusCommand = generateSqlplusCommand(script);

        List<String> cmd = getCommandToExecute(sqlplusCommand.getCommand(), oracleHome);

        // Mockup mode returns only after the trial connections have already run and the command is
        // built; only the script run itself is skipped.
        if (SnowConfigHandler.getHandler().isMockup()) {
            // return so that the files can be edited for offline runs/testing
            LOGGER.finer("No mockfile for this command. Files will be copied from /mockfiles/oracle_db_files.");
            return;
        }

        if (SnowConfigHandler.getHandler().isOracleDebug()) {
            // run the debug variant of the LMS script
            FileHelper.fileCopy(myTempPath + "oracledb_run_LMS_debug.sql", myTempPath + "oracledb_run_LMS.sql");
            // executes and returns
            SystemHelper.executeCommandReturnValuesAsString(cmd, sqlplusCommand.getPassword());
        } else {
            // since the password is in the list, it might end up in the log.
            // remove the password to avoid security problems.
            LOGGER.finest("Executing command: " + SystemHelper.getFilteredCommand(cmd.toString()));

            SystemHelper.executeCommandStoreValue(cmd, sqlplusCommand.getPassword(), true);
        }

        // The exit value is read from SystemHelper after the run. A non-zero value is logged and
        // not thrown, so callers get no exception for a failed script.
        if (SystemHelper.getExitValue() != 0) {
            LOGGER.severe("sqlplus returned error. Please check username/password and oracle parameters. Instance SID = " + myInstanceSID);
            LOGGER.finer(SystemHelper.getErrorInfo());
        }
    }

    protected abstract String getSqlNetFile();

    protected abstract List<String> getCommandToExecute(String sqlPlusCommand, String oracleHome);

    /**
     * Example: a non-test action with version 12 and EBS off gives `sqlplus -S -L "scott" <action>
     * <SID> EBS_DISABLED`. The password is kept out of the text and travels separately in
     * SqlplusCommand.
     */
    private SqlplusCommand generateSqlplusCommand(SiosConstants.SQLPLUS_ACTION scriptToRun) throws DecryptionException {

        StringBuilder sqlplusCommand = new StringBuilder("sqlplus ");

        // The test script runs without -S so that sqlplus prints its banner, and
        // trySqlplusConnection reads the release number from that banner.
        if (scriptToRun != SiosConstants.SQLPLUS_ACTION.ORACLE_TEST_SCRIPT) {
            sqlplusCommand.append("-S ");
        }

        // -L is only added for sqlplus versions newer than 9
        if (myMajorVersion > 9) {
            sqlplusCommand.append("-L ");
        }

        LOGGER.finer("Login credentials: " + login.getUserName());
        sqlplusCommand.append(login.getUserName()).
                append(" ").append(scriptToRun.getAction()).append(" ").append(myInstanceSID);

        // tell the script whether EBS scanning is enabled
        if (SiosConfigHandler.getHandler().getSiosConfig().isEnableEbsScanning()) {
            sqlplusCommand.append(" ").append("EBS_ENABLED");
        } else {
            sqlplusCommand.append(" ").append("EBS_DISABLED");
        }

        return new SqlplusCommand(sqlplusCommand.toString(), login.getPassword());
    }

    private UserCredentials getLoginForSqlplus() throws DecryptionException {

        String login = "/ as sysdba";

        String password = "";
        UserCredentials user = SnowConfigHandler.getHandler().getInstanceCredentials(myInstanceSID);

        if (user != null) {

            // mixed credentials can be used if enabled and no dedicated instance credentials are configured
            if (SiosConfigHandler.getHandler().getSiosConfig().isUseMixedCredentials()
                    && !SnowConfigHandler.getHandler().hasDedicatedInstanceCredentialsConfigured(myInstanceSID)) {
                // This is the only place the flag is set, and it is set only to true, so it stays
                // on for this object once enabled.
                canUseMixedCredentials = true;
            }

            try {
                password = EncryptionHelper.decryptPassword(user.getPassword());
            } catch (Exception e) {
                throw new DecryptionException(e);
            }
            login = user.getUserName();

            // handle spaces in password
            if (password.contains(" ")) {
                // Each whitespace character becomes a backslash and a space, and the whole
                // password is wrapped in escaped quotes. For example, `a b` becomes `\"a\ b\"`.
                password = "\\\"" + password.replaceAll("\\s", "\\\\ ") + "\\\"";
            }

            if (user.isUseTNS()) {
                // With TNS in use, the connect string becomes `user@SID`, so sqlplus resolves the
                // instance as a net service name.
                login = login + "@" + myInstanceSID;
            }
        }
        // surround username with double quotes
        login = "\"" + login + "\"";

        UserCredentials loginForSqlplus = new UserCredentials();
        loginForSqlplus.setUserName(login);
        loginForSqlplus.setPassword(password);

        return loginForSqlplus;
    }

    /*
        platform specific connection test
     */
    protected abstract void sqlPlusCheck() throws DecryptionException, SqlPlusException;

    /**
     * Up to three attempts are made: the path as given, its canonical path, then the last path
     * tried with a trailing separator. The separator comes from myOracleHomeEnding, which stays
     * set for later commands when that third attempt is reached. Only a boolean is returned.
     */
    protected boolean trySqlplusConnections(String myOracleHome) throws SqlPlusException, DecryptionException {

        // First check directly
        myOracleHomeEnding = "";
        boolean canConnect = trySqlplusConnection(myOracleHome);

        // Then check with canonical path
        if (!canConnect) {
            LOGGER.finest("Failed to connect. Will try to get canonical path.");
            try {
                File oracleHome = new File(myOracleHome);
                // From here on, the canonical path replaces the parameter, so the separator
                // attempt also uses it. If getCanonicalPath throws, the original path is kept.
                myOracleHome = oracleHome.getCanonicalPath();
                canConnect = trySqlplusConnection(myOracleHome);
            } catch (IOException e) {
                // Ignore this.
            }
        }

        // Last: try with an added separator
        if (!canConnect) {
            LOGGER.finest("Failed to connect. Will try with an added separator.");
            myOracleHomeEnding = File.separator;
            canConnect = trySqlplusConnection(myOracleHome);
        }

        LOGGER.finest("SqlPlus can" + (canConnect ? " " : " not ") + "connect to DB.");

        return canConnect;

    }

    /**
     * A connection counts as failed on an idle instance or on the listed ORA code. A spool test
     * and version parsing must also succeed before it returns true.
     */
    private boolean trySqlplusConnection(String oracleHome) throws SqlPlusException, DecryptionException {

        // make the connection test
        String output = runTestScript(oracleHome);

        // With mixed credentials, retry after a failed logon (ORA-01017) with C## toggled on the username.
        if (canUseMixedCredentials
                && output.toUpperCase().contains("ORA-01017")) {

            // Usernames are stored with their surrounding quotes. Removing C## strips both cases;
            // adding it goes after the opening quote, for example `"scott"` becomes `"C##scott"`.
            // The changed name stays in login for every later command.
            if (login.getUserName().toUpperCase().contains("C##")) {
                LOGGER.finer("UseMixedCredentials is enabled and DefaultInstanceCredentials are set. Will try by removing C## from the username");
                login.setUserName(login.getUserName().replace("C##", "").replace("c##", ""));
            } else {
                LOGGER.finer("UseMixedCredentials is enabled and DefaultInstanceCredentials are set. Will try by adding C## to the username");
                login.setUserName("\"C##" + login.getUserName().substring(1));
            }

            output = runTestScript(oracleHome);
        }

        if (output.toLowerCase().contains("idle instance")
                || SqlplusHelper.containsOraError(output, Arrays.asList("ORA-28002"))) {
            LOGGER.finer("Couldn't make a connection to the oracle instance.");
            return false;
        } else {

            // check that sqlplus can spool to file
            if (!SqlplusHelper.spoolsToFile(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory()
                    + "run_TEST_" + myInstanceSID + ".log")) {
                LOGGER.severe("SQLPLUS cannot spool to file, please check if SQLPLUS can execute PL/SQL scripts");
                return false;
            }

            // extract the sqlplus major version from the output
            MatchedValue version = SystemHelper.extractMatchedValue(output, ".*Release\\s*(\\d*)\\.");
            myMajorVersion = Integer.parseInt(version.getValue());
            LOGGER.finer("SQLPLUS major version = " + myMajorVersion);

            return true;
        }

    }

    /**
     * An IOException from running the process is turned into SqlPlusException. The Unix check
     * catches that to move on to the next home.
     */
    private String runTestScript(String myOracleHome) throws SqlPlusException, DecryptionException {

        LOGGER.finest("Trying SqlPlus connection with ORACLE_HOME: " + myOracleHome);

        SqlplusCommand sqlplusCommand = generateSqlplusCommand(SiosConstants.SQLPLUS_ACTION.ORACLE_TEST_SCRIPT);

        List<String> cmd = getCommandToExecute(sqlplusCommand.getCommand(), myOracleHome);

        try {

            // Executes and returns the content printed to cmd.
            String output = SystemHelper.executeCommandReturnValuesAsString(cmd, sqlplusCommand.getPassword());

            LOGGER.finest("Result from server: " + output);

            return output;

        } catch (IOException e) {

            LOGGER.finer("Exception thrown: " + e.getMessage());
            throw new SqlPlusException("sqlplus couldn't be executed. ");
        }
    }

    /**
     * An existing non-empty sqlnet.ora is left untouched, so edits to it survive later runs. Copy
     * failures are only logged, and execute carries on.
     */
    protected void copySqlnetOra(String fromName, String tempPath) {
        try {

            String sqlnetora = tempPath + "sqlnet.ora";

            // only create sqlnet.ora if it doesn't already exist or is empty.
            File sqlnetoraFile = new File(sqlnetora);
            if (!sqlnetoraFile.exists() || sqlnetoraFile.length() == 0) {
                FileHelper.fileCopy(tempPath + fromName, tempPath + "sqlnet.ora");
            }
        } catch (Exception e) {
            LOGGER.warning("Something went wrong when trying to copy sqlnet.ora. " + e.getMessage());
        }
    }

    /**
     * For example, `$ORACLE_HOME\lib` with home `C:\ora` gives `C:\ora\lib`. Every occurrence of
     * the token is replaced.
     */
    protected String replaceOracleHome(String variable, String myOracleHome) {
        return variable.replace("$ORACLE_HOME", myOracleHome);
    }

    /**
     * Pairs the command text with the password so the password can be handed to SystemHelper as a
     * separate argument instead of being placed in the command string.
     */
    private static class SqlplusCommand {
        private String command;
        private String password;

        public SqlplusCommand(String command, String password) {
            this.command = command;
            this.password = password;
        }

        public String getCommand() {
            return command;
        }

        public String getPassword() {
            return password;
        }
    }

}
