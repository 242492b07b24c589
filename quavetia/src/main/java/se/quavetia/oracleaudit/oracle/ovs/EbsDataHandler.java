/*
 * Reads the per-database text extracts, splits each line on the |~~| separator, turns output rows
 * into model objects and writes them out as JSON. generateEbsData calls processEbsFiles, which
 * walks each database and calls one wrapper per extract name; a wrapper builds the file path,
 * calls its worker, appends the returned rows to a shared list and reports failures to StatusInfo.
 * Workers report #ERROR_LINE# rows to StatusInfo and map #OUTPUT_LINE# rows to models.
 * populateExportLogData then counts rows per database, and createJsonFiles writes every list into
 * per-group folders. getHandler hands out one shared, platform-chosen instance whose lists keep
 * growing.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.OSInfo;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsExportLog;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndApplication;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndApplicationTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndFormFunctions;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndFormFunctionsTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndLoginResponsibilities;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndLogins;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenuEntries;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenuEntriesTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenus;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenusTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndProductInstallations;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndRespFunctions;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndResponsibility;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndResponsibilityTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndSecurityGroups;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndUser;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndUserRespGroups;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndUserRespGroupsAll;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndUserResponsibility;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsIcxSessions;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOeOrderHeadersAll;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOeOrderLinesAll;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOeOrderSources;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOraProducts;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsUsageBased;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfLocalUserRoles;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfUserRoleAssignments;
import se.quavetia.oracleaudit.oracle.ovs.model.Manifest;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerLinux;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerUnix;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerWindows;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

/**
 * Parses EBS OVS output files
 */
public abstract class EbsDataHandler extends DataHandler {

    /**
     * Base directory supplied by each platform subclass. getOutputPathForScript appends a folder
     * name with no separator, so "/out/" plus "EbsFnd" gives "/out/EbsFnd", while "/out" would
     * give "/outEbsFnd"; every JSON file createJsonFiles writes depends on this value ending in a
     * separator.
     */
    public abstract String getOutputPath();

    /**
     * Builds the target folder for one JSON group by plain concatenation; createJsonFiles passes
     * EbsFnd, EbsIcx, EbsOe, EbsWf and EbsSummary and calls this afresh for every file it writes.
     */
    public String getOutputPathForScript(String scriptName) {
        return getOutputPath() + scriptName;
    }

    /**
     * One logger shared by every handler instance: each file path is logged at FINER before
     * parsing, and each failure at SEVERE, the generic case together with its exception.
     */
    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());
    /**
     * Shared instance handed out by getHandler; it stays null until the first call and is
     * overwritten directly by both resetHandlerForTest overloads.
     */
    private static EbsDataHandler ebsDataHandler;

    /**
     * Regular expression for the literal field separator |~~|. The pipes are escaped because a
     * bare | means alternation in a pattern, which would let the split match empty text between
     * every character. Many workers write the same pattern inline instead of using this constant,
     * and both forms split identically.
     */
    private final String SPLITTER = "\\|~~\\|";

    /**
     * Databases to process. Nothing in this class adds to it; callers fill it through the live
     * list getOvsDatabases returns, and populateExportLogData iterates this field rather than the
     * list processEbsFiles receives as a parameter.
     */
    private List<OvsDatabase> ovsDatabases = new ArrayList<>();
    // EBS DATA LISTS
    private List<OvsData> ebsFndApplicationList = new ArrayList<>();
    /**
     * Each list from here down collects one extract's rows from every database, appended by that
     * extract's wrapper and later counted and written. Nothing in this class clears them, so
     * running generateEbsData twice on the same handler appends and writes every row a second
     * time.
     */
    private List<OvsData> ebsFndApplicationTlList = new ArrayList<>();
    private List<OvsData> ebsFndFormFunctionsList = new ArrayList<>();
    private List<OvsData> ebsFndFormFunctionsTlList = new ArrayList<>();
    /**
     * Like the lists around it, this one holds only objects of the matching model type, because
     * only its own parser adds to it; populateExportLogData casts on that basis.
     */
    private List<OvsData> ebsFndLoginResponsibilitiesList = new ArrayList<>();
    private List<OvsData> ebsFndLoginsList = new ArrayList<>();
    private List<OvsData> ebsFndMenuEntriesList = new ArrayList<>();
    private List<OvsData> ebsFndMenuEntriesTlList = new ArrayList<>();
    private List<OvsData> ebsFndMenusList = new ArrayList<>();
    private List<OvsData> ebsFndMenusTlList = new ArrayList<>();
    private List<OvsData> ebsFndProductInstallationsList = new ArrayList<>();
    private List<OvsData> ebsFndRespFunctionsList = new ArrayList<>();
    private List<OvsData> ebsFndResponsibilityList = new ArrayList<>();
    private List<OvsData> ebsFndResponsibilityTlList = new ArrayList<>();
    private List<OvsData> ebsFndSecurityGroupsList = new ArrayList<>();
    private List<OvsData> ebsFndUserList = new ArrayList<>();
    private List<OvsData> ebsFndUserRespGroupsList = new ArrayList<>();
    private List<OvsData> ebsFndUserRespGroupsAllList = new ArrayList<>();
    private List<OvsData> ebsFndUserResponsibilityList = new ArrayList<>();
    private List<OvsData> ebsIcxSessionsList = new ArrayList<>();
    private List<OvsData> ebsOeOrderHeadersAllList = new ArrayList<>();
    private List<OvsData> ebsOeOrderLinesAllList = new ArrayList<>();
    private List<OvsData> ebsOeOrderSourcesList = new ArrayList<>();
    private List<OvsData> ebsWfUserRoleAssignmentsList = new ArrayList<>();
    private List<OvsData> ebsWfLocalUserRolesList = new ArrayList<>();
    /**
     * Shared by all 24 usage-based groups, including the constant CT_V row; every EbsUsageBased
     * carries its group id, which keeps the mixed rows distinguishable in the single usage-based
     * JSON file.
     */
    private List<OvsData> ebsUsageBasedList = new ArrayList<>();
    /**
     * Filled only by populateExportLogData, with one count entry per database and raw-extract
     * group; it stays empty until that method runs.
     */
    private List<OvsData> ebsExportLogList = new ArrayList<>();
    /**
     * Oraproducts rows, kept apart from the raw extracts and left out of the export-log counts.
     */
    private List<OvsData> ebsOraproductsList = new ArrayList<>();

    /**
     * The class is abstract because getOutputPath has no body; instances come from subclasses such
     * as the three initialize chooses from, or from a handler given to resetHandlerForTest.
     */
    protected EbsDataHandler() {
    }

    /**
     * Returns the shared handler, detecting the platform on the first call or after a reset; every
     * later call returns the same object, so its lists and ovsDatabases persist between callers.
     */
    public static EbsDataHandler getHandler() {
        // A handler installed through resetHandlerForTest(EbsDataHandler) is non-null and is
        // returned as is, skipping platform detection.
        if (ebsDataHandler == null) {
            initialize();
        }

        return ebsDataHandler;
    }

    /**
     * Chooses the subclass in a fixed order: Windows is tested first, then Linux, and every other
     * platform gets the Unix variant.
     */
    private static void initialize() {

        if (OSInfo.isWindows()) {
            ebsDataHandler = new EbsDataHandlerWindows();

        } else if (OSInfo.isLinux()) {
            ebsDataHandler = new EbsDataHandlerLinux();

        } else {
            ebsDataHandler = new EbsDataHandlerUnix();
        }
    }

    /**
     * Drops the shared handler; the next getHandler call detects the platform again and starts
     * from empty row lists and an empty database list.
     */
    public static void resetHandlerForTest() {
        ebsDataHandler = null;
    }

    /**
     * Installs a ready handler, for example a subclass whose getOutputPath points at a scratch
     * directory; passing null behaves like the no-argument reset.
     */
    public static void resetHandlerForTest(EbsDataHandler handler) {
        ebsDataHandler = handler;
    }

    /**
     * Returns the field itself, so callers add databases here before generateEbsData. An empty
     * list means no file is parsed, the export log stays empty and createJsonFiles still requests
     * every output file.
     */
    public List<OvsDatabase> getOvsDatabases() {
        return ovsDatabases;
    }

    /**
     * Runs the whole pipeline over ovsDatabases: parse every extract found in tempDirectory, build
     * the export log, then write JSON. tempDirectory is joined to file names by plain
     * concatenation, so "/tmp/run/" works while "/tmp/run" would make every path start with
     * "/tmp/runebs-".
     */
    public void generateEbsData(String tempDirectory) {

        // Arguments reach processEbsFiles by position only and all are Strings: 25 raw extract
        // names, then 23 usage-based names, then oraproducts, then the directory. Swapping two
        // would still compile but would hand one extract's file to another extract's parser,
        // mapping columns onto the wrong model.
        processEbsFiles(
                ovsDatabases,
                "ebs-r_fnd-application",
                "ebs-r_fnd-application-tl",
                "ebs-r_fnd-form-functions",
                "ebs-r_fnd-form-functions-tl",
                "ebs-r_fnd-login-responsibilities",
                "ebs-r_fnd-logins",
                "ebs-r_fnd-menu-entries",
                "ebs-r_fnd-menu-entries-tl",
                "ebs-r_fnd-menus",
                "ebs-r_fnd-menus-tl",
                "ebs-r_fnd-product-installations",
                "ebs-r_fnd-resp-functions",
                "ebs-r_fnd-responsibility",
                "ebs-r_fnd-responsibility-tl",
                "ebs-r_fnd-security-groups",
                "ebs-r_fnd-user",
                "ebs-r_fnd-user-resp-groups",
                "ebs-r_fnd-user-resp-groups-all",
                "ebs-r_fnd-user-responsibility",
                "ebs-r_icx-sessions",
                "ebs-r_oe-order-headers-all",
                "ebs-r_oe-order-lines-all",
                "ebs-r_oe-order-sources",
                "ebs-r_wf-user-role-assignments",
                "ebs-r_wf-local-user-roles",
                "ebs-u_ebs-version",
                "ebs-u_ebs-application-servers",
                "ebs-u_database-version",
                "ebs-u_advanced-pricing",
                "ebs-u_incentive-compensation",
                "ebs-u_expense-reports",
                "ebs-u_iprocurement",
                "ebs-u_purchint-11i",
                "ebs-u_otl",
                "ebs-u_ota",
                "ebs-u_hr-e-107",
                "ebs-u_hr-e-11-and-11i",
                "ebs-u_hr-e-1157-including-r12",
                "ebs-u_hr-p-11-11i-and-12",
                "ebs-u_hr-types-11i-to-12",
                "ebs-u_datetrack-cnt",
                "ebs-u_legislative-cnt",
                "ebs-u_hr-status",
                "ebs-u_user-person-app-supported",
                "ebs-u_sistem-person-app-supported",
                "ebs-u_layout-checks",
                "ebs-u_datetrack-profile",
                "ebs-u_datetrack-leg",
                "ebs-o_oraproducts",
                tempDirectory
        );
        // Runs after processEbsFiles has also built the export log, so the export-log JSON carries
        // this run's counts.
        createJsonFiles();
    }

    /**
     * Parses each extract for each database, then builds the export log once. The ovsDatabases
     * parameter shadows the field: the loop uses the parameter but populateExportLogData counts
     * from the field, so passing any other list yields rows for one set of databases and counts
     * for another. generateEbsData passes the field, which keeps them aligned.
     */
    public void processEbsFiles(List<OvsDatabase> ovsDatabases,
                                String ebsFndApplicationFileName,
                                String ebsFndApplicationTlFileName,
                                String ebsFndFormFunctionsFileName,
                                String ebsFndFormFunctionsTlFileName,
                                String ebsFndLoginResponsibilitiesFileName,
                                String ebsFndLoginsFileName,
                                String ebsFndMenuEntriesFileName,
                                String ebsFndMenuEntriesTlFileName,
                                String ebsFndMenusFileName,
                                String ebsFndMenusTlFileName,
                                String ebsFndProductInstallationsFileName,
                                String ebsFndRespFunctionsFileName,
                                String ebsFndResponsibilityFileName,
                                String ebsFndResponsibilityTlFileName,
                                String ebsFndSecurityGroupsFileName,
                                String ebsFndUserFileName,
                                String ebsFndUserRespGroupsFileName,
                                String ebsFndUserRespGroupsAllFileName,
                                String ebsFndUserResponsibilityFileName,
                                String ebsIcxSessionsFileName,
                                String ebsOeOrderHeadersAllFileName,
                                String ebsOeOrderLinesAllFileName,
                                String ebsOeOrderSourcesFileName,
                                String ebsWfUserRoleAssignmentsFileName,
                                String ebsWfLocalUserRolesFileName,
                                String ebsUsageBasedEbsVersionFileName,
                                String ebsUsageBasedEbsApplicationServersFileName,
                                String ebsUsageBasedDatabaseVersionFileName,
                                String ebsUsageBasedAdvancedPricingFileName,
                                String ebsUsageBasedIncentiveCompensationFileName,
                                String ebsUsageBasedExpenseReportsFileName,
                                String ebsUsageBasedIprocurementFileName,
                                String ebsUsageBasedPurchint11iFileName,
                                String ebsUsageBasedOtlFileName,
                                String ebsUsageBasedOtaFileName,
                                String ebsUsageBasedHre107FileName,
                                String ebsUsageBasedHre11And11iFileName,
                                String ebsUsageBasedHre1157IncludingR12FileName,
                                String ebsUsageBasedHrp1111iAnd12FileName,
                                String ebsUsageBasedHrTypes11iTo12FileName,
                                String ebsUsageBasedDatetrackCntFileName,
                                String ebsUsageBasedLegislativeCntFileName,
                                String ebsUsageBasedHrStatusFileName,
                                String ebsUsageBasedUserPersonAppSupportedFileName,
                                String ebsUsageBasedSistemPersonAppSupportedFileName,
                                String ebsUsageBasedLayoutChecksFileName,
                                String ebsUsageBasedDatetrackProfileFileName,
                                String ebsUsageBasedDatetrackLegFileName,
                                String ebsOraProductsFileName,
                                String tempDirectory) {
        // The calls are independent: every wrapper catches its own failures, so a missing or
        // malformed file for one extract leaves the other extracts and the next database
        // unaffected.
        for (OvsDatabase ovsDatabase : ovsDatabases) {

            // Rows from all databases accumulate in the same lists, told apart only by the snow
            // database id each model object receives.
            parseFndApplicationDataForDatabase(ovsDatabase, ebsFndApplicationFileName, tempDirectory);
            parseFndApplicationTlDataForDatabase(ovsDatabase, ebsFndApplicationTlFileName, tempDirectory);
            parseFndFormFunctionsDataForDatabase(ovsDatabase, ebsFndFormFunctionsFileName, tempDirectory);
            parseFndFormFunctionsTlDataForDatabase(ovsDatabase, ebsFndFormFunctionsTlFileName, tempDirectory);
            parseFndLoginResponsibilitiesDataForDatabase(ovsDatabase, ebsFndLoginResponsibilitiesFileName, tempDirectory);
            parseFndLoginsDataForDatabase(ovsDatabase, ebsFndLoginsFileName, tempDirectory);
            parseFndMenuEntriesDataForDatabase(ovsDatabase, ebsFndMenuEntriesFileName, tempDirectory);
            parseFndMenuEntriesTlDataForDatabase(ovsDatabase, ebsFndMenuEntriesTlFileName, tempDirectory);
            parseFndMenusDataForDatabase(ovsDatabase, ebsFndMenusFileName, tempDirectory);
            parseFndMenusTlDataForDatabase(ovsDatabase, ebsFndMenusTlFileName, tempDirectory);
            parseFndProductInstallationsDataForDatabase(ovsDatabase, ebsFndProductInstallationsFileName, tempDirectory);
            parseFndRespFunctionsDataForDatabase(ovsDatabase, ebsFndRespFunctionsFileName, tempDirectory);
            parseFndResponsibilityDataForDatabase(ovsDatabase, ebsFndResponsibilityFileName, tempDirectory);
            parseFndResponsibilityTlDataForDatabase(ovsDatabase, ebsFndResponsibilityTlFileName, tempDirectory);
            parseFndSecurityGroupsDataForDatabase(ovsDatabase, ebsFndSecurityGroupsFileName, tempDirectory);
            // Call order within one database does not change any result, since no parser reads
            // another parser's list; only populateExportLogData needs them all finished.
            parseFndUserDataForDatabase(ovsDatabase, ebsFndUserFileName, tempDirectory);
            parseFndUserRespGroupsDataForDatabase(ovsDatabase, ebsFndUserRespGroupsFileName, tempDirectory);
            parseFndUserRespGroupsAllDataForDatabase(ovsDatabase, ebsFndUserRespGroupsAllFileName, tempDirectory);
            parseFndUserResponsibilityDataForDatabase(ovsDatabase, ebsFndUserResponsibilityFileName, tempDirectory);
            parseIcxSessionsDataForDatabase(ovsDatabase, ebsIcxSessionsFileName, tempDirectory);
            parseOeOrderHeadersAllDataForDatabase(ovsDatabase, ebsOeOrderHeadersAllFileName, tempDirectory);
            parseOeOrderLinesAllDataForDatabase(ovsDatabase, ebsOeOrderLinesAllFileName, tempDirectory);
            parseOeOrderSourcesDataForDatabase(ovsDatabase, ebsOeOrderSourcesFileName, tempDirectory);
            parseWfUserRoleAssignmentsDataForDatabase(ovsDatabase, ebsWfUserRoleAssignmentsFileName, tempDirectory);
            parseWfLocalUserRolesDataForDatabase(ovsDatabase, ebsWfLocalUserRolesFileName, tempDirectory);
            // From here on every call except the last feeds ebsUsageBasedList, each with its own
            // group id, which becomes the discriminator stored in every EbsUsageBased row.
            parseUsageBasedEbsVersionDataForDatabase(ovsDatabase, ebsUsageBasedEbsVersionFileName, tempDirectory);
            parseUsageBasedEbsApplicationServersDataForDatabase(ovsDatabase, ebsUsageBasedEbsApplicationServersFileName, tempDirectory);
            parseUsageBasedDatabaseVersionDataForDatabase(ovsDatabase, ebsUsageBasedDatabaseVersionFileName, tempDirectory);
            // Reads no file: it adds one constant row for the CT_V group, so that group gets one
            // row for each database processed.
            parseUsageBasedCtvDataForDatabase(ovsDatabase);
            parseUsageBasedAdvancedPricingDataForDatabase(ovsDatabase, ebsUsageBasedAdvancedPricingFileName, tempDirectory);
            parseUsageBasedIncentiveCompensationDataForDatabase(ovsDatabase, ebsUsageBasedIncentiveCompensationFileName, tempDirectory);
            parseUsageBasedExpenseReportsDataForDatabase(ovsDatabase, ebsUsageBasedExpenseReportsFileName, tempDirectory);
            parseUsageBasedIprocurementDataForDatabase(ovsDatabase, ebsUsageBasedIprocurementFileName, tempDirectory);
            parseUsageBasedPurchint11iDataForDatabase(ovsDatabase, ebsUsageBasedPurchint11iFileName, tempDirectory);
            parseUsageBasedOtlDataForDatabase(ovsDatabase, ebsUsageBasedOtlFileName, tempDirectory);
            parseUsageBasedOtaDataForDatabase(ovsDatabase, ebsUsageBasedOtaFileName, tempDirectory);
            parseUsageBasedHre107DataForDatabase(ovsDatabase, ebsUsageBasedHre107FileName, tempDirectory);
            parseUsageBasedHre11And11iDataForDatabase(ovsDatabase, ebsUsageBasedHre11And11iFileName, tempDirectory);
            parseUsageBasedHre1157IncludingR12DataForDatabase(ovsDatabase, ebsUsageBasedHre1157IncludingR12FileName, tempDirectory);
            parseUsageBasedHrp1111iAnd12DataForDatabase(ovsDatabase, ebsUsageBasedHrp1111iAnd12FileName, tempDirectory);
            parseUsageBasedHrTypes11iTo12DataForDatabase(ovsDatabase, ebsUsageBasedHrTypes11iTo12FileName, tempDirectory);
            parseUsageBasedDatetrackCntDataForDatabase(ovsDatabase, ebsUsageBasedDatetrackCntFileName, tempDirectory);
            parseUsageBasedLegislativeCntDataForDatabase(ovsDatabase, ebsUsageBasedLegislativeCntFileName, tempDirectory);
            parseUsageBasedHrStatusDataForDatabase(ovsDatabase, ebsUsageBasedHrStatusFileName, tempDirectory);
            parseUsageBasedUserPersonAppSupportedDataForDatabase(ovsDatabase, ebsUsageBasedUserPersonAppSupportedFileName, tempDirectory);
            parseUsageBasedSistemPersonAppSupportedDataForDatabase(ovsDatabase, ebsUsageBasedSistemPersonAppSupportedFileName, tempDirectory);
            parseUsageBasedLayoutChecksForDatabase(ovsDatabase, ebsUsageBasedLayoutChecksFileName, tempDirectory);
            parseUsageBasedDatetrackProfileForDatabase(ovsDatabase, ebsUsageBasedDatetrackProfileFileName, tempDirectory);
            parseUsageBasedDatetrackLegForDatabase(ovsDatabase, ebsUsageBasedDatetrackLegFileName, tempDirectory);
            // Oraproducts rows go to their own list, which the export log does not count.
            parseOraProductsForDatabase(ovsDatabase, ebsOraProductsFileName, tempDirectory);
        }
        // Outside the loop so counting happens once after every database is parsed; inside it,
        // each iteration would append a fresh set of counts for all databases again.
        populateExportLogData();
    }

    /**
     * Turns an empty field into null so the model holds null rather than empty text for a missing
     * value; "" gives null while " " is kept as it is. A null argument would throw
     * NullPointerException, but split never yields null elements.
     */
    private String emptyToNull(String inputString) {
        if (inputString.isEmpty()) {
            return null;
        }
        return inputString;
    }

    /**
     * Null passes through, so emptyToNull followed by this turns an empty column into a null
     * number. Other text goes to new BigDecimal: "42" gives 42, "1.5E3" gives 1.5E+3 and "007"
     * gives 7, while "abc" or " 42" throws NumberFormatException, which the wrappers catch as a
     * generic Exception and which discards that file's rows.
     */
    private BigDecimal stringToBigDecimal(String inputString) {
        if (inputString == null) {
            return null;
        }
        return new BigDecimal(inputString);
    }

    /*
     * ********************************************************************************************
     * File: ebs-r_fnd-application
     * ********************************************************************************************
     */
    /**
     * Call parse function and do exception checking.
     * ebs-r_fnd-application_&lt;instance&gt;.&lt;dbid&gt;.txt is an output file that contains
     * data about raw extracts from FND ebs-r_fnd-application
     *
     * @param ovsDatabase  Instance of OvsDatabase class.
     * @param rawEbsFileName A String name of the script
     * @param fileLocation  A String value.
     */
    public void parseFndApplicationDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path is location + extract name + "_" + instance name + "." + db id + ".txt", with
        // nothing inserted after the location; "/tmp/ovs/", "ebs-r_fnd-application", instance
        // PROD1 and id 42 give "/tmp/ovs/ebs-r_fnd-application_PROD1.42.txt".
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";

        // Building the File does not touch the disk; a missing file shows up only when the worker
        // opens it.
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // addAll runs only once the worker has returned its whole list, so an exception on any
            // line leaves this list unchanged for this database and drops the rows already read
            // from that file too.
            ebsFndApplicationList.addAll(parseFndApplicationDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_APPLICATION.id));

        } catch (FileNotFoundException fe) {

            // This catch has to come before the generic one, since Java rejects a subclass catch
            // placed after its superclass. The database message is added, but the group itself
            // stays unregistered because the worker registers it only after opening succeeds.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");

        } catch (Exception e) {

            // Everything else lands here: NumberFormatException from a bad number,
            // ArrayIndexOutOfBoundsException from a short row, or an IOException while reading;
            // all produce the same database message as a missing file, and the stack trace goes
            // only to the log.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Parse the raw EBS file and transform rows from the raw EBS file
     * into corresponding model classes.
     *
     * @param ovsDatabase  Instance of OvsDatabase class.
     * @param rawEbsFile Instance of File class.
     * @param ebsGroupId An integer value for id.
     *
     * @return list of the parsed EbsFndApplication rows.
     */
    public List<OvsData> parseFndApplicationDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();
        // Declared outside try so finally can close it; it stays null when opening throws, which
        // the null check in finally allows for.
        BufferedReader bufferedReader = null;
        try {
            // If opening throws, the registration below is skipped and finally has nothing to
            // close.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Register this EbsGroup even if the file holds no rows.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            String line;
            // readLine strips the line terminator and returns null at end of file, ending the
            // loop; a file with no lines returns an empty list.
            while ((line = bufferedReader.readLine()) != null) {
                // Only truly empty lines are skipped; a line of spaces goes on to the split,
                // yields one part and is then dropped by the length check.
                if (!line.isEmpty()) {
                    // The -1 limit keeps trailing empty fields:
                    // "#OUTPUT_LINE#|~~|7|~~|FND|~~||~~|" yields 5 parts, the last two empty,
                    // whereas the default limit would drop them and leave 3, making parts[3]
                    // throw.
                    String[] parts = line.split(SPLITTER, -1);

                    // Skip lines with fewer than two fields.
                    if (parts.length < 2) {
                        continue;
                    }

                    // An error row holds a code at index 1 and a message at index 2; one with only
                    // two fields makes parts[2] throw ArrayIndexOutOfBoundsException, which
                    // discards the whole file.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();

                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));

                        // Each error row is reported separately against this database and group,
                        // so one file may add several messages besides its parsed output rows.
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(),
                        ebsGroupId,
                        sqlError.getSqlErrCode(),
                        sqlError.getSqlErrMessage());
                    }
                    // A separate if rather than else-if: the two tags differ, so at most one
                    // branch runs, and a line whose first field matches neither tag is skipped
                    // without any report.
                    if (parts[0].equals("#OUTPUT_LINE#")) {

                        // The snow database id ties the row to its database; populateExportLogData
                        // later filters on it.
                        EbsFndApplication ebsFndApplication = new EbsFndApplication(ovsDatabase.getSnowDbId());

                        // Fields 1 to 4 are id, short name, creation date and last update date;
                        // only the id becomes a number, and dates stay as the text written. A row
                        // needs at least 5 parts, and parts after index 4 are ignored.
                        ebsFndApplication.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndApplication.setApplicationShortName(emptyToNull(parts[2]));
                        ebsFndApplication.setCreationDate(emptyToNull(parts[3]));
                        ebsFndApplication.setLastUpdateDate(emptyToNull(parts[4]));

                        result.add(ebsFndApplication);
                    }
                }
            }
        } finally {
            // Runs on success and failure alike; an IOException from close would replace any
            // exception already propagating.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // A fresh list per file; the wrapper merges it into the shared list.
        return result;
    }

    /*
     * ********************************************************************************************
     * File: ebs-r_fnd-application-tl
     * ********************************************************************************************
     */

    /**
     * Call parse function and do exception checking.
     * ebs-r_fnd-application-tl_&lt;instance&gt;.&lt;dbid&gt;.txt is an output file that contains
     * data about raw extracts from FND ebs-r_fnd-application-tl
     *
     * @param ovsDatabase  Instance of OvsDatabase class.
     * @param rawEbsFileName A String name of the script
     * @param fileLocation  A String value.
     */
    public void parseFndApplicationTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Same path scheme as every file-based wrapper; for instance PROD1 and id 42 the name
        // becomes "ebs-r_fnd-application-tl_PROD1.42.txt" under fileLocation.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";

        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Appends this database's translated application rows only if the worker finishes; any
            // failure leaves the list as it was.
            ebsFndApplicationTlList.addAll(parseFndApplicationTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_APPLICATION_TL.id));

        } catch (FileNotFoundException fe) {

            // A missing file is logged and reported, and processEbsFiles goes on to the next
            // extract for the same database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");

        } catch (Exception e) {

            // Parse failures share the generic database message with missing files; only the log
            // tells the two apart.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_APPLICATION_TL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndApplicationTlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening comes before registering: a missing file leaves the group unregistered,
            // whereas an existing empty file registers it with no error code or message.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split with -1 so empty trailing fields, such as a blank last update date,
                    // still occupy their index.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Reports a SQL error row; with fewer than three parts, parts[2] throws and
                    // all of the file's rows are lost.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndApplicationTl ebsFndApplicationTl = new EbsFndApplicationTl(ovsDatabase.getSnowDbId());
                        // Six fields: numeric application id, language, name, description,
                        // creation date, last update date, so output rows need at least 7 parts.
                        // "#OUTPUT_LINE#|~~|7|~~|US|~~|App|~~||~~|D1|~~|D2" gives id 7, language
                        // US and a null description.
                        ebsFndApplicationTl.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndApplicationTl.setLanguage(emptyToNull(parts[2]));
                        ebsFndApplicationTl.setApplicationName(emptyToNull(parts[3]));
                        ebsFndApplicationTl.setDescription(emptyToNull(parts[4]));
                        ebsFndApplicationTl.setCreationDate(emptyToNull(parts[5]));
                        ebsFndApplicationTl.setLastUpdateDate(emptyToNull(parts[6]));
                        result.add(ebsFndApplicationTl);
                    }
                }
            }
        } finally {
            // Closes the reader even when a NumberFormatException escapes from a row.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Empty when the file held only error rows, blank lines or lines with unknown tags.
        return result;
    }

    /**
     * EBS_FND_FORM_FUNCTIONS
     *
     * Wrapper for a single database.
     */
    public void parseFndFormFunctionsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the form functions extract, "ebs-r_fnd-form-functions_PROD1.42.txt" under
        // fileLocation for instance PROD1 and id 42.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join ebsFndFormFunctionsList, which the export log counts per database under
            // the EBS_FND_FORM_FUNCTIONS id.
            ebsFndFormFunctionsList.addAll(parseFndFormFunctionsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS.id));
        } catch (FileNotFoundException fe) {
            // Logged as missing; this database then contributes no form-function rows and counts 0
            // in the export log.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A bad numeric id anywhere in the file ends up here and drops every row of that file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_FORM_FUNCTIONS
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndFormFunctionsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw before the registration two lines down runs.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Seven data fields follow the tag, so a full row splits into 8 parts once the
                    // -1 limit keeps empty trailing ones.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error rows are reported but do not stop the loop; output rows after them are
                    // still parsed.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndFormFunctions ebsFndFormFunctions = new EbsFndFormFunctions(ovsDatabase.getSnowDbId());
                        // Function id, application id and form id (indexes 1, 3 and 4) become
                        // numbers; the name at 2 and the type at 5 stay text.
                        ebsFndFormFunctions.setFunctionId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndFormFunctions.setFunctionName(emptyToNull(parts[2]));
                        ebsFndFormFunctions.setApplicationId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsFndFormFunctions.setFormId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsFndFormFunctions.setType(emptyToNull(parts[5]));
                        // Dates at 6 and 7 are kept as text with no format check; a row with fewer
                        // than 8 parts throws at parts[7].
                        ebsFndFormFunctions.setCreationDate(emptyToNull(parts[6]));
                        ebsFndFormFunctions.setLastUpdateDate(emptyToNull(parts[7]));
                        result.add(ebsFndFormFunctions);
                    }
                }
            }
        } finally {
            // Reached even after an exception, so the file handle is released before the wrapper
            // reports the failure.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Holds only this file's rows; earlier databases' rows live in the shared list, not here.
        return result;
    }

    /**
     * EBS_FND_FORM_FUNCTIONS_TL
     *
     * Wrapper for a single database.
     */
    public void parseFndFormFunctionsTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the translated form functions extract, built exactly like the others from
        // location, name, instance and db id.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Translation rows are appended per database; they are stored side by side with the
            // form-function rows and not joined to them here.
            ebsFndFormFunctionsTlList.addAll(parseFndFormFunctionsTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS_TL.id));
        } catch (FileNotFoundException fe) {
            // Missing translation file: reported for the database, and the untranslated form
            // functions read just before are kept.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Covers short rows and bad ids in this file only; other extracts for the database are
            // unaffected.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_FORM_FUNCTIONS_TL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndFormFunctionsTlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The reader comes from the inherited helper, and a failure to open it skips
            // registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with null code and message before any line is read, so a file
            // that turns out empty still appears under its group.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Fields are split with the shared pattern; empty fields become empty strings,
                    // which emptyToNull turns into nulls later.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // A SQL error line is reported and the loop continues with the next line.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndFormFunctionsTl ebsFndFormFunctionsTl = new EbsFndFormFunctionsTl(ovsDatabase.getSnowDbId());
                        // Numeric function id, then language, user function name, description,
                        // creation date and last update date; rows need 7 parts. An empty id field
                        // yields a null id rather than an error.
                        ebsFndFormFunctionsTl.setFunctionId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndFormFunctionsTl.setLanguage(emptyToNull(parts[2]));
                        ebsFndFormFunctionsTl.setUserFunctionName(emptyToNull(parts[3]));
                        ebsFndFormFunctionsTl.setDescription(emptyToNull(parts[4]));
                        ebsFndFormFunctionsTl.setCreationDate(emptyToNull(parts[5]));
                        ebsFndFormFunctionsTl.setLastUpdateDate(emptyToNull(parts[6]));
                        result.add(ebsFndFormFunctionsTl);
                    }
                }
            }
        } finally {
            // Braced close in finally, run whether parsing ended normally or with an exception.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned to the wrapper, which alone decides whether the rows are kept.
        return result;
    }

    /**
     * EBS_FND_LOGIN_RESPONSIBILITIES
     *
     * Wrapper for a single database.
     */
    public void parseFndLoginResponsibilitiesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the login responsibilities extract, e.g.
        // "ebs-r_fnd-login-responsibilities_PROD1.42.txt" under fileLocation.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Appends this database's login-responsibility rows; nothing is appended if any line
            // fails.
            ebsFndLoginResponsibilitiesList.addAll(parseFndLoginResponsibilitiesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_LOGIN_RESPONSIBILITIES.id));
        } catch (FileNotFoundException fe) {
            // Missing file: the database gets the generic failure message and this group stays
            // unregistered.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Any other failure, including a short row, is reported with the same message and
            // logged with its stack trace.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_LOGIN_RESPONSIBILITIES
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndLoginResponsibilitiesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening precedes registration, as in every worker here.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // With the group registered up front, an empty file reports no rows rather than a
            // missing group.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps trailing empties, so an empty end time at the end of a row still
                    // yields index 6.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error rows are forwarded with their code and message, both null when their
                    // fields are empty.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndLoginResponsibilities ebsFndLoginResponsibilities = new EbsFndLoginResponsibilities(ovsDatabase.getSnowDbId());
                        // The first four fields are ids parsed as numbers: login id,
                        // login-responsibility id, responsibility id and application id;
                        // "3|~~|5|~~|50|~~|1" after the tag gives 3, 5, 50 and 1.
                        ebsFndLoginResponsibilities.setLoginId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndLoginResponsibilities.setLoginRespId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndLoginResponsibilities.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsFndLoginResponsibilities.setRespApplId(stringToBigDecimal(emptyToNull(parts[4])));
                        // Start and end times stay text; an empty end time becomes null. Rows need
                        // 7 parts.
                        ebsFndLoginResponsibilities.setStartTime(emptyToNull(parts[5]));
                        ebsFndLoginResponsibilities.setEndTime(emptyToNull(parts[6]));
                        result.add(ebsFndLoginResponsibilities);
                    }
                }
            }
        } finally {
            // Closes the reader on every path out of the try block.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Empty for a file with no output lines, which the export log records as 0.
        return result;
    }

    /**
     * EBS_FND_LOGINS
     *
     * Wrapper for a single database.
     */
    public void parseFndLoginsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the logins extract, built from fileLocation, "ebs-r_fnd-logins", the instance
        // name and the db id.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Login rows from this database join those of earlier databases in ebsFndLoginsList.
            ebsFndLoginsList.addAll(parseFndLoginsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_LOGINS.id));
        } catch (FileNotFoundException fe) {
            // Reported for the database; processing continues with the next extract.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A non-numeric login or user id throws and is caught here, discarding the whole file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_LOGINS
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndLoginsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // If the open fails, nothing below runs and finally sees a null reader.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registration with null code and message marks the group as read without an error.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Six parts make a full row here: the tag and five fields.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Reports the error and keeps reading; later output rows are still collected.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndLogins ebsFndLogins = new EbsFndLogins(ovsDatabase.getSnowDbId());
                        // Login id and user id at 1 and 2 become numbers; start time, end time and
                        // login type at 3 to 5 stay text, so a row needs 6 parts.
                        ebsFndLogins.setLoginId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndLogins.setUserId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndLogins.setStartTime(emptyToNull(parts[3]));
                        ebsFndLogins.setEndTime(emptyToNull(parts[4]));
                        ebsFndLogins.setLoginType(emptyToNull(parts[5]));
                        result.add(ebsFndLogins);
                    }
                }
            }
        } finally {
            // Releases the file whether or not parsing succeeded.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // The wrapper adds this list to the shared one only when no exception escaped.
        return result;
    }

    /**
     * EBS_FND_MENU_ENTRIES
     *
     * Wrapper for a single database.
     */
    public void parseFndMenuEntriesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the menu entries extract, same scheme as the other wrappers.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Menu-entry rows join ebsFndMenuEntriesList, counted per database in the export log.
            ebsFndMenuEntriesList.addAll(parseFndMenuEntriesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES.id));
        } catch (FileNotFoundException fe) {
            // Missing file: logged and reported, with no rows added for this database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures are logged with their stack trace and reported with the same generic
            // message.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_MENU_ENTRIES
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndMenuEntriesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening the reader is the first step that can fail on a missing file.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Group registered with no error once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Seven data fields after the tag, so full rows split into 8 parts.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // A SQL error line is forwarded to StatusInfo; the loop carries on.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndMenuEntries ebsFndMenuEntries = new EbsFndMenuEntries(ovsDatabase.getSnowDbId());
                        // Menu id, entry sequence, sub-menu id and function id (1 to 4) are
                        // numbers; an entry with an empty sub-menu id gets null there. Grant flag
                        // and the two dates at 5 to 7 stay text, and rows need 8 parts.
                        ebsFndMenuEntries.setMenuId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndMenuEntries.setEntrySequence(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndMenuEntries.setSubMenuId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsFndMenuEntries.setFunctionId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsFndMenuEntries.setGrantFlag(emptyToNull(parts[5]));
                        ebsFndMenuEntries.setCreationDate(emptyToNull(parts[6]));
                        ebsFndMenuEntries.setLastUpdateDate(emptyToNull(parts[7]));
                        result.add(ebsFndMenuEntries);
                    }
                }
            }
        } finally {
            // Closes the file even when a bad number aborted the loop.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Rows from this one file, handed back for the wrapper to merge.
        return result;
    }

	/**
	 * EBS_FND_MENU_ENTRIES_TL
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenuEntriesTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the translated menu entries extract, e.g.
		// "ebs-r_fnd-menu-entries-tl_PROD1.42.txt".
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Translation rows are appended only when the whole file parsed.
			ebsFndMenuEntriesTlList.addAll(parseFndMenuEntriesTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES_TL.id));
		} catch (FileNotFoundException fe) {
			// Missing file reported for the database; other extracts continue.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// Short rows and bad ids in this file are reported here.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

	/**
	 * EBS_FND_MENU_ENTRIES_TL
	 *
	 * Worker. Single File.
	 */
	public List<OvsData> parseFndMenuEntriesTlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
		// Explicit type argument; it creates the same kind of list as the diamond form used
		// elsewhere.
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			// Registers the group after the open succeeds and before reading, so an empty file
			// still registers it.
			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			// Reads until readLine returns null at end of file.
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					// Inline copy of the SPLITTER pattern with the same -1 limit, so it splits
					// exactly like the constant.
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
					if (parts.length < 2) {
						continue;
					}
					// Error rows need three parts, code and message, or parts[2] throws.
					if (parts[0].equals("#ERROR_LINE#")) {
						SqlError sqlError = new SqlError();
						sqlError.setSqlErrCode(emptyToNull(parts[1]));
						sqlError.setSqlErrMessage(emptyToNull(parts[2]));
						StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
					}
					if (parts[0].equals("#OUTPUT_LINE#")) {
						EbsFndMenuEntriesTl ebsFndMenuEntriesTl = new EbsFndMenuEntriesTl(ovsDatabase.getSnowDbId());
						// Menu id and entry sequence at 1 and 2 are numbers and together name the
						// entry this translation belongs to; prompt, description and two dates
						// follow, so 7 parts are needed.
						ebsFndMenuEntriesTl.setMenuId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndMenuEntriesTl.setEntrySequence(stringToBigDecimal(emptyToNull(parts[2])));
						// Prompt and description are kept as text exactly as read; an empty prompt
						// becomes null.
						ebsFndMenuEntriesTl.setPrompt(emptyToNull(parts[3]));
						ebsFndMenuEntriesTl.setDescription(emptyToNull(parts[4]));
						ebsFndMenuEntriesTl.setCreationDate(emptyToNull(parts[5]));
						ebsFndMenuEntriesTl.setLastUpdateDate(emptyToNull(parts[6]));
						result.add(ebsFndMenuEntriesTl);
					}
				}
			}
		} finally {
			// Unbraced if: only the close call is conditional, and it runs on every exit from the
			// try.
			if (bufferedReader != null)
				bufferedReader.close();
		}
		// The caller merges this into ebsFndMenuEntriesTlList.
		return result;
	}


	/**
	 * EBS_FND_MENUS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenusDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the menus extract, built from location, "ebs-r_fnd-menus", instance and db id.
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Menu rows from this database join the shared menus list.
			ebsFndMenusList.addAll(parseFndMenusDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENUS.id));
		} catch (FileNotFoundException fe) {
			// Missing menus file: reported, and the group stays unregistered for this database.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// Other failures, such as a non-numeric who-column, discard the file's rows and are
			// reported here.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

	/**
	 * EBS_FND_MENUS
	 *
	 * Worker. Single File.
	 */
	public List<OvsData> parseFndMenusDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			// Failing to open skips everything below.
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			// Registers the group once the file is open.
			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					// Eight data fields after the tag, so full rows split into 9 parts.
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
					if (parts.length < 2) {
						continue;
					}
					// Each SQL error line yields its own status message.
					if (parts[0].equals("#ERROR_LINE#")) {
						SqlError sqlError = new SqlError();
						sqlError.setSqlErrCode(emptyToNull(parts[1]));
						sqlError.setSqlErrMessage(emptyToNull(parts[2]));
						StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
					}
					if (parts[0].equals("#OUTPUT_LINE#")) {
						EbsFndMenus ebsFndMenus = new EbsFndMenus(ovsDatabase.getSnowDbId());
						// Menu id at 1 is numeric and name at 2 is text. The order differs from
						// most extracts: last update date comes at 3, before creation date at 6.
						ebsFndMenus.setMenuId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndMenus.setMenuName(emptyToNull(parts[2]));
						ebsFndMenus.setLastUpdateDate(emptyToNull(parts[3]));
						// Who-columns last updated by, last update login and created by (4, 5 and
						// 7) are parsed as numbers, so a non-numeric value in any of them drops
						// the file.
						ebsFndMenus.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[4])));
						ebsFndMenus.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[5])));
						ebsFndMenus.setCreationDate(emptyToNull(parts[6]));
						ebsFndMenus.setCreatedBy(stringToBigDecimal(emptyToNull(parts[7])));
						// Type at index 8 is the last field read, so rows need 9 parts.
						ebsFndMenus.setType(emptyToNull(parts[8]));
						result.add(ebsFndMenus);
					}
				}
			}
		} finally {
			// Conditional close, reached on every path out of the try.
			if (bufferedReader != null)
				bufferedReader.close();
		}
		// Rows from this file only; the wrapper decides whether they are kept.
		return result;
	}


	/**
	 * EBS_FND_MENUS_TL
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenusTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the translated menus extract, same scheme as every other file-based wrapper.
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Translated menu rows are appended for this database only on full success.
			ebsFndMenusTlList.addAll(parseFndMenusTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENUS_TL.id));
		} catch (FileNotFoundException fe) {
			// Missing file: the database message is added and the next extract is parsed.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// A short row here throws at its first missing index and lands in this catch.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

	/**
	 * EBS_FND_MENUS_TL
	 *
	 * Worker. Single File.
	 */
	public List<OvsData> parseFndMenusTlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			// Opening the reader before registering keeps a missing file out of the group
			// registrations.
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			// Registers the group with no error before reading.
			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					// Ten data fields after the tag, so full rows split into 11 parts.
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
					if (parts.length < 2) {
						continue;
					}
					// Error lines are reported and the loop keeps going.
					if (parts[0].equals("#ERROR_LINE#")) {
						SqlError sqlError = new SqlError();
						sqlError.setSqlErrCode(emptyToNull(parts[1]));
						sqlError.setSqlErrMessage(emptyToNull(parts[2]));
						StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
					}
					if (parts[0].equals("#OUTPUT_LINE#")) {
						EbsFndMenusTl ebsFndMenusTl = new EbsFndMenusTl(ovsDatabase.getSnowDbId());
						// Language comes first here, at index 1, and the menu id second, at 2; the
						// other translation extracts start with the id.
						ebsFndMenusTl.setLanguage(emptyToNull(parts[1]));
						ebsFndMenusTl.setMenuId(stringToBigDecimal(emptyToNull(parts[2])));
						ebsFndMenusTl.setUserMenuName(emptyToNull(parts[3]));
						ebsFndMenusTl.setLastUpdateDate(emptyToNull(parts[4]));
						// Last updated by, last update login and created by at 5, 6 and 8 are
						// numbers; the dates at 4 and 7 stay text.
						ebsFndMenusTl.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[5])));
						ebsFndMenusTl.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[6])));
						ebsFndMenusTl.setCreationDate(emptyToNull(parts[7]));
						ebsFndMenusTl.setCreatedBy(stringToBigDecimal(emptyToNull(parts[8])));
						ebsFndMenusTl.setDescription(emptyToNull(parts[9]));
						// Source language at index 10 is the last field read, so rows need 11
						// parts.
						ebsFndMenusTl.setSourceLang(emptyToNull(parts[10]));
						result.add(ebsFndMenusTl);
					}
				}
			}
		} finally {
			// Runs whether or not the loop completed.
			if (bufferedReader != null)
				bufferedReader.close();
		}
		// Empty when the file had no output lines.
		return result;
	}


	/**
	 * EBS_FND_PRODUCT_INSTALLATIONS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndProductInstallationsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the product installations extract, e.g.
		// "ebs-r_fnd-product-installations_PROD1.42.txt".
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Installation rows join the shared list counted under EBS_FND_PRODUCT_INSTALLATIONS.
			ebsFndProductInstallationsList.addAll(parseFndProductInstallationsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_PRODUCT_INSTALLATIONS.id));
		} catch (FileNotFoundException fe) {
			// Missing file reported for the database; no installation rows are added for it.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// A non-numeric application id or a short row leads here and drops the file's rows.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

	/**
	 * EBS_FND_PRODUCT_INSTALLATIONS
	 *
	 * Worker. Single File.
	 */
	public List<OvsData> parseFndProductInstallationsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			// Opening can fail with the file absent; registration then never happens.
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			// Registration with null code and message marks a clean read of an existing file.
			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					// Six data fields after the tag, so full rows have 7 parts.
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
					if (parts.length < 2) {
						continue;
					}
					// Forwards the SQL error of the extract; rows before and after it are still
					// collected.
					if (parts[0].equals("#ERROR_LINE#")) {
						SqlError sqlError = new SqlError();
						sqlError.setSqlErrCode(emptyToNull(parts[1]));
						sqlError.setSqlErrMessage(emptyToNull(parts[2]));
						StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
					}
					if (parts[0].equals("#OUTPUT_LINE#")) {
						EbsFndProductInstallations ebsFndProductInstallations = new EbsFndProductInstallations(ovsDatabase.getSnowDbId());
						// Only the application id at 1 is numeric.
						ebsFndProductInstallations.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
						// Product version and patch level stay text, so a value such as "12.0.0"
						// keeps all its dots and leading zeros; status and the two dates follow,
						// so rows need 7 parts.
						ebsFndProductInstallations.setProductVersion(emptyToNull(parts[2]));
						ebsFndProductInstallations.setStatus(emptyToNull(parts[3]));
						ebsFndProductInstallations.setPatchLevel(emptyToNull(parts[4]));
						ebsFndProductInstallations.setCreationDate(emptyToNull(parts[5]));
						ebsFndProductInstallations.setLastUpdateDate(emptyToNull(parts[6]));
						result.add(ebsFndProductInstallations);
					}
				}
			}
		} finally {
			// Closes the reader on all paths.
			if (bufferedReader != null)
				bufferedReader.close();
		}
		// Handed back to the wrapper, which appends it on success.
		return result;
	}


	/**
	 * EBS_FND_RESP_FUNCTIONS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndRespFunctionsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the responsibility functions extract, built like the others.
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Rows go to ebsFndRespFunctionsList for this database.
			ebsFndRespFunctionsList.addAll(parseFndRespFunctionsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_RESP_FUNCTIONS.id));
		} catch (FileNotFoundException fe) {
			// Reported as missing; this group then has no rows and no registration for the
			// database.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// Bad ids or short rows end up here, logged with their exception.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

	/**
	 * EBS_FND_RESP_FUNCTIONS
	 *
	 * Worker. Single File.
	 */
	public List<OvsData> parseFndRespFunctionsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			// Open first; nothing else runs if it fails.
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			// The group is registered once the file is open.
			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					// Six data fields after the tag, so 7 parts per full row.
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
					if (parts.length < 2) {
						continue;
					}
					// Each error line produces one status entry for this group.
					if (parts[0].equals("#ERROR_LINE#")) {
						SqlError sqlError = new SqlError();
						sqlError.setSqlErrCode(emptyToNull(parts[1]));
						sqlError.setSqlErrMessage(emptyToNull(parts[2]));
						StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
					}
					if (parts[0].equals("#OUTPUT_LINE#")) {
						EbsFndRespFunctions ebsFndRespFunctions = new EbsFndRespFunctions(ovsDatabase.getSnowDbId());
						// Action id, responsibility id and application id at 1 to 3 are numbers.
						ebsFndRespFunctions.setActionId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndRespFunctions.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
						ebsFndRespFunctions.setApplicationId(stringToBigDecimal(emptyToNull(parts[3])));
						// Rule type at 4 stays text and is stored without checking its value; the
						// dates at 5 and 6 make rows need 7 parts.
						ebsFndRespFunctions.setRuleType(emptyToNull(parts[4]));
						ebsFndRespFunctions.setCreationDate(emptyToNull(parts[5]));
						ebsFndRespFunctions.setLastUpdateDate(emptyToNull(parts[6]));
						result.add(ebsFndRespFunctions);
					}
				}
			}
		} finally {
			// Closes even after an exception from a row.
			if (bufferedReader != null)
				bufferedReader.close();
		}
		// Rows of this file only.
		return result;
	}


	/**
	 * EBS_FND_RESPONSIBILITY
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndResponsibilityDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		// Path for the responsibility extract, e.g. "ebs-r_fnd-responsibility_PROD1.42.txt" under
		// fileLocation.
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			// Responsibility rows are appended to the shared list only if the whole file parsed.
			ebsFndResponsibilityList.addAll(parseFndResponsibilityDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY.id));
		} catch (FileNotFoundException fe) {
			// Missing file: the database gets the generic failure message.
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			// Any parse failure is reported with the same message and logged with detail.
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

    /**
     * EBS_FND_RESPONSIBILITY
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndResponsibilityDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // A failed open skips registration and parsing alike.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before the first line is read.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Nine data fields after the tag, so 10 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // SQL error lines are forwarded and parsing continues.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndResponsibility ebsFndResponsibility = new EbsFndResponsibility(ovsDatabase.getSnowDbId());
                        // Application id, responsibility id and menu id at 1 to 3 are numbers; the
                        // other responsibility extracts also carry the application and
                        // responsibility id pair.
                        ebsFndResponsibility.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndResponsibility.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndResponsibility.setMenuId(stringToBigDecimal(emptyToNull(parts[3])));
                        // Start and end dates at 4 and 5 and version at 6 stay text; an empty end
                        // date becomes null.
                        ebsFndResponsibility.setStartDate(emptyToNull(parts[4]));
                        ebsFndResponsibility.setEndDate(emptyToNull(parts[5]));
                        ebsFndResponsibility.setVersion(emptyToNull(parts[6]));
                        // Responsibility key at 7 and two dates at 8 and 9 complete the row, so
                        // rows need 10 parts.
                        ebsFndResponsibility.setResponsibilityKey(emptyToNull(parts[7]));
                        ebsFndResponsibility.setCreationDate(emptyToNull(parts[8]));
                        ebsFndResponsibility.setLastUpdateDate(emptyToNull(parts[9]));
                        result.add(ebsFndResponsibility);
                    }
                }
            }
        } finally {
            // Releases the file on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned to the wrapper for merging.
        return result;
    }

    /**
     * EBS_FND_RESPONSIBILITY_TL
     *
     * Wrapper for a single database.
     */
    public void parseFndResponsibilityTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the translated responsibility extract, same scheme as the others.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Translated responsibility rows join their shared list for this database.
            ebsFndResponsibilityTlList.addAll(parseFndResponsibilityTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY_TL.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; other extracts continue.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Reported with the generic message when a row cannot be read.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_RESPONSIBILITY_TL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndResponsibilityTlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw, leaving the group unregistered.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Group registered with no error once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Seven data fields after the tag, so 8 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines need code and message fields, or parts[2] throws.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndResponsibilityTl ebsFndResponsibilityTl = new EbsFndResponsibilityTl(ovsDatabase.getSnowDbId());
                        // Application id and responsibility id at 1 and 2 are numbers, matching
                        // the pair in the responsibility extract.
                        ebsFndResponsibilityTl.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndResponsibilityTl.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
                        // Language, responsibility name, description and two dates at 3 to 7 stay
                        // text; rows need 8 parts.
                        ebsFndResponsibilityTl.setLanguage(emptyToNull(parts[3]));
                        ebsFndResponsibilityTl.setResponsibilityName(emptyToNull(parts[4]));
                        ebsFndResponsibilityTl.setDescription(emptyToNull(parts[5]));
                        ebsFndResponsibilityTl.setCreationDate(emptyToNull(parts[6]));
                        ebsFndResponsibilityTl.setLastUpdateDate(emptyToNull(parts[7]));
                        result.add(ebsFndResponsibilityTl);
                    }
                }
            }
        } finally {
            // Closes in all cases.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Empty if the file had no output lines.
        return result;
    }

    /**
     * EBS_FND_SECURITY_GROUPS
     *
     * Wrapper for a single database.
     */
    public void parseFndSecurityGroupsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the security groups extract, built from location, name, instance and db id.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Security group rows are appended for this database on success.
            ebsFndSecurityGroupsList.addAll(parseFndSecurityGroupsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_SECURITY_GROUPS.id));
        } catch (FileNotFoundException fe) {
            // Missing file: reported and skipped.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Bad who-column numbers or short rows are reported here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_SECURITY_GROUPS
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndSecurityGroupsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // If this fails nothing else in the worker runs.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with null code and message.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Seven data fields after the tag, so full rows have 8 parts.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Forwards each SQL error line.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndSecurityGroups ebsFndSecurityGroups = new EbsFndSecurityGroups(ovsDatabase.getSnowDbId());
                        // Security group id at 1 is numeric and key at 2 is text.
                        ebsFndSecurityGroups.setSecurityGroupId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndSecurityGroups.setSecurityGroupKey(emptyToNull(parts[2]));
                        // Created by, last updated by and last update login (3, 5 and 7) are
                        // numbers, interleaved with the text dates at 4 and 6; rows need 8 parts.
                        ebsFndSecurityGroups.setCreatedBy(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsFndSecurityGroups.setCreationDate(emptyToNull(parts[4]));
                        ebsFndSecurityGroups.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[5])));
                        ebsFndSecurityGroups.setLastUpdateDate(emptyToNull(parts[6]));
                        ebsFndSecurityGroups.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[7])));
                        result.add(ebsFndSecurityGroups);
                    }
                }
            }
        } finally {
            // Closes the reader whether the loop ended normally or not.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows, for the wrapper to merge.
        return result;
    }

    /**
     * EBS_FND_USER
     *
     * Wrapper for a single database.
     */
    public void parseFndUserDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the user extract, e.g. "ebs-r_fnd-user_PROD1.42.txt" under fileLocation.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // User rows join ebsFndUserList only if every line parsed.
            ebsFndUserList.addAll(parseFndUserDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_USER.id));
        } catch (FileNotFoundException fe) {
            // Missing user file: reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A non-numeric user, employee, customer or supplier id lands here and discards the
            // file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_USER
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndUserDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening the file is the first step that can fail.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Eleven data fields after the tag, so 12 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines go to StatusInfo; parsing continues.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndUser ebsFndUser = new EbsFndUser(ovsDatabase.getSnowDbId());
                        // User id at 1 is the only leading numeric field.
                        ebsFndUser.setUserId(stringToBigDecimal(emptyToNull(parts[1])));
                        // User name, email address, start, end, last logon, creation and update
                        // dates (2 to 8) stay text; an empty email gives null.
                        ebsFndUser.setUserName(emptyToNull(parts[2]));
                        ebsFndUser.setEmailAddress(emptyToNull(parts[3]));
                        ebsFndUser.setStartDate(emptyToNull(parts[4]));
                        ebsFndUser.setEndDate(emptyToNull(parts[5]));
                        ebsFndUser.setLastLogonDate(emptyToNull(parts[6]));
                        ebsFndUser.setCreationDate(emptyToNull(parts[7]));
                        ebsFndUser.setLastUpdateDate(emptyToNull(parts[8]));
                        // Employee, customer and supplier ids at 9 to 11 are numbers, and an empty
                        // field yields null rather than an error; rows need 12 parts.
                        ebsFndUser.setEmployeeId(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsFndUser.setCustomerId(stringToBigDecimal(emptyToNull(parts[10])));
                        ebsFndUser.setSupplierId(stringToBigDecimal(emptyToNull(parts[11])));
                        result.add(ebsFndUser);
                    }
                }
            }
        } finally {
            // Closed on every path.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for the wrapper to append.
        return result;
    }

    /**
     * EBS_FND_USER_RESP_GROUPS
     *
     * Wrapper for a single database.
     */
    public void parseFndUserRespGroupsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the user responsibility groups extract, built like the others.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows are appended to ebsFndUserRespGroupsList for this database.
            ebsFndUserRespGroupsList.addAll(parseFndUserRespGroupsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; this group gets no registration for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Short rows or bad ids in this file are reported here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_USER_RESP_GROUPS
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndUserRespGroupsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open comes first and may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Group registered before reading lines.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Eight data fields after the tag, so 9 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each SQL error line adds its own status entry.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndUserRespGroups ebsFndUserRespGroups = new EbsFndUserRespGroups(ovsDatabase.getSnowDbId());
                        // User id, responsibility id and responsibility application id at 1 to 3
                        // are numbers; responsibility comes before application here, the reverse
                        // of the user-responsibility extract.
                        ebsFndUserRespGroups.setUserId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndUserRespGroups.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndUserRespGroups.setResponsibilityApplicationId(stringToBigDecimal(emptyToNull(parts[3])));
                        // Start, end, description, creation and update at 4 to 8 stay text; rows
                        // need 9 parts.
                        ebsFndUserRespGroups.setStartDate(emptyToNull(parts[4]));
                        ebsFndUserRespGroups.setEndDate(emptyToNull(parts[5]));
                        ebsFndUserRespGroups.setDescription(emptyToNull(parts[6]));
                        ebsFndUserRespGroups.setCreationDate(emptyToNull(parts[7]));
                        ebsFndUserRespGroups.setLastUpdateDate(emptyToNull(parts[8]));
                        result.add(ebsFndUserRespGroups);
                    }
                }
            }
        } finally {
            // Closes the reader on all exits.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // The rows of this file only.
        return result;
    }

    /**
     * EBS_FND_USER_RESP_GROUPS_ALL
     *
     * Wrapper for a single database.
     */
    public void parseFndUserRespGroupsAllDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the "all" variant of the user responsibility groups extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join their own list, separate from the non-"all" variant.
            ebsFndUserRespGroupsAllList.addAll(parseFndUserRespGroupsAllDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS_ALL.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures are reported and logged with their exception.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_USER_RESP_GROUPS_ALL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndUserRespGroupsAllDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Failing to open skips the rest.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with no error.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Eleven data fields after the tag, so 12 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Forwards the SQL error line and continues.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndUserRespGroupsAll ebsFndUserRespGroupsAll = new EbsFndUserRespGroupsAll(ovsDatabase.getSnowDbId());
                        // Same first three ids as the resp-groups extract, plus the security group
                        // id at 4, all numeric.
                        ebsFndUserRespGroupsAll.setUserId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndUserRespGroupsAll.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndUserRespGroupsAll.setResponsibilityApplicationId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsFndUserRespGroupsAll.setSecurityGroupId(stringToBigDecimal(emptyToNull(parts[4])));
                        // Start and end dates at 5 and 6 stay text.
                        ebsFndUserRespGroupsAll.setStartDate(emptyToNull(parts[5]));
                        ebsFndUserRespGroupsAll.setEndDate(emptyToNull(parts[6]));
                        // From 7 to 11 the who-columns alternate: created by (number), creation
                        // date (text), last updated by (number), last update date (text), last
                        // update login (number); rows need 12 parts.
                        ebsFndUserRespGroupsAll.setCreatedBy(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsFndUserRespGroupsAll.setCreationDate(emptyToNull(parts[8]));
                        ebsFndUserRespGroupsAll.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsFndUserRespGroupsAll.setLastUpdateDate(emptyToNull(parts[10]));
                        ebsFndUserRespGroupsAll.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[11])));
                        result.add(ebsFndUserRespGroupsAll);
                    }
                }
            }
        } finally {
            // Releases the file on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned to the wrapper for merging.
        return result;
    }

    /**
     * EBS_FND_USER_RESPONSIBILITY
     *
     * Wrapper for a single database.
     */
    public void parseFndUserResponsibilityDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the user responsibility extract, e.g.
        // "ebs-r_fnd-user-responsibility_PROD1.42.txt".
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join ebsFndUserResponsibilityList on success.
            ebsFndUserResponsibilityList.addAll(parseFndUserResponsibilityDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_USER_RESPONSIBILITY.id));
        } catch (FileNotFoundException fe) {
            // Missing file: the database message is added and parsing moves on.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Bad numbers or short rows are reported here and drop the file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_FND_USER_RESPONSIBILITY
     *
     * Worker. Single File.
     */
    public List<OvsData> parseFndUserResponsibilityDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Open first; a failure leaves the group unregistered.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Seven data fields after the tag, so 8 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines are forwarded with code and message.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsFndUserResponsibility ebsFndUserResponsibility = new EbsFndUserResponsibility(ovsDatabase.getSnowDbId());
                        // User id, application id and responsibility id at 1 to 3 are numbers,
                        // with application before responsibility.
                        ebsFndUserResponsibility.setUserId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndUserResponsibility.setApplicationId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsFndUserResponsibility.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[3])));
                        // Four text dates at 4 to 7; rows need 8 parts.
                        ebsFndUserResponsibility.setStartDate(emptyToNull(parts[4]));
                        ebsFndUserResponsibility.setEndDate(emptyToNull(parts[5]));
                        ebsFndUserResponsibility.setCreationDate(emptyToNull(parts[6]));
                        ebsFndUserResponsibility.setLastUpdateDate(emptyToNull(parts[7]));
                        result.add(ebsFndUserResponsibility);
                    }
                }
            }
        } finally {
            // Closes in every case.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Rows of this file only.
        return result;
    }

    /**
     * EBS_ICX_SESSIONS
     *
     * Wrapper for a single database.
     */
    public void parseIcxSessionsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the sessions extract, built from location, name, instance and db id.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Session rows go to ebsIcxSessionsList, written later in the EbsIcx folder.
            ebsIcxSessionsList.addAll(parseIcxSessionsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_ICX_SESSIONS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Any other failure is reported and logged.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_ICX_SESSIONS
     *
     * Worker. Single File.
     */
    public List<OvsData> parseIcxSessionsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw before registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Group registered before the first line.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Ten data fields after the tag, so 11 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each SQL error line is reported separately.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsIcxSessions ebsIcxSessions = new EbsIcxSessions(ovsDatabase.getSnowDbId());
                        // Session, user and responsibility ids at 1 to 3 are numbers.
                        ebsIcxSessions.setSessionId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsIcxSessions.setUserId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsIcxSessions.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[3])));
                        // First connect, last connect and disabled flag at 4 to 6 stay text.
                        ebsIcxSessions.setFirstConnect(emptyToNull(parts[4]));
                        ebsIcxSessions.setLastConnect(emptyToNull(parts[5]));
                        ebsIcxSessions.setDisabledFlag(emptyToNull(parts[6]));
                        // Responsibility application id at 7 and login id at 8 are numbers again,
                        // then two text dates; rows need 11 parts.
                        ebsIcxSessions.setResponsibilityApplicationId(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsIcxSessions.setLoginId(stringToBigDecimal(emptyToNull(parts[8])));
                        ebsIcxSessions.setCreationDate(emptyToNull(parts[9]));
                        ebsIcxSessions.setLastUpdateDate(emptyToNull(parts[10]));
                        result.add(ebsIcxSessions);
                    }
                }
            }
        } finally {
            // Closes the reader on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for the wrapper to append.
        return result;
    }

    /**
     * EBS_OE_ORDER_HEADERS_ALL
     *
     * Wrapper for a single database.
     */
    public void parseOeOrderHeadersAllDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the order headers extract, e.g. "ebs-r_oe-order-headers-all_PROD1.42.txt".
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Header rows join ebsOeOrderHeadersAllList, written later in the EbsOe folder.
            ebsOeOrderHeadersAllList.addAll(parseOeOrderHeadersAllDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_OE_ORDER_HEADERS_ALL.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; order lines and sources are still parsed next.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A bad number in any of the 13 numeric columns lands here and drops the file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_OE_ORDER_HEADERS_ALL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseOeOrderHeadersAllDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening is the first step that can fail.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with no error once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Twenty data fields after the tag, so 21 parts per full row.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines are forwarded; parsing continues.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsOeOrderHeadersAll ebsOeOrderHeadersAll = new EbsOeOrderHeadersAll(ovsDatabase.getSnowDbId());
                        // Header, org, order type, order number, order source and source document
                        // type ids at 1 to 6 are numbers; an order number such as "10045" becomes
                        // 10045.
                        ebsOeOrderHeadersAll.setHeaderId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsOeOrderHeadersAll.setOrgId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsOeOrderHeadersAll.setOrderTypeId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsOeOrderHeadersAll.setOrderNumber(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsOeOrderHeadersAll.setOrderSourceId(stringToBigDecimal(emptyToNull(parts[5])));
                        ebsOeOrderHeadersAll.setSourceDocumentTypeId(stringToBigDecimal(emptyToNull(parts[6])));
                        // Original system document reference at 7 stays text, between two numeric
                        // fields.
                        ebsOeOrderHeadersAll.setOrigSysDocumentRef(emptyToNull(parts[7]));
                        ebsOeOrderHeadersAll.setSourceDocumentId(stringToBigDecimal(emptyToNull(parts[8])));
                        ebsOeOrderHeadersAll.setPartialShipmentsAllowed(emptyToNull(parts[9]));
                        // Customer PO number at 10 stays text, so values with letters or leading
                        // zeros are kept as written; the partial-shipments flag at 9 is text too.
                        ebsOeOrderHeadersAll.setCustPoNumber(emptyToNull(parts[10]));
                        // The six organisation ids at 11 to 16 are numbers, in the order
                        // sold-from, sold-to, ship-from, ship-to, invoice-to, deliver-to.
                        ebsOeOrderHeadersAll.setSoldFromOrgId(stringToBigDecimal(emptyToNull(parts[11])));
                        ebsOeOrderHeadersAll.setSoldToOrgId(stringToBigDecimal(emptyToNull(parts[12])));
                        ebsOeOrderHeadersAll.setShipFromOrgId(stringToBigDecimal(emptyToNull(parts[13])));
                        ebsOeOrderHeadersAll.setShipToOrgId(stringToBigDecimal(emptyToNull(parts[14])));
                        ebsOeOrderHeadersAll.setInvoiceToOrgId(stringToBigDecimal(emptyToNull(parts[15])));
                        ebsOeOrderHeadersAll.setDeliverToOrgId(stringToBigDecimal(emptyToNull(parts[16])));
                        // Category code and drop-ship flag at 17 and 18, then two text dates; rows
                        // need 21 parts.
                        ebsOeOrderHeadersAll.setOrderCategoryCode(emptyToNull(parts[17]));
                        ebsOeOrderHeadersAll.setDropShipFlag(emptyToNull(parts[18]));
                        ebsOeOrderHeadersAll.setCreationDate(emptyToNull(parts[19]));
                        ebsOeOrderHeadersAll.setLastUpdateDate(emptyToNull(parts[20]));
                        result.add(ebsOeOrderHeadersAll);
                    }
                }
            }
        } finally {
            // Closes the file on every path.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // The header rows of this file.
        return result;
    }

    /**
     * EBS_OE_ORDER_LINES_ALL
     *
     * Wrapper for a single database.
     */
    public void parseOeOrderLinesAllDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the order lines extract, same scheme as the other wrappers.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Line rows join ebsOeOrderLinesAllList only if the whole file parsed.
            ebsOeOrderLinesAllList.addAll(parseOeOrderLinesAllDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_OE_ORDER_LINES_ALL.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Short rows here are likely to show up as ArrayIndexOutOfBoundsException given 35
            // expected parts, and are reported with the generic message.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Worker for order lines, the widest extract: 34 fields after the tag, so a full row splits
     * into 35 parts and anything shorter throws at the first missing index.
     */
    public List<OvsData> parseOeOrderLinesAllDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // A failed open skips registration and parsing.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Inline pattern with -1, so trailing empty dates still produce indexes 33 and
                    // 34.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines need three parts like everywhere else.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsOeOrderLinesAll ebsOeOrderLinesAll = new EbsOeOrderLinesAll(ovsDatabase.getSnowDbId());
                        // Line id, org id, header id, line type id and line number at 1 to 5 are
                        // numbers; the header id links a line to its header row.
                        ebsOeOrderLinesAll.setLineId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsOeOrderLinesAll.setOrgId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsOeOrderLinesAll.setHeaderId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsOeOrderLinesAll.setLineTypeId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsOeOrderLinesAll.setLineNumber(stringToBigDecimal(emptyToNull(parts[5])));
                        // Pricing, shipped, ordered, fulfilled and shipping quantities at 6 to 10
                        // are numbers; BigDecimal keeps the written scale, so "2.50" stays 2.50
                        // rather than 2.5.
                        ebsOeOrderLinesAll.setPricingQuantity(stringToBigDecimal(emptyToNull(parts[6])));
                        ebsOeOrderLinesAll.setShippedQuantity(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsOeOrderLinesAll.setOrderedQuantity(stringToBigDecimal(emptyToNull(parts[8])));
                        ebsOeOrderLinesAll.setFulfilledQuantity(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsOeOrderLinesAll.setShippingQuantity(stringToBigDecimal(emptyToNull(parts[10])));
                        // Ship-from, ship-to, sold-from and sold-to org ids at 11 to 14 are
                        // numbers; the order differs from the header extract, which lists
                        // sold-from first.
                        ebsOeOrderLinesAll.setShipFromOrgId(stringToBigDecimal(emptyToNull(parts[11])));
                        ebsOeOrderLinesAll.setShipToOrgId(stringToBigDecimal(emptyToNull(parts[12])));
                        ebsOeOrderLinesAll.setSoldFromOrgId(stringToBigDecimal(emptyToNull(parts[13])));
                        ebsOeOrderLinesAll.setSoldToOrgId(stringToBigDecimal(emptyToNull(parts[14])));
                        // Customer PO number at 15 stays text; shipment number at 16 is numeric.
                        ebsOeOrderLinesAll.setCustPoNumber(emptyToNull(parts[15]));
                        ebsOeOrderLinesAll.setShipmentNumber(stringToBigDecimal(emptyToNull(parts[16])));
                        // Original system line reference at 17 is text; source document line id
                        // and reference line id at 18 and 19 are numbers.
                        ebsOeOrderLinesAll.setOrigSysLineRef(emptyToNull(parts[17]));
                        ebsOeOrderLinesAll.setSourceDocumentLineId(stringToBigDecimal(emptyToNull(parts[18])));
                        ebsOeOrderLinesAll.setReferenceLineId(stringToBigDecimal(emptyToNull(parts[19])));
                        // Reference type at 20 is text between the numeric reference ids at 19 and
                        // 21; link-to line id at 22 is numeric.
                        ebsOeOrderLinesAll.setReferenceType(emptyToNull(parts[20]));
                        ebsOeOrderLinesAll.setReferenceHeaderId(stringToBigDecimal(emptyToNull(parts[21])));
                        ebsOeOrderLinesAll.setLinkToLineId(stringToBigDecimal(emptyToNull(parts[22])));
                        // Item type, line category and source type codes at 23 to 25 stay text.
                        ebsOeOrderLinesAll.setItemTypeCode(emptyToNull(parts[23]));
                        ebsOeOrderLinesAll.setLineCategoryCode(emptyToNull(parts[24]));
                        ebsOeOrderLinesAll.setSourceTypeCode(emptyToNull(parts[25]));
                        // Split-from line id and order source id at 26 and 27 are numbers;
                        // original system document reference at 28 is text.
                        ebsOeOrderLinesAll.setSplitFromLineId(stringToBigDecimal(emptyToNull(parts[26])));
                        ebsOeOrderLinesAll.setOrderSourceId(stringToBigDecimal(emptyToNull(parts[27])));
                        ebsOeOrderLinesAll.setOrigSysDocumentRef(emptyToNull(parts[28]));
                        // Calculate-price flag, drop-ship flag and split-by at 29 to 31 stay text.
                        ebsOeOrderLinesAll.setCalculatePriceFlag(emptyToNull(parts[29]));
                        ebsOeOrderLinesAll.setDropShipFlag(emptyToNull(parts[30]));
                        ebsOeOrderLinesAll.setSplitBy(emptyToNull(parts[31]));
                        // Line set id at 32 is numeric, then the two text dates at 33 and 34 close
                        // the row.
                        ebsOeOrderLinesAll.setLineSetId(stringToBigDecimal(emptyToNull(parts[32])));
                        ebsOeOrderLinesAll.setCreationDate(emptyToNull(parts[33]));
                        ebsOeOrderLinesAll.setLastUpdateDate(emptyToNull(parts[34]));
                        result.add(ebsOeOrderLinesAll);
                    }
                }
            }
        } finally {
            // Closes the reader on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // The line rows of this file.
        return result;
    }


    /**
     * Wrapper for order sources, built the same way as the others: path from location, name,
     * instance and db id, then append on success and report on failure.
     */
    public void parseOeOrderSourcesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join ebsOeOrderSourcesList for this database.
            ebsOeOrderSourcesList.addAll(parseOeOrderSourcesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_OE_ORDER_SOURCES.id));
        } catch (FileNotFoundException fe) {
            // Missing file: reported, and this group stays unregistered for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures are reported with the same message and logged with detail.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Worker for order sources: one numeric id followed by five text fields.
     */
    public List<OvsData> parseOeOrderSourcesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw, skipping everything else.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Six data fields after the tag, so 7 parts per full row.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // SQL error lines are forwarded and parsing continues.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsOeOrderSources ebsOeOrderSources = new EbsOeOrderSources(ovsDatabase.getSnowDbId());
                        // Order source id at 1 is numeric; name and description at 2 and 3 stay
                        // text.
                        ebsOeOrderSources.setOrderSourceId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsOeOrderSources.setName(emptyToNull(parts[2]));
                        ebsOeOrderSources.setDescription(emptyToNull(parts[3]));
                        // Enabled flag at 4 is stored as text without checking its value; two
                        // dates follow, so rows need 7 parts.
                        ebsOeOrderSources.setEnabledFlag(emptyToNull(parts[4]));
                        ebsOeOrderSources.setCreationDate(emptyToNull(parts[5]));
                        ebsOeOrderSources.setLastUpdateDate(emptyToNull(parts[6]));
                        result.add(ebsOeOrderSources);
                    }
                }
            }
        } finally {
            // Closed on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for the wrapper to merge.
        return result;
    }


    /**
     * Wrapper for workflow role assignments, following the same path scheme and error handling as
     * the other file-based wrappers.
     */
    public void parseWfUserRoleAssignmentsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Assignment rows join their list, written later in the EbsWf folder.
            ebsWfUserRoleAssignmentsList.addAll(parseWfUserRoleAssignmentsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_WF_USER_ROLE_ASSIGNMENTS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Failures on any row are reported here and the file's rows are dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Worker for role assignments: 20 fields after the tag, so rows need 21 parts; names are text
     * and ids are numbers.
     */
    public List<OvsData> parseWfUserRoleAssignmentsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening comes first and may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading lines.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Trailing empty effective dates are kept thanks to the -1 limit.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines go to StatusInfo for this group.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsWfUserRoleAssignments ebsWfUserRoleAssignments = new EbsWfUserRoleAssignments(ovsDatabase.getSnowDbId());
                        // Role and user names at 1 and 2 stay text, so this extract identifies
                        // users and roles by name rather than by numeric id.
                        ebsWfUserRoleAssignments.setRoleName(emptyToNull(parts[1]));
                        ebsWfUserRoleAssignments.setUserName(emptyToNull(parts[2]));
                        // Relationship id at 3 is numeric; assigning role at 4 is a text name.
                        ebsWfUserRoleAssignments.setRelationshipId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsWfUserRoleAssignments.setAssigningRole(emptyToNull(parts[4]));
                        ebsWfUserRoleAssignments.setStartDate(emptyToNull(parts[5]));
                        ebsWfUserRoleAssignments.setEndDate(emptyToNull(parts[6]));
                        // Created by, last updated by and last update login at 7, 9 and 11 are
                        // numbers, alternating with text dates.
                        ebsWfUserRoleAssignments.setCreatedBy(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsWfUserRoleAssignments.setCreationDate(emptyToNull(parts[8]));
                        ebsWfUserRoleAssignments.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsWfUserRoleAssignments.setLastUpdateDate(emptyToNull(parts[10]));
                        ebsWfUserRoleAssignments.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[11])));
                        // Six text dates at 12 to 17 hold start and end dates for user, role and
                        // assigning role, all starts first.
                        ebsWfUserRoleAssignments.setUserStartDate(emptyToNull(parts[12]));
                        ebsWfUserRoleAssignments.setRoleStartDate(emptyToNull(parts[13]));
                        ebsWfUserRoleAssignments.setAssigningRoleStartDate(emptyToNull(parts[14]));
                        ebsWfUserRoleAssignments.setUserEndDate(emptyToNull(parts[15]));
                        ebsWfUserRoleAssignments.setRoleEndDate(emptyToNull(parts[16]));
                        ebsWfUserRoleAssignments.setAssigningRoleEndDate(emptyToNull(parts[17]));
                        // Partition id at 18 is numeric; effective start and end dates at 19 and
                        // 20 are the last fields read.
                        ebsWfUserRoleAssignments.setPartitionId(stringToBigDecimal(emptyToNull(parts[18])));
                        ebsWfUserRoleAssignments.setEffectiveStartDate(emptyToNull(parts[19]));
                        ebsWfUserRoleAssignments.setEffectiveEndDate(emptyToNull(parts[20]));

                        result.add(ebsWfUserRoleAssignments);
                    }
                }
            }
        } finally {
            // Closes the reader on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // The assignment rows of this file.
        return result;
    }


    /**
     * Wrapper for local user roles, same scheme as the other file-based wrappers.
     */
    public void parseWfLocalUserRolesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join ebsWfLocalUserRolesList on full success.
            ebsWfLocalUserRolesList.addAll(parseWfLocalUserRolesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_WF_LOCAL_USER_ROLES.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Failures are reported here; a single non-numeric id discards all rows of the file.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Worker for local user roles: 25 fields after the tag, so rows need 26 parts.
     */
    public List<OvsData> parseWfLocalUserRolesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // A failed open skips registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps trailing empty dates at the end of the row.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each error line becomes one status entry.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsWfLocalUserRoles ebsWfLocalUserRoles = new EbsWfLocalUserRoles(ovsDatabase.getSnowDbId());
                        // Role name, user name and user original system at 1 to 3 are text.
                        ebsWfLocalUserRoles.setRoleName(emptyToNull(parts[1]));
                        ebsWfLocalUserRoles.setUserName(emptyToNull(parts[2]));
                        ebsWfLocalUserRoles.setUserOrigSystem(emptyToNull(parts[3]));
                        // User and role original system ids at 4 and 6 are parsed as numbers, so
                        // any non-numeric id in either column throws NumberFormatException and
                        // drops the whole file.
                        ebsWfLocalUserRoles.setUserOrigSystemId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsWfLocalUserRoles.setRoleOrigSystem(emptyToNull(parts[5]));
                        ebsWfLocalUserRoles.setRoleOrigSystemId(stringToBigDecimal(emptyToNull(parts[6])));
                        ebsWfLocalUserRoles.setStartDate(emptyToNull(parts[7]));
                        ebsWfLocalUserRoles.setExpirationDate(emptyToNull(parts[8]));
                        // Security group id at 9 is stored as text here, while other extracts
                        // store security group ids as numbers; start and expiration dates at 7 and
                        // 8 are text too.
                        ebsWfLocalUserRoles.setSecurityGroupId(emptyToNull(parts[9]));
                        // Partition id at 10 is numeric; assignment type at 11 is text.
                        ebsWfLocalUserRoles.setPartitionId(stringToBigDecimal(emptyToNull(parts[10])));
                        ebsWfLocalUserRoles.setAssignmentType(emptyToNull(parts[11]));
                        // Who-columns at 12 to 16 alternate number, text, number, text, number.
                        ebsWfLocalUserRoles.setCreatedBy(stringToBigDecimal(emptyToNull(parts[12])));
                        ebsWfLocalUserRoles.setCreationDate(emptyToNull(parts[13]));
                        ebsWfLocalUserRoles.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[14])));
                        ebsWfLocalUserRoles.setLastUpdateDate(emptyToNull(parts[15]));
                        ebsWfLocalUserRoles.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[16])));
                        // Owner tag and parent original system at 17 and 18 are text; parent
                        // original system id at 19 is numeric.
                        ebsWfLocalUserRoles.setOwnerTag(emptyToNull(parts[17]));
                        ebsWfLocalUserRoles.setParentOrigSystem(emptyToNull(parts[18]));
                        ebsWfLocalUserRoles.setParentOrigSystemId(stringToBigDecimal(emptyToNull(parts[19])));
                        // Six text dates at 20 to 25; role end comes before role start here, the
                        // reverse of the assignments extract.
                        ebsWfLocalUserRoles.setRoleEndDate(emptyToNull(parts[20]));
                        ebsWfLocalUserRoles.setRoleStartDate(emptyToNull(parts[21]));
                        ebsWfLocalUserRoles.setUserEndDate(emptyToNull(parts[22]));
                        ebsWfLocalUserRoles.setUserStartDate(emptyToNull(parts[23]));
                        ebsWfLocalUserRoles.setEffectiveStartDate(emptyToNull(parts[24]));
                        ebsWfLocalUserRoles.setEffectiveEndDate(emptyToNull(parts[25]));

                        // Added only after all 25 fields were read without error.
                        result.add(ebsWfLocalUserRoles);
                    }
                }
            }
        } finally {
            // Closes the reader on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Rows of this file, merged by the wrapper.
        return result;
    }


    /**
     * First usage-based wrapper; like the rest it appends into the one shared ebsUsageBasedList
     * instead of a list of its own.
     */
    public void parseUsageBasedEbsVersionDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // The group id passed here is stored in every row the worker returns, which is what
            // separates this group's rows in the shared list.
            ebsUsageBasedList.addAll(parseUsageBasedEbsVersionDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EBS_VERSION.id));
        } catch (FileNotFoundException fe) {
            // Missing version file: reported for the database, and the other usage groups still
            // contribute their rows.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures are reported and the file's rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Usage-based worker with final locals; it behaves like the nested-if workers, using early
     * continue instead.
     */
    public List<OvsData> parseUsageBasedEbsVersionDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening is the only step here that can fail on a missing file.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the usage group before reading lines.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                // Early continue for blank lines, equivalent to the nested check in other workers.
                if (line.isEmpty()) {
                    continue;
                }
                // Split with -1 keeps an empty single column as an empty string.
                final String[] parts = line.split("\\|~~\\|", -1);
                // A line without any separator yields one part and is skipped here.
                if (parts.length<2){
                    continue;
                }
                // Error lines need code and message fields, or parts[2] throws.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // The constructor takes the group id as well as the snow id, unlike the
                    // raw-extract models, because many groups share this one model type.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Only column 1 is read, so a row needs 2 parts; "#OUTPUT_LINE#|~~|X" gives
                    // col010 X and "#OUTPUT_LINE#|~~|" gives null, while extra columns are
                    // ignored.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes the reader on every path.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        // This group's rows for one database.
        return result;
    }

    /**
     * Wrapper for the application servers usage group, same path scheme and error handling.
     */
    public void parseUsageBasedEbsApplicationServersDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join the shared usage list under the EBS_U_EBS_APPLICATION_SERVERS id.
            ebsUsageBasedList.addAll(parseUsageBasedEbsApplicationServersDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EBS_APPLICATION_SERVERS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; this group contributes no rows for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A short row is the likely failure here, given four columns are read.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Worker for a four-column usage group; all columns stay text.
     */
    public List<OvsData> parseUsageBasedEbsApplicationServersDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw before registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                // Full rows split into 5 parts with the -1 limit.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // Error lines are forwarded and parsing continues.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // One EbsUsageBased per output line, tagged with this group's id.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Four generic columns at 1 to 4, all kept as text; rows need 5 parts, so
                    // "#OUTPUT_LINE#|~~|a|~~|b|~~|c" with only 4 throws at parts[4].
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    ebsUsageBased.setCol040(emptyToNull(parts[4]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes the reader on all exits.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        // Returned for the wrapper to append to the shared usage list.
        return result;
    }

    /**
     * Wrapper for the database version usage group, same scheme as the others.
     */
    public void parseUsageBasedDatabaseVersionDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows go into the shared usage list, tagged with the database version group id.
            ebsUsageBasedList.addAll(parseUsageBasedDatabaseVersionDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATABASE_VERSION.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and logged.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker; the value stays text, whatever its format.
     */
    public List<OvsData> parseUsageBasedDatabaseVersionDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening is the first step and may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                // Split keeps an empty column as an empty string.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // Each error line becomes one status entry for this group.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // Tagged with the database version group id passed in by the wrapper.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Only column 1 is read; rows need 2 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every path.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows only.
        return result;
    }

    /**
     * Adds a constant row for the CT_V group without reading any file, so there is no
     * FileNotFoundException branch, only a generic catch.
     */
    public void parseUsageBasedCtvDataForDatabase(final OvsDatabase ovsDatabase) {
        LOGGER.finer("Populating USAGE_BASED.CT_V data");
        try {
            // Appends the one-row list to the shared usage list for this database.
            ebsUsageBasedList.addAll(parseUsageBasedCtvDataFile(ovsDatabase, EbsConstants.EbsGroup.EBS_U_CT_V.id));
        } catch (Exception e) {
            // Reached only if building the row or registering the group throws.
            LOGGER.severe("Could not populate USAGE_BASED.CT_V", e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Registers the group with no error, then returns a single-element list; it takes no file
     * parameter and never throws IOException.
     */
    public List<OvsData> parseUsageBasedCtvDataFile(final OvsDatabase ovsDatabase, final Integer ebsGroupId) {
        final List<OvsData> result = new ArrayList<>();
        // Registration happens for every database, as the file-based workers do after a successful
        // open.
        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
        // Tagged with the CT_V group id so it is told apart from the other usage rows.
        final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
        // A fixed literal rather than extracted data, identical for every database; emptyToNull
        // returns it unchanged because it is not empty.
        ebsUsageBased.setCol010(emptyToNull("Snow Inventory Oracle Scanner"));
        result.add(ebsUsageBased);
        // Always exactly one row.
        return result;
    }

    /**
     * Wrapper for the advanced pricing usage group, same scheme and error handling as the other
     * usage wrappers.
     */
    public void parseUsageBasedAdvancedPricingDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join the shared usage list under the advanced pricing group id.
            ebsUsageBasedList.addAll(parseUsageBasedAdvancedPricingDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_ADVANCED_PRICING.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; other usage groups still read.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and the file's rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker for advanced pricing.
     */
    public List<OvsData> parseUsageBasedAdvancedPricingDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw, skipping registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                // Blank lines skipped early.
                if (line.isEmpty()) {
                    continue;
                }
                // Split with -1 keeps empty fields.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // Error lines are forwarded with code and message.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // Each output line becomes one usage row for this group.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Column 1 only; "#OUTPUT_LINE#|~~|Y" gives col010 Y, and extra columns are
                    // ignored.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Rows of this file.
        return result;
    }

    /**
     * Wrapper for the incentive compensation usage group, same scheme as the others.
     */
    public void parseUsageBasedIncentiveCompensationDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged with the incentive compensation group id join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedIncentiveCompensationDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_INCENTIVE_COMPENSATION.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures are reported here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker for incentive compensation.
     */
    public List<OvsData> parseUsageBasedIncentiveCompensationDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open comes first and may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                // Empty lines skipped.
                if (line.isEmpty()) {
                    continue;
                }
                // Split keeps trailing empty fields.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // SQL error line forwarded.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // Tagged with this worker's group id argument.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Only column 1 is kept; rows need 2 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for merging.
        return result;
    }

    /**
     * Wrapper for the expense reports usage group, same scheme as the others.
     */
    public void parseUsageBasedExpenseReportsDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join the shared usage list under the expense reports group id.
            ebsUsageBasedList.addAll(parseUsageBasedExpenseReportsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EXPENSE_REPORTS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A row with fewer than 3 parts would throw and land here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Two-column usage worker; both columns stay text.
     */
    public List<OvsData> parseUsageBasedExpenseReportsDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw, skipping registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }
                // Full rows split into 3 parts with -1.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // Error lines forwarded.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // One row per output line, tagged with the expense reports group id.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Columns 1 and 2 go to col010 and col020; "#OUTPUT_LINE#|~~|A|~~|" gives A
                    // and null, while "#OUTPUT_LINE#|~~|A" throws at parts[2].
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        // Rows of this file.
        return result;
    }

    /**
     * Wrapper for the iProcurement usage group, same scheme as the others.
     */
    public void parseUsageBasedIprocurementDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join the shared usage list under the EBS_U_IPROCUREMENT id.
            ebsUsageBasedList.addAll(parseUsageBasedIprocurementDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_IPROCUREMENT.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and logged.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Two-column usage worker for this group; both columns stay text.
     */
    public List<OvsData> parseUsageBasedIprocurementDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }
                // Full rows split into 3 parts.
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                // Each error line reported separately.
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    // Tagged with the group id passed in.
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Two columns at 1 and 2; rows need 3 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        // Rows of this file.
        return result;
    }

    /**
     * EBS_U_PURCHINT_11i
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedPurchint11iDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the purchint usage extract, e.g. "ebs-u_purchint-11i_PROD1.42.txt" under
        // fileLocation.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_PURCHINT_11i join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedPurchint11iDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_PURCHINT_11i.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and the file's rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_PURCHINT_11i
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedPurchint11iDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list for this file's rows.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw, skipping registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Uses the SPLITTER constant, splitting the same way as the inline pattern.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines forwarded with code and message.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // One usage row per output line.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only; rows need 2 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for the wrapper to append.
        return result;
    }

    /**
     * EBS_U_OTL
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedOtlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the OTL usage extract, built from location, "ebs-u_otl", instance and db id.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_OTL join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedOtlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_OTL.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported; the group stays unregistered for this database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_OTL
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedOtlDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list per call.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with no error.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps an empty column as an empty string.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each error line reported.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // Tagged with this group's id.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only; an empty value becomes null.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows.
        return result;
    }

    /**
     * EBS_U_OTA
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedOtaDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the OTA usage extract, same scheme as the others.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_OTA join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedOtaDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_OTA.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and logged.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_OTA
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedOtaDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list for this file.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw, skipping the rest.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps empty fields.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines forwarded.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // One usage row per output line, tagged EBS_U_OTA.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Only column 1 is read; rows need 2 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for merging.
        return result;
    }

    /**
     * EBS_U_HR_E_107
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedHre107DataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the hr-e-107 usage extract, same scheme as the others.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_HR_E_107 join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHre107DataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_E_107.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_HR_E_107
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedHre107DataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list per file.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split with -1.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines reported.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // Tagged with the group id argument.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows.
        return result;
    }

    /**
     * EBS_U_HR_E_11_AND_11i
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedHre11And11iDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the hr-e-11-and-11i usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_HR_E_11_AND_11i join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHre11And11iDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_E_11_AND_11i.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_HR_E_11_AND_11i
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedHre11And11iDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list per file.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps trailing empties.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each error line is forwarded.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // One usage row per output line.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only; rows need 2 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for merging.
        return result;
    }

    /**
     * EBS_U_HR_E_1157_INCLUDING_R12
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedHre1157IncludingR12DataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the hr-e-1157-including-r12 usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_HR_E_1157_INCLUDING_R12 join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHre1157IncludingR12DataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_E_1157_INCLUDING_R12.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_HR_E_1157_INCLUDING_R12
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedHre1157IncludingR12DataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list per file.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with no error.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split with -1.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines reported.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // Tagged with this group's id.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows.
        return result;
    }

    /**
     * EBS_U_HR_P_11_11i_AND_12
     *
     * Wrapper for a single database.
     */
    public void parseUsageBasedHrp1111iAnd12DataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the hr-p-11-11i-and-12 usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_HR_P_11_11i_AND_12 join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHrp1111iAnd12DataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_P_11_11i_AND_12.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * EBS_U_HR_P_11_11i_AND_12
     *
     * Worker. Single File.
     */
    public List<OvsData> parseUsageBasedHrp1111iAnd12DataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        // Fresh list per file.
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split keeps empty fields.
                    String[] parts = line.split(SPLITTER, -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Each error line forwarded.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // One usage row per output line.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Column 1 only; rows need 2 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for merging.
        return result;
    }

    /**
     * Wrapper for the hr-types usage group, same scheme and error handling as the others.
     */
    public void parseUsageBasedHrTypes11iTo12DataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_HR_TYPES_11i_TO_12 join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHrTypes11iTo12DataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_TYPES_11i_TO_12.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // A row with fewer than 5 parts would throw and land here.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Four-column usage worker; all columns stay text.
     */
    public List<OvsData> parseUsageBasedHrTypes11iTo12DataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // The empty-string initial value is never read: the loop condition assigns the first
            // line before any use.
            String line = "";

            // Registers the group once the file is open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped early.
                if (line.isEmpty()) {
                    continue;
                }

                // Inline pattern with -1.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Error rows are forwarded with code and message.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020|~~|COL_030|~~|COL_040
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // Tagged with the group id passed in.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Four columns at 1 to 4; an output row with only 4 parts throws at parts[4]
                    // and drops the file.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    ebsUsageBased.setCol040(emptyToNull(parts[4]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Single-line conditional close on every exit.
            if (bufferedReader != null) bufferedReader.close();
        }

        // Rows of this file.
        return result;
    }

    /** Datetrack count **/

    public void parseUsageBasedDatetrackCntDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the datetrack count usage extract, same scheme as the others.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_DATETRACK_CNT join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackCntDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_CNT.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and the file's rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Two-column usage worker; the count stays text, so "0012" is kept as written.
     */
    public List<OvsData> parseUsageBasedDatetrackCntDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Overwritten by the loop condition before it is read.
            String line = "";

            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split keeps trailing empty columns.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Error line forwarded; parsing continues.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // One usage row per output line.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Columns 1 and 2; rows need 3 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) bufferedReader.close();
        }

        // Returned for merging.
        return result;
    }

    /** Legislative country **/

    public void parseUsageBasedLegislativeCntDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the legislative count usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_LEGISLATIVE_CNT join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedLegislativeCntDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_LEGISLATIVE_CNT.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Three-column usage worker; all columns stay text.
     */
    public List<OvsData> parseUsageBasedLegislativeCntDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Assigned by the loop condition before use.
            String line = "";

            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split with -1.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Error line reported.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020|~~|COL_030
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // Tagged with this group's id.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Columns 1 to 3; rows need 4 parts, so "#OUTPUT_LINE#|~~|A|~~|B" throws at
                    // parts[3].
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) bufferedReader.close();
        }

        // This file's rows.
        return result;
    }

    /** Hr status **/

    public void parseUsageBasedHrStatusDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the hr-status usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_HR_STATUS join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedHrStatusDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_STATUS.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker for hr status.
     */
    public List<OvsData> parseUsageBasedHrStatusDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            // The open may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split keeps empty columns.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Each error line forwarded.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // One usage row per output line.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Column 1 only; extra columns are ignored.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) bufferedReader.close();
        }

        // Returned for merging.
        return result;
    }

    /** User person app supported **/

    public void parseUsageBasedUserPersonAppSupportedDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the user person app supported usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_USER_PERSON_APP_SUPPORTED join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedUserPersonAppSupportedDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_USER_PERSON_APP_SUPPORTED.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker.
     */
    public List<OvsData> parseUsageBasedUserPersonAppSupportedDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split with -1.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Error line reported.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // Tagged with the group id passed in.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Column 1 only; rows need 2 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) bufferedReader.close();
        }

        // This file's rows.
        return result;
    }


    /** sistem person app supported **/

    public void parseUsageBasedSistemPersonAppSupportedDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the sistem person app supported usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_SISTEM_PERSON_APP_SUPPORTED join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedSistemPersonAppSupportedDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_SISTEM_PERSON_APP_SUPPORTED.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker, parallel to the user person one but under its own group id.
     */
    public List<OvsData> parseUsageBasedSistemPersonAppSupportedDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            // The open may throw.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split keeps empty columns.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Each error line forwarded.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // One usage row per output line.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Column 1 only.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) bufferedReader.close();
        }

        // Returned for merging.
        return result;
    }

    /** Layout checks **/

    public void parseUsageBasedLayoutChecksForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        // Path for the layout checks usage extract, same scheme.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            // Rows tagged EBS_U_LAYOUT_CHECKS join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedLayoutChecksDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_LAYOUT_CHECKS.id));
        }  catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Single-column usage worker for layout checks.
     */
    public List<OvsData> parseUsageBasedLayoutChecksDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                // Blank lines skipped.
                if (line.isEmpty()) {
                    continue;
                }

                // Split with -1.
                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    // Error line reported.
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    // Tagged with this group's id.
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    // Column 1 only; rows need 2 parts.
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) bufferedReader.close();
        }

        // This file's rows.
        return result;
    }

    /**
     * Wrapper for the datetrack profile usage group, same scheme and error handling.
     */
    public void parseUsageBasedDatetrackProfileForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_DATETRACK_PROFILE join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackProfileDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_PROFILE.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and the rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Two-column usage worker using the nested-if style.
     */
    public List<OvsData> parseUsageBasedDatetrackProfileDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw, skipping registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Registers the group before reading.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only non-empty lines are processed.
                if (!line.isEmpty()) {
                    // Split with -1 keeps an empty second column.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }

                    // Error line forwarded.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // One usage row per output line.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Columns 1 and 2; rows need 3 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        ebsUsageBased.setCol020(emptyToNull(parts[2]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for merging.
        return result;
    }

    /**
     * Wrapper for the datetrack leg usage group, same scheme and error handling.
     */
    public void parseUsageBasedDatetrackLegForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows tagged EBS_U_DATETRACK_LEG join the shared usage list.
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackLegDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_LEG.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Two-column usage worker, the last one processEbsFiles calls for usage data.
     */
    public List<OvsData> parseUsageBasedDatetrackLegDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // Opening may throw first.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Registers the group once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only non-empty lines are processed.
                if (!line.isEmpty()) {
                    // Split keeps trailing empties.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }

                    // Each error line reported.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }

                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // Tagged with the group id passed in.
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        // Columns 1 and 2; rows need 3 parts.
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        ebsUsageBased.setCol020(emptyToNull(parts[2]));
                        result.add(ebsUsageBased);
                    }
                }
            }
        } finally {
            // Closes on all paths.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This file's rows.
        return result;
    }

    /**
     * Adds one EbsExportLog per database for each of the 25 raw-extract lists, holding that list's
     * row count for the database as a decimal string; usage-based and oraproducts rows are not
     * counted. It iterates the ovsDatabases field, so 3 databases give 75 entries, and calling it
     * again appends another 75.
     */
    public void populateExportLogData() {
        LOGGER.finer("Populating EBS EXPORT_LOG data");

        // For each database o, every line below streams a whole list again, so the work grows with
        // the number of databases times the total row count.
        ovsDatabases.stream().forEach(o -> {
            // The cast in map holds because each list is filled only by its own parser; the filter
            // keeps rows whose snow id equals o's, and count returns a long that String.valueOf
            // renders, so 12 rows give "12" and a failed or empty file gives "0".
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_APPLICATION.id, String.valueOf(ebsFndApplicationList.stream().map(l -> (EbsFndApplication) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_APPLICATION_TL.id, String.valueOf(ebsFndApplicationTlList.stream().map(l -> (EbsFndApplicationTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS.id, String.valueOf(ebsFndFormFunctionsList.stream().map(l -> (EbsFndFormFunctions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS_TL.id, String.valueOf(ebsFndFormFunctionsTlList.stream().map(l -> (EbsFndFormFunctionsTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_LOGIN_RESPONSIBILITIES.id, String.valueOf(ebsFndLoginResponsibilitiesList.stream().map(l -> (EbsFndLoginResponsibilities) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_LOGINS.id, String.valueOf(ebsFndLoginsList.stream().map(l -> (EbsFndLogins) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES.id, String.valueOf(ebsFndMenuEntriesList.stream().map(l -> (EbsFndMenuEntries) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            // A failed file and a file with no rows both count "0"; only StatusInfo tells them
            // apart.
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES_TL.id, String.valueOf(ebsFndMenuEntriesTlList.stream().map(l -> (EbsFndMenuEntriesTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENUS.id, String.valueOf(ebsFndMenusList.stream().map(l -> (EbsFndMenus) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENUS_TL.id, String.valueOf(ebsFndMenusTlList.stream().map(l -> (EbsFndMenusTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_PRODUCT_INSTALLATIONS.id, String.valueOf(ebsFndProductInstallationsList.stream().map(l -> (EbsFndProductInstallations) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESP_FUNCTIONS.id, String.valueOf(ebsFndRespFunctionsList.stream().map(l -> (EbsFndRespFunctions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY.id, String.valueOf(ebsFndResponsibilityList.stream().map(l -> (EbsFndResponsibility) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY_TL.id, String.valueOf(ebsFndResponsibilityTlList.stream().map(l -> (EbsFndResponsibilityTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_SECURITY_GROUPS.id, String.valueOf(ebsFndSecurityGroupsList.stream().map(l -> (EbsFndSecurityGroups) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            // Counts are per database, so the same row type read for two databases produces two
            // separate entries.
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER.id, String.valueOf(ebsFndUserList.stream().map(l -> (EbsFndUser) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS.id, String.valueOf(ebsFndUserRespGroupsList.stream().map(l -> (EbsFndUserRespGroups) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS_ALL.id, String.valueOf(ebsFndUserRespGroupsAllList.stream().map(l -> (EbsFndUserRespGroupsAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESPONSIBILITY.id, String.valueOf(ebsFndUserResponsibilityList.stream().map(l -> (EbsFndUserResponsibility) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_ICX_SESSIONS.id, String.valueOf(ebsIcxSessionsList.stream().map(l -> (EbsIcxSessions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_HEADERS_ALL.id, String.valueOf(ebsOeOrderHeadersAllList.stream().map(l -> (EbsOeOrderHeadersAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            // Order lines are counted like every other raw extract, independent of how many
            // headers they refer to.
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_LINES_ALL.id, String.valueOf(ebsOeOrderLinesAllList.stream().map(l -> (EbsOeOrderLinesAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_SOURCES.id, String.valueOf(ebsOeOrderSourcesList.stream().map(l -> (EbsOeOrderSources) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_WF_USER_ROLE_ASSIGNMENTS.id, String.valueOf(ebsWfUserRoleAssignmentsList.stream().map(l -> (EbsWfUserRoleAssignments) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            // The last of the 25 counted lists; ebsUsageBasedList and ebsOraproductsList have no
            // entry.
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_WF_LOCAL_USER_ROLES.id, String.valueOf(ebsWfLocalUserRolesList.stream().map(l -> (EbsWfLocalUserRoles) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
        });
    }

    /**
     * Reads and parses EBS files from oracle products
     */
    public void parseOraProductsForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        // Path for the oraproducts extract, e.g. "ebs-o_oraproducts_PROD1.42.txt" under
        // fileLocation.
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            // Rows join ebsOraproductsList, which is written but not counted in the export log.
            ebsOraproductsList.addAll(parseOraProductsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_ORAPRODUCTS.id));
        } catch (FileNotFoundException fe) {
            // Missing file reported for the database.
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            // Other failures reported and the file's rows dropped.
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    /**
     * Parses oraproducts data files
     */
    public List<OvsData> parseOraProductsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            // The open may throw, skipping registration.
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            // Registers the group with no error once open.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // Split with -1 keeps an empty last DDL time.
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    // Error lines forwarded with code and message.
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        // Constructed with the snow id only, like the raw-extract models.
                        EbsOraProducts ebsOraProducts = new EbsOraProducts(ovsDatabase.getSnowDbId());
                        // Owner, object name and object type at 1 to 3 are text.
                        ebsOraProducts.setOwner(emptyToNull(parts[1]));
                        ebsOraProducts.setObjectName(emptyToNull(parts[2]));
                        ebsOraProducts.setObjectType(emptyToNull(parts[3]));
                        // Created and last DDL time at 4 and 5 stay text; rows need 6 parts, and
                        // all five fields are kept as strings.
                        ebsOraProducts.setCreated(emptyToNull(parts[4]));
                        ebsOraProducts.setLastDdlTime(emptyToNull(parts[5]));
                        result.add(ebsOraProducts);
                    }
                }
            }
        } finally {
            // Closes on every exit.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // Returned for the wrapper to append.
        return result;
    }


    /**
     * Creates all EBS JSON files based on data read earlier
     */
    public void createJsonFiles() {

        // Each group folder gets its manifest first, built from the folder name, then one file per
        // list; the five sections follow the same pattern for EbsFnd, EbsIcx, EbsOe, EbsWf and
        // EbsSummary.
        Manifest fndManifest = new Manifest("EbsFnd");
        // The manifest's own output name is used as its file name, while data files use fixed
        // names.
        writeJsonFile(getOutputPathForScript("EbsFnd"), fndManifest.getOutputName(), fndManifest.printJson());
        // Each data file is requested even when its list is empty, so a failed extract still gets
        // its file.
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-application.json", arrayToJsonString(ebsFndApplicationList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-application-tl.json", arrayToJsonString(ebsFndApplicationTlList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-form-functions.json", arrayToJsonString(ebsFndFormFunctionsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-form-functions-tl.json", arrayToJsonString(ebsFndFormFunctionsTlList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-login-responsibilities.json", arrayToJsonString(ebsFndLoginResponsibilitiesList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-logins.json", arrayToJsonString(ebsFndLoginsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-menu-entries.json", arrayToJsonString(ebsFndMenuEntriesList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-menu-entries-tl.json", arrayToJsonString(ebsFndMenuEntriesTlList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-menus.json", arrayToJsonString(ebsFndMenusList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-menus-tl.json", arrayToJsonString(ebsFndMenusTlList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-product-installations.json", arrayToJsonString(ebsFndProductInstallationsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-resp-functions.json", arrayToJsonString(ebsFndRespFunctionsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-responsibility.json", arrayToJsonString(ebsFndResponsibilityList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-responsibility-tl.json", arrayToJsonString(ebsFndResponsibilityTlList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-security-groups.json", arrayToJsonString(ebsFndSecurityGroupsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-user.json", arrayToJsonString(ebsFndUserList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-user-resp-groups.json", arrayToJsonString(ebsFndUserRespGroupsList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-user-resp-groups-all.json", arrayToJsonString(ebsFndUserRespGroupsAllList));
        writeJsonFile(getOutputPathForScript("EbsFnd"), "ebs-orcl-fnd-user-responsibility.json", arrayToJsonString(ebsFndUserResponsibilityList));

        // Sessions get their own folder and manifest.
        Manifest icxManifest = new Manifest("EbsIcx");
        writeJsonFile(getOutputPathForScript("EbsIcx"), icxManifest.getOutputName(), icxManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsIcx"), "ebs-orcl-icx-sessions.json", arrayToJsonString(ebsIcxSessionsList));

        // The three order lists share one folder and manifest.
        Manifest oeManifest = new Manifest("EbsOe");
        writeJsonFile(getOutputPathForScript("EbsOe"), oeManifest.getOutputName(), oeManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-headers-all.json", arrayToJsonString(ebsOeOrderHeadersAllList));
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-lines-all.json", arrayToJsonString(ebsOeOrderLinesAllList));
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-sources.json", arrayToJsonString(ebsOeOrderSourcesList));

        // Both workflow role lists share one folder and manifest.
        Manifest wfManifest = new Manifest("EbsWf");
        writeJsonFile(getOutputPathForScript("EbsWf"), wfManifest.getOutputName(), wfManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsWf"), "ebs-orcl-wf-user-role-assignments.json", arrayToJsonString(ebsWfUserRoleAssignmentsList));
        writeJsonFile(getOutputPathForScript("EbsWf"), "ebs-orcl-wf-local-user-roles.json", arrayToJsonString(ebsWfLocalUserRolesList));

        // The summary folder collects usage-based data, the export log and oraproducts.
        Manifest summaryManifest = new Manifest("EbsSummary");
        writeJsonFile(getOutputPathForScript("EbsSummary"), summaryManifest.getOutputName(), summaryManifest.printJson());
        // All 24 usage-based groups share this one file; readers tell them apart by the group id
        // stored in each row.
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-usage-based.json", arrayToJsonString(ebsUsageBasedList));
        // Holds the counts from populateExportLogData, so it reflects this run only if that ran
        // first, as generateEbsData ensures.
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-export-log.json", arrayToJsonString(ebsExportLogList));
        // Oraproducts rows from every database in one file.
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-oraproducts.json", arrayToJsonString(ebsOraproductsList));
    }

    /**
     * Creates status json files with parse results from database
     */
    public void createStatusJsonFiles(String outputPath) {
        // Not called by generateEbsData; the StatusInfo singleton it serialises is filled as
        // parsing runs (group registrations, SQL errors, failure messages), so calling it after
        // generateEbsData captures that run's outcome. outputPath is used as given, without
        // getOutputPathForScript.
        Manifest manifest = new Manifest("EbsStatus");
        writeJsonFile(outputPath, manifest.getOutputName(), manifest.printJson());
        // The status content comes entirely from StatusInfo, not from this handler's lists.
        writeJsonFile(outputPath, "status.json", StatusInfo.getInstance().toEbsJsonString());
    }

    // Getters to collect data
    
    public List<OvsData> getEbsFndApplicationList() {
        // Returns the live list, not a copy, so callers see later appends and any change they make
        // affects what createJsonFiles writes.
        return ebsFndApplicationList;
    }

    /**
     * Live translated application list, filled per database by its wrapper.
     */
    public List<OvsData> getEbsFndApplicationTlList() {
        return ebsFndApplicationTlList;
    }

    /**
     * Live form functions list.
     */
    public List<OvsData> getEbsFndFormFunctionsList() {
        return ebsFndFormFunctionsList;
    }

    public List<OvsData> getEbsFndFormFunctionsTlList() {
        return ebsFndFormFunctionsTlList;
    }

    public List<OvsData> getEbsFndLoginResponsibilitiesList() {
        return ebsFndLoginResponsibilitiesList;
    }

    /**
     * Live logins list, counted per database in the export log.
     */
    public List<OvsData> getEbsFndLoginsList() {
        return ebsFndLoginsList;
    }

    public List<OvsData> getEbsFndMenuEntriesList() {
        return ebsFndMenuEntriesList;
    }

    public List<OvsData> getEbsFndMenuEntriesTlList() {
        return ebsFndMenuEntriesTlList;
    }

    public List<OvsData> getEbsFndMenusList() {
        return ebsFndMenusList;
    }

    public List<OvsData> getEbsFndMenusTlList() {
        return ebsFndMenusTlList;
    }

    public List<OvsData> getEbsFndProductInstallationsList() {
        return ebsFndProductInstallationsList;
    }

    public List<OvsData> getEbsFndRespFunctionsList() {
        return ebsFndRespFunctionsList;
    }

    public List<OvsData> getEbsFndResponsibilityList() {
        return ebsFndResponsibilityList;
    }

    public List<OvsData> getEbsFndResponsibilityTlList() {
        return ebsFndResponsibilityTlList;
    }

    public List<OvsData> getEbsFndSecurityGroupsList() {
        return ebsFndSecurityGroupsList;
    }

    /**
     * Live user list.
     */
    public List<OvsData> getEbsFndUserList() {
        return ebsFndUserList;
    }

    public List<OvsData> getEbsFndUserRespGroupsList() {
        return ebsFndUserRespGroupsList;
    }

    public List<OvsData> getEbsFndUserRespGroupsAllList() {
        return ebsFndUserRespGroupsAllList;
    }

    public List<OvsData> getEbsFndUserResponsibilityList() {
        return ebsFndUserResponsibilityList;
    }

    /**
     * Live sessions list.
     */
    public List<OvsData> getEbsIcxSessionsList() {
        return ebsIcxSessionsList;
    }

    /**
     * Live order headers list.
     */
    public List<OvsData> getEbsOeOrderHeadersAllList() {
        return ebsOeOrderHeadersAllList;
    }

    /**
     * Live order lines list.
     */
    public List<OvsData> getEbsOeOrderLinesAllList() {
        return ebsOeOrderLinesAllList;
    }

    public List<OvsData> getEbsOeOrderSourcesList() {
        return ebsOeOrderSourcesList;
    }

    public List<OvsData> getEbsWfUserRoleAssignmentsList() {
        return ebsWfUserRoleAssignmentsList;
    }

    public List<OvsData> getEbsWfLocalUserRolesList() {
        return ebsWfLocalUserRolesList;
    }

    /**
     * Mixed rows of all 24 usage-based groups, distinguished by their group id.
     */
    public List<OvsData> getEbsUsageBasedList() {
        return ebsUsageBasedList;
    }

    /**
     * Empty until populateExportLogData has run.
     */
    public List<OvsData> getEbsExportLogList() {
        return ebsExportLogList;
    }

    /**
     * Oraproducts rows, filled by parseOraProductsForDatabase and not counted in the export log.
     */
    public List<OvsData> getEbsOraproductsList() {
        return ebsOraproductsList;
    }
}
