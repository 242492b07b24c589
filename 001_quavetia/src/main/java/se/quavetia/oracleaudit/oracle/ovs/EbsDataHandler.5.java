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

    public void parseUsageBasedHrTypes11iTo12DataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedHrTypes11iTo12DataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_TYPES_11i_TO_12.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedHrTypes11iTo12DataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020|~~|COL_030|~~|COL_040
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    ebsUsageBased.setCol040(emptyToNull(parts[4]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }

    /** Datetrack count **/

    public void parseUsageBasedDatetrackCntDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedDatetrackCntDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_DATETRACK_CNT.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedDatetrackCntDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }

    /** Legislative country **/

    public void parseUsageBasedLegislativeCntDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedLegislativeCntDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_LEGISLATIVE_CNT.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedLegislativeCntDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010|~~|COL_020|~~|COL_030
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    ebsUsageBased.setCol020(emptyToNull(parts[2]));
                    ebsUsageBased.setCol030(emptyToNull(parts[3]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }

    /** Hr status **/

    public void parseUsageBasedHrStatusDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedHrStatusDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_HR_STATUS.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedHrStatusDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }

    /** User person app supported **/

    public void parseUsageBasedUserPersonAppSupportedDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedUserPersonAppSupportedDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_USER_PERSON_APP_SUPPORTED.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedUserPersonAppSupportedDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }


    /** sistem person app supported **/

    public void parseUsageBasedSistemPersonAppSupportedDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedSistemPersonAppSupportedDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_SISTEM_PERSON_APP_SUPPORTED.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedSistemPersonAppSupportedDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }

    /** Layout checks **/

    public void parseUsageBasedLayoutChecksForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {

        String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
        File rawEbsFile = new File(rawEbsFilePath);

        LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());

        try {
            ebsUsageBasedList.addAll(parseUsageBasedLayoutChecksDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_U_LAYOUT_CHECKS.id));
        }  catch (FileNotFoundException fe) {
            LOGGER.severe("File not found: " + rawEbsFile.getPath());
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        } catch (Exception e) {
            LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
            StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
        }
    }

    public List<OvsData> parseUsageBasedLayoutChecksDataFile(OvsDatabase ovsDatabase, File rawEbsFile, Integer ebsGroupId) throws IOException {

        List<OvsData> result = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = getBufferedReaderForFile(rawEbsFile);
            String line = "";

            StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

            while ((line = bufferedReader.readLine()) != null) {

                if (line.isEmpty()) {
                    continue;
                }

                String[] parts = line.split("\\|~~\\|", -1);

                // Always expect at least two entries
                if (parts.length < 2) {
                    continue;
                }

                // Example error row
                //#ERROR_LINE#|~~|ERR_CODE|~~|ERR_MESSAGE
                if(parts[0].equals("#ERROR_LINE#")) {
                    SqlError sqlError = new SqlError();
                    sqlError.setSqlErrCode(emptyToNull(parts[1]));
                    sqlError.setSqlErrMessage(emptyToNull(parts[2]));
                    StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, sqlError.getSqlErrCode(), sqlError.getSqlErrMessage());
                }

                // Example output row
                //#OUTPUT_LINE#|~~|COL_010
                if(parts[0].equals("#OUTPUT_LINE#")) {
                    EbsUsageBased ebsUsageBased = new EbsUsageBased(ovsDatabase.getSnowDbId(), ebsGroupId);
                    ebsUsageBased.setCol010(emptyToNull(parts[1]));
                    result.add(ebsUsageBased);
                }
            }
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        return result;
    }


}
