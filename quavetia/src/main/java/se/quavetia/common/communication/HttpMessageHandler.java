/*
 * Transport contract: sends one request with a context supplied by the caller and returns the
 * response, throwing on connection, URL or SSL failure.
 */
package se.quavetia.common.communication;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;

import javax.net.ssl.SSLException;

public interface HttpMessageHandler {

  public HttpResponseMessage send(HttpRequestMessage request, TransportContext context) throws ConnectException,
      MalformedURLException, SSLException, IOException;
}
