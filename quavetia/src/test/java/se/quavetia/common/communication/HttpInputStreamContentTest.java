/*
 * Checks that HttpContent.readAsString returns the same text when it is called twice on one
 * stream-backed content.
 */
package se.quavetia.common.communication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Assert;
import org.junit.Test;

public class HttpInputStreamContentTest {

  @Test
  public void testReadAsStringTwice() throws IOException {
    File testFile = new File("mockfiles/stream_testfile");
    InputStream is = new FileInputStream(testFile);
    HttpInputStreamContent content = new HttpInputStreamContent(is);
    // The first call drains the stream and caches the text without its line breaks. The second
    // call returns that cache instead of reading the exhausted stream.
    String fileAsString = content.readAsString();
    String fileAsStringAgain = content.readAsString();
    Assert.assertEquals(fileAsString, fileAsStringAgain);

    content.close();
  }

}
