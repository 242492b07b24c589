/*
 * Wraps a HttpMessageHandler so that every request it sends first gets the client's default
 * headers and a site-name header, and then goes to the handler together with one transport context
 * that the client keeps for its whole life.
 */
package se.quavetia.common.communication;

import java.io.IOException;
import java.util.Map;

import net.iharder.Base64;

import se.quavetia.common.handlers.SnowConfigHandler;

public final class HttpClient {

  private final HttpMessageHandler httpMessageHandler;

  private final TransportContext context;

  private final HttpHeaders defaultRequestHeaders;

  private HttpClient(HttpMessageHandler handler) {
    httpMessageHandler = handler;
    // One context is made per client and passed unchanged to every send, so whatever the handler
    // keeps in it is shared by all requests of this client.
    context = new HttpTransportContext();
    defaultRequestHeaders = new HttpHeaders();
  }

  public static final HttpClient createClient(HttpMessageHandler handler) {
    return new HttpClient(handler);
  }

  public HttpResponseMessage send(HttpRequestMessage request) throws IOException {
    // Defaults only fill in headers the request lacks, so a header set on the request itself wins
    // over a default with the same name.
    if (defaultRequestHeaders.hasHeaders()) {
      for (Map.Entry<String, String> header : defaultRequestHeaders.getEntrySet()) {
        if (!request.getHeaders().containsKey(header.getKey())) {
          request.getHeaders().put(header);
        }
      }
    }
    // The site name is put on every request, replacing any snow-site-name already there. It is
    // Base64-encoded from its bytes in the platform default charset, and the site name must not be
    // null.
    String siteName = SnowConfigHandler.getHandler().getSiteName();
    request.getHeaders().put("snow-site-name", Base64.encodeBytes(siteName.getBytes()));
    return httpMessageHandler.send(request, context);
  }

  public HttpHeaders getDefaultRequestHeaders() {
    return defaultRequestHeaders;
  }
}
