/*
 * Builds the output directory by joining the ProgramData environment variable, the platform
 * separator and the inherited OUTPUT_PATH.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific;

import java.io.File;

import se.quavetia.oracleaudit.oracle.optioninfo.OptionInfo;

public class OptionInfoWindows extends OptionInfo {

    public OptionInfoWindows() {
        super();
    }

    @Override
    public String getOutputPath() {
        String programDataPath = System.getenv("ProgramData");
        return programDataPath + File.separator + OUTPUT_PATH;
    }
}
