/*
 * Builds a small JSON manifest holding a script name, the UTC time the Manifest was created and a
 * fixed retention of 30 days, and gives the file name it belongs in. The timestamp is taken once
 * in the constructor, so repeated printJson calls all give the same time.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class Manifest {

    private String scriptName;
    private String scriptRunUTCTimeStamp;
    private int daysToRetain;

    private final static String METADATA_FILENAME = "metadata.json";

    public Manifest(String scriptName){

            //constructor
            this.scriptName = scriptName;
            this.scriptRunUTCTimeStamp = currentUTCDate();
            this.daysToRetain = 30;
    }

    private String currentUTCDate() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // SimpleDateFormat is not thread-safe, and creating one per call avoids sharing an
        // instance.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        return df.format(new Date());
    }

    public String printJson() {
        //build the json manifest
        JSONObject jsonManifest = new JSONObject();      
        // A null scriptName makes put drop the key, so ScriptName is then missing from the output.
        jsonManifest.put("ScriptName",this.scriptName);
        jsonManifest.put("ScriptRunUTCTimeStamp", this.scriptRunUTCTimeStamp);
        jsonManifest.put("DaysToRetain", this.daysToRetain);
        
        return jsonManifest.toString();


    }

    //hardcoded as metadata.json
    public String getOutputName(){
            return METADATA_FILENAME;
    }
}
