package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
import se.quavetia.oracleaudit.oracle.ovs.model.EbsUsageBased;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfLocalUserRoles;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfUserRoleAssignments;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

/**
 * Parses EBS OVS output files
 */
public abstract class EbsDataHandler extends DataHandler {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());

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

    public void parseUsageBasedDatetrackProfileForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackProfileDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_PROFILE.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedDatetrackProfileDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            String line;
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
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        ebsUsageBased.setCol020(emptyToNull(parts[2]));
                        result.add(ebsUsageBased);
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

    public void parseUsageBasedDatetrackLegForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackLegDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_LEG.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedDatetrackLegDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
        List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            String line;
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
                        EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                        ebsUsageBased.setCol010(emptyToNull(parts[1]));
                        ebsUsageBased.setCol020(emptyToNull(parts[2]));
                        result.add(ebsUsageBased);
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

    public void populateExportLogData() {
        LOGGER.finer("Populating EBS EXPORT_LOG data");

        ovsDatabases.stream().forEach(o -> {
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_APPLICATION.id, String.valueOf(ebsFndApplicationList.stream().map(l -> (EbsFndApplication) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_APPLICATION_TL.id, String.valueOf(ebsFndApplicationTlList.stream().map(l -> (EbsFndApplicationTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS.id, String.valueOf(ebsFndFormFunctionsList.stream().map(l -> (EbsFndFormFunctions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_FORM_FUNCTIONS_TL.id, String.valueOf(ebsFndFormFunctionsTlList.stream().map(l -> (EbsFndFormFunctionsTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_LOGIN_RESPONSIBILITIES.id, String.valueOf(ebsFndLoginResponsibilitiesList.stream().map(l -> (EbsFndLoginResponsibilities) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_LOGINS.id, String.valueOf(ebsFndLoginsList.stream().map(l -> (EbsFndLogins) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES.id, String.valueOf(ebsFndMenuEntriesList.stream().map(l -> (EbsFndMenuEntries) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES_TL.id, String.valueOf(ebsFndMenuEntriesTlList.stream().map(l -> (EbsFndMenuEntriesTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENUS.id, String.valueOf(ebsFndMenusList.stream().map(l -> (EbsFndMenus) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_MENUS_TL.id, String.valueOf(ebsFndMenusTlList.stream().map(l -> (EbsFndMenusTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_PRODUCT_INSTALLATIONS.id, String.valueOf(ebsFndProductInstallationsList.stream().map(l -> (EbsFndProductInstallations) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESP_FUNCTIONS.id, String.valueOf(ebsFndRespFunctionsList.stream().map(l -> (EbsFndRespFunctions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY.id, String.valueOf(ebsFndResponsibilityList.stream().map(l -> (EbsFndResponsibility) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY_TL.id, String.valueOf(ebsFndResponsibilityTlList.stream().map(l -> (EbsFndResponsibilityTl) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_SECURITY_GROUPS.id, String.valueOf(ebsFndSecurityGroupsList.stream().map(l -> (EbsFndSecurityGroups) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER.id, String.valueOf(ebsFndUserList.stream().map(l -> (EbsFndUser) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS.id, String.valueOf(ebsFndUserRespGroupsList.stream().map(l -> (EbsFndUserRespGroups) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESP_GROUPS_ALL.id, String.valueOf(ebsFndUserRespGroupsAllList.stream().map(l -> (EbsFndUserRespGroupsAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_FND_USER_RESPONSIBILITY.id, String.valueOf(ebsFndUserResponsibilityList.stream().map(l -> (EbsFndUserResponsibility) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_ICX_SESSIONS.id, String.valueOf(ebsIcxSessionsList.stream().map(l -> (EbsIcxSessions) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_HEADERS_ALL.id, String.valueOf(ebsOeOrderHeadersAllList.stream().map(l -> (EbsOeOrderHeadersAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_LINES_ALL.id, String.valueOf(ebsOeOrderLinesAllList.stream().map(l -> (EbsOeOrderLinesAll) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_OE_ORDER_SOURCES.id, String.valueOf(ebsOeOrderSourcesList.stream().map(l -> (EbsOeOrderSources) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_WF_USER_ROLE_ASSIGNMENTS.id, String.valueOf(ebsWfUserRoleAssignmentsList.stream().map(l -> (EbsWfUserRoleAssignments) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
            ebsExportLogList.add(new EbsExportLog(o.getSnowDbId(), EbsConstants.EbsGroup.EBS_WF_LOCAL_USER_ROLES.id, String.valueOf(ebsWfLocalUserRolesList.stream().map(l -> (EbsWfLocalUserRoles) l).filter(i -> i.getSnowDbId().equals(o.getSnowDbId())).count())));
        });
    }
}
