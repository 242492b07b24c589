/*
 * Runs one full OVS pass end to end. Two databases are registered on the singleton handler, spool
 * files are written for the first only, and an Inventory is built in memory. generateOvsData then
 * writes Base64-encoded JSON files into an output folder. The helpers write spool files, decode an
 * output file back to its "data" array, and sort string arrays so results compare regardless of
 * order. The handler and StatusInfo are shared singletons, so the test resets both before its run
 * and tearDown resets them again.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import se.quavetia.common.FileHelper;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;
import se.quavetia.xml.idp.schemaobjects.Inventory;

/**
 * The OVS step as the scanner runs it: generateOvsData over the spooled files of the databases in
 * the handler's list, with the inventory parsed before it.
 */
public class OvsDataHandlerTest {

	/**
	 * Created inside the test; tearDown deletes the whole tree, including the out folder the
	 * handler writes into.
	 */
	private File temp;

	@After
	public void tearDown() {
		OvsDataHandler.resetHandlerForTest();
		StatusInfo.resetForTest();
		FileHelper.deleteRecursive(temp.getPath());
	}

	private void spool(String name, String... lines) throws IOException {
		// Lines are joined with "\n" with no trailing newline. Every file gets the _DB1.11.txt
		// suffix, so only DB1 has spooled data and DB2 falls back to the inventory.
		Files.write(new File(temp, name + "_DB1.11.txt").toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}

	private JSONArray data(File out, String name) throws IOException {
		byte[] text = Files.readAllBytes(new File(out, name).toPath());
		// The whole file is Base64 text whose decoded form is a JSON object; only its "data" array
		// is checked.
		return new JSONObject(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8)).getJSONArray("data");
	}

	/**
	 * A non-string element would throw ClassCastException here.
	 */
	private static List<String> sorted(JSONArray array) {
		List<String> list = new ArrayList<String>();
		for (Object value : array) {
			list.add((String) value);
		}
		Collections.sort(list);
		return list;
	}

	private static Inventory.OracleDbOptions option(String snowDbId, String name, boolean installed, boolean used) {
		Inventory.OracleDbOptions option = new Inventory.OracleDbOptions();
		option.setSnowDbId(snowDbId);
		option.setName(name);
		option.setInstalled(installed);
		option.setUsed(used);
		return option;
	}

	@Test
	public void overviewCountsEndedRecordsAndListsOptionsAndPacks() throws Exception {
		temp = Files.createTempDirectory("ovs").toFile();
		File out = new File(temp, "out");
		StatusInfo.resetForTest();
		OvsDataHandler.resetHandlerForTest();
		OvsDataHandler handler = OvsDataHandler.getHandler();
		// Registration order matters, since the overview entries are read back by index: DB1 at 0
		// and DB2 at 1.
		handler.getOvsDatabases().add(new OvsDatabase("11", "11_DB1", "DB1", "DB1", null, "host", "1", false, false, null));
		handler.getOvsDatabases().add(new OvsDatabase("12", "12_DB2", "DB2", "DB2", null, "host", "1", false, false, null));

		// DB1 spooled users and packs: only records closed by "end=" count, a bare "end" closes
		// nothing. DB2 spooled nothing, so its packs come from the inventory's pack summary.
		spool("ovs-u_dba-users", "USERNAME=SYS", "USER_ID=0", "end=", "USERNAME=SYSTEM", "ACCOUNT_STATUS=", "end=",
				"USERNAME=HALF", "end");
		// DP appears twice, yet the overview is expected to list it once. TP is granted but not
		// agreed, so it lands only in packsGranted.
		spool("ovs-p_db-packs", "PACK_ABBR=DP", "PACK_ACCESS_GRANTED=TRUE", "PACK_ACCESS_AGREED=TRUE", "end=",
				"PACK_ABBR=TP", "PACK_ACCESS_GRANTED=TRUE", "PACK_ACCESS_AGREED=FALSE", "end=",
				"PACK_ABBR=DP", "PACK_ACCESS_GRANTED=TRUE", "PACK_ACCESS_AGREED=TRUE", "end=");
		Inventory inventory = new Inventory();
		Inventory.OracleDbTechnology technology = new Inventory.OracleDbTechnology();
		technology.setSnowDbId("11_DB1");
		technology.setDatabaseProduct("Oracle Database 19c Enterprise Edition");
		inventory.getOracleDbTechnology().add(technology);
		inventory.getOracleDbOptions().add(option("11_DB1", "ADVANCED SECURITY", true, true));
		inventory.getOracleDbOptions().add(option("11_DB1", "OLAP", true, false));
		Inventory.OracleDbPacksSummary summary = new Inventory.OracleDbPacksSummary();
		summary.setSnowDbId("12_DB2");
		summary.setManagementPackAccess11G("DIAGNOSTIC+TUNING");
		inventory.getOracleDbPacksSummary().add(summary);

		// The input directory is passed with a trailing separator and the output directory without
		// one.
		handler.generateOvsData(inventory, temp.getPath() + File.separator, out.getPath());

		JSONArray users = data(out, "ovs_orcl_dba_users.json");
		// Two users, not three: HALF is closed only by a bare "end" and is dropped. SYSTEM's empty
		// ACCOUNT_STATUS comes out as JSON null.
		Assert.assertEquals(2, users.length());
		Assert.assertEquals("SYSTEM", users.getJSONObject(1).getString("username"));
		Assert.assertTrue(users.getJSONObject(1).isNull("accountStatus"));

		JSONArray overviews = data(out, "ovs_orcl_overview.json");
		JSONObject db1 = overviews.getJSONObject(0);
		Assert.assertEquals("11_DB1", db1.getString("snowDbId"));
		// userCount is a string and matches the two users counted above; DB2, with no users file,
		// gets "0".
		Assert.assertEquals("2", db1.getString("userCount"));
		Assert.assertEquals("Oracle Database 19c Enterprise Edition", db1.getString("version"));
		Assert.assertEquals(Arrays.asList("AS", "OL"), sorted(db1.getJSONArray("optionsInstalled")));
		// Both installed options come out as two-letter codes. Only ADVANCED SECURITY is used, so
		// optionsInUse has one entry.
		Assert.assertEquals(Arrays.asList("AS"), sorted(db1.getJSONArray("optionsInUse")));
		Assert.assertEquals(Arrays.asList("DP", "TP"), sorted(db1.getJSONArray("packsGranted")));
		Assert.assertEquals(Arrays.asList("DP"), sorted(db1.getJSONArray("packsAgreed")));
		JSONObject db2 = overviews.getJSONObject(1);
		Assert.assertEquals("0", db2.getString("userCount"));
		// With no packs spool, DB2's single pack-access value is copied unsplit into both
		// packsGranted and packsAgreed.
		Assert.assertEquals(Arrays.asList("DIAGNOSTIC+TUNING"), sorted(db2.getJSONArray("packsGranted")));
		Assert.assertEquals(Arrays.asList("DIAGNOSTIC+TUNING"), sorted(db2.getJSONArray("packsAgreed")));

		// Each file that was not spooled gives its database a message.
		Assert.assertEquals(new TreeSet<String>(Arrays.asList("Failed to parse OVS Option data", "Failed to parse OVS Session data",
				"Failed to parse OVS License data")), new TreeSet<String>(StatusInfo.getInstance().getDatabases().get("11_DB1").getMessages()));
		// containsAll is used rather than equality, since DB2 lacks every spool file and may carry
		// further messages.
		Assert.assertTrue(StatusInfo.getInstance().getDatabases().get("12_DB2").getMessages().containsAll(Arrays.asList(
				"Failed to parse OVS Users data", "Failed to parse OVS Packs data")));
	}
}
