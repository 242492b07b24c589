package se.quavetia.common.communication;

import java.io.IOException;
import java.io.InputStream;

/**
 * HTTP content (message body) read from an {@link InputStream}.
 * 
 */
public class HttpInputStreamContent extends HttpContent {

  /**
   * Reading this stream consumes it. Sending the same content a second time finds no bytes left
   * unless the stream is reset. close() closes it.
   */
  private final InputStream inputStream;

  /**
   * @param inputStream
   *          the stream that holds the content.
   */
  public HttpInputStreamContent(InputStream inputStream) {
    this.inputStream = inputStream;
  }

  /**
   * Always the same stream, so repeated calls continue where the last read stopped.
   * 
   * {@inheritDoc}
   */
  @Override
  public InputStream readAsStream() {
    return inputStream;
  }

  /**
   * Closes the stream.
   * 
   * {@inheritDoc}
   */
  @Override
  public void close() throws IOException {
    inputStream.close();
  }
}
