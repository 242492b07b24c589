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
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndApplication;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerLinux;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerUnix;
import se.quavetia.oracleaudit.oracle.ovs.platformspecific.EbsDataHandlerWindows;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public abstract class EbsDataHandler extends DataHandler {

    public abstract String getOutputPath();

    public String getOutputPathForScript(String scriptName) {
        return getOutputPath() + scriptName;
    }

    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());
    private static EbsDataHandler ebsDataHandler;

    private final String SPLITTER = "\\|~~\\|";

    private List<OvsDatabase> ovsDatabases = new ArrayList<>();
    private List<OvsData> ebsFndApplicationList = new ArrayList<>();
    private List<OvsData> ebsFndApplicationTlList = new ArrayList<>();
    private List<OvsData> ebsFndFormFunctionsList = new ArrayList<>();
    private List<OvsData> ebsFndFormFunctionsTlList = new ArrayList<>();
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
    private List<OvsData> ebsUsageBasedList = new ArrayList<>();
    private List<OvsData> ebsExportLogList = new ArrayList<>();
    private List<OvsData> ebsOraproductsList = new ArrayList<>();

    protected EbsDataHandler() {
    }

    public static EbsDataHandler getHandler() {
        if (ebsDataHandler == null) {
            initialize();
        }

        return ebsDataHandler;
    }

    private static void initialize() {

        if (OSInfo.isWindows()) {
            ebsDataHandler = new EbsDataHandlerWindows();

        } else if (OSInfo.isLinux()) {
            ebsDataHandler = new EbsDataHandlerLinux();

        } else {
            ebsDataHandler = new EbsDataHandlerUnix();
        }
    }

    public static void resetHandlerForTest() {
        ebsDataHandler = null;
    }

    public static void resetHandlerForTest(EbsDataHandler handler) {
        ebsDataHandler = handler;
    }

    public List<OvsDatabase> getOvsDatabases() {
        return ovsDatabases;
    }

    public void generateEbsData(String tempDirectory) {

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
        createJsonFiles();
    }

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
        for (OvsDatabase ovsDatabase : ovsDatabases) {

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
            parseUsageBasedEbsVersionDataForDatabase(ovsDatabase, ebsUsageBasedEbsVersionFileName, tempDirectory);
            parseUsageBasedEbsApplicationServersDataForDatabase(ovsDatabase, ebsUsageBasedEbsApplicationServersFileName, tempDirectory);
            parseUsageBasedDatabaseVersionDataForDatabase(ovsDatabase, ebsUsageBasedDatabaseVersionFileName, tempDirectory);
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
            parseOraProductsForDatabase(ovsDatabase, ebsOraProductsFileName, tempDirectory);
        }
        populateExportLogData();
    }

    private String emptyToNull(String inputString) {
        if (inputString.isEmpty()) {
            return null;
        }
        return inputString;
    }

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

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";

        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsFndApplicationList.addAll(parseFndApplicationDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_APPLICATION.id));

        } catch (FileNotFoundException fe) {

            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");

        } catch (Exception e) {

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
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            // Register this EbsGroup even if the file holds no rows.
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String[] parts = line.split(SPLITTER, -1);

                    // Skip lines with fewer than two fields.
                    if (parts.length < 2) {
                        continue;
                    }

                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();

                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));

                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(),
                        ebsGroupId,
                        sqlError.getSqlErrCode(),
                        sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {

                        EbsFndApplication ebsFndApplication = new EbsFndApplication(ovsDatabase.getSnowDbId());

                        ebsFndApplication.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsFndApplication.setApplicationShortName(emptyToNull(parts[2]));
                        ebsFndApplication.setCreationDate(emptyToNull(parts[3]));
                        ebsFndApplication.setLastUpdateDate(emptyToNull(parts[4]));

                        result.add(ebsFndApplication);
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

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";

        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsFndApplicationTlList.addAll(parseFndApplicationTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_APPLICATION_TL.id));

        } catch (FileNotFoundException fe) {

            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");

        } catch (Exception e) {

            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

}
