/*
 * Builds the EBS output location for Linux by joining the fixed /var/run directory and
 * EbsConstants.OUTPUT_PATH with the platform separator.
 */
package se.quavetia.oracleaudit.oracle.ovs.platformspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.ovs.EbsConstants;
import se.quavetia.oracleaudit.oracle.ovs.EbsDataHandler;

public class EbsDataHandlerLinux extends EbsDataHandler {

	@Override
	public String getOutputPath() {
		String programDataPath = "/var/run";
		return programDataPath + File.separator + EbsConstants.OUTPUT_PATH;
	}
}
