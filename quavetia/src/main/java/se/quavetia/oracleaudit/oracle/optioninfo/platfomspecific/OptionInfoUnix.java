/*
 * Builds the output directory by joining the fixed base /var/tmp, the platform separator and the
 * inherited OUTPUT_PATH.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.optioninfo.OptionInfo;

public class OptionInfoUnix extends OptionInfo {

    public OptionInfoUnix() {
        super();
    }

    @Override
    public String getOutputPath() {
        String programDataPath = "/var/tmp";
        return programDataPath + File.separator + OUTPUT_PATH;
    }
}
