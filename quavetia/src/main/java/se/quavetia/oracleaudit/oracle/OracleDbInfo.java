/*
 * Runs the Oracle audit on each local database instance and packs raw-data CSV files from the temp
 * directory. getOracleDbInfo finds instances (on Windows from WmicWindows.getOracleHomeMap,
 * elsewhere from an OracleUnixInstances process scan) and filters them through OracleFileHelper
 * into the static filteredSids map. It then builds a Windows or Unix SqlPlusExecutor for each SID
 * and runs the audit script, preceded on Unix by the raw-data script when configured. getSids
 * reads that shared map, so it must follow getOracleDbInfo. saveOracleRawData is a separate step.
 */
package se.quavetia.oracleaudit.oracle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.FileHelper;
import se.quavetia.common.OSInfo;
import se.quavetia.common.OracleFileHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.SnowpackOutputHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.SiosConstants;
import se.quavetia.oracleaudit.oracle.exceptions.NoInstanceException;
import se.quavetia.oracleaudit.oracle.filesystemsecurity.FileSystemSecurityModule;
import se.quavetia.oracleaudit.oracle.impl.OracleInstanceInfoFactory;
import se.quavetia.platformspecific.windows.NetWindows;
import se.quavetia.platformspecific.windows.WmicWindows;

public final class OracleDbInfo {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(OracleDbInfo.class.getName());

    /**
     * Filtered SIDs, each mapped to the string used as the single Oracle home on Windows or as the
     * second factory argument on Unix. It is null until the first run assigns it, and each run
     * replaces it.
     */
    private static Map<CaseInsensitiveString, String> filteredSids;

    private OracleDbInfo() {
    }

    /**
     * Returns the key view of the last run's map; calling this before any run dereferences the
     * null field.
     */
    public static Set<CaseInsensitiveString> getSids() {
        return filteredSids.keySet();
    }

    public static boolean getOracleDbInfo(String tempPath,
                                          FileSystemSecurityModule fileSystemSecurityModule) {
        boolean result = true;

        try {
            OracleDbInfo.runSqlPlusWithRunningSessionData(tempPath,
                                                          SiosConstants.SQLPLUS_ACTION.ORACLE_AUDIT_SCRIPT,
                                                          fileSystemSecurityModule);
        } catch (Exception e) {
            // Any failure, including NoInstanceException when no instance survives filtering,
            // becomes false; the completion message is logged either way.
            result = false;
            LOGGER.warning("Getting Oracle info", e);
        }

        LOGGER.info("Inventory of oracle databases done.");
        return result;
    }

    private static void runSqlPlusWithRunningSessionData(String tempPath,
                                                         SiosConstants.SQLPLUS_ACTION oracleScript,
                                                         FileSystemSecurityModule fileSystemSecurityModule) throws Exception {
        // deleteUserAccess records whether this run added the user to the DBA group and so must
        // remove it. isUserAccessSet limits the group change to one attempt per run, made at the
        // first SID without configured credentials.
        boolean deleteUserAccess = false;
        boolean isUserAccessSet = false;

        try {
            Map<CaseInsensitiveString, String> instanceMap;

            if (OSInfo.isWindows()) {
                instanceMap = WmicWindows.getOracleHomeMap();
            }
            else {
                instanceMap = new OracleUnixInstances().getInstances();
            }

            filteredSids = OracleFileHelper.filterInstances(instanceMap);

            if (filteredSids.size() == 0) {
                throw new NoInstanceException("No instances to get data from.");
            }

            for (CaseInsensitiveString instanceSID : filteredSids.keySet()) {

                // Creates a SqlPlusExecutor
                SqlPlusExecutor executor;

                if (OSInfo.isWindows()) {
                    // Only sets access rights if no credentials are configured for the SID
                    if (SnowConfigHandler.getHandler().getInstanceCredentials(instanceSID) == null && !isUserAccessSet) {
                        try {
                            NetWindows.setCurrentUserToDba();
                            deleteUserAccess = true;
                        }
                        catch (IOException e) {
                            // The IOException is taken to mean the membership already exists, so
                            // the finally block will not remove a membership this run did not add.
                            LOGGER.warning("The user is already set to dba.", e);
                            deleteUserAccess = false;
                        }
                        isUserAccessSet = true;
                    }

                    // The discovered Oracle home is passed as a single-element list
                    List<String> oracleHomes = new ArrayList<>();
                    oracleHomes.add(filteredSids.get(instanceSID));
                    executor = new WindowsSqlPlusExecutor(instanceSID,
                                                          oracleHomes,
                                                          tempPath);
                } else {
                    OracleInstanceInfo instanceInfo = OracleInstanceInfoFactory.getInstanceInfo(instanceSID,
                                                                                                filteredSids.get(instanceSID));

                    executor = new UnixSqlPlusExecutor(instanceInfo, tempPath, fileSystemSecurityModule);
                }

                // Executes actual sqlplus on instance
                try {
                    // The raw-data script runs only on Unix, before the audit script; a failure
                    // skips the instance like a failed audit script.
                    if (!OSInfo.isWindows()) {
                        createOracleRawData(executor);
                    }
                    executor.execute(SiosConstants.SQLPLUS_ACTION.ORACLE_AUDIT_SCRIPT);
                } catch (Exception e) {
                    // Errors are logged per SID and swallowed, so one failing instance does not
                    // stop the loop over the rest.
                    LOGGER.finer(e.getMessage());
                    LOGGER.finer(Arrays.toString(e.getStackTrace()));
                    LOGGER.severe("Information for an Oracle database instance couldn't be collected. SID="
                                  + instanceSID);
                }
            }
        } finally {
            // This runs whether or not the loop throws, so a DBA membership added above is removed
            // before the method leaves.
            if (deleteUserAccess) {
                NetWindows.removeUserFromLocalgroup();
            }
        }
    }

    private static void createOracleRawData(SqlPlusExecutor executor) throws Exception {
        boolean isOracleRawData = SnowConfigHandler.getHandler().isOracleRawData();
        if (isOracleRawData) {
            executor.execute(SiosConstants.SQLPLUS_ACTION.ORACLE_RAW_DATA_SCRIPT);
            LOGGER.finest("Oracle Raw Data extracted into temporary directory.");
        }
    }

    public static void saveOracleRawData(final SnowpackOutputHandler output) throws Exception {
        boolean isOracleRawData = SnowConfigHandler.getHandler().isOracleRawData();
        if (isOracleRawData) {
            String tempPath = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory();
            LOGGER.finest("From temp: " + tempPath);

            List<File> rawFiles = FileHelper.getFiles(tempPath, "LMS_*.csv");
            Collections.sort(rawFiles);

            for (File rawFile : rawFiles) {
                // Strips the four-character lms_ prefix and splits on ##, so
                // LMS_ORCL##HOST##OPT.csv is written as /oraraw/orcl/host/opt.csv. Each matching
                // name needs at least two ## separators to yield three parts.
                String[] names = rawFile.getName().toLowerCase().substring(4).split("##");
                output.writeFileEncrypted(rawFile, "/oraraw/" + names[0] + "/" + names[1] + "/" + names[2]);
            }
            if (rawFiles.size() > 0) {
                LOGGER.info("Oracle Raw Data saved into snowpack.");
            }
        }
    }
}
