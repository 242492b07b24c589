/*
 * Checks how EnvPathsResolver finds %VAR% tokens, reads environment variables and rewrites include
 * and exclude paths. The tests that read real variables compare against fixed values. They pass
 * only where ProgramFiles is C:\Program Files and ProgramFiles(x86) is C:\Program Files (x86).
 */
package se.quavetia.common.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import se.quavetia.xml.schemaobjects.snowsettings.SoftwareIncludePath;

public class EnvPathsResolverTest {
    @Test
    public void findEnvVariablesInPathTest_OneMatch() {
        String pathToTest = "%ProgramFiles%\\*";
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        List<String> result = envPathsResolver.findEnvVariablesInPath(pathToTest);
        assertEquals(1, result.size());
        assertTrue(result.contains("ProgramFiles"));
    }

    @Test
    public void findEnvVariablesInPathTest_NoMatch() {
        String pathToTest = "C:\\Program Files\\*";
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        List<String> result = envPathsResolver.findEnvVariablesInPath(pathToTest);
        assertEquals(0, result.size());
    }

    @Test
    public void findEnvVariablesInPathTest_MultipleMatches() {
        String pathToTest = "%ProgramFiles%\\%test%*";
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        List<String> result = envPathsResolver.findEnvVariablesInPath(pathToTest);
        // The lookarounds do not consume the % signs, so the % closing one token also opens the
        // next: matches are "ProgramFiles", then the single backslash between the second and third
        // %, then "test", three in all.
        assertEquals(3, result.size());
        assertTrue(result.contains("ProgramFiles"));
        assertTrue(result.contains("\\"));
        assertTrue(result.contains("test"));
    }

    @Test
    public void getEnvironmentVariableValueTest() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String envVariableName = "ProgramFiles";
        String envVariableValue = envPathsResolver.getEnvironmentVariableValue(envVariableName);
        // This assertion depends on the machine running the test, so on systems without these
        // variables getenv returns null and the test fails.
        assertEquals("C:\\Program Files", envVariableValue);

        envVariableName = "ProgramFiles(x86)";
        envVariableValue = envPathsResolver.getEnvironmentVariableValue(envVariableName);
        assertEquals("C:\\Program Files (x86)", envVariableValue);
    }

    @Test
    public void getEnvironmentVariableValueTest_EmptyString() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String envVariableName = "";
        String envVariableValue = envPathsResolver.getEnvironmentVariableValue(envVariableName);
        // An empty name is passed straight to System.getenv, and the test expects null rather than
        // an exception.
        assertEquals(null, envVariableValue);
    }

    @Test
    public void getEnvironmentVariableValueTest_EnvVarNotFound() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String envVariableName = "DummyEnvVar";
        String envVariableValue = envPathsResolver.getEnvironmentVariableValue(envVariableName);
        assertEquals(null, envVariableValue);
    }

    @Test
    public void resolvePath() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String path = "%ProgramFiles%\\*";
        String resolvedPath = envPathsResolver.resolvePath(path);
        assertEquals("C:\\Program Files\\*", resolvedPath);

        path = "%ProgramFiles(x86)%\\*";
        resolvedPath = envPathsResolver.resolvePath(path);
        assertEquals("C:\\Program Files (x86)\\*", resolvedPath);
    }

    @Test
    public void resolvePath_MultipleEnvVars() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String path = "%ProgramFiles%\\%ProgramFiles%\\*";
        String resolvedPath = envPathsResolver.resolvePath(path);
        // The finder returns ProgramFiles twice with a backslash match between them.
        // String.replace rewrites both occurrences on the first pass, so the second pass finds
        // nothing left to replace.
        assertEquals("C:\\Program Files\\C:\\Program Files\\*", resolvedPath);
    }

    @Test
    public void resolvePath_NoMatch() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String path = "%DummyVar%\\*";
        String resolvedPath = envPathsResolver.resolvePath(path);
        // An unset variable leaves its token, % signs included, unchanged in the result.
        assertEquals("%DummyVar%\\*", resolvedPath);
    }

    @Test
    public void resolvePath_NoVar() {
        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        String path = "C:\\Program Files (x86)\\*";
        String resolvedPath = envPathsResolver.resolvePath(path);
        assertEquals("C:\\Program Files (x86)\\*", resolvedPath);
    }

    @Test
    public void resolveIncludePathsTest() {
        SoftwareIncludePath softwareIncludePath1 = new SoftwareIncludePath();
        softwareIncludePath1.setRecursive(true);
        softwareIncludePath1.setUnconditionally(false);
        softwareIncludePath1.setValue("%ProgramFiles%\\*");

        SoftwareIncludePath softwareIncludePath2 = new SoftwareIncludePath();
        softwareIncludePath2.setRecursive(true);
        softwareIncludePath2.setUnconditionally(false);
        softwareIncludePath2.setValue("%ProgramFiles(x86)%\\*");

        SoftwareIncludePath softwareIncludePath3 = new SoftwareIncludePath();
        softwareIncludePath3.setRecursive(true);
        softwareIncludePath3.setUnconditionally(false);
        // A path without tokens is not rewritten, so setValue is never called for this entry.
        softwareIncludePath3.setValue("C:\\*");

        List<SoftwareIncludePath> include = new ArrayList<>();
        include.add(softwareIncludePath1);
        include.add(softwareIncludePath2);
        include.add(softwareIncludePath3);

        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        envPathsResolver.resolveIncludePaths(include);

        List<String> result = new ArrayList<>();

        for (SoftwareIncludePath includePath: include) {
            result.add(includePath.getValue());
        }

        assertEquals(3, result.size());
        assertTrue(result.contains("C:\\Program Files\\*"));
        assertTrue(result.contains("C:\\Program Files (x86)\\*"));
        // The list keeps its three entries in place; only the values of the first two change.
        assertTrue(result.contains("C:\\*"));
    }

    @Test
    public void resolveExcludePathsTest() {
        Set<String> exclude = new HashSet<>();
        exclude.add("%ProgramFiles%\\*");
        exclude.add("%ProgramFiles(x86)%\\*");
        exclude.add("C:\\*");

        EnvPathsResolver envPathsResolver = new EnvPathsResolver();
        envPathsResolver.resolveExcludePaths(exclude);

        // Resolved values replace their originals only after the iteration over the set ends, so
        // the set keeps three entries because no two paths resolve to the same string.
        assertEquals(3, exclude.size());
        assertTrue(exclude.contains("C:\\Program Files\\*"));
        assertTrue(exclude.contains("C:\\Program Files (x86)\\*"));
        assertTrue(exclude.contains("C:\\*"));
    }
}
