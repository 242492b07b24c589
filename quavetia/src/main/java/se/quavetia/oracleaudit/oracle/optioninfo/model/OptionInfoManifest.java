/*
 * Describes one run as a small JSON object. It holds a script name, a UTC timestamp fixed when the
 * object is built, and a retention of 30 days. printJson renders the object, and getOutputName
 * gives the fixed file name to store it under.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class OptionInfoManifest {

    private static final String METADATA_FILENAME = "metadata.json";
    
    private String scriptName = "SnowInventoryOracleScanner";

    private String scriptRunUTCTimeStamp;

    private int daysToRetain;

    public OptionInfoManifest() {
        this.scriptName = "SnowInventoryOracleScanner";
        this.scriptRunUTCTimeStamp = currentUTCDate();
        this.daysToRetain = 30;
    }
    
    /**
     * Formats the current instant in UTC to whole seconds: year-month-day, a literal T,
     * hours:minutes:seconds, then a literal Z.
     */
    private String currentUTCDate() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        return df.format(new Date());
    }
    
    /**
     * indentFactor goes straight to JSONObject.toString, where 0 gives a single line. Key order in
     * the output is not fixed, because JSONObject does not keep insertion order.
     */
    public String printJson(int indentFactor) {
        JSONObject jsonManifest = new JSONObject();

        jsonManifest.put("ScriptName", scriptName);
        jsonManifest.put("ScriptRunUTCTimeStamp", scriptRunUTCTimeStamp);
        jsonManifest.put("DaysToRetain", daysToRetain);

        return (jsonManifest.toString(indentFactor));
    }

    public String getOutputName() {
        return METADATA_FILENAME;
    }
}
