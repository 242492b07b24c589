/*
 * Keeps one process-wide status record for the scanner, starting as OK and switching to NOK once
 * any message is added. It also acts as a scanner entry that runs no command, so its status can be
 * written as ovs_status.json to the same platform-specific output directory the scanner scripts
 * use. printJson renders the status and collected messages.
 */
package se.quavetia.oracleaudit.status;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import se.quavetia.common.PathUtil;
import se.quavetia.oracleaudit.IHWScanner;
import se.quavetia.oracleaudit.util.OperatingSystem;

public class StatusInfo implements IHWScanner {

    private Status status = Status.OK;
    private Set<String> messages = new HashSet<>();
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static StatusInfo statusInfo;
    private String outputPath;

    private final static String OUTPUT_PATH =
            "SnowSoftware"      + File.separator
            + "Inventory"       + File.separator
            + "Agent"           + File.separator
            + "script-output"   + File.separator
            + "SnowOracleHardwareScanner";

    /**
     * Linux is checked before Windows; every other system, Mac included, falls back to the
     * /var/tmp base.
     */
    private StatusInfo () {
        if (OperatingSystem.isLinux()) {
            outputPath = "/var/run/" + OUTPUT_PATH;
        } else if (OperatingSystem.isWindows()) {
            String programDataPath = System.getenv("ProgramData");
            this.outputPath = PathUtil.combine(programDataPath, OUTPUT_PATH);
        } else {
            outputPath = "/var/tmp/" + OUTPUT_PATH;
        }
    }

    public static StatusInfo getInstance() {
        if (statusInfo == null) {
            initialize();
        }
        return statusInfo;
    }

    /**
     * Puts back the starting state (OK, no messages) but keeps the output path chosen at
     * construction.
     */
    public void resetForTest () {
        this.status = Status.OK;
        this.messages = new HashSet<>();
    }

    private static void initialize() {
        statusInfo = new StatusInfo();
    }

    @Override
    public String printJson(int indentFactor) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", this.status);
        // Messages come from a HashSet, so their order in the JSON array is not fixed and
        // duplicates appear once.
        jsonObject.put("messages", this.messages.toArray());
        return jsonObject.toString(indentFactor);
    }

    /**
     * Any message, even a duplicate, marks the status NOK; only resetForTest sets it back to OK.
     */
    public void addMessage (String message) {
        this.status = Status.NOK;
        this.messages.add(message);
    }

    public Status getStatus () {
        return this.status;
    }

    public Set<String> getMessages () {
        return this.messages;
    }

    private static final String STATUS_FILENAME = "ovs_status.json";

    @Override
    public List<String> getCommandToRun() {
        // An empty list: there is no script to run for this entry.
        return new ArrayList<>();
    }

    @Override
    public String getOutputName() {
        return STATUS_FILENAME;
    }

    @Override
    public String getOutputPath(){
        return this.outputPath;
    }

    public enum Status {
        OK,
        NOK
    }
}
