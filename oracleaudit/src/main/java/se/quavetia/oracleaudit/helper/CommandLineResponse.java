package se.quavetia.oracleaudit.helper;

/***
 * Return status of command line parsing.
 */
public enum CommandLineResponse {
    /**
     * Normal completion; the other two values mean output was printed and the run should stop.
     */
    SUCCESS,
    VERSION_PRINTED,
    HELP_PRINTED
}
