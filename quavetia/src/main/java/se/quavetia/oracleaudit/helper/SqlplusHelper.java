package se.quavetia.oracleaudit.helper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.quavetia.common.logging.SnowLogger;

public class SqlplusHelper {

    static final SnowLogger LOGGER = SnowLogger.getLogger(SqlplusHelper.class.getName());

    /**
     * Returns true when the upper-cased output holds an ORA- code followed by five digits that is
     * not matched by the ignore lookahead; null output counts as no error.
     */
    public static boolean containsOraError(String commandOutput, List<String> errorsToIgnore) {
        String oraErrorRegex = "(ORA-\\d{5})";
        String oraErrorsToIgnoreRegex = getErrorsToIgnoreRegex(errorsToIgnore);
        // The ignore lookahead sits right before the ORA group, so "ORA-01017" placed in
        // errorsToIgnore suppresses only that exact code at the match position.
        String regex = oraErrorsToIgnoreRegex + oraErrorRegex;
        Pattern pattern = Pattern.compile(regex);

        if (commandOutput == null) {
            return false;
        }
        // Upper-casing lets lower-case "ora-00942" in the output match, but ignore entries are not
        // upper-cased, so they must be given in upper case.
        Matcher m = pattern.matcher(commandOutput.toUpperCase());

        return m.find();
    }
    
    /**
     * Creates a regex to ignore specified Oracle errors, if they are not in
     * the input the method returns a blank string and if they are the regex is
     * appended to the oraErrorRegex in the containsOraError method.
     * 
     * @param errorsToIgnore Oracle errors that should not count as errors
     * @return A regex as a string
     */
    private static String getErrorsToIgnoreRegex(List<String> errorsToIgnore) {
        // An empty prefix leaves the plain ORA pattern, so every ORA code counts.
        if (errorsToIgnore == null || errorsToIgnore.size() == 0) {
            return "";
        }
        
        StringBuilder resultRegex = new StringBuilder();
        resultRegex.append("(?!");
        
        for (String errorToIgnore : errorsToIgnore) {
            // Entries are inserted as raw regex text, so characters such as "." or "|" inside an
            // entry act as regex syntax.
            resultRegex.append(errorToIgnore);
            resultRegex.append("|");
        }
        
        // Removing the final |
        resultRegex.deleteCharAt(resultRegex.length() - 1);
        
        // Closing parenthesis
        resultRegex.append(")");
        
        return resultRegex.toString();
    }

    /**
     * Succeeds only when the spooled file can be read and contains the literal "TEST"; a read
     * failure is logged and reported as false.
     */
    public static boolean spoolsToFile(String filepath) {
        try {
            // Bytes are decoded with the platform default charset.
            String content = new String(Files.readAllBytes(Paths.get(filepath)));
            if (content.contains("TEST")) {
                LOGGER.finer("SQLPLUS spool successful");
                return true;
            }
            else {
                LOGGER.finer("SQLPLUS spool test output does not contain the expected output: " + content);
                return false;
            }
        } catch (IOException e) {
            LOGGER.finer("SQLPLUS spool test output file could not be read " + e.getMessage());
            return false;
        }
    }
}
