/*
 * Keeps a version, IV and key in one JSONObject, with byte values as hex text beside their
 * lengths, and saves or loads it as a JSON file. Load swaps in the parsed object once the whole
 * file is read, but reports true only when its Version is "1.0".
 */
package se.quavetia.packaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

import se.quavetia.common.StringHelper;

public class InventoryCustomKey {

	//Internal representation of the key
	private JSONObject data = new JSONObject();

	public void SetVersion(String version) {
		data.put("Version", version);
	}

	public void SetIV(byte[] iv) {
		data.put("Iv", StringHelper.convertBytesToStringHexValue(iv));
		// The length is stored next to the hex text so GetIvSize can read it without decoding the
		// IV.
		data.put("IvSize", iv.length);
	}

	public void SetKey(byte[] key) {
		data.put("Key", StringHelper.convertBytesToStringHexValue(key));
		data.put("KeySize", key.length);
	}

	public String GetVersion() {
		return data.getString("Version");
	}

	public byte[] GetIV() {
		return StringHelper.convertStringHexToByte(data.getString("Iv"));
	}

	public int GetIvSize() {
		return data.getInt("IvSize");
	}

	public byte[] GetKey() {
		return StringHelper.convertStringHexToByte(data.getString("Key"));
	}

	public int GetKeySize() {
		return data.getInt("KeySize");
	}


	public boolean Store(String pathToFile) {
	   //Store it
		boolean res = false;

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(pathToFile));
			// Writes the JSON indented four spaces per level; any IOException leaves res false.
			out.write(data.toString(4));
			out.close();
			res = true;
		} catch (IOException e) {
			//Result stays false
		}


		return res;
	}

	public boolean Load(String pathToFile) {
		boolean res = false;
		File f = new File(pathToFile);
		try (BufferedReader in = new BufferedReader(new FileReader(f))) {
			char[] json = new char[(int) f.length()];

			// A single read must return the full file length; otherwise res stays false and the
			// earlier data is kept.
			if ( in.read(json, 0, (int) f.length()) == f.length() ) {
				data = new JSONObject(new String(json));
				//Check version
				if ( data.getString("Version").equals("1.0") ) res = true;
			}
		} catch (IOException e) {
			//Result stays false
		}
		return res;
	}
}
