/*
 * Turns per-database key=value text files into record lists and writes them out as JSON, using one
 * shared handler chosen by operating system. For each database in the handler's list, the option,
 * DBA user, session and license files are parsed first. Detail and overview records are then built
 * from the counts stored on the database by the user and session parsing, plus inventory data.
 * Every record is appended to instance lists that persist between calls, and createJsonFiles
 * serialises each list to its own file. Parse failures are logged and reported per database
 * through StatusInfo rather than thrown, so one bad file never stops the other databases.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.quavetia.common.OSInfo;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.Manifest;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDbPack;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDbaUser;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDetail;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsLicense;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsOption;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsOverview;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsSession;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.OvsDataHandlerLinux;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.OvsDataHandlerUnix;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.OvsDataHandlerWindows;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;
import se.quavetia.xml.idp.schemaobjects.Inventory;

/**
 * Subclasses only supply getOutputPath. Parsing and JSON writing are shared here, and file reading
 * and writing come from the inherited getBufferedReaderForFile and writeJsonFile.
 */
public abstract class OvsDataHandler extends DataHandler {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(OvsDataHandler.class.getName());

    /**
     * Shared instance returned by getHandler. It is created lazily on first use, and the test
     * hooks below can clear or replace it.
     */
    private static OvsDataHandler ovsDataHandler;

    /**
     * Databases to process. Nothing in this class adds to it: callers fill it through
     * getOvsDatabases, which hands out this same list rather than a copy.
     */
    private List<OvsDatabase> ovsDatabases = new ArrayList<>();
    /**
     * These six result lists only ever grow. A second generateOvsData on the same handler appends
     * to the records of the first, so the JSON files would then hold both runs.
     */
    private List<OvsData> ovsOptions = new ArrayList<>();
    private List<OvsData> ovsDbaUsers = new ArrayList<>();
    private List<OvsData> ovsSessions = new ArrayList<>();
    private List<OvsData> ovsLicenses = new ArrayList<>();
    private List<OvsData> ovsDetails = new ArrayList<>();
    private List<OvsData> ovsOverviews = new ArrayList<>();

    // Platform specific abstract methods
    public abstract String getOutputPath();

    // Protected constructor
    protected OvsDataHandler() {
    }

    /**
     * Creates the platform handler on the first call and returns the same object on later calls,
     * until a resetHandlerForTest call clears or replaces it.
     */
    public static OvsDataHandler getHandler() {
        if(ovsDataHandler == null) {
            initialize();
        }
        return ovsDataHandler;
    }

    /**
     * Windows and Linux get their own subclasses, and any other system reported by OSInfo gets the
     * Unix one, so exactly one branch always assigns the field.
     */
    private static void initialize() {
        if(OSInfo.isWindows()) {
            ovsDataHandler = new OvsDataHandlerWindows();
        }
        else if(OSInfo.isLinux()) {
            ovsDataHandler = new OvsDataHandlerLinux();
        }
        else {
            ovsDataHandler = new OvsDataHandlerUnix();
        }
    }

    /**
     * Clearing the field makes the next getHandler call pick a platform handler again, with empty
     * result lists.
     */
    public static void resetHandlerForTest() {
        ovsDataHandler = null;
    }

    // This method is used for mocking in tests.
    public static void resetHandlerForTest(OvsDataHandler odh) {
        // Installs the given handler as the shared one, so getHandler returns it without
        // initialize running. Passing null behaves like the no-argument reset.
        ovsDataHandler = odh;
    }

    /**
     * Returns the live list, so callers add the databases to process directly to the handler's
     * state.
     */
    public List<OvsDatabase> getOvsDatabases() {
        return ovsDatabases;
    }

    /**
     * Runs the full pipeline over the handler's own database list with the file-name sets from
     * OvsConstants, then writes the JSON. tempDirectory is used as a plain string prefix, so it
     * must already end with a path separator.
     */
    public void generateOvsData(Inventory inventory, String tempDirectory, String outputPath) {
        processOvsFiles(ovsDatabases, OvsConstants.OVS_OPTIONS_FILES, OvsConstants.OVS_DBA_USERS_FILES,
                OvsConstants.OVS_VSESSION_FILES, OvsConstants.OVS_VLICENSE_FILES, inventory, tempDirectory);
        createJsonFiles(outputPath);
    }

    /**
     * The order per database matters. The user and session parsers store counts on the database,
     * and populateDetailDataForDatabase and populateOverviewDataForDatabase read those counts
     * afterwards. Moving the populate calls earlier would emit whatever counts the database held
     * before.
     */
    public void processOvsFiles(List<OvsDatabase> ovsDatabases, String[] ovsOptionsFiles, String[] ovsDbaUsersFiles,
                                String[] ovsVSESSIONFiles, String[] ovsVLicenseFiles, Inventory inventory,
                                String tempDirectory) {
        for (OvsDatabase ovsDatabase : ovsDatabases) {
            parseOptionDataForDatabase(ovsDatabase, ovsOptionsFiles, tempDirectory);
            parseDbaUserDataForDatabase(ovsDatabase, ovsDbaUsersFiles, tempDirectory);
            parseSessionDataForDatabase(ovsDatabase, ovsVSESSIONFiles, tempDirectory);
            parseLicenseDataForDatabase(ovsDatabase, ovsVLicenseFiles, tempDirectory);
            populateDetailDataForDatabase(ovsDatabase, inventory);
            populateOverviewDataForDatabase(ovsDatabase, inventory, tempDirectory);
        }
    }

    /**
     * Each base name in ovsOptionFiles yields one file. Its records are appended to ovsOptions,
     * and a failing file only adds a status message for this database before the loop moves on.
     */
    public void parseOptionDataForDatabase(OvsDatabase ovsDatabase, String [] ovsOptionFiles, String fileLocation) {
        for (String ovsOptionFileName : ovsOptionFiles) {
            // The path is location + base name + "_" + instance + "." + dbId + ".txt". For
            // example, "/tmp/" with "opt", instance "ORCL" and dbId "1" gives
            // "/tmp/opt_ORCL.1.txt".
            String ovsOptionFilePath = fileLocation + ovsOptionFileName + "_" + ovsDatabase.getInstanceName() + "."
                    + ovsDatabase.getDbId() + ".txt";
            File ovsOptionFile = new File(ovsOptionFilePath);
            LOGGER.finer("Parsing OVS Option file: " + ovsOptionFile.getPath());
            try {
                ovsOptions.addAll(parseOptionDataFile(ovsDatabase, ovsOptionFile));
            }
            catch (FileNotFoundException fe) {
                // FileNotFoundException is a subclass of IOException, so this catch must come
                // first to log a missing file without a stack trace.
                LOGGER.severe("File not found: " + ovsOptionFile.getPath());
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse OVS Option data");
            }
            catch (IOException e) {
                LOGGER.severe("Could not parse: " + ovsOptionFile.getPath(), e);
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse OVS Option data");
            }
        }
    }

    /**
     * Reads records of KEY=value lines, each record closed by a line whose key is "end". Blank
     * lines, lines without "=", and unknown keys are ignored. Fields read after the last "end"
     * never reach the result, and an empty file gives an empty list.
     */
    public List<OvsOption> parseOptionDataFile(OvsDatabase ovsDatabase, File ovsOptionFile) throws IOException {
        List<OvsOption> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(ovsOptionFile);
            // Every record starts pre-filled with the database identity and the shared timestamp,
            // so only the keyed fields come from the file.
            OvsOption ovsOption = new OvsOption(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                    OvsConstants.TIMESTAMP, ovsDatabase.getHostName(), ovsDatabase.getDatabaseName());
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // The limit of 2 splits on the first "=" only, so "OPTION_QUERY=a=b" keeps
                    // "a=b" as the value. The limit also keeps an empty trailing value, as in
                    // "COL010=" giving ["COL010", ""].
                    String splittedLine[] = line.split("=", 2);
                    // A line with no "=" yields a single element and is skipped. This includes a
                    // bare "end", which only closes a record when written as "end=" with something
                    // or nothing after it.
                    if (splittedLine.length < 2) {
                        continue;
                    }
                    // An empty value becomes null, so a present-but-empty field matches a field
                    // that was never set.
                    String value = emptyToNull(splittedLine[1]);
                    if (splittedLine[0].equals("OPTION_NAME")) {
                        ovsOption.setOptionName(value);
                    }
                    else if (splittedLine[0].equals("OPTION_QUERY")) {
                        ovsOption.setOptionQuery(value);
                    } else if (splittedLine[0].equals("SQL_ERR_CODE")) {
                        ovsOption.setSqlErrCode(value);
                    } else if (splittedLine[0].equals("SQL_ERR_MESSAGE")) {
                        ovsOption.setSqlErrMessage(value);
                    } else if (splittedLine[0].equals("COL010")) {
                        ovsOption.setCol010(value);
                    } else if (splittedLine[0].equals("COL020")) {
                        ovsOption.setCol020(value);
                    } else if (splittedLine[0].equals("COL030")) {
                        ovsOption.setCol030(value);
                    } else if (splittedLine[0].equals("COL040")) {
                        ovsOption.setCol040(value);
                    } else if (splittedLine[0].equals("COL050")) {
                        ovsOption.setCol050(value);
                    } else if (splittedLine[0].equals("COL060")) {
                        ovsOption.setCol060(value);
                    } else if (splittedLine[0].equals("COL070")) {
                        ovsOption.setCol070(value);
                    } else if (splittedLine[0].equals("COL080")) {
                        ovsOption.setCol080(value);
                    } else if (splittedLine[0].equals("COL090")) {
                        ovsOption.setCol090(value);
                    } else if (splittedLine[0].equals("COL100")) {
                        ovsOption.setCol100(value);
                    } else if (splittedLine[0].equals("COL110")) {
                        ovsOption.setCol110(value);
                    } else if (splittedLine[0].equals("COL120")) {
                        ovsOption.setCol120(value);
                    } else if (splittedLine[0].equals("COL130")) {
                        ovsOption.setCol130(value);
                    } else if (splittedLine[0].equals("COL140")) {
                        ovsOption.setCol140(value);
                    } else if (splittedLine[0].equals("COL150")) {
                        ovsOption.setCol150(value);
                    } else if (splittedLine[0].equals("COL160")) {
                        ovsOption.setCol160(value);
                    } else if (splittedLine[0].equals("COL170")) {
                        ovsOption.setCol170(value);
                    } else if (splittedLine[0].equals("COL180")) {
                        ovsOption.setCol180(value);
                    } else if (splittedLine[0].equals("end")) {
                        // Closing a record adds it and starts a fresh one with the same identity
                        // fields. A key repeated within one record simply overwrites the earlier
                        // value.
                        result.add(ovsOption);
                        ovsOption = new OvsOption(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                                OvsConstants.TIMESTAMP, ovsDatabase.getHostName(), ovsDatabase.getDatabaseName());
                    }
                }
            }
        } finally {
            if (bufferedReader != null) {
                // Closing in finally releases the reader even when readLine throws. The
                // IOException still reaches the caller, which reports it.
                bufferedReader.close();
            }
        }
        return result;
    }

    /**
     * Only the empty string is mapped. A value made of spaces stays as it is, because isEmpty does
     * not trim.
     */
    private String emptyToNull(String inputString) {
        if (inputString.isEmpty()) {
            return null;
        } else {
            return inputString;
        }
    }

    /**
     * This works like the option loop, but its records go to ovsDbaUsers. Each file also
     * overwrites the database's DBA user count through parseDbaUserDataFile.
     */
    public void parseDbaUserDataForDatabase(OvsDatabase ovsDatabase, String [] ovsDbaUserFiles, String fileLocation) {
        for (String ovsDbaUserFileName : ovsDbaUserFiles) {
            String ovsDbaUserFilePath = fileLocation + ovsDbaUserFileName + "_" + ovsDatabase.getInstanceName() + "."
                    + ovsDatabase.getDbId() + ".txt";
            File ovsDbaUserFile = new File(ovsDbaUserFilePath);
            LOGGER.finer("Parsing OVS Dba User file: " + ovsDbaUserFile.getPath());
            try {
                ovsDbaUsers.addAll(parseDbaUserDataFile(ovsDatabase, ovsDbaUserFile));
            }
            catch (FileNotFoundException fe) {
                LOGGER.severe("File not found: " + ovsDbaUserFile.getPath());
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Users data");
            }
            catch (IOException e) {
                LOGGER.severe("Could not parse: " + ovsDbaUserFile.getPath(), e);
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Users data");
            }
        }
    }

    /**
     * Parses user records in the same key=value format as options, closing each at "end=", and
     * counts them as they are added.
     */
    public List<OvsDbaUser> parseDbaUserDataFile(OvsDatabase ovsDatabase, File ovsDbaUserFile) throws IOException {
        List<OvsDbaUser> result = new ArrayList<>();
        // Only records closed by "end=" are counted, so the count always equals the size of the
        // returned list.
        int dbaUsersCount = 0;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(ovsDbaUserFile);
            OvsDbaUser ovsDbaUser = new OvsDbaUser(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                    OvsConstants.TIMESTAMP);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String splittedLine[] = line.split("=", 2);
                    if (splittedLine.length < 2) {
                        continue;
                    }
                    String value = emptyToNull(splittedLine[1]);
                    if (splittedLine[0].equals("USERNAME")) {
                        ovsDbaUser.setUsername(value);
                    }
                    else if (splittedLine[0].equals("USER_ID")) {
                        ovsDbaUser.setUserId(value);
                    } else if (splittedLine[0].equals("DEFAULT_TABLESPACE")) {
                        ovsDbaUser.setDefaultTablespace(value);
                    } else if (splittedLine[0].equals("TEMPORARY_TABLESPACE")) {
                        ovsDbaUser.setTemporaryTablespace(value);
                    } else if (splittedLine[0].equals("CREATED")) {
                        ovsDbaUser.setCreated(value);
                    } else if (splittedLine[0].equals("PROFILE")) {
                        ovsDbaUser.setProfile(value);
                    } else if (splittedLine[0].equals("EXPIRY_DATE")) {
                        ovsDbaUser.setExpiryDate(value);
                    } else if (splittedLine[0].equals("ACCOUNT_STATUS")) {
                        ovsDbaUser.setAccountStatus(value);
                    } else if (splittedLine[0].equals("COMMON")) {
                        ovsDbaUser.setCommon(value);
                    } else if (splittedLine[0].equals("LAST_LOGIN")) {
                        ovsDbaUser.setLastLogin(value);
                    } else if (splittedLine[0].equals("end")) {
                        result.add(ovsDbaUser);
                        dbaUsersCount++;
                        ovsDbaUser = new OvsDbaUser(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                                OvsConstants.TIMESTAMP);
                    }
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This is reached only after a successful read, so a missing or unreadable file leaves the
        // database's previous count in place. With several files, the last one read decides the
        // stored count.
        ovsDatabase.setDbaUsersCount(dbaUsersCount);
        return result;
    }

    /**
     * This works like the other per-database loops, but its records go to ovsSessions. Each
     * successful file resets the database's session count through parseSessionDataFile.
     */
    public void parseSessionDataForDatabase(OvsDatabase ovsDatabase, String [] ovsSessionFiles, String fileLocation) {
        for (String ovsSessionFileName : ovsSessionFiles) {
            String ovsSessionFilePath = fileLocation + ovsSessionFileName + "_" + ovsDatabase.getInstanceName() + "."
                    + ovsDatabase.getDbId() + ".txt";
            File ovsSessionFile = new File(ovsSessionFilePath);
            LOGGER.finer("Parsing OVS Session file: " + ovsSessionFile.getPath());
            try {
                ovsSessions.addAll(parseSessionDataFile(ovsDatabase, ovsSessionFile));
            }
            catch (FileNotFoundException fe) {
                LOGGER.severe("File not found: " + ovsSessionFile.getPath());
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Session data");
            }
            catch (IOException e) {
                LOGGER.severe("Could not parse: " + ovsSessionFile.getPath(), e);
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Session data");
            }
        }
    }

    /**
     * Parses session records in the shared key=value format. The key "USER#" maps to the user
     * number, and every record closed by "end=" is also counted.
     */
    public List<OvsSession> parseSessionDataFile(OvsDatabase ovsDatabase, File ovsSessionFile) throws IOException {
        List<OvsSession> result = new ArrayList<>();
        int sessionsCount = 0;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(ovsSessionFile);
            OvsSession ovsSession = new OvsSession(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                    OvsConstants.TIMESTAMP);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String splittedLine[] = line.split("=", 2);
                    if (splittedLine.length < 2) {
                        continue;
                    }
                    String value = emptyToNull(splittedLine[1]);
                    if (splittedLine[0].equals("SADDR")) {
                        ovsSession.setSaddr(value);
                    }
                    else if (splittedLine[0].equals("SID")) {
                        ovsSession.setSid(value);
                    } else if (splittedLine[0].equals("PADDR")) {
                        ovsSession.setPaddr(value);
                    } else if (splittedLine[0].equals("USER#")) {
                        ovsSession.setUserNumber(value);
                    } else if (splittedLine[0].equals("USERNAME")) {
                        ovsSession.setUsername(value);
                    } else if (splittedLine[0].equals("COMMAND")) {
                        ovsSession.setCommand(value);
                    } else if (splittedLine[0].equals("STATUS")) {
                        ovsSession.setStatus(value);
                    } else if (splittedLine[0].equals("SERVER")) {
                        ovsSession.setServer(value);
                    } else if (splittedLine[0].equals("SCHEMANAME")) {
                        ovsSession.setSchemaName(value);
                    } else if (splittedLine[0].equals("OSUSER")) {
                        ovsSession.setOsUser(value);
                    } else if (splittedLine[0].equals("PROCESS")) {
                        ovsSession.setProcess(value);
                    } else if (splittedLine[0].equals("MACHINE")) {
                        ovsSession.setMachine(value);
                    } else if (splittedLine[0].equals("TERMINAL")) {
                        ovsSession.setTerminal(value);
                    } else if (splittedLine[0].equals("PROGRAM")) {
                        ovsSession.setProgram(value);
                    } else if (splittedLine[0].equals("TYPE")) {
                        ovsSession.setType(value);
                    } else if (splittedLine[0].equals("LAST_CALL_ET")) {
                        ovsSession.setLastCallEt(value);
                    } else if (splittedLine[0].equals("LOGON_TIME")) {
                        ovsSession.setLogonTime(value);
                    } else if (splittedLine[0].equals("end")) {
                        result.add(ovsSession);
                        sessionsCount++;
                        ovsSession = new OvsSession(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                                OvsConstants.TIMESTAMP);
                    }
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // As with DBA users, the count is stored only when the whole file was read.
        // populateOverviewDataForDatabase later reads it back as text.
        ovsDatabase.setSessionsCount(sessionsCount);
        return result;
    }

    /**
     * This works like the other per-database loops, but its records go to ovsLicenses. It stores
     * no count on the database.
     */
    public void parseLicenseDataForDatabase(OvsDatabase ovsDatabase, String [] ovsLicenseFiles, String fileLocation) {
        for (String ovsLicenseFileName : ovsLicenseFiles) {
            String ovsLicenseFilePath = fileLocation + ovsLicenseFileName + "_" + ovsDatabase.getInstanceName() + "."
                    + ovsDatabase.getDbId() + ".txt";
            File ovsLicenseFile = new File(ovsLicenseFilePath);
            LOGGER.finer("Parsing OVS License file: " + ovsLicenseFile.getPath());
            try {
                ovsLicenses.addAll(parseLicenseDataFile(ovsDatabase, ovsLicenseFile));
            }
            catch (FileNotFoundException fe) {
                LOGGER.severe("File not found: " + ovsLicenseFile.getPath());
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS License data");
            }
            catch (IOException e) {
                LOGGER.severe("Could not parse: " + ovsLicenseFile.getPath(), e);
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS License data");
            }
        }
    }

    /**
     * Parses license records in the shared key=value format. All values are kept as strings (or
     * null when empty), without any numeric parsing.
     */
    public List<OvsLicense> parseLicenseDataFile(OvsDatabase ovsDatabase, File ovsLicenseFile) throws IOException {
        List<OvsLicense> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(ovsLicenseFile);
            OvsLicense ovsLicense = new OvsLicense(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                    OvsConstants.TIMESTAMP);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String splittedLine[] = line.split("=", 2);
                    if (splittedLine.length < 2) {
                        continue;
                    }
                    String value = emptyToNull(splittedLine[1]);
                    if (splittedLine[0].equals("SESSIONS_MAX")) {
                        ovsLicense.setSessionsMax(value);
                    }
                    else if (splittedLine[0].equals("SESSIONS_WARNING")) {
                        ovsLicense.setSessionsWarning(value);
                    } else if (splittedLine[0].equals("SESSIONS_CURRENT")) {
                        ovsLicense.setSessionsCurrent(value);
                    } else if (splittedLine[0].equals("SESSIONS_HIGHWATER")) {
                        ovsLicense.setSessionsHighwater(value);
                    } else if (splittedLine[0].equals("CPU_COUNT_CURRENT")) {
                        ovsLicense.setCpuCountCurrent(value);
                    } else if (splittedLine[0].equals("CPU_COUNT_HIGHWATER")) {
                        ovsLicense.setCpuCountHighwater(value);
                    } else if (splittedLine[0].equals("USERS_MAX")) {
                        ovsLicense.setUsersMax(value);
                    } else if (splittedLine[0].equals("end")) {
                        result.add(ovsLicense);
                        ovsLicense = new OvsLicense(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                                OvsConstants.TIMESTAMP);
                    }
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    /**
     * Builds one detail record per call and appends it to ovsDetails. It relies on
     * parseDbaUserDataForDatabase having already stored the DBA user count.
     */
    public void populateDetailDataForDatabase(OvsDatabase ovsDatabase, Inventory inventory) {
        LOGGER.finer("Populating OVS Detail file for database: " + ovsDatabase.getSnowDbId() +
                " (" + ovsDatabase.getDbName() + ")");
        // The host name fills two constructor arguments, and the DBA user count is passed as its
        // decimal text, for example 3 becomes "3".
        OvsDetail ovsDetail = new OvsDetail(ovsDatabase.getSnowDbId(), "23.2.1", OvsConstants.TIMESTAMP, ovsDatabase.getHostName(),
                ovsDatabase.getHostName(), ovsDatabase.getDbName(), Integer.toString(ovsDatabase.getDbaUsersCount()),
                ovsDatabase.getInstallDate());
        // Only the first inventory technology entry with the same database id is used. If none
        // matches, banner and role are left as the constructor set them.
        for (Inventory.OracleDbTechnology oracleDbTechnology : inventory.getOracleDbTechnology()) {
            if (ovsDatabase.getSnowDbId().equals(oracleDbTechnology.getSnowDbId())) {
                ovsDetail.setBanner(oracleDbTechnology.getDatabaseProduct());
                ovsDetail.setDbRole(oracleDbTechnology.getDatabaseRole());
                break;
            }
        }
        ovsDetails.add(ovsDetail);
    }

    /**
     * Unlike the other per-database loops, this returns the pack records to its caller instead of
     * storing them in a field, so packs never get a JSON file of their own.
     */
    public List<OvsDbPack> parseDbPacksDataForDatabase(OvsDatabase ovsDatabase, String [] ovsDbPacksFiles, String fileLocation) {
        List<OvsDbPack> result = new ArrayList<>();
        for (String ovsDbPacksFileName : ovsDbPacksFiles) {
            String ovsDbPacksFilePath = fileLocation + ovsDbPacksFileName + "_" + ovsDatabase.getInstanceName()
                    + "." + ovsDatabase.getDbId() + ".txt";
            File ovsDbPacksFile = new File(ovsDbPacksFilePath);
            LOGGER.finer("Parsing OVS DbPacks file: " + ovsDbPacksFile.getPath());
            try {
                result.addAll(parseDbPacksDataFile(ovsDbPacksFile));
            }
            catch (FileNotFoundException fe) {
                LOGGER.severe("File not found: " + ovsDbPacksFile.getPath());
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Packs data");
            }
            catch (IOException e) {
                LOGGER.severe("Could not parse: " + ovsDbPacksFile.getPath(), e);
                StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(),"Failed to parse OVS Packs data");
            }
        }
        return result;
    }

    /**
     * Uses the same record format, but pack records carry no database identity, and values are
     * stored raw: an empty value stays "" instead of becoming null.
     */
    public List<OvsDbPack> parseDbPacksDataFile(File ovsDbPacksFile) throws IOException {
        List<OvsDbPack> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(ovsDbPacksFile);
            OvsDbPack ovsDbPack = new OvsDbPack();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String splittedLine[] = line.split("=", 2);
                    if (splittedLine.length < 2) {
                        continue;
                    }
                    if (splittedLine[0].equals("PACK_DISPLAY_LABEL")) {
                        ovsDbPack.setPackDisplayLabel(splittedLine[1]);
                    }
                    else if (splittedLine[0].equals("PACK_ABBR")) {
                        ovsDbPack.setPackAbbr(splittedLine[1]);
                    }
                    else if (splittedLine[0].equals("PACK_ACCESS_GRANTED")) {
                        // Only the exact text "TRUE" counts as true. "true", "Y" or an empty value
                        // all give false.
                        if (splittedLine[1].equals("TRUE")) {
                            ovsDbPack.setPackAccessGranted(true);
                        } else {
                            ovsDbPack.setPackAccessGranted(false);
                        }
                    }
                    else if (splittedLine[0].equals("PACK_ACCESS_AGREED")) {
                        if (splittedLine[1].equals("TRUE")) {
                            ovsDbPack.setPackAccessAgreed(true);
                        } else {
                            ovsDbPack.setPackAccessAgreed(false);
                        }
                    }
                    else if (splittedLine[0].equals("end")) {
                        result.add(ovsDbPack);
                        ovsDbPack = new OvsDbPack();
                    }
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    /**
     * Builds one overview record per database from the stored counts, inventory version, options
     * and packs, and appends it to ovsOverviews. The pack files are read here, so this must run
     * after the count-setting parsers.
     */
    public void populateOverviewDataForDatabase(OvsDatabase ovsDatabase, Inventory inventory,
                                                String tempDirectory) {
        LOGGER.finer("Populating OVS Overview file for database: " + ovsDatabase.getSnowDbId() +
                " (" + ovsDatabase.getDbName() + ")");
        // The host name fills three constructor arguments. The DBA user and session counts are
        // passed as decimal text.
        OvsOverview ovsOverview = new OvsOverview(ovsDatabase.getSnowDbId(), ovsDatabase.getHostName(),
                ovsDatabase.getHostName(), ovsDatabase.getHostName(), ovsDatabase.getDbName(),
                ovsDatabase.getPdbName(), Integer.toString(ovsDatabase.getDbaUsersCount()), ovsDatabase.getInstanceName(),
                Integer.toString(ovsDatabase.getSessionsCount()), ovsDatabase.getSessionsHighwater(),
                ovsDatabase.getInstallDate(), OvsConstants.TIMESTAMP);
        // The version is taken from the first matching inventory technology entry, the same lookup
        // used for the detail banner.
        for (Inventory.OracleDbTechnology oracleDbTechnology : inventory.getOracleDbTechnology()) {
            if (ovsDatabase.getSnowDbId().equals(oracleDbTechnology.getSnowDbId())) {
                ovsOverview.setVersion(oracleDbTechnology.getDatabaseProduct());
                break;
            }
        }
        // Every matching option entry is checked, not just the first. Its name is translated
        // through OPTION_SHORTCUT_MAP, and the result is added to the installed list, the in-use
        // list, or both.
        for (Inventory.OracleDbOptions oracleDbOption : inventory.getOracleDbOptions()) {
            if (ovsDatabase.getSnowDbId().equals(oracleDbOption.getSnowDbId())) {
                if (oracleDbOption.isInstalled()) {
                    ovsOverview.getOptionsInstalled().add(OvsConstants.OPTION_SHORTCUT_MAP.get(oracleDbOption.getName()));
                }
                if (oracleDbOption.isUsed()) {
                    ovsOverview.getOptionsInUse().add(OvsConstants.OPTION_SHORTCUT_MAP.get(oracleDbOption.getName()));
                }
            }
        }
        Set<String> packsGranted = new HashSet<>();
        Set<String> packsAgreed = new HashSet<>();
        // Collecting abbreviations in sets removes duplicates. A pack listed granted in two files
        // appears once.
        List<OvsDbPack> ovsDbPacks = parseDbPacksDataForDatabase(ovsDatabase, OvsConstants.OVS_DB_PACKS_FILES, tempDirectory);
        for (OvsDbPack ovsDbPack : ovsDbPacks) {
            if (ovsDbPack.isPackAccessGranted()) {
                packsGranted.add(ovsDbPack.getPackAbbr());
            }
            if (ovsDbPack.isPackAccessAgreed()) {
                packsAgreed.add(ovsDbPack.getPackAbbr());
            }
        }
        // Without pack data, fall back to the management pack access summary of the inventory
        if (packsGranted.isEmpty() && packsAgreed.isEmpty()) {
            // Only the first summary for this database is considered. Its single access value is
            // added to both sets unless it is null or exactly "NONE", so the fallback can add at
            // most one entry.
            for (Inventory.OracleDbPacksSummary oracleDbPacksSummary : inventory.getOracleDbPacksSummary()) {
                if (ovsDatabase.getSnowDbId().equals(oracleDbPacksSummary.getSnowDbId())) {
                    if (oracleDbPacksSummary.getManagementPackAccess11G() != null
                            && !oracleDbPacksSummary.getManagementPackAccess11G().equals("NONE")) {
                        packsGranted.add(oracleDbPacksSummary.getManagementPackAccess11G());
                        packsAgreed.add(oracleDbPacksSummary.getManagementPackAccess11G());
                    }
                    break;
                }
            }
        }
        // Sets have no defined order, so the order of the packs in the overview lists can differ
        // between runs.
        ovsOverview.getPacksGranted().addAll(packsGranted);
        ovsOverview.getPacksAgreed().addAll(packsAgreed);
        ovsOverviews.add(ovsOverview);
    }

    /**
     * Each list is written whole to a fixed file name in outputPath. An empty list is still
     * written.
     */
    public void createJsonFiles(String outputPath) {
        writeJsonFile(outputPath, "ovs_orcl_options.json", arrayToJsonString(ovsOptions));
        writeJsonFile(outputPath, "ovs_orcl_dba_users.json", arrayToJsonString(ovsDbaUsers));
        writeJsonFile(outputPath, "ovs_orcl_vsession.json", arrayToJsonString(ovsSessions));
        writeJsonFile(outputPath, "ovs_orcl_vlicense.json", arrayToJsonString(ovsLicenses));
        writeJsonFile(outputPath, "ovs_orcl_detail.json", arrayToJsonString(ovsDetails));
        writeJsonFile(outputPath, "ovs_orcl_overview.json", arrayToJsonString(ovsOverviews));
    }

    /**
     * Writes a manifest under the name the Manifest object supplies, plus the accumulated status
     * messages, including those recorded by the parse failures above.
     */
    public void createStatusJsonFiles(String outputPath) {
        Manifest manifest = new Manifest("SiosOvs");
        writeJsonFile(outputPath, manifest.getOutputName(), manifest.printJson());
        writeJsonFile(outputPath, "ovs_status.json", StatusInfo.getInstance().toOvsJsonString());
    }

    /**
     * Like getOvsDatabases, these getters return the live lists, so changes made by callers show
     * up in the next createJsonFiles.
     */
    public List<OvsData> getOvsOptions() {
        return ovsOptions;
    }

    public List<OvsData> getOvsDbaUsers() {
        return ovsDbaUsers;
    }

    public List<OvsData> getOvsSessions() {
        return ovsSessions;
    }

    public List<OvsData> getOvsLicenses() {
        return ovsLicenses;
    }

    public List<OvsData> getOvsDetails() {
        return ovsDetails;
    }

    public List<OvsData> getOvsOverviews() {
        return ovsOverviews;
    }
}
