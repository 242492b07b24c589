package se.quavetia.common.handlers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import se.quavetia.common.logging.SnowLogger;

/**
 * Reads an Oracle oratab file, where each line reads {@code SID:ORACLE_HOME:Y|N} and lines
 * starting with "#" are comments.
 */
public class Oratab {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(Oratab.class.getName());
	private static final String DEFAULT_ORATAB = "/etc/oratab";

	// SID is key, Oracle home is value, in file order.
	private final Map<String, String> homes = new LinkedHashMap<String, String>();

	/**
	 * Reads the entries of an oratab file. A file that can't be read gives no entries.
	 * 
	 * @param path The oratab file, or null for the system's default oratab.
	 */
	public void read(String path) {
		String oratabFile = (path == null) ? DEFAULT_ORATAB : path;
		LOGGER.finest("Reading oratab: " + oratabFile);
		try {
			BufferedReader reader = new BufferedReader(new FileReader(oratabFile));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					// split drops trailing empty strings, so "orcl:" yields one field and is
					// skipped. A third Y or N field is never read.
					String[] fields = line.split(":");
					// The first entry for a SID wins.
					if (fields.length >= 2 && !this.homes.containsKey(fields[0].trim())) {
						// Keys are compared case-sensitively here, so "ORCL" and "orcl" are both
						// stored. Lookup ignores case and walks in file order, so the earlier line
						// is the one returned.
						this.homes.put(fields[0].trim(), fields[1].trim());
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			// Entries read before the error stay in the map. Calling read again adds to the same
			// map.
			LOGGER.finer("Could not read oratab: " + oratabFile + " " + e.getMessage());
		}
	}

	/**
	 * Returns the Oracle home of an instance. The SID is compared without regard to case.
	 * 
	 * @param sid The SID of the instance.
	 * @return The Oracle home, or null if the SID isn't in the oratab.
	 */
	public String getHomeFromInstance(String sid) {
		for (Map.Entry<String, String> entry : this.homes.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(sid)) {
				return entry.getValue();
			}
		}
		return null;
	}
}
