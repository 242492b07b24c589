package se.quavetia.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.handlers.UnixShellHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.unix.commands.UnixCommand;
import se.quavetia.platformspecific.unix.commands.UnixCommandTest;

/**
 * This class intends to simplify the handling of system commands.
 */

public final class SystemHelper {
	private static final int EXIT_EXCEPTION_VALUE = 99;
	private static Boolean isSuperUser = null;
	private static int exitValue;
	private static String errorInfo;

	/**
	 * The system directories. A list of system directories where most known commands are located.
	 */
	public static final String[] SYSTEM_DIRECTORIES = new String[] { "/sbin/", "/bin/", "/usr/sbin/", "/usr/bin/" };
	static final SnowLogger LOGGER = SnowLogger.getLogger(SystemHelper.class.getName());

	private SystemHelper() {
	};

	/**
	 * Executes a command and returns the output line with the given line number.
	 * 
	 * @param commands
	 *            the commands
	 * @param lineNumber
	 *            the line number
	 * @return the output line at the specified line number
	 * @throws IOException
	 *             if the line can't be read or the exit value is not 0
	 */
	public static String executeCommandReturnValue(final List<String> commands, final int lineNumber) throws IOException {
		return executeCommandReturnValue(commands, lineNumber, null);
	}
	
	public static String getFilteredCommand(final String commands){
		return commands.replaceAll("(.*sqlplus.*/)([^\"@]*)(.*)", "$1*****$3");
	}

	/**
	 * Executes a command and returns the output line with the given line number.
	 * 
	 * @param commands
	 *            the command
	 * @param lineNumber
	 *            the line number
	 * @param commandInputString
	 *            the command input string
	 * @return the output line at the given line number
	 * @throws IOException
	 *             if the line can't be read or the exit value is not 0
	 */
	public static String executeCommandReturnValue(final List<String> commands, final int lineNumber, final String commandInputString)
			throws IOException {
		if (lineNumber <= 0) {
			throw new IOException("Line number must be greater than 0.");
		}
		String output = null;
		SystemCommandExecutor executor = new SystemCommandExecutor(commands);
		executor.executeCommand();
		if (commandInputString != null) {
			executor.writeToOutput(commandInputString);
		}
		// Reads and discards lines 1 to lineNumber-1 and keeps the last line read. The output is
		// not drained past lineNumber before the exit value is requested.
		for (int i = 1; i <= lineNumber; i++) {
			output = executor.readLine();
			LOGGER.finest("Output: " + output);
			if (output == null) {
				executor.close();
				throw new IOException("Line of information couldn't be found.");
			}
		}
		// Stays 1 if the wait is interrupted, so an interrupted run ends in the IOException below.
		int exitValue = 1;
		try {
			exitValue = executor.getExitValue();
		} catch (InterruptedException e) {
			LOGGER.warning("Execution interrupted " + commands.toString(), e);
		}
		executor.close();
		if (exitValue != 0) {
			throw new IOException("Could not execute command as planned.");
		}
		return output;
	}

	/**
	 * Executes a command where it is expected that a lot of information is
	 * returned in a value=text format. <br>
	 * The output must have one entry per line and a known delimiter separating
	 * identifier and value.
	 * 
	 * @param commands
	 *            the commands
	 * @param delimiter
	 *            the delimiter
	 * @param toLower
	 *            set to true to make all information lower case.
	 * @param expectedExitValues
	 *            List<int> with all allowed exitValues
	 * @return the list of values
	 * @throws IOException
	 *             if the exit value is not one of the allowed exit values.
	 */
	public static List<Map<String, String>> executeCommandReturnListOfValues(final List<String> commands,
			final String delimiter, final boolean toLower, final List<Integer> expectedExitValues) throws IOException {
		String output = null;
		SystemCommandExecutor executor = new SystemCommandExecutor(commands);
		executor.executeCommand();
		output = executor.readLine();
		List<Map<String, String>> blocks = new ArrayList<Map<String, String>>();
		Map<String, String> block = new HashMap<String, String>();
		while (output != null) {
			LOGGER.finest("Output: " + output);
			// These two header prefixes start a new record block. The map built so far is closed,
			// so repeated keys from the next block do not overwrite the previous one.
			if (output.startsWith("ID    SIZE TYPE") || output.startsWith("Handle 0")) {
				if (block.size() > 0) {
					blocks.add(block);
					block = new HashMap<String, String>();
				}
			}
			Map<String, String> elementPair = divideStringToElement(output, delimiter);
			if (elementPair != null) {
				for (String elementKey : elementPair.keySet()) {
					String finalElementKey = null;
					String finalElementValue = null;
					if (toLower) {
						finalElementValue = elementPair.get(elementKey).toLowerCase();
						finalElementKey = elementKey.toLowerCase();
					} else {
						finalElementValue = elementPair.get(elementKey);
						finalElementKey = elementKey;
					}
					block.put(finalElementKey, finalElementValue);
				}
			}
			output = executor.readLine();
		}
		String errorInfo = executor.getErrorInformation();
		// This writes the class-wide exitValue rather than a local one, so a later getExitValue()
		// call reports this command's result.
		exitValue = EXIT_EXCEPTION_VALUE;
		try {
			exitValue = executor.getExitValue();
		} catch (InterruptedException e) {
			LOGGER.warning("Command got interrupted and couldn't finnish." + e.getMessage());
		}
		executor.close();
		LOGGER.finer("Returned from system: " + exitValue);

		// The check happens before the last block is added. On an unexpected exit code, nothing
		// gathered so far is returned.
		if (!expectedExitValues.contains(exitValue)) {
			throw new IOException("Could not execute command. " + errorInfo);
		}
		// The last block has no header after it to trigger its flush, so it is added here. Output
		// with no parsable line gives an empty list.
		if (block.size() > 0) {
			blocks.add(block);
		}
		return blocks;
	}

	/**
	 * Executes a system command and returns the values in a list of strings.
	 * Each string represents a detail/line in the result. <br>
	 * No content manipulation is made.
	 * 
	 * @param commands
	 *            the command
	 * @return the list of values
	 * @throws IOException
	 *             if exit value is not 0.
	 */
	public static List<String> executeCommandReturnValues(final List<String> commands) throws IOException {
		final HashMap<String, String> noExtra = new HashMap<String, String>();
		return executeCommandReturnValues(commands, noExtra);
	}

	/**
	 * Executes a system command and returns the values in a list of strings.
	 * Each string represents a detail/line in the result. <br>
	 * No content manipulation is made.
	 * 
	 * @param commands
	 *            the command
	 * @param extraEnvironment
	 *            - environment variables that will be added to existing to come up with environment
	 * @return the list of values
	 * @throws IOException
	 *             if exit value is not 0.
	 */
	public static List<String> executeCommandReturnValues(final List<String> commands, final HashMap<String, String> extraEnvironment)
			throws IOException {
		List<String> output = new ArrayList<String>();
		SystemCommandExecutor executor = new SystemCommandExecutor(commands);
		executor.executeCommand(extraEnvironment);

		String readLine = executor.readLine();
		// The first line is added even when it is null, so a command with no output returns a list
		// holding one null entry. Later lines are added only when they are non-null.
		output.add(readLine);
		while (readLine != null) {
			LOGGER.finest("Output: " + readLine);
			readLine = executor.readLine();
			if (readLine != null) {
				output.add(readLine);
			}
		}
		final String error = executor.getErrorInformation();
		// Starts at 99 so that an interrupted wait is treated as a failure below.
		int exitValue = EXIT_EXCEPTION_VALUE;
		try {
			exitValue = executor.getExitValue();
		} catch (InterruptedException e) {
			LOGGER.warning("Command got interrupted and couldn't finnish." + e.getMessage());
		}
		executor.close();
		if (exitValue != 0) {
			throw new IOException("Could not execute system command as planned. " + error);
		}
		return output;
	}

	/**
	 * Executes a system command and returns all content as a single String. <br>
	 * No content manipulation is made.
	 * 
	 * @param commands
	 *            the command
	 * @return the command output
	 * @throws IOException
	 *             if exit value is not 0
	 */
	public static String executeCommandReturnValuesAsString(final List<String> commands) throws IOException {
		return executeCommandReturnValuesAsString(commands, null);
	}

	/**
	 * Executes a system command and returns all content as a single String. <br>
	 * No content manipulation is made.
	 * 
	 * @param commands
	 *            the command
	 * @param commandInputString
	 *            the command input string
	 * @return the command output
	 * @throws IOException
	 *             if exit value is not 0
	 */
	public static String executeCommandReturnValuesAsString(final List<String> commands, final String commandInputString)
			throws IOException {

		LOGGER.finer("Executing system command: " + getFilteredCommand(commands.toString()));

		SystemCommandExecutor executor = new SystemCommandExecutor(commands);
		executor.executeCommand();
		if (commandInputString != null) {
			executor.writeToOutput(commandInputString);
		}

		String output = executor.readAllInfo();
		LOGGER.finest("Output: " + output);

		String errorInfo = executor.getErrorInformation();
		// In mockup mode, stderr is ignored so that stubbed runs never append error text to
		// messages.
		if (SnowConfigHandler.getHandler().isMockup()) {
			errorInfo = "";
		}

		int exitValue = EXIT_EXCEPTION_VALUE;
		try {
			exitValue = executor.getExitValue();
		} catch (InterruptedException e) {
			LOGGER.warning("Command got interrupted and couldn't finnish." + e.getMessage());
		} 
		executor.close();

		if (exitValue != 0) {
			throw new IOException("Could not execute command as planned. (" + exitValue + ") " + errorInfo.trim());
		} else {
			if (errorInfo.length() > 0) {
				LOGGER.finest("ErrorInformation:'" + errorInfo.trim() + "'");
			}
		}

		return output;
	}

	/**
	 * Executes a command and returns only the exit value. <br>
	 * No content manipulation is made.
	 * 
	 * @param commands
	 *            the command
	 * @return the exit value
	 * @throws IOException
	 *             is thrown if the error stream or output stream got problems.
	 */
	public static int executeCommandReturnExitValue(final List<String> commands) throws IOException {
		// Returns the exit value stored in the static field by the call, so concurrent callers can
		// overwrite each other's result.
		executeCommandStoreValue(commands, null);
		return exitValue;
	}



	/**
	 * Executes a system command, waits for it to exit and stores the exit
	 * value and error information.
	 * 
	 * @param commands
	 *            the command
	 * @param commandInputString
	 *            the command input string
	 * @throws IOException
	 *             is thrown if the error stream or output stream got problems.
	 */
	public static void executeCommandStoreValue(final List<String> commands, final String commandInputString) throws IOException {
		executeCommandStoreValue(commands, commandInputString, true);
	}

	/**
	 * Executes a system command and, if requested, stores the exit value and
	 * error information.
	 * 
	 * @param commands
	 *            the command
	 * @param commandInputString
	 *            the command input string
	 * @param waitForExit
	 *            the wait for exit
	 * @throws IOException
	 *             if the command couldn't be executed
	 */
	public static void executeCommandStoreValue(final List<String> commands, final String commandInputString, final boolean waitForExit)
			throws IOException {

		SystemCommandExecutor executor = new SystemCommandExecutor(commands);
		executor.executeCommand();
		if (commandInputString != null) {
			executor.writeToOutput(commandInputString);
		}

		// With waitForExit false, the executor is neither waited on nor closed, and the stored
		// exitValue and errorInfo keep the values from the previous call.
		if (waitForExit) {
			errorInfo = executor.getErrorInformation();
			if (SnowConfigHandler.getHandler().isMockup()) {
				errorInfo = "";
			}
			exitValue = EXIT_EXCEPTION_VALUE;
			try {
				exitValue = executor.getExitValue();
			} catch (InterruptedException e) {
				LOGGER.warning("Command got interrupted and couldn't finnish." + e.getMessage());
			}
			executor.close();

			if (errorInfo.length() > 0) {
				LOGGER.finest("ErrorInformation:'" + errorInfo.trim() + "'");
			}
		}
	}

	/**
	 * Executes a command without focusing on the output.
	 * 
	 * @param commands
	 *            the command
	 * @throws IOException
	 *             if exit value is not 0.
	 */
	public static void executeCommand(final List<String> commands) throws IOException {
		if (commands == null || commands.size() == 0) {
			throw new NullPointerException("Commands must be given.");
		}

		executeCommandReturnValuesAsString(commands);
	}

	/**
	 * Translates a value like 165 MB or 1.5 GB into a long unit value. <br>
	 * E.g. 165 MB will be translated to a long value of <br>
	 * 165 * 1024 * 1024 <br>
	 * If the translation can't be made a null value is returned.
	 * 
	 * @param identifier
	 *            a known String identifier that is known in the allElements
	 *            map.
	 * @param allElements
	 *            the all elements
	 * @return the memory size from token
	 */
	public static Long getMemorySizeFromToken(final String identifier, final Map<String, String> allElements) {
		// Expects at least two whitespace-separated tokens, the number and then the unit.
		// Scanner.next throws if either token is missing.
		Scanner scanner = new Scanner(allElements.get(identifier));
		String amount = scanner.next();
		String unit = scanner.next().toLowerCase();
		Long bytes = getMemorySizeFromString(amount, unit);
		scanner.close();
		return bytes;
	}

	/**
	 * Returns a translation of a given memory size and multiplication value.
	 * 
	 * @param amount
	 *            the amount
	 * @param unit
	 *            the unit for the memory value.
	 * @return the null if the translation can't be done.
	 */
	public static Long getMemorySizeFromString(final String amount, final String unit) {
		Long bytes = null;
		float memoryValue = 0;
		if (amount != null && amount.length() > 0) {
			try {
				memoryValue = Float.parseFloat(amount);
				// This is the value returned when the multiplier is missing or not recognised: the
				// plain number, floored. For example, "1.5" with "tb" gives 1.
				bytes = (long) Math.floor(memoryValue);
				boolean unitError = true;
				if (unit != null && unit.length() > 0) {
					String unitLower = unit.toLowerCase();
					unitError = false;
					// Kilobytes are checked first, then megabytes, then gigabytes, using substring
					// matching. For example, "165 MB" gives 165 * 1024 * 1024 = 173,015,040. The
					// float multiplication loses precision for large values.
					if (unitLower.contains("kb") || unitLower.contains("kilobytes")) {
						memoryValue = memoryValue * ByteUnit.KILO;
					} else if (unitLower.contains("megabytes") || unitLower.contains("mb")) {
						memoryValue = memoryValue * ByteUnit.KILO * ByteUnit.KILO;
					} else if (unitLower.contains("gigabytes") || unitLower.contains("gb")) {
						memoryValue = memoryValue * ByteUnit.KILO * ByteUnit.KILO * ByteUnit.KILO;
					} else {
						unitError = true;
					}
				}
				if (unitError) {
					LOGGER.warning("Could not translate multiplyer in '" + amount + "' - '" + unit + "'.");
				} else {
					// The float result is floored. For example, 1.5 GB gives 1,610,612,736.
					bytes = (long) Math.floor(memoryValue);
				}
			} catch (NumberFormatException e) {
				LOGGER.warning("Could not translate '" + amount + "' - '" + unit + "' into a memory value.");
			}
		}
		return bytes;
	}

	/**
	 * Divide string to element.
	 * 
	 * @param input
	 *            the input line to divide
	 * @param delimiter
	 *            the delimiter for the incoming information. Only the first
	 *            occurrence will be used.
	 * @return the map with one element. Null if no elements could be found.
	 */
	public static Map<String, String> divideStringToElement(final String input, final String delimiter) {
		final String trimmedInput = input.trim();
		// Every literal "null" substring in the line is replaced with "end: 00" before the split.
		// This can add a ':' and affect how the line is divided.
		Pattern p = Pattern.compile("null");
		Matcher m2 = p.matcher(trimmedInput);
		final String nullSeparatedInput = m2.replaceAll("end: 00");
		// The delimiter is a regex, not a literal. Only the first occurrence is used: "a=b=c"
		// gives a -> b=c.
		final String[] elements = nullSeparatedInput.split(delimiter, 2);
		if (elements.length > 1) {
			Map<String, String> elementsMap = new HashMap<String, String>(elements.length);
			String element = elements[0];
			if (element == null) {
				element = "null";
			}
			String value = elements[1];
			if (value == null) {
				value = "null";
			}
			elementsMap.put(element.trim(), value.trim());
			return elementsMap;
		} else {
			return null;
		}
	}

	/**
	 * Extracts the matched value for a specific matching pattern. <br>
	 * If a match is made the first subgroup will be selected. If the pattern
	 * has no groups the whole match is used. The number of occurrences is
	 * counted.
	 * 
	 * @param information
	 *            the information to find a pattern from
	 * @param patternValue
	 *            the specific pattern that should be looked for
	 * @return the matched value and the number of occurrences
	 */
	public static MatchedValue extractMatchedValue(final String information, final String patternValue) {
		return extractMatchedValue(information, patternValue, 1);
	}

	/**
	 * Extracts the matched value for a specific matching pattern. <br>
	 * If a match is made the given subgroup will be selected. If the pattern
	 * has no groups the whole match is used. The number of occurrences is
	 * counted.
	 * 
	 * @param information
	 *            the information to find a pattern from
	 * @param patternValue
	 *            the specific pattern that should be looked for
	 * @param group
	 *            the group number that should be copied as matched value.
	 * @return the matched value and the number of occurrences
	 */
	public static MatchedValue extractMatchedValue(final String information, final String patternValue, final int group) {
		MatchedValue mv = new MatchedValue();
		Pattern pattern = Pattern.compile(patternValue);
		Matcher matcher = pattern.matcher(information);
		while (matcher.find()) {
			int groupCount = matcher.groupCount();
			if (groupCount > 0) {
				// When there are several matches, the last one wins. The count holds the total
				// number of matches.
				mv.setValue(matcher.group(group));
			} else {
				mv.setValue(matcher.group());
			}
			mv.countUp();
		}
		return mv;
	}

	/**
	 * Returns the complete file content.
	 * 
	 * @param filename
	 *            the filename of the file to read.
	 * @return the file content or null if no content could be found.
	 */
	public static String getFileContent(final String filename) {
		String fileContent = null;
		String fileToRead = filename;
		if (SnowConfigHandler.getHandler().isMockup()) {
			fileToRead = getMockupFileName(filename);
		}
		try {
			Scanner scanner = new Scanner(new File(fileToRead));
			// "\\Z" makes the whole file a single token. An empty file leaves the content null.
			scanner.useDelimiter("\\Z");
			if (scanner.hasNext()) {
				fileContent = scanner.next();
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			LOGGER.finer("Couldn't find file: " + fileToRead);
		}
		return fileContent;
	}

	/**
	 * Returns the file content as a key value pair map. <br>
	 * Every line is split up according to the delimiter. First occurrence of
	 * delimiter will be used.
	 * 
	 * @param filename
	 *            the filename to read.
	 * @param delimiter
	 *            the delimiter to use to divide key value pair.
	 * @return the map describing the file.
	 * @throws FileNotFoundException
	 *             if the file couldn't be found.
	 */
	public static Map<String, String> getFileContentAsMap(final String filename, final String delimiter) throws FileNotFoundException {
		Map<String, String> returnMap = new HashMap<String, String>();
		String fileToRead = filename;
		if (SnowConfigHandler.getHandler().isMockup()) {
			fileToRead = getMockupFileName(filename);
		}
		Scanner scanner = new Scanner(new File(fileToRead));
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();
			Map<String, String> newMap = divideStringToElement(line, delimiter);
			if (newMap != null) {
				// A later line with the same key overwrites an earlier one.
				returnMap.putAll(newMap);
			}
		}
		scanner.close();
		LOGGER.finer("File read: " + filename);
		return returnMap;
	}

	/**
	 * When the mockup flag is set. <br>
	 * The command is to be translated into a file name.
	 * 
	 * @param command
	 *            the command is used as file name. Slashes are replace with '_'
	 * @return the mockup file name
	 */
	public static String getMockupFileName(final String command) {

		if (command == null) {
			throw new NullPointerException("Command can't be null.");
		}
		return "mockfiles" + File.separator + "mockfile_" + OSInfo.getOperatingSystem().toLowerCase() + "_"
				+ command.replaceAll("/", "_").replaceAll("([^a-zA-Z0-9_/])", "");
	}

	/**
	 * Convert from String to XMLGregorianCalendar. <br>
	 * This for convenient use within the data model.
	 * 
	 * @param stringDate
	 *            the date as a string
	 * @param dateFormat
	 *            the dateFormat according to SimpleDateFormat
	 * @return the xML gregorian calendar
	 */
	public static XMLGregorianCalendar convertStringDateToXML(final String stringDate, final String dateFormat) {
		if (stringDate == null || stringDate.length() == 0 || dateFormat == null || dateFormat.length() == 0) {
			throw new NullPointerException("Date or format can't be null or empty.");
		}

		DateFormat df = new SimpleDateFormat(dateFormat, Locale.US);
		XMLGregorianCalendar returnDate = null;
		try {
			Date pDate = df.parse(stringDate);
			GregorianCalendar gCal = new GregorianCalendar();
			// The parsed instant is moved into a calendar in the default time zone. That zone's
			// offset ends up in the XML value.
			gCal.setTimeInMillis(pDate.getTime());
			returnDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);
		} catch (Exception e) {
			LOGGER.warning("Couldn't parse date", e);
		}
		return returnDate;
	}

	/**
	 * Executes a command where it is expected that a lot of information is
	 * returned in a value=text format. <br>
	 * The output must have one entry per line and a known delimiter separating
	 * identifier and value.
	 * 
	 * @param commands
	 *            the commands
	 * @param delimiter
	 *            the delimiter
	 * @return the list of values
	 * @throws IOException
	 *             if no values are returned.
	 */
	public static Map<String, String> executeCommandReturnValues(final List<String> commands, final String delimiter) throws IOException {
		List<Integer> exitCodes = new ArrayList<Integer>();
		exitCodes.add(0);
		List<Map<String, String>> allRowValues = executeCommandReturnListOfValues(commands, delimiter, false, exitCodes);
		// Only the first record block is returned, and a command with no parsable output is
		// treated as an error.
		if (allRowValues.size() == 0) {
			throw new IOException("Command ' + " + commands + "' couldn't get any information.");
		} else {
			return allRowValues.get(0);
		}
	}

	/**
	 * Helper that interacts with a Unix system. This for the chmod command.
	 * 
	 * @param filePath
	 *            the file path
	 * @param attributes
	 *            the attributes
	 * @param filepattern
	 *            the filepattern
	 * 
	 * @throws IOException
	 *             Notifies that an IO error has occurred
	 */
	public static void chmod(final String filePath, final String attributes, final String filepattern) throws IOException {
		List<String> commands = new ArrayList<String>();
		UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
		commands.add(ush.getUnixShell());
		commands.add(ush.getShellCommandStartParameter());
		try {
			// filepattern is appended directly to filePath with no separator between them. The
			// line is run through the shell, so the arguments are subject to shell parsing.
			commands.add(UnixCommand.getCommand("chmod") + " " + attributes + " " + filePath + filepattern);
		} catch (CommandNotFoundException e) {
			LOGGER.warning("Command " + commands.toString() + " not found", e);
			throw new IOException(e);
		}
		executeCommand(commands);
	}

	/**
	 * Helper that interacts with a Unix system. This for the ls command.
	 * 
	 * @param filePath
	 *            the file path
	 * @param attributes
	 *            the attributes
	 * @throws IOException
	 *             Notifies that an IO error has occurred
	 */
	public static void lscmd(final String filePath, final String attributes) throws IOException {
		List<String> commands = new ArrayList<String>();
		UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
		commands.add(ush.getUnixShell());
		commands.add(ush.getShellCommandStartParameter());
		try {
			commands.add(UnixCommand.getCommand("ls") + " " + attributes + " " + filePath);
		} catch (CommandNotFoundException e) {
			LOGGER.warning("Command " + commands.toString() + " not found", e);
			throw new IOException(e);
		}
		executeCommand(commands);
	}

	/**
	 * Helper that interacts with a Unix system. Change directory group owner
	 * ship.
	 * 
	 * @param filePath
	 *            the file path
	 * @param groupName
	 *            the group name
	 * @throws IOException
	 *             Notifies that an IO error has occurred
	 */
	public static void changeDirGroupOwner(final String filePath, final String groupName) throws IOException {
		List<String> commands = new ArrayList<String>();
		UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
		commands.add(ush.getUnixShell());
		commands.add(ush.getShellCommandStartParameter());
		try {
			// "-R" makes the change recursive. groupName is passed as the owner argument as given.
			commands.add(UnixCommand.getCommand("chown") + " -R " + groupName + " " + filePath);
			executeCommand(commands);
		} catch (CommandNotFoundException e) {
			LOGGER.warning("Command " + commands.toString() + " not found", e);
			throw new IOException(e);
		}

	}

	/**
	 * Is used to verify that the current execution user is member of a group.
	 * 
	 * @param groupName
	 *            the group name to find
	 * @return true if the current user is member of a group.
	 * @throws IOException
	 *             if the command is not found
	 */
	public static boolean isMemberOfOSGroup(final String groupName) throws IOException {
		List<String> commands = new ArrayList<String>();
		UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
		commands.add(ush.getUnixShell());
		commands.add(ush.getShellCommandStartParameter());
		try {
			commands.add(UnixCommand.getCommand("groups"));
		} catch (CommandNotFoundException e) {
			LOGGER.warning("Command " + commands.toString() + " not found", e);
			throw new IOException(e);
		}

		String result = SystemHelper.executeCommandReturnValuesAsString(commands);
		// The name is matched as a whole whitespace-separated word, so "adm" does not match
		// "admin".
		Pattern searchPattern = Pattern.compile("(^|\\s)" + Pattern.quote(groupName) + "($|\\s)");
		return searchPattern.matcher(result).find();
	}

	/**
	 * Returns true if the user running this process is superuser.
	 * 
	 * @return true, if is superuser
	 */
	public static boolean isSuperuser() {
		// The result is cached for the life of the class. A failed check leaves it false for good.
		// The lazy fill is not synchronized.
		if (isSuperUser == null) {
			isSuperUser = false;
			if (OSInfo.isWindows()) {
				// windows
				List<String> commands = new ArrayList<String>();
				commands.add("reg");
				commands.add("query");
				// This key is readable only with administrator rights, so exit code 0 is taken to
				// mean administrator.
				commands.add("HKU\\S-1-5-19");
				try {
					int exitValue = executeCommandReturnExitValue(commands);
					if (exitValue == 0) {
						isSuperUser = true;
					}
				} catch (Exception e) {
					LOGGER.warning("'reg query' command could not be performed. " + "You could not be verified to be administrator: "
							+ e.getMessage());
				}
			} else {
				// Unix
				List<String> commands = new ArrayList<String>();
				commands.add("id");
				try {
					String userValue = SystemHelper.executeCommandReturnValue(commands, 1);
					// Only uid 0 counts as superuser, based on the first line of id output.
					if (userValue.toLowerCase().startsWith("uid=0(")) {
						isSuperUser = true;
					}
				} catch (Exception e) {
					LOGGER.warning("'id' command could not be performed. Superuser rights" + " could not be verified. Running in non privileged mode: "
							+ e.getMessage());
				}
			}
		}
		return isSuperUser;
	}

	/**
	 * Gets the file location of a given program using the Unix program "which".
	 * 
	 * @param command
	 *            the command
	 * @return the file path if the command could be used.
	 * @throws IOException
	 *             the iO exception
	 * @throws CommandNotFoundException
	 *             the command not found exception
	 */
	public static String which(final String command) throws IOException, CommandNotFoundException {
		List<String> commands = new ArrayList<String>();
		commands.add("which");
		commands.add(command);
		String returnValue = SystemHelper.executeCommandReturnValue(commands, 1);
		// Some "which" builds print "no <cmd> in ..." and still exit 0. That text is detected here
		// as not found.
		if (returnValue.toLowerCase().contains("no " + command)) {
			LOGGER.finest("Returned from which: '" + returnValue + "'");
			throw new CommandNotFoundException("Couldn't find " + command + " with which.");
		}
		return returnValue;
	}

	/**
	 * Gets the file location of a given program using "which" within the
	 * configured Unix shell.
	 * 
	 * @param command
	 *            the command
	 * @return the file path
	 * @throws Exception
	 *             the exception
	 */
	public static String whichFromSh(final String command) throws Exception {
		List<String> commands = new ArrayList<String>();
		UnixShellHandler ush = SnowConfigHandler.getHandler().getUnixShellHandler();
		commands.add(ush.getUnixShell());
		commands.add(ush.getShellCommandStartParameter());
		commands.add("which " + command);
		LOGGER.finest("Executing system command: " + commands.toString());
		String returnValue = SystemHelper.executeCommandReturnValue(commands, 1);
		if (returnValue.toLowerCase().contains("no " + command)) {
			LOGGER.finest("Returned from which: '" + returnValue + "'");
			throw new CommandNotFoundException("Couldn't find " + command + " with which.");
		}
		return returnValue;
	}

	/**
	 * Use to find a commands location within the system. <br>
	 * Searches well known directories
	 * 
	 * @param command
	 *            the command
	 * @return the command with file path if the command could be found.
	 * @throws CommandNotFoundException
	 *             if the command couldn't be found.
	 */
	public static String findCommandOnSystem(final String command) throws CommandNotFoundException {
		return findCommandOnSystem(command, null);
	}

	/**
	 * Use to find a commands location within the system. <br>
	 * The commands is searched for within the directories listed.
	 * 
	 * @param command
	 *            the command
	 * @param additionalDirectories
	 *            SystemDirectories or additional directories to search in.
	 * @return the command with file path if the command could be found.
	 * @throws CommandNotFoundException
	 *             if the command couldn't be found.
	 */
	public static String findCommandOnSystem(final String command, final String[] additionalDirectories) throws CommandNotFoundException {
		String commandWithPath = null;
		boolean success = false;
		List<String> theSearch = new ArrayList<String>();
		if (additionalDirectories != null) {
			theSearch.addAll(Arrays.asList(additionalDirectories));
		}
		// Caller directories are searched before the system directories, so a caller path wins.
		// Each entry must end with a separator.
		theSearch.addAll(Arrays.asList(SYSTEM_DIRECTORIES));

		for (String directory : theSearch) {
			List<String> commands = new ArrayList<String>();
			try {
				commands.add(UnixCommandTest.getCommand());
				commands.add("-f");
				commandWithPath = directory + command;
				commands.add(commandWithPath);
				// An exit code of 0 from the test command with -f means a regular file exists at
				// that path. Other codes move on to the next directory.
				int ret = SystemHelper.executeCommandReturnExitValue(commands);
				if (ret == 0) {
					success = true;
					break;
				}
			} catch (IOException e) {
				LOGGER.warning("Could not execute " + commands, e);
			}
		}
		if (!success) {
			try {
				LOGGER.finest("Trying which " + command);
				commandWithPath = SystemHelper.which(command);
				success = true;
			} catch (Exception e) {
				LOGGER.warning(command + " failed", e);
			}
		}
		if (!success) {
			throw new CommandNotFoundException("The command file couldn't be found.");
		}
		LOGGER.finest("Command found: " + commandWithPath);
		return commandWithPath;
	}

	/**
	 * Converts a swap value given in kilobytes into bytes.
	 * 
	 * @param memoryValue
	 *            value in kilobytes, optionally suffixed with 'k'.
	 * @return the value in bytes.
	 */
	public static long returnBytesFromSwap(final String memoryValue) {
		// Every 'k' is stripped. A non-numeric remainder throws NumberFormatException. For
		// example, "2048k" gives 2,097,152.
		String memoryValueClean = memoryValue.replace("k", "");
		return Long.valueOf(memoryValueClean) * ByteUnit.KILO;
	}

	/**
	 * Filtered the input string removing all characters under hex 20 (space).
	 * 
	 * @param inputString
	 *            string to be cleaned. If null is sent in this will be return
	 *            as null.
	 * @return the filtered string
	 */
	public static String filterControlCharacters(final String inputString) {
		return filterControlCharacters(inputString, "");
	}

	/**
	 * Filtered the input string removing all characters under hex 20 (space).
	 * 
	 * @param inputString
	 *            string to be cleaned. If null is sent in this will be return
	 *            as null.
	 * @param replacementString
	 *            string to be replace the filtered string with.
	 * @return the filtered string
	 */
	public static String filterControlCharacters(final String inputString, final String replacementString) {
		String result = null;
		if (inputString != null) {
			// Only C0 control characters are affected. DEL (0x7F) and non-ASCII characters are
			// kept.
			result = inputString.replaceAll("[\\x00-\\x1F]", replacementString);
		}
		return result;
	}

	/**
	 * Ensure the superuser priviledge. <br>
	 * On non-windows systems this is always valid and on Windows systems it is
	 * tested if the user is administrator.
	 * 
	 * @throws ExitException
	 *             if the current user is not administrator on Windows.
	 */
	public static void checkForSuperuser() throws ExitException {
		// Root
		if (SystemHelper.isSuperuser()) {
			if (!OSInfo.isWindows()) {
				LOGGER.info("Running as root user.");
			}
		} else {
			if (OSInfo.isWindows()) {
				System.out.println();
				System.out.println("You must run as administrator.");
				throw new ExitException();
			}
		}
	}

	/**
	 * Nano to milliseconds.
	 * 
	 * @param time
	 *            the time to be translated
	 * @return the value in milliseconds
	 */
	public static float nanoToMillis(final long time) {
		// Integer division happens before the float conversion, so this truncates to units of
		// 10,000 ns. Rounding and dividing by 100 then gives milliseconds with two decimals, e.g.
		// 12,345,678 ns -> 1234 -> 12.34 ms.
		float tempTime = time / 10000;
		return Math.round(tempTime) / 100.0F;
	}

	/**
	 * Gets the exit value.
	 * 
	 * @return the exit value
	 */
	public static final int getExitValue() {
		return exitValue;
	}

	/**
	 * Gets the error information.
	 * 
	 * @return the error information
	 */
	public static final String getErrorInfo() {
		return errorInfo;
	}

	/**
	 * Gets the boolean value.
	 * 
	 * @param boolText
	 *            a text to be translated
	 * @return the boolean value as a value.
	 */
	public static boolean getBooleanValue(final String boolText) {
		boolean returnValue = false;
		// The lowercase comparison accepts "TRUE", but "1" must match exactly. A null input
		// throws.
		if (boolText.toLowerCase().equals("true") || boolText.equals("1")) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * Gets the boolean value.
	 * 
	 * @param boolText
	 *            a text to be translated
	 * @param defaultValue
	 *            the default value if the text is null. This value will be
	 *            returned as it is.
	 * @return the boolean value as a value.
	 */
	public static boolean getBooleanValue(final String boolText, final boolean defaultValue) {
		boolean returnValue = defaultValue;
		if (boolText != null) {
			returnValue = SystemHelper.getBooleanValue(boolText);
		}
		return returnValue;
	}

	/**
	 * Used to add sudo before a command if the user does not have root access.
	 * 
	 * @param command
	 *            the command
	 * @throws CommandNotFoundException
	 *             Notifies that a command has not been found
	 */
	public static void prepareCommandToRunAsSU(final List<String> command) throws CommandNotFoundException {
		if (!isSuperuser()) {
			// The arguments are inserted in reverse order so that the command becomes "sudo -S
			// ...". With -S, sudo reads a password from stdin.
			command.add(0, "-S");
			command.add(0, UnixCommand.getCommand("sudo"));
		}
	}

	/**
	 * Execute command via script and return the values as a string
	 * <br>
	 *
	 * @param shell
	 *            the shell
	 * @param command
	 *            the command
	 * @return the values from the command.
	 * @throws IOException
	 *             Notifies that an IO error has occurred
	 */
	public static String executeCommandViaScriptReturnValuesAsString(final String shell, final String command) throws IOException {
		List<String> cmd = createCommandFile (shell, command);
		return executeCommandReturnValuesAsString(cmd);
	}

	/**
	 * Executes a command where the return information is used a map. <br>
	 * The command is written to a script file that is run by the given shell.
	 *
	 * @param shell
	 *            the shell that will run the script
	 * @param command
	 *            the command to execute. Will be run in a script.
	 * @param delimiter
	 *            the delimiter
	 * @return the list of values found as a result of the command
	 * @throws IOException
	 *             Notifies that an IO error has occurred
	 */
	public static Map<String, String> executeCommandViaScriptReturnValues(final String shell, final String command, final String delimiter)
			throws IOException {
		List<String> cmd = createCommandFile (shell, command);
		return executeCommandReturnValues(cmd, delimiter);
	}

	private static List<String> createCommandFile(final String shell, final String command) throws IOException {
		// Create a script to execute
		File f = TempFilesHandler.createFileWithRandomName("execute", null);
		// The script is registered for later deletion instead of being removed after the run.
		TempFilesHandler.getHandler().addFileForDeletion(f.getAbsolutePath());

		FileOutputStream fs = new FileOutputStream(f);
		// The platform default charset is used. The file is not made executable because it is
		// passed to the shell as an argument.
		fs.write(command.getBytes());
		fs.close();
		List<String> cmd = new ArrayList<String>();
		cmd.add(shell);
		cmd.add(f.getAbsolutePath());
		return cmd;
	}

}
