package se.quavetia.platformspecific.windows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import se.quavetia.common.logging.SnowLogger;

public final class RuntimeStreamer {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(RuntimeStreamer.class.getName());

	private RuntimeStreamer() {
	}

	/**
	 * Runs a command and returns what it wrote, standard output and standard error together, one
	 * line per output line. The exit value is not checked, so callers look at the output.
	 */
	public static String execute(String[] cmd) throws IOException {
		LOGGER.finer("Executing system command: " + Arrays.toString(cmd));

		ProcessBuilder processBuilder = new ProcessBuilder(cmd);
		// Merging standard error into standard output means only one stream has to be drained, so
		// the process can't stall on an unread error pipe.
		processBuilder.redirectErrorStream(true);
		Process process = processBuilder.start();

		StringBuilder output = new StringBuilder();
		// Output is decoded with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				output.append(line).append(System.lineSeparator());
			}
		}
		finally {
			reader.close();
		}

		try {
			// Waits only after all output has been read. The exit value is logged, not returned.
			LOGGER.finer("Returned from system: " + process.waitFor());
		}
		catch (InterruptedException e) {
			// After an interrupt the output read so far is still returned.
			LOGGER.warning("Command got interrupted and couldn't finish. " + e.getMessage());
		}

		return output.toString();
	}

}
