/*
 * Fixed strings shared by the scanner: its program name, the marker line announcing the result
 * file, script names and the JSON result key.
 */
package se.quavetia.oracleaudit;

public final class SiohwsConstants
{
    public static final String PROGRAM_NAME = "SnowOracleHardwareScanner";
    public static final String OUTPUT_FILE_LINE = "Please collect the output file";
    public static final String SCANNER_SCRIPT_WINDOWS = "ct_cpuq.cmd";
    public static final String SCANNER_SCRIPT_NIX = "ct_cpuq.sh";
    public static final String JSON_DATA_KEY = "ct_cpuq";
}
