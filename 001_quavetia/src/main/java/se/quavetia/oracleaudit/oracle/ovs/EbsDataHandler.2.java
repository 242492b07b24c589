package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenuEntriesTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenus;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndMenusTl;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndProductInstallations;
import se.quavetia.oracleaudit.oracle.ovs.model.EbsFndRespFunctions;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.model.SqlError;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public abstract class EbsDataHandler extends DataHandler {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(EbsDataHandler.class.getName());

	// EBS DATA LISTS
	private List<OvsData> ebsFndMenuEntriesTlList = new ArrayList<OvsData>();
	private List<OvsData> ebsFndMenusList = new ArrayList<OvsData>();
	private List<OvsData> ebsFndMenusTlList = new ArrayList<OvsData>();
	private List<OvsData> ebsFndProductInstallationsList = new ArrayList<OvsData>();
	private List<OvsData> ebsFndRespFunctionsList = new ArrayList<OvsData>();
	private List<OvsData> ebsFndResponsibilityList = new ArrayList<OvsData>();

	/**
	 * EBS_FND_MENU_ENTRIES_TL
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenuEntriesTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndMenuEntriesTlList.addAll(parseFndMenuEntriesTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENU_ENTRIES_TL.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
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
		List<OvsData> result = new ArrayList<OvsData>();
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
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
						EbsFndMenuEntriesTl ebsFndMenuEntriesTl = new EbsFndMenuEntriesTl(ovsDatabase.getSnowDbId());
						ebsFndMenuEntriesTl.setMenuId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndMenuEntriesTl.setEntrySequence(stringToBigDecimal(emptyToNull(parts[2])));
						ebsFndMenuEntriesTl.setPrompt(emptyToNull(parts[3]));
						ebsFndMenuEntriesTl.setDescription(emptyToNull(parts[4]));
						ebsFndMenuEntriesTl.setCreationDate(emptyToNull(parts[5]));
						ebsFndMenuEntriesTl.setLastUpdateDate(emptyToNull(parts[6]));
						result.add(ebsFndMenuEntriesTl);
					}
				}
			}
		} finally {
			if (bufferedReader != null)
				bufferedReader.close();
		}
		return result;
	}


	/**
	 * EBS_FND_MENUS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenusDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndMenusList.addAll(parseFndMenusDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENUS.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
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
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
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
						EbsFndMenus ebsFndMenus = new EbsFndMenus(ovsDatabase.getSnowDbId());
						ebsFndMenus.setMenuId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndMenus.setMenuName(emptyToNull(parts[2]));
						ebsFndMenus.setLastUpdateDate(emptyToNull(parts[3]));
						ebsFndMenus.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[4])));
						ebsFndMenus.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[5])));
						ebsFndMenus.setCreationDate(emptyToNull(parts[6]));
						ebsFndMenus.setCreatedBy(stringToBigDecimal(emptyToNull(parts[7])));
						ebsFndMenus.setType(emptyToNull(parts[8]));
						result.add(ebsFndMenus);
					}
				}
			}
		} finally {
			if (bufferedReader != null)
				bufferedReader.close();
		}
		return result;
	}


	/**
	 * EBS_FND_MENUS_TL
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndMenusTlDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndMenusTlList.addAll(parseFndMenusTlDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_MENUS_TL.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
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
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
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
						EbsFndMenusTl ebsFndMenusTl = new EbsFndMenusTl(ovsDatabase.getSnowDbId());
						ebsFndMenusTl.setLanguage(emptyToNull(parts[1]));
						ebsFndMenusTl.setMenuId(stringToBigDecimal(emptyToNull(parts[2])));
						ebsFndMenusTl.setUserMenuName(emptyToNull(parts[3]));
						ebsFndMenusTl.setLastUpdateDate(emptyToNull(parts[4]));
						ebsFndMenusTl.setLastUpdatedBy(stringToBigDecimal(emptyToNull(parts[5])));
						ebsFndMenusTl.setLastUpdateLogin(stringToBigDecimal(emptyToNull(parts[6])));
						ebsFndMenusTl.setCreationDate(emptyToNull(parts[7]));
						ebsFndMenusTl.setCreatedBy(stringToBigDecimal(emptyToNull(parts[8])));
						ebsFndMenusTl.setDescription(emptyToNull(parts[9]));
						ebsFndMenusTl.setSourceLang(emptyToNull(parts[10]));
						result.add(ebsFndMenusTl);
					}
				}
			}
		} finally {
			if (bufferedReader != null)
				bufferedReader.close();
		}
		return result;
	}


	/**
	 * EBS_FND_PRODUCT_INSTALLATIONS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndProductInstallationsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndProductInstallationsList.addAll(parseFndProductInstallationsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_PRODUCT_INSTALLATIONS.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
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
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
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
						EbsFndProductInstallations ebsFndProductInstallations = new EbsFndProductInstallations(ovsDatabase.getSnowDbId());
						ebsFndProductInstallations.setApplicationId(stringToBigDecimal(emptyToNull(parts[1])));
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
			if (bufferedReader != null)
				bufferedReader.close();
		}
		return result;
	}


	/**
	 * EBS_FND_RESP_FUNCTIONS
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndRespFunctionsDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndRespFunctionsList.addAll(parseFndRespFunctionsDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_RESP_FUNCTIONS.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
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
			bufferedReader = getBufferedReaderForFile(rawEbsFile);

			StatusInfo.getInstance().addDatabaseEbsGroupMessage(ovsDatabase.getSnowDbId(), ebsGroupId, null, null);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty()) {
					String[] parts = line.split("\\|~~\\|", -1);
					// If its not an error or standard line, ignore it.
					// Watchout for 0 length lines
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
						EbsFndRespFunctions ebsFndRespFunctions = new EbsFndRespFunctions(ovsDatabase.getSnowDbId());
						ebsFndRespFunctions.setActionId(stringToBigDecimal(emptyToNull(parts[1])));
						ebsFndRespFunctions.setResponsibilityId(stringToBigDecimal(emptyToNull(parts[2])));
						ebsFndRespFunctions.setApplicationId(stringToBigDecimal(emptyToNull(parts[3])));
						ebsFndRespFunctions.setRuleType(emptyToNull(parts[4]));
						ebsFndRespFunctions.setCreationDate(emptyToNull(parts[5]));
						ebsFndRespFunctions.setLastUpdateDate(emptyToNull(parts[6]));
						result.add(ebsFndRespFunctions);
					}
				}
			}
		} finally {
			if (bufferedReader != null)
				bufferedReader.close();
		}
		return result;
	}


	/**
	 * EBS_FND_RESPONSIBILITY
	 *
	 * Wrapper for a single database.
	 */
	public void parseFndResponsibilityDataForDatabase(OvsDatabase ovsDatabase, String rawEbsFileName, String fileLocation) {
		String rawEbsFilePath = fileLocation + rawEbsFileName + "_" + ovsDatabase.getInstanceName() + "." + ovsDatabase.getDbId() + ".txt";
		File rawEbsFile = new File(rawEbsFilePath);
		LOGGER.finer("Parsing EBS file: " + rawEbsFile.getPath());
		try {
			ebsFndResponsibilityList.addAll(parseFndResponsibilityDataFile(ovsDatabase, rawEbsFile, EbsConstants.EbsGroup.EBS_FND_RESPONSIBILITY.id));
		} catch (FileNotFoundException fe) {
			LOGGER.severe("File not found: " + rawEbsFile.getPath());
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		} catch (Exception e) {
			LOGGER.severe("Could not parse: " + rawEbsFile.getPath(), e);
			StatusInfo.getInstance().addDatabaseMessage(ovsDatabase.getSnowDbId(), "Failed to parse EBS data");
		}
	}

}
