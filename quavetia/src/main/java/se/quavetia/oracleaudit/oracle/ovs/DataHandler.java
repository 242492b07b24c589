/*
 * Turns OvsData records into one JSON string and writes strings to disk as Base64 text.
 * writeJsonFile creates the target directory when needed, encodes the string's UTF-8 bytes and
 * writes the result. Write failures are logged and added to the shared StatusInfo messages instead
 * of being thrown. A UTF-8 reader helper covers input files.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.iharder.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsData;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

public class DataHandler {
    private static final SnowLogger LOGGER = SnowLogger.getLogger(DataHandler.class.getName());

    /**
     * Catching IOException here lets the caller go on to other files; a failure shows only in the
     * log and in the status messages.
     */
    public void writeJsonFile(String outputPath, String fileName, String jsonString) {
        try {
            LOGGER.finer("Writing JSON file: " + outputPath + File.separator + fileName);
            writeB64EncodedDataToFile(outputPath, fileName, jsonString);
        } catch (IOException e) {
            StatusInfo.getInstance().addMessage("Could not write JSON file to output directory");
            LOGGER.severe("IOException while writing output-file: " + outputPath + File.separator + fileName);
        }

    }

    /**
     * Produces an object with a single key, "data", holding each record's JSON form in list order.
     * An empty list yields {"data":[]}.
     */
    public String arrayToJsonString(List<OvsData> ovsData) {
        JSONArray jsonArray = new JSONArray();
        for (OvsData member : ovsData) {
            jsonArray.put(member.toJSONObject());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", jsonArray);
        return jsonObject.toString();
    }

    /**
     * An existing path is left alone, even if it is a file. Otherwise mkdirs must create every
     * missing parent, or an IOException is thrown.
     */
    public void createOutputPath(File file) throws IOException {
        if (!file.exists()) {
            // Create the path if nessecary
            if (!file.mkdirs()) {
                LOGGER.severe("Failed to create output directory: " + file.getPath());
                throw new IOException("Failed to create output directory: " + file.getPath());
            }
        }
    }

    public void writeB64EncodedDataToFile(String filePath, String fileName, String data) throws IOException {
        createOutputPath(new File(filePath));

        // The file holds Base64 text rather than raw JSON, so readers must decode it before
        // parsing. Base64 output is plain ASCII, so FileWriter's default charset leaves it
        // unchanged.
        String b64encoded = Base64.encodeBytes(data.getBytes(StandardCharsets.UTF_8));

        BufferedWriter writer = new BufferedWriter(new FileWriter(filePath + File.separator + fileName));
        try {
            writer.write(b64encoded);
        } finally {
            writer.close();
        }
    }

    /**
     * Decodes the file as UTF-8; the caller owns the returned reader and must close it.
     */
    public BufferedReader getBufferedReaderForFile(File file) throws FileNotFoundException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }
}
