/*
 * Unix version of the sqlplus runner. The process command is built by a FileSystemSecurityModule,
 * and the working ORACLE_HOME is found by trying each candidate home. When a home fails, the code
 * tries symbolic links in its parent directory that resolve to the same canonical path. Link
 * discovery runs `ls -ld` through the configured shell and parses each output line.
 */
package se.quavetia.oracleaudit.oracle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.DecryptionException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.oracleaudit.oracle.exceptions.SqlPlusException;
import se.quavetia.oracleaudit.oracle.filesystemsecurity.FileSystemSecurityModule;

class UnixSqlPlusExecutor extends SqlPlusExecutor {

    private final FileSystemSecurityModule fileSystemSecurityModule;
    private final OracleInstanceInfo instanceInfo;


    UnixSqlPlusExecutor(OracleInstanceInfo instanceInfo, String tempPath, FileSystemSecurityModule fileSystemSecurityModule) {
        super(instanceInfo, tempPath);
        this.instanceInfo = instanceInfo;
        this.fileSystemSecurityModule = fileSystemSecurityModule;
    }

    @Override
    protected String getSqlNetFile() {
        return "sqlnet.ora.unix";
    }

    @Override
    protected List<String> getCommandToExecute(String sqlPlusCommand, String oracleHome) {
        // The temp path, SID, separator ending and instance info are all passed along, so the
        // module sees the ending chosen by the current connection attempt.
        return fileSystemSecurityModule.getCommandToExecute
                        (sqlPlusCommand, oracleHome, myTempPath, myInstanceSID, myOracleHomeEnding, instanceInfo);
    }

    /**
     * tries to execute sqlplus for unix and sets the successful oracle_home
     * if more than one oracle home will be tried
     *
     * @throws SqlPlusException
     * @throws DecryptionException
     */
    @Override
    protected void sqlPlusCheck() throws DecryptionException, SqlPlusException {

        // try to create connection from each oracleHome.
        for (String oracleHome : oracleHomes) {

            try {
                if (trySqlplusConnections(oracleHome)) {
                    this.oracleHome = oracleHome;
                    break;
                } else {
                    // Try to see if we can find a symbolic link to the ORACLE_HOME
                    List<String> possibleHomes = getSymbolicOracleHome(oracleHome);

                    for (String tempHome : possibleHomes) {

                        LOGGER.finest("Trying found symbolic link: " + tempHome);

                        // try to create connection with each found link
                        if (trySqlplusConnections(tempHome)) {
                            LOGGER.finest("Symbolic link works!");
                            this.oracleHome = tempHome;
                            break;
                        }
                    }
                }
            } catch (SqlPlusException e) {
                // try the next ORACLE_HOME
            }
        }

        if (this.oracleHome == null) {
            throw new SqlPlusException("sqlplus couldn't connect to an oracle instance. Please specify ORACLE_HOME in configuration file.");
        }

    }

    private List<String> getSymbolicOracleHome(String myOracleHome) throws SqlPlusException {

        List<String> cmd = new ArrayList<String>();
        File oracleHomeAsFile = new File(myOracleHome);

        SnowConfigHandler configHandler = SnowConfigHandler.getHandler();

        cmd.add(configHandler.getUnixShellHandler().getUnixShell());
        cmd.add(configHandler.getUnixShellHandler().getShellCommandStartParameter());
        cmd.add("ls -ld " + oracleHomeAsFile.getParent() + File.separator + "*");

        List<String> directories;

        try {
            directories = SystemHelper.executeCommandReturnValues(cmd);
        } catch (IOException ex) {
            LOGGER.finest(ex.getMessage());
            LOGGER.finest(Arrays.toString(ex.getStackTrace()));
            throw new SqlPlusException("Couldn't get symbolic links.");
        }

        List<String> possibleHomePaths = new ArrayList<String>();

        LOGGER.finest("----- List of directories ------");

        for (String directory : directories) {

            // Remove tab and space
            directory = directory.replaceAll("(\\s)", "");
            // Remove everything before the first /
            directory = directory.replaceAll("^[^/]*", "");

            LOGGER.finest("Found: " + directory);

            // Try to resolve the links one by one.
            if (directory.contains("->")) {

                LOGGER.finest("Found link");

                String[] listSplit = directory.split("->");
                // Trailing slashes are dropped from the link name before it is resolved.
                String linkPath = listSplit[0].replaceAll("/*$", "");

                try {

                    File linkFile = new File(linkPath);
                    String linkFilePath = linkFile.getCanonicalPath();

                    String oracleHomePath = oracleHomeAsFile.getCanonicalPath();

                    LOGGER.finest("Resolved link: " + linkFilePath);
                    LOGGER.finest("Trying to find link to original ORACLE_HOME directory: " + oracleHomePath);

                    // A link is kept only if its canonical target equals the canonical form of the
                    // home that failed, so links to other homes are ignored.
                    if (oracleHomePath.equals(linkFilePath)) {
                        LOGGER.finest("This is a link to the original.");

                        if (linkPath != null) {
                            LOGGER.fine("Will store link for later use: " + linkPath);
                            possibleHomePaths.add(linkPath);
                        }
                    }
                } catch (IOException e) {
                    LOGGER.finest(e.getMessage());
                    LOGGER.finest(Arrays.toString(e.getStackTrace()));
                    LOGGER.warning("Couldn't resolve link: " + linkPath);
                }
            } else {
                LOGGER.fine("Not a link.");
            }
            LOGGER.fine("--------------------------------");
        }

        // An empty result is thrown as SqlPlusException, which sqlPlusCheck treats as "try the
        // next home".
        if (possibleHomePaths.size() == 0) {
            throw new SqlPlusException("Couldn't find any symbolic links.");
        }

        return possibleHomePaths;
    }


}
