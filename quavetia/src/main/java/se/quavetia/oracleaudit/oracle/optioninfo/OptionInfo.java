/*
 * Collects Oracle option usage data in one process-wide object and writes it out as Base64-encoded
 * JSON files. The first getOptionInfo call picks a platform subclass, which supplies the output
 * directory, and also creates the shared manifest. Callers register options through
 * addOptionInfoOption and chain groups, queries and facts onto the instance it returns. The two
 * write methods then serialize the registered options and the manifest into separate files in the
 * same directory. getOptionInfoManifest returns null until getOptionInfo has run once.
 */
package se.quavetia.oracleaudit.oracle.optioninfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.iharder.Base64;

import org.json.JSONObject;

import se.quavetia.common.OSInfo;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoFact;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoGroup;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoManifest;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoOption;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoQuery;
import se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific.OptionInfoLinux;
import se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific.OptionInfoUnix;
import se.quavetia.oracleaudit.oracle.optioninfo.platfomspecific.OptionInfoWindows;

/**
 * Option info class for serializing the JSON data.
 * It creates a singleton for processing data at different levels.
 */
public abstract class OptionInfo {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(OptionInfo.class.getName());
    /**
     * Default file name for the option data; getOutputName returns it unless a subclass overrides
     * that method.
     */
    protected static final String FILE_NAME = "ora_option_info.json";
    /**
     * Relative path joined with the platform separator, for example
     * SnowSoftware/Inventory/Agent/script-output/SnowInventoryOracleScanner on Unix.
     */
    protected static final String OUTPUT_PATH = "SnowSoftware" + File.separator + "Inventory" + File.separator + "Agent" + File.separator
            + "script-output" + File.separator + "SnowInventoryOracleScanner";

    /**
     * Key and value are the same object, so a lookup with any equal option yields the instance
     * that was registered first.
     */
    private Map<OptionInfoOption, OptionInfoOption> optionInfoOptions = new HashMap<OptionInfoOption, OptionInfoOption>();
    /**
     * Static and set only in initialize, so one manifest is shared by the singleton and is
     * replaced only if the singleton is rebuilt.
     */
    private static OptionInfoManifest optionInfoManifest;
    protected static OptionInfo optionInfo;

    /**
     * @return the dynamic scripts output path
     */
    public abstract String getOutputPath();

    /**
     * Singleton
     * 
     * @return The OptionInfo
     */
    public static OptionInfo getOptionInfo() {
        // The first call builds the singleton and the manifest; later calls return the same
        // object.
        if (optionInfo == null) {
            initialize();
        }
        return optionInfo;
    }

    private static void initialize() {
        // Windows is checked first, then Linux; every other OS, such as Solaris, AIX or HP-UX,
        // gets OptionInfoUnix.
        if (OSInfo.isWindows()) {
            optionInfo = new OptionInfoWindows();
        } else if (OSInfo.isLinux()) {
            optionInfo = new OptionInfoLinux();
        } else {
            optionInfo = new OptionInfoUnix();
        }

        optionInfoManifest = new OptionInfoManifest();
    }

    /**
     * @param optionInfoOption the OptionInfoOption instance to add
     * @return The new or existing OptionInfoOption
     */
    public OptionInfoOption addOptionInfoOption(final OptionInfoOption optionInfoOption) {
        // When an equal option already exists, the argument is dropped and the existing one is
        // returned. Callers must chain on the return value, or their groups land on an
        // unregistered object.
        if (!optionInfoOptions.containsKey(optionInfoOption)) {
            optionInfoOptions.put(optionInfoOption, optionInfoOption);
        }
        return optionInfoOptions.get(optionInfoOption);
    }

    /**
     * getOptionInfoOptions
     * 
     * @return The registered options.
     */
    public List<OptionInfoOption> getOptionInfoOptions() {
        List<OptionInfoOption> result = new ArrayList<OptionInfoOption>();
        // The order follows HashMap iteration, not insertion order. The list is new on each call,
        // but its elements are the registered objects themselves.
        for (OptionInfoOption key : optionInfoOptions.keySet()) {
            result.add(optionInfoOptions.get(key));
        }
        return result;
    }

    /**
     * Writes the option info to output
     * 
     * @throws IOException If file could not be written.
     */
    public void writeB64EncodedDataToFile() throws IOException {
        File outputPath = new File(getOutputPath());
        // mkdirs runs only when the directory is missing. If creating it fails, nothing is written
        // and no exception is thrown; only a severe log entry records it.
        if (outputPath.exists() || outputPath.mkdirs()) {
            JSONObject optionInfoJson = new JSONObject();
            // The cast to Object selects the put(String, Object) overload for the list.
            optionInfoJson.put("optionInfoOptions", (Object) getOptionInfoOptions());
            // getBytes uses the platform default charset before Base64 encoding.
            final String b64encoded = Base64.encodeBytes(optionInfoJson.toString(0).getBytes());

            // FileWriter replaces any existing file. Closing in finally releases the handle even
            // when write throws.
            BufferedWriter writer = new BufferedWriter(new FileWriter(getOutputPath() + File.separator + getOutputName()));
            try {
                writer.write(b64encoded);
            } finally {
                writer.close();
            }
        } else {
            LOGGER.severe("Failed to create output directory: " + outputPath.getPath());
        }
    }

    /**
     * Writes the option manifest to output
     * 
     * @throws IOException If file could not be written.
     */
    public void writeB64EncodedManifestToFile() throws IOException {
        File outputPath = new File(getOutputPath());
        if (outputPath.exists() || outputPath.mkdirs()) {
            // Uses the manifest's own JSON and file name rather than FILE_NAME. It relies on
            // getOptionInfo having created the manifest first.
            String b64encoded = Base64.encodeBytes(optionInfoManifest.printJson(0).getBytes());

            BufferedWriter writer = new BufferedWriter(new FileWriter(getOutputPath() + File.separator + optionInfoManifest.getOutputName()));
            try {
                writer.write(b64encoded);
            } finally {
                writer.close();
            }
        } else {
            LOGGER.severe("Failed to create output directory: " + outputPath.getPath());
        }
    }

    /**
     * @return The option info manifest instance
     */
    public static OptionInfoManifest getOptionInfoManifest() {
        return optionInfoManifest;
    }

    /**
     * @return the output file name
     */
    public String getOutputName() {
        return FILE_NAME;
    }

    /**
     * Fill instance with dummy data, for testing purpose
     * 
     * @param dbId the database id
     * @param snowDbId the Snow database id
     */
    public void createMockup(final String dbId, final String snowDbId) {
        OptionInfoOption optionInfoOption = new OptionInfoOption();
        optionInfoOption.setDbId(dbId);
        optionInfoOption.setSnowDbId(snowDbId);
        optionInfoOption.setOptionName("PARTITIONING");

        OptionInfoGroup optionInfoGroup = new OptionInfoGroup();
        optionInfoGroup.setGroupName("PARTITIONED_SEGMENTS_SYS");
        optionInfoGroup.setTriggerUsage(false);

        OptionInfoQuery optionInfoQuery = new OptionInfoQuery();
        optionInfoQuery.setQueryName("PARTITIONED_SEGMENTS_SYS");
        optionInfoQuery.setTriggerUsage(false);

        OptionInfoFact optionInfoFact = new OptionInfoFact("COUNT", new ArrayList<String>(Arrays.asList("50", "30")));
        // Each chain starts from addOptionInfoOption, so all four facts attach under the single
        // registered option. Whether repeated COUNT and OWNER facts merge depends on
        // addOptionInfoFact.
        addOptionInfoOption(optionInfoOption).addOptionInfoGroup(optionInfoGroup).addOptionInfoQuery(optionInfoQuery).addOptionInfoFact(optionInfoFact);

        optionInfoFact = new OptionInfoFact("OWNER", new ArrayList<String>(Arrays.asList("SYSTEM", "SYS")));
        addOptionInfoOption(optionInfoOption).addOptionInfoGroup(optionInfoGroup).addOptionInfoQuery(optionInfoQuery).addOptionInfoFact(optionInfoFact);

        optionInfoFact = new OptionInfoFact("COUNT", new ArrayList<String>(Arrays.asList("100")));
        addOptionInfoOption(optionInfoOption).addOptionInfoGroup(optionInfoGroup).addOptionInfoQuery(optionInfoQuery).addOptionInfoFact(optionInfoFact);

        optionInfoFact = new OptionInfoFact("OWNER", new ArrayList<String>(Arrays.asList("AUDSYS")));
        addOptionInfoOption(optionInfoOption).addOptionInfoGroup(optionInfoGroup).addOptionInfoQuery(optionInfoQuery).addOptionInfoFact(optionInfoFact);
    }

}
