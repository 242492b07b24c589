package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOeOrderLinesAll;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsOeOrderSources;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfLocalUserRoles;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsWfUserRoleAssignments;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public abstract class EbsDataHandler extends DataHandler {

    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());

    private List<OvsData> ebsOeOrderSourcesList = new ArrayList<>();
    private List<OvsData> ebsWfUserRoleAssignmentsList = new ArrayList<>();
    private List<OvsData> ebsWfLocalUserRolesList = new ArrayList<>();
    private List<OvsData> ebsUsageBasedList = new ArrayList<>();


    public List<OvsData> parseOeOrderLinesAllDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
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
                        EbsOeOrderLinesAll ebsOeOrderLinesAll = new EbsOeOrderLinesAll(ovsDatabase.getSnowDbId());
                        ebsOeOrderLinesAll.setLineId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsOeOrderLinesAll.setOrgId(stringToBigDecimal(emptyToNull(parts[2])));
                        ebsOeOrderLinesAll.setHeaderId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsOeOrderLinesAll.setLineTypeId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsOeOrderLinesAll.setLineNumber(stringToBigDecimal(emptyToNull(parts[5])));
                        ebsOeOrderLinesAll.setPricingQuantity(stringToBigDecimal(emptyToNull(parts[6])));
                        ebsOeOrderLinesAll.setShippedQuantity(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsOeOrderLinesAll.setOrderedQuantity(stringToBigDecimal(emptyToNull(parts[8])));
                        ebsOeOrderLinesAll.setFulfilledQuantity(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsOeOrderLinesAll.setShippingQuantity(stringToBigDecimal(emptyToNull(parts[10])));
                        ebsOeOrderLinesAll.setShipFromOrgId(stringToBigDecimal(emptyToNull(parts[11])));
                        ebsOeOrderLinesAll.setShipToOrgId(stringToBigDecimal(emptyToNull(parts[12])));
                        ebsOeOrderLinesAll.setSoldFromOrgId(stringToBigDecimal(emptyToNull(parts[13])));
                        ebsOeOrderLinesAll.setSoldToOrgId(stringToBigDecimal(emptyToNull(parts[14])));
                        ebsOeOrderLinesAll.setCustPoNumber(emptyToNull(parts[15]));
                        ebsOeOrderLinesAll.setShipmentNumber(stringToBigDecimal(emptyToNull(parts[16])));
                        ebsOeOrderLinesAll.setOrigSysLineRef(emptyToNull(parts[17]));
                        ebsOeOrderLinesAll.setSourceDocumentLineId(stringToBigDecimal(emptyToNull(parts[18])));
                        ebsOeOrderLinesAll.setReferenceLineId(stringToBigDecimal(emptyToNull(parts[19])));
                        ebsOeOrderLinesAll.setReferenceType(emptyToNull(parts[20]));
                        ebsOeOrderLinesAll.setReferenceHeaderId(stringToBigDecimal(emptyToNull(parts[21])));
                        ebsOeOrderLinesAll.setLinkToLineId(stringToBigDecimal(emptyToNull(parts[22])));
                        ebsOeOrderLinesAll.setItemTypeCode(emptyToNull(parts[23]));
                        ebsOeOrderLinesAll.setLineCategoryCode(emptyToNull(parts[24]));
                        ebsOeOrderLinesAll.setSourceTypeCode(emptyToNull(parts[25]));
                        ebsOeOrderLinesAll.setSplitFromLineId(stringToBigDecimal(emptyToNull(parts[26])));
                        ebsOeOrderLinesAll.setOrderSourceId(stringToBigDecimal(emptyToNull(parts[27])));
                        ebsOeOrderLinesAll.setOrigSysDocumentRef(emptyToNull(parts[28]));
                        ebsOeOrderLinesAll.setCalculatePriceFlag(emptyToNull(parts[29]));
                        ebsOeOrderLinesAll.setDropShipFlag(emptyToNull(parts[30]));
                        ebsOeOrderLinesAll.setSplitBy(emptyToNull(parts[31]));
                        ebsOeOrderLinesAll.setLineSetId(stringToBigDecimal(emptyToNull(parts[32])));
                        ebsOeOrderLinesAll.setCreationDate(emptyToNull(parts[33]));
                        ebsOeOrderLinesAll.setLastUpdateDate(emptyToNull(parts[34]));
                        result.add(ebsOeOrderLinesAll);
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


    public void parseOeOrderSourcesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsOeOrderSourcesList.addAll(parseOeOrderSourcesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_OE_ORDER_SOURCES.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseOeOrderSourcesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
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
                        EbsOeOrderSources ebsOeOrderSources = new EbsOeOrderSources(ovsDatabase.getSnowDbId());
                        ebsOeOrderSources.setOrderSourceId(stringToBigDecimal(emptyToNull(parts[1])));
                        ebsOeOrderSources.setName(emptyToNull(parts[2]));
                        ebsOeOrderSources.setDescription(emptyToNull(parts[3]));
                        ebsOeOrderSources.setEnabledFlag(emptyToNull(parts[4]));
                        ebsOeOrderSources.setCreationDate(emptyToNull(parts[5]));
                        ebsOeOrderSources.setLastUpdateDate(emptyToNull(parts[6]));
                        result.add(ebsOeOrderSources);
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


    public void parseWfUserRoleAssignmentsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsWfUserRoleAssignmentsList.addAll(parseWfUserRoleAssignmentsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_WF_USER_ROLE_ASSIGNMENTS.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseWfUserRoleAssignmentsDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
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
                        EbsWfUserRoleAssignments ebsWfUserRoleAssignments = new EbsWfUserRoleAssignments(ovsDatabase.getSnowDbId());
                        ebsWfUserRoleAssignments.setRoleName(emptyToNull(parts[1]));
                        ebsWfUserRoleAssignments.setUserName(emptyToNull(parts[2]));
                        ebsWfUserRoleAssignments.setRelationshipId(stringToBigDecimal(emptyToNull(parts[3])));
                        ebsWfUserRoleAssignments.setAssigningRole(emptyToNull(parts[4]));
                        ebsWfUserRoleAssignments.setStartDate(emptyToNull(parts[5]));
                        ebsWfUserRoleAssignments.setEndDate(emptyToNull(parts[6]));
                        ebsWfUserRoleAssignments.setCreatedBy(stringToBigDecimal(emptyToNull(parts[7])));
                        ebsWfUserRoleAssignments.setCreationDate(emptyToNull(parts[8]));
                        ebsWfUserRoleAssignments.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[9])));
                        ebsWfUserRoleAssignments.setLastUpdateDate(emptyToNull(parts[10]));
                        ebsWfUserRoleAssignments.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[11])));
                        ebsWfUserRoleAssignments.setUserStartDate(emptyToNull(parts[12]));
                        ebsWfUserRoleAssignments.setRoleStartDate(emptyToNull(parts[13]));
                        ebsWfUserRoleAssignments.setAssigningRoleStartDate(emptyToNull(parts[14]));
                        ebsWfUserRoleAssignments.setUserEndDate(emptyToNull(parts[15]));
                        ebsWfUserRoleAssignments.setRoleEndDate(emptyToNull(parts[16]));
                        ebsWfUserRoleAssignments.setAssigningRoleEndDate(emptyToNull(parts[17]));
                        ebsWfUserRoleAssignments.setPartitionId(stringToBigDecimal(emptyToNull(parts[18])));
                        ebsWfUserRoleAssignments.setEffectiveStartDate(emptyToNull(parts[19]));
                        ebsWfUserRoleAssignments.setEffectiveEndDate(emptyToNull(parts[20]));

                        result.add(ebsWfUserRoleAssignments);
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


    public void parseWfLocalUserRolesDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsWfLocalUserRolesList.addAll(parseWfLocalUserRolesDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_WF_LOCAL_USER_ROLES.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseWfLocalUserRolesDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {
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
                        EbsWfLocalUserRoles ebsWfLocalUserRoles = new EbsWfLocalUserRoles(ovsDatabase.getSnowDbId());
                        ebsWfLocalUserRoles.setRoleName(emptyToNull(parts[1]));
                        ebsWfLocalUserRoles.setUserName(emptyToNull(parts[2]));
                        ebsWfLocalUserRoles.setUserOrigSystem(emptyToNull(parts[3]));
                        ebsWfLocalUserRoles.setUserOrigSystemId(stringToBigDecimal(emptyToNull(parts[4])));
                        ebsWfLocalUserRoles.setRoleOrigSystem(emptyToNull(parts[5]));
                        ebsWfLocalUserRoles.setRoleOrigSystemId(stringToBigDecimal(emptyToNull(parts[6])));
                        ebsWfLocalUserRoles.setStartDate(emptyToNull(parts[7]));
                        ebsWfLocalUserRoles.setExpirationDate(emptyToNull(parts[8]));
                        ebsWfLocalUserRoles.setSecurityGroupId(emptyToNull(parts[9]));
                        ebsWfLocalUserRoles.setPartitionId(stringToBigDecimal(emptyToNull(parts[10])));
                        ebsWfLocalUserRoles.setAssignmentType(emptyToNull(parts[11]));
                        ebsWfLocalUserRoles.setCreatedBy(stringToBigDecimal(emptyToNull(parts[12])));
                        ebsWfLocalUserRoles.setCreationDate(emptyToNull(parts[13]));
                        ebsWfLocalUserRoles.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[14])));
                        ebsWfLocalUserRoles.setLastUpdateDate(emptyToNull(parts[15]));
                        ebsWfLocalUserRoles.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[16])));
                        ebsWfLocalUserRoles.setOwnerTag(emptyToNull(parts[17]));
                        ebsWfLocalUserRoles.setParentOrigSystem(emptyToNull(parts[18]));
                        ebsWfLocalUserRoles.setParentOrigSystemId(stringToBigDecimal(emptyToNull(parts[19])));
                        ebsWfLocalUserRoles.setRoleEndDate(emptyToNull(parts[20]));
                        ebsWfLocalUserRoles.setRoleStartDate(emptyToNull(parts[21]));
                        ebsWfLocalUserRoles.setUserEndDate(emptyToNull(parts[22]));
                        ebsWfLocalUserRoles.setUserStartDate(emptyToNull(parts[23]));
                        ebsWfLocalUserRoles.setEffectiveStartDate(emptyToNull(parts[24]));
                        ebsWfLocalUserRoles.setEffectiveEndDate(emptyToNull(parts[25]));

                        result.add(ebsWfLocalUserRoles);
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


    public void parseUsageBasedEbsVersionDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedEbsVersionDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EBS_VERSION.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

}
