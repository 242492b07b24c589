package se.quavetia.oracleaudit.platformspecific;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.PathUtil;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.oracleaudit.SnowOracleHardwareScanner;

/***
 * Windows specifics to run Oracle Hardware Scanner
 */
public class OracleHardwareScannerWindows extends SnowOracleHardwareScanner {

    private static final String OUTPUT_PATH =
            "SnowSoftware" + File.separator
            + "Inventory" + File.separator
            + "Agent" + File.separator
            + "script-output" + File.separator
            + "SnowOracleHardwareScanner";

    @Override
    public List<String> getCommandToRun() {
        // CMD.EXE /C runs the batch script and then exits, so the process ends when the script
        // ends.
        String tempPath = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory();
        List<String> run_cmd = new ArrayList<>();
        run_cmd.add("CMD.EXE");
        run_cmd.add("/C");
        run_cmd.add(PathUtil.combine(tempPath, "ct_cpuq.cmd"));
        return run_cmd;
    }


    /**
     * Get path where to write output from scanner script
     *
     * @return path where to write output from scanner script
     */
    @Override
    public String getOutputPath() {
        // The output folder sits under the ProgramData environment directory, for example
        // ProgramData\SnowSoftware\Inventory\Agent\script-output\SnowOracleHardwareScanner.
        String programDataPath = System.getenv("ProgramData");
        return PathUtil.combine(programDataPath, OUTPUT_PATH);
    }

}
