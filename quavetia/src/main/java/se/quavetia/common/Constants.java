package se.quavetia.common;

public final class Constants {
	private Constants() {
		// Unused constructor
	}

	/**
	 * The type OracleFileHelper.getValue converts a value to.
	 */
	public enum VALUE_TYPE {
		RETURN_XMLGREGORIANCALENDAR,
		RETURN_STRING,
		RETURN_BOOLEAN,
		RETURN_BOOLEAN_FALSE_DEFAULT,
		RETURN_BOOLEAN_TRUE_DEFAULT,
		RETURN_INTEGER,
		RETURN_INTEGER_WITH_DEFAULT
	}

	/**
	 * Application names, used in log lines, in the properties file and as the client type of the
	 * inventory.
	 */
	public enum APPLICATION_NAME {
		SIOS("SIOS"),
		SIAU("SIAU");

		private final String value;

		private APPLICATION_NAME(String value) {
			this.value = value;
		}

		/**
		 * Stored and logged text comes from value(), not from the constant's name.
		 */
		public String value() {
			return value;
		}
	}
}
