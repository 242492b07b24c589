/*
 * Unit tests checking that the parser takes the first element of a record's parameter array as its
 * context, whatever follows it.
 */
package se.quavetia.common.logging;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class LogRecordParameterParserTest {

  @Before
  public void setUp() throws Exception {
  }

  @After
  public void tearDown() throws Exception {
  }

  @Test
  public void testParseContext() throws IOException {
    final LogRecord record = new LogRecord(Level.WARNING, "Test");
    // The context must sit at index 0 as a String; anything else there leaves hasContext false.
    final Object[] objects = { "TestContext" };
    record.setParameters(objects);

    // A fresh parser starts with no context, so hasContext reflects this record alone.
    final LogRecordParameterParser lrpp = new LogRecordParameterParser();
    lrpp.parse(record);
    Assert.assertTrue(lrpp.hasContext());
    Assert.assertEquals("TestContext", lrpp.getContext());
  }

  @Test
  public void testParseContextLevel() throws IOException {
    final LogRecord record = new LogRecord(Level.WARNING, "Test");
    // parse never reads the second element, so it can't change the context.
    final Object[] objects = { "TestContext", "TestLevel" };
    record.setParameters(objects);

    final LogRecordParameterParser lrpp = new LogRecordParameterParser();
    lrpp.parse(record);
    Assert.assertTrue(lrpp.hasContext());
    Assert.assertEquals("TestContext", lrpp.getContext());
  }

  @Test
  public void testParseContextLevelCondition() throws IOException {
    final LogRecord record = new LogRecord(Level.WARNING, "Test");
    // Same two-element array; the result again comes only from index 0.
    final Object[] objects = { "TestContext", "TestLevel" };
    record.setParameters(objects);

    final LogRecordParameterParser lrpp = new LogRecordParameterParser();
    lrpp.parse(record);
    Assert.assertTrue(lrpp.hasContext());
    Assert.assertEquals("TestContext", lrpp.getContext());
  }
}
