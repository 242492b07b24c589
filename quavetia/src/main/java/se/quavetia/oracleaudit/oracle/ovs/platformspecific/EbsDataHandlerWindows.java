/*
 * Builds the EBS output location on Windows from the directory named by the ProgramData
 * environment variable, followed by EbsConstants.OUTPUT_PATH.
 */
package se.quavetia.oracleaudit.oracle.ovs.platformspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.ovs.EbsConstants;
import se.quavetia.oracleaudit.oracle.ovs.EbsDataHandler;

public class EbsDataHandlerWindows extends EbsDataHandler {

	@Override
	public String getOutputPath() {
		String programDataPath = System.getenv("ProgramData");
		return programDataPath + File.separator + EbsConstants.OUTPUT_PATH;
	}
	
}
