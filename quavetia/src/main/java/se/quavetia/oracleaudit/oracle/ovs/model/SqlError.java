package se.quavetia.oracleaudit.oracle.ovs.model;

/**
 * The error code and message of one #ERROR_LINE# row. Either may be null.
 */
public class SqlError {

	/**
	 * Both fields start null and stay null until their setter is called.
	 */
	private String sqlErrCode;
	private String sqlErrMessage;

	public String getSqlErrCode() {
		return sqlErrCode;
	}

	public void setSqlErrCode(String sqlErrCode) {
		this.sqlErrCode = sqlErrCode;
	}

	public String getSqlErrMessage() {
		return sqlErrMessage;
	}

	public void setSqlErrMessage(String sqlErrMessage) {
		this.sqlErrMessage = sqlErrMessage;
	}
}
