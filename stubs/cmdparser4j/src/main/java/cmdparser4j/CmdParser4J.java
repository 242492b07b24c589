/*
 * Stand-in for the cmdparser4j command-line parser, which no package registry serves.
 * Written for this project from its callers; it holds only the members the project uses.
 */
package cmdparser4j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a command line against the arguments registered with {@link #accept(String)}.
 */
public class CmdParser4J {

	private final IParseResult parseResult;
	private final Map<String, Argument> arguments = new LinkedHashMap<String, Argument>();
	private final Map<String, List<String>> found = new LinkedHashMap<String, List<String>>();

	public CmdParser4J(IParseResult parseResult) {
		this.parseResult = parseResult;
	}

	public Argument accept(String name) {
		Argument argument = new Argument(name);
		arguments.put(name, argument);
		return argument;
	}

	/**
	 * Parses the command line; a failure is told to the IParseResult.
	 *
	 * @return false for an unknown argument, an argument short of values, or two arguments that
	 *         block each other
	 */
	public boolean parse(String... args) {
		found.clear();
		List<String> unknown = new ArrayList<String>();
		boolean ok = true;

		for (int i = 0; i < args.length; i++) {
			Argument argument = find(args[i]);
			if (argument == null) {
				unknown.add(args[i]);
				continue;
			}
			List<String> values = new ArrayList<String>();
			while (values.size() < argument.maxCount && i + 1 < args.length && find(args[i + 1]) == null) {
				values.add(args[++i]);
			}
			if (values.size() < argument.minCount) {
				parseResult.failedToParse("Not enough parameters for argument '" + argument.name + "': expected "
						+ argument.minCount + ", got " + values.size());
				ok = false;
			}
			found.put(argument.name, values);
		}

		if (!unknown.isEmpty()) {
			parseResult.failedToParse("Unknown arguments on the command line: " + unknown);
			ok = false;
		}

		for (String name : found.keySet()) {
			for (String blocker : arguments.get(name).blockers) {
				if (found.containsKey(blocker)) {
					parseResult.failedToParse("Argument '" + name + "' cannot be used with '" + blocker + "'");
					ok = false;
				}
			}
		}
		return ok;
	}

	private Argument find(String arg) {
		for (Argument argument : arguments.values()) {
			if (argument.answersTo(arg)) {
				return argument;
			}
		}
		return null;
	}

	/**
	 * @return the first value of the argument, or null when it was not given
	 */
	public String getString(String name) {
		return getString(name, 0);
	}

	/**
	 * @return the value at index of the argument, or null when there is no such value
	 */
	public String getString(String name, int index) {
		List<String> values = found.get(name);
		return values != null && index < values.size() ? values.get(index) : null;
	}

	/**
	 * @return whether the argument was given
	 */
	public boolean getBool(String name) {
		return found.containsKey(name);
	}

	/**
	 * Hands every argument, in the order accepted, to the formatter.
	 */
	public void getUsage(IUsageFormatter formatter) {
		for (Argument argument : arguments.values()) {
			formatter.prepareNonMandatory(argument.name, argument.minCount != argument.maxCount, argument.maxCount,
					argument.aliases, new ArrayList<String>(), argument.description);
		}
	}
}
