/*
 * Finds running oracle.exe processes through wmic and maps each one to its Oracle home directory.
 * wmic writes the process command lines to a UTF-16LE file in the instance temp directory, which
 * is read line by line and then deleted. For each parsed line, a home path set in the config takes
 * precedence. Otherwise the path is derived from the executable path.
 */
package se.quavetia.platformspecific.windows;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;

public final class WmicWindows {
	private static final String WMIC_TXT_TEMP_FILE = "wmic.txt";

	private static final SnowLogger LOGGER = SnowLogger.getLogger(WmicWindows.class.getName());
	private static final SnowConfigHandler CONFIG_HANDLER = SnowConfigHandler.getHandler();

	private WmicWindows() {
	}

	public static Map<CaseInsensitiveString, String> getOracleHomeMap() throws IOException {
		Map<CaseInsensitiveString, String> oracleHomeMap = new HashMap<>();

		//let wmic write the command lines of all oracle.exe processes to a wmic.txt file
		//(UTF-16LE encoded), then read the file to find the path to all oracle.exe binaries.

		String tempFilePath = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory() + WMIC_TXT_TEMP_FILE;
		List<String> cmd = new ArrayList<>();
		cmd.add("cmd.exe");
		cmd.add("/C");
		// Redirecting input from NUL gives wmic an empty standard input, so it does not wait on
		// the console after writing the file.
		cmd.add("wmic /output:'" + tempFilePath + "' process where name='oracle.exe' get commandline <NUL");

		List<String> commandResults = SystemHelper.executeCommandReturnValues(cmd);
		LOGGER.finer("wmic run with result: " + commandResults);

		BufferedReader reader = new BufferedReader(
				new InputStreamReader(
						new FileInputStream(tempFilePath), "UTF-16LE"));
		String line;
		while((line = reader.readLine()) != null) {
			if(line != null) {
				String trimmedRow = line.trim();
				// Skips the CommandLine header row that wmic writes before the values.
				if(!trimmedRow.toLowerCase().contains("commandline")) {
					Map<String, String> elementPair = SystemHelper.divideStringToElement(trimmedRow.trim(), " ");
					if(elementPair != null) {
						for(String key : elementPair.keySet()) {
							// The value half of each pair becomes the case-insensitive map key,
							// and the key half is taken as the executable path.
							CaseInsensitiveString mapKey = new CaseInsensitiveString(elementPair.get(key));
							String oraclePath = CONFIG_HANDLER.getOracleHome(mapKey);
							if(oraclePath == null) {
								// Lower-casing first lets the fixed suffix match, so
								// "C:\App\DB\BIN\oracle.exe" becomes c:\app\db. The derived path
								// is therefore always lower case.
								oraclePath = key.toLowerCase().replace("\"", "").replace("\\bin\\oracle.exe", "");
								LOGGER.finer("OraclePath from registry: " + oraclePath);
							}
							else {
								LOGGER.finer("OraclePath read from config file: " + oraclePath);
							}
							oracleHomeMap.put(mapKey, oraclePath);
						}
					}
				}
			}
		}
		reader.close();

		File deleteFile = new File(tempFilePath);
		deleteFile.delete();

		LOGGER.finer("Processes found.");
		for(CaseInsensitiveString key : oracleHomeMap.keySet()) {
			LOGGER.finer("'" + key + "' - '" + oracleHomeMap.get(key) + "'");
		}

		return oracleHomeMap;
	}

}
