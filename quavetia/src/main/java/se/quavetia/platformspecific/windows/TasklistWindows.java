/*
 * Lists Oracle instances by running tasklist for oracle.exe in CSV form with service names, then
 * taking each process's service column.
 */
package se.quavetia.platformspecific.windows;

import java.util.ArrayList;
import java.util.List;

import se.quavetia.common.SystemHelper;
import se.quavetia.common.logging.SnowLogger;

public final class TasklistWindows {

	private static final SnowLogger LOGGER = SnowLogger.getLogger(TasklistWindows.class.getName());

	private TasklistWindows() {
	}

	public static List<String> getInstancesFromTasklist() throws Exception {
		List<String> cmd = new ArrayList<>();
		cmd.add("cmd.exe");
		cmd.add("/C");
		cmd.add("tasklist /SVC /FI \"IMAGENAME eq oracle.exe\" /FO CSV");

		List<String> commandResults = SystemHelper.executeCommandReturnValues(cmd);

		List<String> instances = new ArrayList<>();
		// The first row is the CSV header, so it is skipped.
		boolean notFirst = false;
		for(String resultLine : commandResults) {
			if(notFirst && resultLine != null) {
				// Column 2 is the services column; the image name and PID come first.
				String[] splitAnswer = resultLine.split(",");
				//remove quotes
				String instance = splitAnswer[2].replaceAll("\"", "");
				// After the quotes are removed, this turns a service such as OracleServiceORCL
				// into ORCL.
				instance = instance.replaceAll("OracleService", "");
				instances.add(instance);
			}
			else {
				notFirst = true;
			}
		}

		LOGGER.finer("Command 'tasklist' run and parsed.");

		return instances;
	}

}
