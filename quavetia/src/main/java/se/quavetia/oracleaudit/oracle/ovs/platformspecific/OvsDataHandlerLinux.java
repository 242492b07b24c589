/*
 * Builds the OVS output location for Linux by joining the fixed /var/run directory and
 * OvsConstants.OUTPUT_PATH with the platform separator.
 */
package se.quavetia.oracleaudit.oracle.ovs.platformspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.ovs.OvsConstants;
import se.quavetia.oracleaudit.oracle.ovs.OvsDataHandler;

public class OvsDataHandlerLinux extends OvsDataHandler {

	@Override
	public String getOutputPath() {
		String programDataPath = "/var/run";
		return programDataPath + File.separator + OvsConstants.OUTPUT_PATH;
	}
}
