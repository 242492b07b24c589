/*
 * Stand-in for the cmdparser4j command-line parser, which no package registry serves.
 * Written for this project from its callers; it holds only the members the project uses.
 */
package cmdparser4j;

/**
 * Writes each parse failure to standard output as it is reported and keeps it for
 * {@link #getParseResult()}.
 */
public class SystemOutputParseResult implements IParseResult {

	private final StringBuilder result = new StringBuilder();

	@Override
	public void failedToParse(String message) {
		System.out.println(message);
		result.append(message).append(System.lineSeparator());
	}

	@Override
	public String getParseResult() {
		return result.toString();
	}
}
