/*
 * Holds one option-check row: machine, database, host and instance identity, the option name and
 * its query, any SQL error code and message, and nine generic result columns. Callers fill it
 * through the setters, and toCsv flattens it into a single comma-separated line in a fixed field
 * order. csvField quotes text fields only where their content would break that line.
 */
package se.quavetia.oracleaudit.oracle;

import java.sql.Timestamp;

public class OracleLmsOption {
    private String machineId = "";
    private String dbName = "";
    /**
     * This is the only field that starts as null rather than "", and toCsv appends it without
     * csvField. An unset timestamp therefore appears as the text null.
     */
    private Timestamp timeStamp = null;
    private String hostName = "";
    private String instanceName = "";
    private String optionName = "";
    private String optionQuery = "";
    private String sqlErrorCode = "";
    private String sqlErrorMessage = "";
    /**
     * The nine generic columns col10 to col90 always follow the fixed fields in toCsv, in numeric
     * order.
     */
    private String col10 = "";
    private String col20 = "";
    private String col30 = "";
    private String col40 = "";
    private String col50 = "";
    private String col60 = "";
    private String col70 = "";
    private String col80 = "";
    private String col90 = "";
    
    public String getMachineId() {
        return machineId;
    }
    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
    public String getDbName() {
        return dbName;
    }
    public void setDbName(String dbName) {
        this.dbName = dbName;
    }
    public Timestamp getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(Timestamp timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getHostName() {
        return hostName;
    }
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
    public String getInstanceName() {
        return instanceName;
    }
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    public String getOptionName() {
        return optionName;
    }
    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
    public String getOptionQuery() {
        return optionQuery;
    }
    public void setOptionQuery(String optionQuery) {
        this.optionQuery = optionQuery;
    }
    public String getSqlErrorCode() {
        return sqlErrorCode;
    }
    public void setSqlErrorCode(String sqlErrorCode) {
        this.sqlErrorCode = sqlErrorCode;
    }
    public String getSqlErrorMessage() {
        return sqlErrorMessage;
    }
    public void setSqlErrorMessage(String sqlErrorMessage) {
        this.sqlErrorMessage = sqlErrorMessage;
    }
    public String getCol10() {
        return col10;
    }
    public void setCol10(String col10) {
        this.col10 = col10;
    }
    public String getCol20() {
        return col20;
    }
    public void setCol20(String col20) {
        this.col20 = col20;
    }
    public String getCol30() {
        return col30;
    }
    public void setCol30(String col30) {
        this.col30 = col30;
    }
    public String getCol40() {
        return col40;
    }
    public void setCol40(String col40) {
        this.col40 = col40;
    }
    public String getCol50() {
        return col50;
    }
    public void setCol50(String col50) {
        this.col50 = col50;
    }
    public String getCol60() {
        return col60;
    }
    public void setCol60(String col60) {
        this.col60 = col60;
    }
    public String getCol70() {
        return col70;
    }
    public void setCol70(String col70) {
        this.col70 = col70;
    }
    public String getCol80() {
        return col80;
    }
    public void setCol80(String col80) {
        this.col80 = col80;
    }
    public String getCol90() {
        return col90;
    }
    public void setCol90(String col90) {
        this.col90 = col90;
    }

    /**
     * 
     * @return Returns a string in csv format.
     */
    public String toCsv() {
        // The line holds 18 fields separated by 17 commas: nine fixed fields, then col10 to col90.
        // No newline is added.
        StringBuilder csvOutput = new StringBuilder();

        csvOutput.append(csvField(machineId));
        csvOutput.append(",");
        csvOutput.append(csvField(dbName));
        csvOutput.append(",");
        // Timestamp.toString yields a form such as 2020-01-02 03:04:05.0, which contains no comma,
        // so it is written unquoted.
        csvOutput.append(timeStamp);
        csvOutput.append(",");
        csvOutput.append(csvField(hostName));
        csvOutput.append(",");
        csvOutput.append(csvField(instanceName));
        csvOutput.append(",");
        csvOutput.append(csvField(optionName));
        csvOutput.append(",");
        csvOutput.append(csvField(optionQuery));
        csvOutput.append(",");
        csvOutput.append(csvField(sqlErrorCode));
        csvOutput.append(",");
        csvOutput.append(csvField(sqlErrorMessage));
        csvOutput.append(",");
        csvOutput.append(csvField(col10));
        csvOutput.append(",");
        csvOutput.append(csvField(col20));
        csvOutput.append(",");
        csvOutput.append(csvField(col30));
        csvOutput.append(",");
        csvOutput.append(csvField(col40));
        csvOutput.append(",");

        csvOutput.append(csvField(col50));
        csvOutput.append(",");
        csvOutput.append(csvField(col60));
        csvOutput.append(",");
        csvOutput.append(csvField(col70));
        csvOutput.append(",");
        csvOutput.append(csvField(col80));
        csvOutput.append(",");
        // The last field has no trailing comma.
        csvOutput.append(csvField(col90));

        return csvOutput.toString();
    }

    /**
     * Quoting applies only when the value contains a comma, a double quote, CR or LF, and inner
     * quotes are doubled. For example, a"b,c becomes "a""b,c", while abc is returned unchanged. A
     * null is passed back as null, which StringBuilder appends as the text null.
     */
    private static String csvField(String value) {
        if (value == null || (value.indexOf(',') < 0 && value.indexOf('"') < 0
                && value.indexOf('\n') < 0 && value.indexOf('\r') < 0)) {
            return value;
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }
}
