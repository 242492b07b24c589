/*
 * Stand-in for the cmdparser4j command-line parser, which no package registry serves.
 * Written for this project from its callers; it holds only the members the project uses.
 */
package cmdparser4j;

import java.util.ArrayList;
import java.util.List;

/**
 * One argument that {@link CmdParser4J#accept(String)} knows, set up by chained calls.
 */
public class Argument {

	final String name;
	final List<String> aliases = new ArrayList<String>();
	final List<String> blockers = new ArrayList<String>();
	String description = "";
	int minCount = 0;
	int maxCount = 0;

	Argument(String name) {
		this.name = name;
	}

	/**
	 * The argument is a flag that takes no value.
	 */
	public Argument asSingleBoolean() {
		return asString(0, 0);
	}

	/**
	 * The argument takes exactly count values.
	 */
	public Argument asString(int count) {
		return asString(count, count);
	}

	/**
	 * The argument takes at least min and at most max values.
	 */
	public Argument asString(int min, int max) {
		minCount = min;
		maxCount = max;
		return this;
	}

	public Argument withAlias(String alias) {
		aliases.add(alias);
		return this;
	}

	/**
	 * The parse fails when this argument and the other one are both given.
	 */
	public Argument blockedBy(String other) {
		blockers.add(other);
		return this;
	}

	public Argument describedAs(String text) {
		description = text;
		return this;
	}

	boolean answersTo(String arg) {
		return name.equals(arg) || aliases.contains(arg);
	}
}
