package se.quavetia.oracleaudit.platformspecific;

/***
 * Unix specifics to run Oracle Hardware Scanner
 */
public class OracleHardwareScannerUnix extends OracleHardwareScannerLinux {

    /**
     * Unix uses /var/tmp instead of the Linux /var/run path; the command itself comes from the
     * Linux class.
     */
    private static final String OUTPUT_PATH = "/var/tmp/SnowSoftware/Inventory/Agent/script-output/SnowOracleHardwareScanner";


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
