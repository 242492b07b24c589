package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOraProducts;
import se.quavetia.oracleaudit.oracle.ovs.model.Manifest;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public abstract class EbsDataHandler extends DataHandler {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());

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

    /**
     * Reads and parses EBS files from oracle products
     */
    public void parseOraProductsForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsOraproductsList.addAll(parseOraProductsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_ORAPRODUCTS.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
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
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String[] parts = line.split("\\|~~\\|", -1);
                    if (parts.length < 2) {
                        continue;
                    }
                    if (parts[0].equals("#ERROR_LINE#")) {
                        SqlError sqlError = new SqlError();
                        sqlError.setSqlErrCode(emptyToNull(parts[1]));
                        sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                    }
                    if (parts[0].equals("#OUTPUT_LINE#")) {
                        EbsOraProducts ebsOraProducts = new EbsOraProducts(ovsDatabase.getSnowDbId());
                        ebsOraProducts.setOwner(emptyToNull(parts[1]));
                        ebsOraProducts.setObjectName(emptyToNull(parts[2]));
                        ebsOraProducts.setObjectType(emptyToNull(parts[3]));
                        ebsOraProducts.setCreated(emptyToNull(parts[4]));
                        ebsOraProducts.setLastDdlTime(parts[5]);
                        result.add(ebsOraProducts);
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
     * Creates all EBS JSON files based on data read earlier
     */
    public void createJsonFiles() {

        Manifest fndManifest = new Manifest("EbsFnd");
        writeJsonFile(getOutputPathForScript("EbsFnd"), fndManifest.getOutputName(), fndManifest.printJson());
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

        Manifest icxManifest = new Manifest("EbsIcx");
        writeJsonFile(getOutputPathForScript("EbsIcx"), icxManifest.getOutputName(), icxManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsIcx"), "ebs-orcl-icx-sessions.json", arrayToJsonString(ebsIcxSessionsList));

        Manifest oeManifest = new Manifest("EbsOe");
        writeJsonFile(getOutputPathForScript("EbsOe"), oeManifest.getOutputName(), oeManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-headers-all.json", arrayToJsonString(ebsOeOrderHeadersAllList));
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-lines-all.json", arrayToJsonString(ebsOeOrderLinesAllList));
        writeJsonFile(getOutputPathForScript("EbsOe"), "ebs-orcl-oe-order-sources.json", arrayToJsonString(ebsOeOrderSourcesList));

        Manifest wfManifest = new Manifest("EbsWf");
        writeJsonFile(getOutputPathForScript("EbsWf"), wfManifest.getOutputName(), wfManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsWf"), "ebs-orcl-wf-user-role-assignments.json", arrayToJsonString(ebsWfUserRoleAssignmentsList));
        writeJsonFile(getOutputPathForScript("EbsWf"), "ebs-orcl-wf-local-user-roles.json", arrayToJsonString(ebsWfLocalUserRolesList));

        Manifest summaryManifest = new Manifest("EbsSummary");
        writeJsonFile(getOutputPathForScript("EbsSummary"), summaryManifest.getOutputName(), summaryManifest.printJson());
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-usage-based.json", arrayToJsonString(ebsUsageBasedList));
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-export-log.json", arrayToJsonString(ebsExportLogList));
        writeJsonFile(getOutputPathForScript("EbsSummary"), "ebs-orcl-oraproducts.json", arrayToJsonString(ebsOraproductsList));
    }

    /**
     * Creates status json files with parse results from database
     */
    public void createStatusJsonFiles(String outputPath) {
        Manifest manifest = new Manifest("EbsStatus");
        writeJsonFile(outputPath, manifest.getOutputName(), manifest.printJson());
        writeJsonFile(outputPath, "status.json", StatusInfo.getInstance().toEbsJsonString());
    }

    // Getters to collect data
    
    public List<OvsData> getEbsFndApplicationList() {
        return ebsFndApplicationList;
    }

    public List<OvsData> getEbsFndApplicationTlList() {
        return ebsFndApplicationTlList;
    }

    public List<OvsData> getEbsFndFormFunctionsList() {
        return ebsFndFormFunctionsList;
    }

    public List<OvsData> getEbsFndFormFunctionsTlList() {
        return ebsFndFormFunctionsTlList;
    }

    public List<OvsData> getEbsFndLoginResponsibilitiesList() {
        return ebsFndLoginResponsibilitiesList;
    }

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

    public List<OvsData> getEbsIcxSessionsList() {
        return ebsIcxSessionsList;
    }

    public List<OvsData> getEbsOeOrderHeadersAllList() {
        return ebsOeOrderHeadersAllList;
    }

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

    public List<OvsData> getEbsUsageBasedList() {
        return ebsUsageBasedList;
    }

    public List<OvsData> getEbsExportLogList() {
        return ebsExportLogList;
    }

    public List<OvsData> getEbsOraproductsList() {
        return ebsOraproductsList;
    }


}
