/*
 * The handler is an anonymous subclass whose getOutputPath points into a temporary folder, and it
 * is installed as the shared handler with resetHandlerForTest. StatusInfo is a singleton, reset
 * before and after each test so messages from one test do not reach the next. Each test writes
 * spool files into the temporary folder, calls generateEbsData on it, and reads back
 * Base64-encoded JSON from the per-script output folders. Status JSON is produced only when status
 * is called.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import se.quavetia.common.FileHelper;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;

/**
 * The EBS step as the scanner runs it: generateEbsData over the spooled files of the databases in
 * the handler's list, then createStatusJsonFiles into EbsStatus.
 */
public class EbsDataHandlerTest {

	/**
	 * The message the handler records for a database whose EBS files cannot be read.
	 */
	private static final String FAILED = "Failed to parse EBS data";
	private File temp;
	private File out;
	private EbsDataHandler handler;
	/**
	 * Its snowDbId is 11_DB1, which the asserts look up.
	 */
	private final OvsDatabase db1 = new OvsDatabase("11", "11_DB1", "DB1", "DB1", null, "host", "1", false, false, null);

	@Before
	public void setUp() throws IOException {
		temp = Files.createTempDirectory("ebs").toFile();
		out = new File(temp, "out");
		StatusInfo.resetForTest();
		handler = new EbsDataHandler() {
			@Override
			public String getOutputPath() {
				// Ends with a separator, in the same form the tests pass to generateEbsData.
				return out.getPath() + File.separator;
			}
		};
		// Makes the subclass the handler the EBS code uses. tearDown calls the no-argument form.
		EbsDataHandler.resetHandlerForTest(handler);
		handler.getOvsDatabases().add(db1);
	}

	@After
	public void tearDown() {
		EbsDataHandler.resetHandlerForTest();
		StatusInfo.resetForTest();
		FileHelper.deleteRecursive(temp.getPath());
	}

	/**
	 * Writes every file the EBS scripts spool for the database, empty unless given below.
	 */
	private void spoolAll(OvsDatabase db) throws Exception {
		for (Field field : EbsConstants.class.getFields()) {
			// Reflection picks every public String constant in EbsConstants whose value starts
			// with ebs-r_, ebs-u_ or ebs-o_, so each spooled group gets a file without listing
			// them here.
			if (field.getType() == String.class && ((String) field.get(null)).matches("ebs-[ruo]_.*")) {
				// No lines are given, so the file is written empty.
				spool(db, (String) field.get(null));
			}
		}
	}

	private void spool(OvsDatabase db, String name, String... lines) throws IOException {
		// The name has the form <name>_<instance>.<dbid>.txt, joining the script name, instance
		// name and dbid.
		File file = new File(temp, name + "_" + db.getInstanceName() + "." + db.getDbId() + ".txt");
		// Lines are joined with \n and no trailing newline. With no lines, the file is empty.
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}

	private JSONObject json(String script, String name) throws IOException {
		// getOutputPathForScript gives the script's folder under the overridden output path.
		byte[] text = Files.readAllBytes(new File(handler.getOutputPathForScript(script), name).toPath());
		return new JSONObject(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
	}

	private JSONObject status() throws IOException {
		// Status files are written on request, so each call reflects the StatusInfo state at that
		// moment.
		handler.createStatusJsonFiles(handler.getOutputPathForScript("EbsStatus"));
		return json("EbsStatus", "status.json");
	}

	private static JSONObject find(JSONArray array, String key, Object value) {
		for (int i = 0; i < array.length(); i++) {
			// Matching uses equals, so value must have the same type as the stored JSON value.
			if (value.equals(array.getJSONObject(i).get(key))) {
				return array.getJSONObject(i);
			}
		}
		throw new AssertionError(key + "=" + value + " not in " + array);
	}

	@Test
	public void rowsAreExportedAndAnSqlErrorMarksOnlyItsGroup() throws Exception {
		spoolAll(db1);
		// Each row starts with #OUTPUT_LINE# and its fields are split by |~~|. The blank line
		// between the rows is expected to be skipped, since two users result.
		spool(db1, "ebs-r_fnd-user",
				"#OUTPUT_LINE#|~~|0|~~|SYSADMIN|~~||~~|2021-03-18|~~||~~||~~||~~||~~||~~||~~|",
				"",
				"#OUTPUT_LINE#|~~|1013|~~|JSMITH|~~|js@example.com|~~|2021-05-03|~~||~~||~~||~~||~~|2561|~~||~~|");
		// An #ERROR_LINE# row carries an SQL error code and message instead of data.
		spool(db1, "ebs-r_fnd-logins", "#ERROR_LINE#|~~|ORA-00942|~~|table or view does not exist");

		// Called only after every file is written.
		handler.generateEbsData(temp.getPath() + File.separator);

		JSONArray users = json("EbsFnd", "ebs-orcl-fnd-user.json").getJSONArray("data");
		Assert.assertEquals(2, users.length());
		Assert.assertEquals("11_DB1", find(users, "userName", "JSMITH").get("snowDbId"));
		Assert.assertEquals(2561, find(users, "userName", "JSMITH").getInt("employeeId"));
		// An empty field is exported as JSON null or left out, not as an empty string.
		Assert.assertTrue(find(users, "userName", "SYSADMIN").isNull("emailAddress"));
		JSONArray exportLog = json("EbsSummary", "ebs-orcl-export-log.json").getJSONArray("data");
		Assert.assertEquals(25, exportLog.length());
		Assert.assertEquals("2", find(exportLog, "groupId", EbsConstants.EbsGroup.EBS_FND_USER.id).get("count"));
		// A group with an SQL error still gets an export-log row, with count 0.
		Assert.assertEquals("0", find(exportLog, "groupId", EbsConstants.EbsGroup.EBS_FND_LOGINS.id).get("count"));

		JSONObject status = status();
		// An SQL error in one group leaves both the overall status and the database status OK.
		Assert.assertEquals("OK", status.getString("status"));
		JSONObject db = find(status.getJSONArray("databases"), "snowDbId", "11_DB1");
		Assert.assertEquals("OK", db.getString("status"));
		JSONArray groups = db.getJSONArray("ebsGroups");
		// 49 spooled groups plus the CT_V row the scanner adds itself.
		Assert.assertEquals(50, groups.length());
		JSONObject logins = find(groups, "ebsGroupId", EbsConstants.EbsGroup.EBS_FND_LOGINS.id);
		Assert.assertEquals("NOK", logins.getString("status"));
		Assert.assertEquals("ORA-00942", logins.getString("sqlErrCode"));
		Assert.assertEquals("table or view does not exist", logins.getString("sqlErrMessage"));
		JSONObject user = find(groups, "ebsGroupId", EbsConstants.EbsGroup.EBS_FND_USER.id);
		Assert.assertEquals("OK", user.getString("status"));
		Assert.assertTrue(user.isNull("sqlErrCode"));
	}

	@Test
	public void anUnreadableOrMissingFileFailsTheDatabase() throws Exception {
		// DB1 has every file, one with text in a numeric column; DB2 spooled nothing.
		spoolAll(db1);
		// The second row has SYSADMIN where the first has the number 1013, which makes the whole
		// file fail to parse.
		spool(db1, "ebs-r_icx-sessions",
				"#OUTPUT_LINE#|~~|9912001|~~|1013|~~|50559|~~||~~||~~|N|~~|660|~~|812233|~~||~~|",
				"#OUTPUT_LINE#|~~|9912017|~~|SYSADMIN|~~|20420|~~||~~||~~|Y|~~|1|~~|812240|~~||~~|");
		// DB2 is added after spoolAll, so no file exists for it.
		handler.getOvsDatabases().add(new OvsDatabase("12", "12_DB2", "DB2", "DB2", null, "host", "1", false, false, null));

		handler.generateEbsData(temp.getPath() + File.separator);

		// The whole file is dropped, the good row too.
		Assert.assertEquals(0, json("EbsIcx", "ebs-orcl-icx-sessions.json").getJSONArray("data").length());
		for (String snowDbId : new String[] { "11_DB1", "12_DB2" }) {
			// Each failed database holds exactly one message, including DB1, which has a single
			// bad file.
			Assert.assertEquals(snowDbId, "[" + FAILED + "]", StatusInfo.getInstance().getDatabases().get(snowDbId).getMessages().toString());
		}
		JSONObject status = status();
		Assert.assertEquals("NOK", status.getString("status"));
		Assert.assertEquals("NOK", find(status.getJSONArray("databases"), "snowDbId", "11_DB1").getString("status"));
		Assert.assertEquals("NOK", find(status.getJSONArray("databases"), "snowDbId", "12_DB2").getString("status"));
	}
}
