/*
 * Stand-in for the cmdparser4j command-line parser, which no package registry serves.
 * Written for this project from its callers; it holds only the members the project uses.
 */
package cmdparser4j;

/**
 * Receives what the parser has to say about a failed parse.
 */
public interface IParseResult {

	/**
	 * Called by the parser with one message for each reason a parse failed.
	 */
	void failedToParse(String message);

	/**
	 * @return every message given so far, one per line, or an empty string when there is none
	 */
	String getParseResult();
}
