/*
 * Builds the command that runs the ct_cpuq.sh scanner script from the instance's temp directory
 * through the configured Unix shell, and fixes where the script's output is written on Linux. The
 * script is first made executable; the command is handed back only when that succeeds.
 */
package se.quavetia.oracleaudit.platformspecific;

import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.PathUtil;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.handlers.UnixShellHandler;
import se.quavetia.oracleaudit.SnowOracleHardwareScanner;

/***
 * Linux specifics to run Oracle Hardware Scanner
 */
public class OracleHardwareScannerLinux extends SnowOracleHardwareScanner {

    /**
     * Linux output directory; the Unix subclass overrides it with a /var/tmp path.
     */
    private static final String OUTPUT_PATH = "/var/run/SnowSoftware/Inventory/Agent/script-output/SnowOracleHardwareScanner";


    @Override
    public List<String> getCommandToRun() {
        String tempPath = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory();
        UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
        // Order matters: shell, then its start parameter, then the script path as the last
        // argument.
        List<String> run_cmd = new ArrayList<>();
        run_cmd.add(ush.getUnixShell());
        run_cmd.add(ush.getShellCommandStartParameter());
        run_cmd.add(PathUtil.combine(tempPath, "ct_cpuq.sh"));
        try {
            // Mode 700 lets only the owner read, write and run the script; any exception here is
            // logged and skipped.
            SystemHelper.chmod(PathUtil.combine(tempPath, "ct_cpuq.sh"), "700", "");
            return run_cmd;
        } catch (Exception e) {
            LOGGER.warning("Failed to chmod scanner script: " + e);
        }
        // Reached only when chmod failed, so callers must handle a null command.
        return null;
    }


    /**
     * Get path where to write output from scanner script
     *
     * @return path where to write output from scanner script
     */
    @Override
    public String getOutputPath() {
        return OUTPUT_PATH;
    }



}
