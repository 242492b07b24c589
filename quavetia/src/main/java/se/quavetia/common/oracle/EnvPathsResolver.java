package se.quavetia.common.oracle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.SoftwareIncludePath;

/**
 * Expands %NAME% environment variables in include and exclude paths before a file system scan.
 */
public class EnvPathsResolver {
    private final static SnowLogger LOGGER = SnowLogger.getLogger(EnvPathsResolver.class.getName());
    public EnvPathsResolver() {
    }

    /**
     * This function extracts a list of environment variables from a path.
     * For instance: %ProgramFiles%\ returns ProgramFiles
     * @param path path that may contain environment variables
     * @return the names found between % signs
     */
    public List<String> findEnvVariablesInPath(String path) {
        List<String> result = new ArrayList<>();
        // Lazy lookarounds take the text between each pair of neighbouring % signs, so "%A%\%B%"
        // yields "A", "\" and "B"; the middle part is looked up too.
        String regex = "(?<=%).*?(?=%)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(path);
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    public String getEnvironmentVariableValue(String envVarName) {
        return System.getenv(envVarName);
    }


    /**
     * This method resolves %ProgramFiles%\* to C:\Program Files\*: It takes the environment variables
     * and replaces them with the values.
     * @param path path that may contain environment variables
     * @return %ProgramFiles%\* as C:\Program Files\*
     */
    public String resolvePath(String path) {
        String result = path;
        List<String> envVariables = findEnvVariablesInPath(path);
        for (String envVariable: envVariables) {
            String envVariableValue = getEnvironmentVariableValue(envVariable);
            // Unknown variables stay as written, so "%DummyVar%\*" comes back unchanged.
            if (envVariableValue != null) {
                // replace changes every occurrence, so a variable used twice is expanded in both
                // places.
                result = result.replace("%" + envVariable + "%", envVariableValue);
            }
        }
        return result;
    }

    /**
     * Changes the given objects in place; only entries whose value actually changed are updated.
     */
    public void resolveIncludePaths(List<SoftwareIncludePath> include) {
        LOGGER.finer("Resolving include paths");
        for (SoftwareIncludePath softwareIncludePath: include) {
            String includePath = softwareIncludePath.getValue();
            String resolvedPath = resolvePath(includePath);
            if (!includePath.equals(resolvedPath)) {
                softwareIncludePath.setValue(resolvedPath);
                LOGGER.finer("Path " + includePath + " resolved as " + resolvedPath);
            }
        }
    }

    /**
     * Changes are collected first and applied after the loop, because removing from or adding to
     * the set while iterating it would fail. Two paths that resolve to the same value become one
     * entry.
     */
    public void resolveExcludePaths(Set<String> exclude) {
        LOGGER.finer("Resolving exclude paths");
        Map<String, String> resolvedPairs = new HashMap<>();
        for (String excludePath: exclude) {
            String resolvedPath = resolvePath(excludePath);
            if (!excludePath.equals(resolvedPath)) {
                resolvedPairs.put(excludePath, resolvedPath);
                LOGGER.finer("Path " + excludePath + " resolved as " + resolvedPath);
            }
        }

        for (String excludePath: resolvedPairs.keySet()) {
            exclude.remove(excludePath);
            exclude.add(resolvedPairs.get(excludePath));
        }
    }
}
