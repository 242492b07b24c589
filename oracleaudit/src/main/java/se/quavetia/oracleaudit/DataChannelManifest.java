/*
 * Describes one scanner run as a small metadata record written as "metadata.json" into the output
 * directory passed to the constructor. The constructor fixes every value, including a UTC
 * timestamp taken once at creation, so each instance records when it was built. The record is
 * serialized to JSON under three fixed keys.
 */
package se.quavetia.oracleaudit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class DataChannelManifest implements IHWScanner
{
    //Filenames
    private static final String METADATA_FILENAME = "metadata.json";
    
    // Attributes
    private final String scriptName;
    private final String scriptRunUTCTimeStamp;
    private final String outputPath;
    private final int daysToRetain;
    
    /**
     * Builds a fresh formatter on each call with an ISO-8601-style pattern whose literal 'T' and
     * 'Z' surround the time; forcing the UTC zone makes the trailing 'Z' truthful whatever the
     * host's default zone is.
     */
    private String currentUTCDate()
    {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(tz);
        return df.format(new Date());
    }
    
    public DataChannelManifest(String outputPath)
    {
        scriptName = "SnowOracleHardwareScanner";
        scriptRunUTCTimeStamp = currentUTCDate();
        daysToRetain = 30;
        this.outputPath = outputPath;
    }
    
    @Override
    public List<String> getCommandToRun()
    {
        // Returns an empty command list, because the manifest is only serialized and never run as
        // a scanner.
        return new ArrayList<String>();
    }

    @Override
    public String printJson(int indentFactor)
    {
        JSONObject jsonManifest = new JSONObject();
       
        jsonManifest.put("ScriptName", getScriptName());
        jsonManifest.put("ScriptRunUTCTimeStamp", getScriptRunUTCTimeStamp());
        jsonManifest.put("DaysToRetain", getDaysToRetain());
        
        // An indentFactor of 0 gives compact single-line JSON, which is how the main program
        // writes it.
        return jsonManifest.toString(indentFactor);
    }

    @Override
    public String getOutputName()
    {
        return METADATA_FILENAME;
    }

    @Override
    public String getOutputPath()
    {
        return outputPath;
    }
    
    public String getScriptName()
    {
        return scriptName;
    }

    public String getScriptRunUTCTimeStamp()
    {
        return scriptRunUTCTimeStamp;
    }

    public int getDaysToRetain()
    {
        return daysToRetain;
    }

}
