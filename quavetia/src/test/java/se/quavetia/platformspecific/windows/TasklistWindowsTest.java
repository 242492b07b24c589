/*
 * Checks that TasklistWindows parses instance names. The os.name property is set to windows for
 * each test, and the temp files are removed afterwards.
 */
package se.quavetia.platformspecific.windows;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;

public class TasklistWindowsTest {

	private String previousOs;

	@Before
	public void startup() throws IOException {
		// setProperty returns the old value, which shutdown puts back.
		previousOs = System.setProperty("os.name", "windows");
	}

	@After
	public void shutdown() {
		System.setProperty("os.name", previousOs);
		TempFilesHandler.getHandler().deleteFiles(false);
	}

	@Test
	public void testGetInstancesFromTasklist() throws Exception {
		JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
		TempFilesHandler.createHandler("TasklistWindowsTest");

		// The test turns on mock-up mode before the call and expects ORCL and then Snow as the
		// first two instances.
		SnowConfigHandler.getHandler().setMockup(true);

		List<String> instances = TasklistWindows.getInstancesFromTasklist();
		Assert.assertEquals("ORCL", instances.get(0));
		Assert.assertEquals("Snow", instances.get(1));
	}
}
