/*
 * Stand-in for the cmdparser4j command-line parser, which no package registry serves.
 * Written for this project from its callers; it holds only the members the project uses.
 */
package cmdparser4j;

import java.util.List;

/**
 * Renders a usage text; {@link CmdParser4J#getUsage(IUsageFormatter)} hands it every argument.
 */
public interface IUsageFormatter {

	void prepareMandatory(String primaryName, boolean hasVariableParameterCount, int maxArgumentCount, List<String> aliases, List<String> dependencies, String description);

	void prepareNonMandatory(String primaryName, boolean hasVariableParameterCount, int maxArgumentCount, List<String> aliases, List<String> dependencies, String description);
}
