/*
 * Constant strings shared by the scanner code: log and config file names, an error code, the
 * program name, output names and SQL*Plus script arguments. The class cannot be instantiated and
 * exposes only static members.
 */
package se.quavetia.oracleaudit;

public final class SiosConstants {

	public static final String SIOSLOG_FILENAME = "sios.log";
	/**
	 * The most important error code in respect to the oracle package since this indicates privileges missing
	 */
	public static final String INSUFFICIENT_PRIVILEGES = "ORA-01031";
	/**
	 * What is the program name of SIOS
	 */
	public static final String PROGRAM_NAME = "SnowInventoryOracleScanner";

	/**
	 * Base names of the text outputs; each is also listed in ORACLE_TEXT_FILES, whose order
	 * differs from this declaration order.
	 */
	public static final String ORACLEDBTECHNOLOGY = "oracledbtechnology";
	public static final String ORACLEDBINSTANCES = "oracledbinstances";
	public static final String ORACLEDBOPTIONS = "oracledboptions";
	public static final String ORACLEDBNAMEDUSERS = "oracledbnamedusers";
	public static final String ORACLEDBSESSIONS = "oracledbsessions";
	public static final String ORACLEDBFEATURE_USAGE_STATISTICS = "oracledbfeature_usage_statistics";
	public static final String ORACLEDBPACKS = "oracledbpacks";
	public static final String ORACLEDBPACKS_SUMMARY ="oracledbpacks_summary";
	public static final String ORACLEDBOPTIONINFO ="oracledboptioninfo";


	/**
	 * All text files output from the Oracle package/module
	 */
	public static final String[] ORACLE_TEXT_FILES = { ORACLEDBTECHNOLOGY, ORACLEDBINSTANCES,
		ORACLEDBOPTIONS, ORACLEDBNAMEDUSERS, ORACLEDBPACKS_SUMMARY, ORACLEDBPACKS,
		ORACLEDBFEATURE_USAGE_STATISTICS, ORACLEDBSESSIONS, ORACLEDBOPTIONINFO
	};
	public static final String SIOS_CONFIG_XML = "sios.config";

	public enum SQLPLUS_ACTION{
		/**
		 * Each constant keeps its script argument, read back through getAction; the leading @ is
		 * SQL*Plus syntax for running a script file.
		 */
		ORACLE_AUDIT_SCRIPT("@oracledb_run_LMS.sql"), ORACLE_RAW_DATA_SCRIPT("@run_LMS.sql"), ORACLE_TEST_SCRIPT("@run_TEST.sql");

		private String action;

		SQLPLUS_ACTION(String action){
			this.action = action;
		}

		public String getAction() {
			return action;
		}
	}

	private SiosConstants() { }
}
