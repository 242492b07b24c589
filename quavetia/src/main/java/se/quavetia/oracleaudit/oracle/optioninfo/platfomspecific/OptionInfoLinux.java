/*
 * Builds the output directory by joining the fixed base /var/run, the platform separator and the
 * inherited OUTPUT_PATH.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.optioninfo.OptionInfo;

public class OptionInfoLinux extends OptionInfo {

    public OptionInfoLinux() {
        super();
    }

    @Override
    public String getOutputPath() {
        String programDataPath = "/var/run";
        return programDataPath + File.separator + OUTPUT_PATH;
    }
}
