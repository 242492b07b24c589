package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsUsageBased;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public abstract class EbsDataHandler extends DataHandler {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());
    private List<OvsData> ebsUsageBasedList = new ArrayList<>();

    public List<OvsData> parseUsageBasedEbsVersionDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return result;
    }

    public void parseUsageBasedEbsApplicationServersDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedEbsApplicationServersDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EBS_APPLICATION_SERVERS.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedEbsApplicationServersDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    ebsUsageBased.setCol040(emptyToNull(parts[4]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return result;
    }

    public void parseUsageBasedDatabaseVersionDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedDatabaseVersionDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATABASE_VERSION.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedDatabaseVersionDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    public void parseUsageBasedCtvDataForDatabase(final OvsDatabase ovsDatabase) {
        LOGGER.finer("Populating USAGE_BASED.CT_V data");
        try {
            ebsUsageBasedList.addAll(parseUsageBasedCtvDataFile(ovsDatabase, EbsConstants.EbsGroup.EBS_U_CT_V.id));
        } catch (Exception e) {
            LOGGER.severe("Could not populate USAGE_BASED.CT_V", e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedCtvDataFile(final OvsDatabase ovsDatabase, final Integer ebsGroupId) {
        final List<OvsData> result = new ArrayList<>();
        StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
        final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
        ebsUsageBased.setCol010(emptyToNull("Snow Inventory Oracle Scanner"));
        result.add(ebsUsageBased);
        return result;
    }

    public void parseUsageBasedAdvancedPricingDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedAdvancedPricingDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_ADVANCED_PRICING.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedAdvancedPricingDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    public void parseUsageBasedIncentiveCompensationDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedIncentiveCompensationDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_INCENTIVE_COMPENSATION.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedIncentiveCompensationDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    public void parseUsageBasedExpenseReportsDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedExpenseReportsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_EXPENSE_REPORTS.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedExpenseReportsDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return result;
    }

    public void parseUsageBasedIprocurementDataForDatabase(final OvsDatabase ovsDatabase, final String rawEbsFileName, String fileLocation) {
        final String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        final File rawEbsFile = new File(rawEbsFilePath);
        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
        try {
            ebsUsageBasedList.addAll(parseUsageBasedIprocurementDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_IPROCUREMENT.id));
        } catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedIprocurementDataFile(final OvsDatabase ovsDatabase, final File rawEbsFile, final Integer ebsGroupId) throws IOException {
        final List<OvsData> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line;
            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);
            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] parts = line.split("\\|~~\\|", -1);
                if (parts.length<2){
                    continue;
                }
                if (parts[0].equals("#ERROR_LINE#")){
                    final SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }
                if (parts[0].equals("#OUTPUT_LINE#")){
                    final EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return result;
    }

}
