/*
 * Builds the OVS output location for Unix hosts by joining the fixed /var/tmp directory and
 * OvsConstants.OUTPUT_PATH with the platform separator.
 */
package se.quavetia.oracleaudit.oracle.ovs.platformspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.ovs.OvsConstants;
import se.quavetia.oracleaudit.oracle.ovs.OvsDataHandler;

public class OvsDataHandlerUnix extends OvsDataHandler {

	@Override
	public String getOutputPath() {
		String programDataPath = "/var/tmp";
		return programDataPath + File.separator + OvsConstants.OUTPUT_PATH;
	}
}
