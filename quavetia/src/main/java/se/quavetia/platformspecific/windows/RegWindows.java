/*
 * Reads Oracle home locations from the Windows registry by running reg QUERY through cmd.exe and
 * parsing its text output. getOracleHomeMap builds a recursive search under
 * HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE. getRegValue runs the search with the 64-bit view, then the
 * 32-bit view, then no view switch. executeRegCommand assembles the command line for each attempt.
 */
package se.quavetia.platformspecific.windows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;

public final class RegWindows {

	private static final String REG_SEARCH_VALUE_FOR_32 =" /reg:32";
	private static final String REG_SEARCH_VALUE_FOR_64 =" /reg:64";
	private static final String HKLM = "HKEY_LOCAL_MACHINE";
	private static final String ORACLE_REGISTRY_HOME = HKLM + "\\SOFTWARE\\ORACLE";
	private static final String ORACLE_HOME_KEYWORD = "ORACLE_HOME";

	private enum SCAN_TYPE { REG_64, REG_32, REG_NONE };

	private static final SnowLogger LOGGER = SnowLogger.getLogger(RegWindows.class.getName());

	private RegWindows() {
	}

	/**
	 * Pairs each ORACLE_HOME_KEY value with the ORACLE_HOME value found in the same key block and
	 * maps the key name to the home path. A later block with the same key name replaces the
	 * earlier entry.
	 */
	public static Map<String, String> getOracleHomeMap(boolean mockup) throws Exception {
		String regQuestion = ORACLE_REGISTRY_HOME + " /f \"" + ORACLE_HOME_KEYWORD + "\"  /s";
		List<String> commandResults = getRegValue(regQuestion, mockup);

		Map<String, String> oracleHomeMap = new HashMap<>();
		String tempHomeName = null;
		String tempHome = null;

		for(String resultLine : commandResults) {
			if(resultLine != null) {
				//an empty line ends a registry key block
				if(resultLine.length() == 0) {
					// A block is stored only if both values were seen, so a key holding just one
					// of them adds nothing.
					if((tempHome != null) && (tempHomeName != null)) {
						oracleHomeMap.put(tempHomeName, tempHome);
						LOGGER.finer("Registry found: " + tempHomeName + " - " + tempHome);
						tempHomeName = null;
						tempHome = null;
					}
				}
				else {
					//skip row with HKEY_LOCAL_MACHINE
					if(!resultLine.startsWith(HKLM)) {
						// A value row such as ORACLE_HOME REG_SZ C:\app\db splits into name, type
						// and data, so index 2 is the data.
						String[] splitAnswer = resultLine.trim().split("\\s+");
						if(splitAnswer[0].equals("ORACLE_HOME")) {
							tempHome = splitAnswer[2].trim();
						}
						else if(splitAnswer[0].equals("ORACLE_HOME_KEY")) {
							tempHomeName = splitAnswer[2].trim();
						}
					}
				}
			}
		}
		LOGGER.finer("Oracle_Home parameters scanned from the registry.");
		return oracleHomeMap;
	}

	/**
	 * Each failure moves on to the next view. Only when all three attempts throw is a single
	 * Exception raised, carrying the last error.
	 */
	public static List<String> getRegValue(String regQuestion, boolean mockup) throws Exception {
		List<String> commandResults;
		//first try 64-bit
		try {
			commandResults = executeRegCommand(regQuestion, SCAN_TYPE.REG_64, mockup);
		}
		catch(Exception e) {
			LOGGER.finer("Could not run with 64-bit switch. " + e.getMessage());
			//then try 32-bit
			try {
				commandResults = executeRegCommand(regQuestion, SCAN_TYPE.REG_32, mockup);
			}
			catch(Exception e2) {
				LOGGER.finer("Could not run with 32-bit switch. " + e2.getMessage());
				//then try default
				try {
					commandResults = executeRegCommand(regQuestion, SCAN_TYPE.REG_NONE, mockup);
				}
				catch(Exception e3) {
					throw new Exception("No registry entry for ORACLE_HOME - " + regQuestion + " - " + e3.getMessage());
				}
			}
		}
		return commandResults;
	}

	private static List<String> executeRegCommand(String regQuestion, SCAN_TYPE scanType, boolean mockup) throws Exception {
		List<String> cmd = new ArrayList<>();
		cmd.add("cmd.exe");
		cmd.add("/C");
		String registryViewSwitch;
		if(scanType == SCAN_TYPE.REG_64) {
			registryViewSwitch = REG_SEARCH_VALUE_FOR_64;
		}
		else if(scanType == SCAN_TYPE.REG_32) {
			registryViewSwitch = REG_SEARCH_VALUE_FOR_32;
		}
		else {
			registryViewSwitch = "";
		}

		// The switch constants begin with a space, so appending them directly gives, for example,
		// reg QUERY ... /s /reg:64.
		cmd.add("reg QUERY " + regQuestion + registryViewSwitch);

		return SystemHelper.executeCommandReturnValues(cmd);
	}

}
