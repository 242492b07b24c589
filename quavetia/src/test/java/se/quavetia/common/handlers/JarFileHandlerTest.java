/*
 * Builds a small jar in a temporary folder, points the shared JarFileHandler at it, and checks
 * which entries the two extraction calls copy out. setUp runs before each test because
 * createHandlerForTest replaces the shared handler, so every test starts from this jar. tearDown
 * deletes the temporary folder, which removes the jar and everything extracted from it.
 */
package se.quavetia.common.handlers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import se.quavetia.common.FileHelper;

/**
 * The scanners extract their scan scripts with extractFiles and the notice files with
 * extractFile("notice"), from a jar that also holds classes, META-INF and library folders.
 */
public class JarFileHandlerTest {

	private File temp;
	private File target;

	@Before
	public void setUp() throws IOException {
		temp = Files.createTempDirectory("jar").toFile();
		target = new File(temp, "target");
		target.mkdir();
		File jar = new File(temp, "scanner.jar");
		// Because a Manifest is passed, the stream also writes a META-INF manifest entry, so the
		// jar has that entry alongside the listed ones.
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), new Manifest());
		try {
			for (String name : new String[] { "notice", "notice-lib", "run_LMS.sql.cry", "Main.class", "META-INF/notice.txt",
					"lib/", "lib/notice", "se/quavetia/Scanner.class" }) {
				out.putNextEntry(new JarEntry(name));
				// Folder entries such as lib/ carry no data. Each file entry holds its own name as
				// content, which the readback check compares against.
				if (!name.endsWith("/")) {
					out.write(name.getBytes(StandardCharsets.UTF_8));
				}
				out.closeEntry();
			}
		} finally {
			out.close();
		}
		// The handler is set only after the stream is closed, so the jar file is complete when it
		// is opened.
		JarFileHandler.createHandlerForTest(jar.getPath());
	}

	@After
	public void tearDown() {
		FileHelper.deleteRecursive(temp.getPath());
	}

	private String[] extracted() {
		// File.list gives no fixed order, so sorting keeps the array comparisons stable.
		String[] names = target.list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void extractFilesTakesOnlyTheRootResources() throws IOException {
		JarFileHandler.getHandler().extractFiles(target.getPath());

		// Entries inside folders (META-INF, lib, se/quavetia) and the .class file at the root are
		// expected to stay in the jar. Only the three root resources come out.
		Assert.assertArrayEquals(new String[] { "notice", "notice-lib", "run_LMS.sql.cry" }, extracted());
		Assert.assertEquals("run_LMS.sql.cry", new String(Files.readAllBytes(new File(target, "run_LMS.sql.cry").toPath()), StandardCharsets.UTF_8));
		// These are the files the scanner deletes when it ends.
		Assert.assertEquals(3, JarFileHandler.getHandler().getFilesExtracted().size());
		Assert.assertTrue(JarFileHandler.getHandler().getFilesExtracted().contains(new File(target, "notice").getAbsolutePath()));
	}

	@Test
	public void extractFileTakesEveryRootNameWithThePrefix() throws IOException {
		// notice-lib also starts with notice, so a prefix match takes both. lib/notice sits under
		// a folder and is expected to be skipped.
		JarFileHandler.getHandler().extractFile("notice", target.getPath());
		Assert.assertArrayEquals(new String[] { "notice", "notice-lib" }, extracted());

		try {
			JarFileHandler.getHandler().extractFile("settings_default.xml", target.getPath());
			Assert.fail("Nothing to extract must throw");
		} catch (FileNotFoundException expected) {
			// The exception message must name the resource that was asked for.
			Assert.assertTrue(expected.getMessage(), expected.getMessage().contains("settings_default.xml"));
		}
	}
}
