package se.quavetia.common.communication;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * An abstract class to handle HTTP content (message body) for requests and responses.
 * 
 */
public abstract class HttpContent implements Closeable {

  /**
   * Cache for the body text. The stream can be read only once, so later reads return this cache.
   */
  private StringBuilder content = null;

  /**
   * Get the HTTP content as an {@link InputStream}.
   * 
   * @return the {@link InputStream} of the content.
   */
  public abstract InputStream readAsStream();

  /**
   * Get the HTTP content as a {@link String}. Best used with plain text and JSON.
   * 
   * @return the String from the content.
   * @throws IOException
   *           if the content is not valid or there is a connection error of some kind.
   */
  public String readAsString() throws IOException {
    // Lines are joined without their line breaks, so "a\nb" comes back as "ab" and size counts no
    // newline characters.
    if (content == null) {
      BufferedReader br = new BufferedReader(new InputStreamReader(readAsStream(), "UTF-8"));
      content = new StringBuilder();
      String readData;

      while ((readData = br.readLine()) != null) {
        content.append(readData);
      }
    }
    return content.toString();
  }

  /**
   * Gets the size of the content, in characters.
   * 
   * @return the length of the content.
   * @throws IOException
   *           if the content is not valid or there is a connection error of some kind.
   */
  public int size() throws IOException {
    // size forces a full read of the body the first time it is called.
    if (content == null) {
      readAsString();
    }
    return content.length();
  }

  /**
   * Complete any open connections.
   * 
   * {@inheritDoc}
   */
  @Override
  public abstract void close() throws IOException;
}
