/*
 * Builds the OVS output location on Windows from the directory named by the ProgramData
 * environment variable, followed by OvsConstants.OUTPUT_PATH.
 */
package se.quavetia.oracleaudit.oracle.ovs.platformspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.ovs.OvsConstants;
import se.quavetia.oracleaudit.oracle.ovs.OvsDataHandler;

public class OvsDataHandlerWindows extends OvsDataHandler {

	@Override
	public String getOutputPath() {
		String programDataPath = System.getenv("ProgramData");
		return programDataPath + File.separator + OvsConstants.OUTPUT_PATH;
	}
	
}
