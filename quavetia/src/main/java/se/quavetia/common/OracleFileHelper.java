package se.quavetia.common;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.XmlHelper;

public final class OracleFileHelper
{
	private OracleFileHelper()
	{
		// Unused constructor
	}

	private static final SnowLogger LOGGER = SnowLogger.getLogger(OracleFileHelper.class.getName());
	private static final String SPLIT_VALUE_ORACLE_FILE = "=";

	public static void nothing()
	{
		// Do nothing.
	}

	/**
	 * Helper java code for oracle discovery. Returns null if it isn't found,
	 * unless the type has a default value.
	 *
	 * @param lineMapping
	 *            A map with column name and value.
	 * @param lineKey
	 *            The column key to find a value.
	 * @param type
	 *            The return type.
	 * @return The value as an object. Must validate that it is the right object.
	 */
	public static Object getValue(Map<String, String> lineMapping, String lineKey, Constants.VALUE_TYPE type)
	{
		Object returnValue = null;
		// The text "{null}" stands for a missing value. A key that is present with that value is
		// treated like a missing key.
		if (lineMapping.containsKey(lineKey)) {
			switch (type) {
			case RETURN_XMLGREGORIANCALENDAR:
				try {
					returnValue = XmlHelper.convertDate(lineMapping.get(lineKey), "yyyy-MM-dd");
				} catch (Exception e) {
					LOGGER.warning("Could not read or parse date " + lineKey + ". Value: '" + lineMapping.get(lineKey) + "'");
				}
				break;
			case RETURN_STRING:
				returnValue = lineMapping.get(lineKey);
				// Throws NullPointerException if the map holds a null value for the key.
				if (returnValue.equals("{null}")) {
					returnValue = null;
				}
				break;
			case RETURN_BOOLEAN:
			case RETURN_BOOLEAN_FALSE_DEFAULT:
			case RETURN_BOOLEAN_TRUE_DEFAULT:
				String booleanString = lineMapping.get(lineKey);
				if (booleanString.equals("{null}")) {
					returnValue = null;
				} else {
					// Any text other than "true" in any case, for example "yes", becomes false.
					returnValue = Boolean.parseBoolean(booleanString.toLowerCase());
				}
				break;
			case RETURN_INTEGER:
			case RETURN_INTEGER_WITH_DEFAULT:
				Integer integerValue = null;
				String integerString = lineMapping.get(lineKey);
				if (!integerString.equals("{null}")) {
					// A value that is not a number throws NumberFormatException. Unlike the date
					// case, this is not caught.
					integerValue = Integer.valueOf(integerString);
				}
				returnValue = integerValue;
				break;
			default:
				LOGGER.severe("Conversion value not recognised." + type);
				break;
			}
		} else {
			// For the default-bearing types, null here is replaced just below by false, true or
			// -1.
			switch (type) {
			case RETURN_XMLGREGORIANCALENDAR:
				returnValue = null;
				break;
			case RETURN_STRING:
				returnValue = null;
				// RETURN_INTEGER_WITH_DEFAULT is not listed here, so it reaches default and a
				// severe message is logged before the -1 default is applied.
				break;
			case RETURN_INTEGER:
				returnValue = null;
				break;
			case RETURN_BOOLEAN:
			case RETURN_BOOLEAN_FALSE_DEFAULT:
			case RETURN_BOOLEAN_TRUE_DEFAULT:
				returnValue = null;
				break;
			default:
				LOGGER.severe("Conversion value not recognised." + type);
			}
		}
		if (returnValue == null) {
			switch (type) {
			case RETURN_BOOLEAN_FALSE_DEFAULT:
				returnValue = false;
				break;
			case RETURN_BOOLEAN_TRUE_DEFAULT:
				returnValue = true;
				break;
			case RETURN_INTEGER_WITH_DEFAULT:
				returnValue = Integer.valueOf(-1);
				break;
			default:
			}
		}
		return returnValue;
	}

	/**
	 * Split the row at its first "=" into a key and a value.
	 * 
	 * @param lineString
	 *            The row of data from the source.
	 * @return Entry with key and valueString.
	 */
	public static Map.Entry<String, String> createOracleMap(final String lineString) {
		String key = "{null}";
		String value = "{null}";
		// For example "sid=a=b" gives key "sid" and value "a=b".
		final String[] elements = lineString.trim().split(SPLIT_VALUE_ORACLE_FILE, 2);
		// Take the first element.
		key = elements[0];
		// A line that starts with "=" gives an empty key, which is stored as "{null}".
		if (key == null || key.length() == 0) {
			key = "{null}";
		}

		// Take the second element.
		if (elements.length >= 2) { // Only take value if it exists.
			value = elements[1];
			if (value.length() == 0) {
				value = "{null}";
			}
		}
		return new AbstractMap.SimpleEntry<String, String>(key, value);
	}

	public static String getErrorValue(final Map<String, String> lineMapping, final String errorText) {
		String returnValue = null;
		if(lineMapping.containsKey("error")) {
			returnValue = (String) getValue(lineMapping, "error", Constants.VALUE_TYPE.RETURN_STRING);
			LOGGER.warning("Error has occured in: " + errorText + " - " + returnValue);
		}
		return returnValue;
	}

	public static Map<CaseInsensitiveString, String> filterInstances(Map<CaseInsensitiveString, String> homeMap) {
		Map<CaseInsensitiveString, String> instances = new HashMap<>();
		SnowConfigHandler configHandler = SnowConfigHandler.getHandler();

		// Discover-all takes priority over the include list, and excludes apply only in this
		// branch.
		if (configHandler.isOracleDiscoverAllInstances()) {
			instances.putAll(homeMap);

			if (configHandler.hasOracleIncludeInstances()) {
				LOGGER.warning("You have chosen both all instances and specified instances. All instances will be used.");
			}
			LOGGER.finer("Using all instances.");

			if (configHandler.hasOracleExcludeInstances()) {
				LOGGER.finer("Excluding instances.");
				// Remove the keys mentioned in the exclude list.
				for (String instanceSID : configHandler.getOracleExcludeInstances()) {
					// Matching ignores case, so an exclude entry of "ORCL" removes the key "orcl".
					if (instances.remove(new CaseInsensitiveString(instanceSID)) != null) {
						LOGGER.finer("The instance was removed: " + instanceSID);
					} else {
						LOGGER.warning("Instance '" + instanceSID + "' from exclude list could not be found.");
					}
				}
			}
		} else if (configHandler.hasOracleIncludeInstances()) {
			// With an include list, the exclude list is ignored completely.
			if (configHandler.hasOracleExcludeInstances()) {
				LOGGER.warning("Both include and exclude instances specified. Will only use included instances.");
			}

			LOGGER.finer("Include instances.");

			List<String> includeInstanceSIDs = configHandler.getOracleIncludeInstances();
			for (String instanceSID : includeInstanceSIDs) {
				CaseInsensitiveString key = new CaseInsensitiveString(instanceSID);
				if (homeMap.containsKey(key)) {
					String value = homeMap.get(key);
					instances.put(key, value);
				} else {
					LOGGER.warning("The instance wasn't found on the server: " + instanceSID);
				}
			}
		}
		// If neither discover-all nor an include list is set, no instances are selected and an
		// empty map is returned.
		Map<CaseInsensitiveString, String> returnInstances = new HashMap<>();
		// Discard instances which contain +asm in the name.
		for (Map.Entry<CaseInsensitiveString, String> instance : instances.entrySet()) {
			CaseInsensitiveString key = instance.getKey();
			// Any instance whose name contains "+asm", in any case, is dropped after include and
			// exclude filtering.
			if (!key.contains(new CaseInsensitiveString("+asm"))) {
				returnInstances.put(instance.getKey(), instance.getValue());
			}
		}
		return returnInstances;
	}
}
