package se.quavetia.common.communication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.quavetia.common.FileHelper;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.schemaobjects.snowsettings.ServerEndpoint;

/**
 * Singleton to store Snow Agent communication related attributes and status, and to handle communication with the Snow
 * Server. Creating the handler initializes the first communication with POST /api/client/hello and stores the other
 * endpoints in getCommandUrl and receiverUrl.
 */
public final class CommunicationHandler {

  private static final SnowLogger LOGGER = SnowLogger.getLogger(CommunicationHandler.class.getName());
  // The singleton
  private static CommunicationHandler communicationHandler = null;
  // The client used for all communication with the Snow Server.
  private static HttpClient client;

  // The fields where data from the server is stored
  private String getCommandUrl;
  private String receiverUrl;
  /* The latest info from the server. Initiated with a value that is impossible as HTTP status code. */
  private int latestStatusCode = 0;
  private String latestStringContent;
  private String latestStatusReasonPhrase;

  private boolean isCommunicationOk = false;

  /*
   * Makes default constructor impossible (and thus instantiation of object impossible) for other classes.
   */
  private CommunicationHandler() {
  }

  /**
   * The client is replaced on every call, even when the singleton already exists, so later sends
   * go through the newest client while the first handshake result is kept.
   */
  public static CommunicationHandler createHandler(HttpClient httpClient, byte[] manifest) {
    client = httpClient;
    if (communicationHandler == null) {
      CommunicationHandler handler = new CommunicationHandler();
      // The hello exchange runs before the instance is published, so isHandlerInitialized stays
      // false until the first attempt has finished, whether it worked or not.
      handler.initializeServerCommunication(manifest);
      communicationHandler = handler;
    }
    return communicationHandler;

  }

  /**
   * Builds a default client only when no singleton exists; otherwise it returns the existing
   * handler and keeps its current client.
   */
  public static CommunicationHandler createHandler(byte[] manifest) {
    if (!isHandlerInitialized()) {
      LOGGER.finest("No Communication Handler found. Creating one.");
      HttpMessageHandler messageHandler = HttpMessageHandlerFactory.createHttpMessageHandler();
      HttpClient client = HttpClient.createClient(messageHandler);
      createHandler(client, manifest);
      LOGGER.finest("Server returned: " + communicationHandler.getStatusCode() + " : "
          + communicationHandler.getReasonPhrase());
    } else {
      LOGGER.finest("Communication Handler found.");
    }
    return communicationHandler;
  }

  /**
   * Tells you if the Communication Handler singleton is initialized, without creating it.
   * 
   * @return if the singleton of the handler is initialized or not.
   */
  static boolean isHandlerInitialized() {
    return communicationHandler != null;
  }

  /**
   * Sends the manifest as the JSON body of POST /api/client/hello. isCommunicationOk becomes true
   * only on status 200 with a body that parses; every failure is logged and swallowed, so callers
   * have to check isCommunicationOk.
   */
  private void initializeServerCommunication(byte[] manifest) {
    LOGGER.finest("Server init starting.");
    HttpRequestMessage requestMessage = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.POST,
        "/api/client/hello");
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(new ByteArrayInputStream(manifest));
    requestMessage.setContent(content);
    requestMessage.getHeaders().put("Content-Type", "application/json");
    LOGGER.finest("Sending INIT to server.");
    try {
      send(requestMessage);
      // Any other status, including other 2xx codes, leaves both URLs null.
      if (latestStatusCode == 200) {
        try {
          parseInitResponse();
          isCommunicationOk = true;
          LOGGER.finest("Server init done.");
        } catch (IOException | JSONException e) {
          LOGGER.finest("Could not parse init response: " + e.getMessage());
        }
      } else {
        LOGGER.warning("Could not contact server: " + latestStatusCode + " " + latestStatusReasonPhrase);
      }
    } catch (IOException e) {
      LOGGER.finest("Could not contact server: " + e.getMessage());
    }
  }

  /**
   * The body must be JSON with string fields "GetCommand" and "Receive". Fields it doesn't use,
   * such as "Announce", are ignored.
   */
  private void parseInitResponse() throws IOException {
    if (latestStringContent == null) {
      throw new IOException("No content in init response.");
    }
    JSONObject json = new JSONObject(latestStringContent);
    getCommandUrl = json.getString("GetCommand");
    receiverUrl = json.getString("Receive");
  }

  /**
   * A null operationResult becomes an empty body, not the text "null".
   */
  public static HttpRequestMessage createRequestMessage(String commandUrl, JSONObject operationResult)
      throws IOException {
    HttpRequestMessage requestMessage = new HttpRequestMessage(HttpRequestMessage.Method.POST, commandUrl);
    ByteArrayInputStream bodyStream;
    if (operationResult == null) {
      bodyStream = new ByteArrayInputStream("".getBytes());
    } else {
      bodyStream = new ByteArrayInputStream(operationResult.toString().getBytes());
    }
    HttpContent body = new HttpInputStreamContent(bodyStream);
    requestMessage.setContent(body);
    requestMessage.getHeaders().put("Content-Type", "application/json");
    // The content is closed before the message is returned, so the body has to be readable after
    // close; with a byte array source it is.
    body.close();
    return requestMessage;
  }

  /**
   * Send the result files in the data directory to the Snow Server and, for each file the server accepts, continue
   * with sending it to all Drop Locations.
   * 
   * @throws IOException
   *           if there is problem with the connection to the Snow Server or the server does not accept a file.
   */
  public void postSnowpackToServerAndDroplocations() throws IOException {
    // The result files are sorted by path so they are sent in name order, for example result-1
    // before result-2.
    List<File> resultFiles = FileHelper.getFiles(SnowConfigHandler.getHandler().getDataDirectory(), "result-*");
    Collections.sort(resultFiles);
    Iterator<File> filesIterator = resultFiles.iterator();

    while (filesIterator.hasNext()) {
      File resultFile = filesIterator.next();

      if (resultFile.isFile()) {
        LOGGER.finest("Found a result file: " + resultFile.getPath());

        HttpRequestMessage requestMessage = HttpRequestMessage.createMessageWithPath(
            HttpRequestMessage.Method.POST, receiverUrl);
        @SuppressWarnings("resource")
        FileInputStream fis = new FileInputStream(resultFile);
        @SuppressWarnings("resource")
        HttpContent content = new HttpInputStreamContent(fis);
        requestMessage.setContent(content);
        requestMessage.getHeaders().put("Content-Type", "application/octet-stream");
        send(requestMessage);
        content.close();
        fis.close();
        // The file is deleted only after a 204, which also sends it to the drop locations, or
        // after a 400, which marks it corrupt. Any other status throws and leaves this file and
        // all later files in place for the next run.
        if (getStatusCode() == 204) {
          saveToDroplocations(resultFile);
        } else if (getStatusCode() == 400) {
          LOGGER.warning("The snowpack file was deemed corrupt by the server and will be deleted.");
        } else {
          // The request's content and stream were already closed above, so throwing here leaks
          // nothing.
          throw new IOException("Couldn't send result file to sever.");
        }
        if (resultFile.delete()) {
          LOGGER.finest("Snowpack deleted: " + resultFile.getPath());
        } else {
          LOGGER.warning("Couldn't remove sent snowpack file: " + resultFile.getAbsolutePath());
          // If the file still can't be deleted, a delete at JVM exit is scheduled instead.
          resultFile.deleteOnExit();
        }
      } else {
        LOGGER.warning("Snowpack file couldn't be located. Nothing sent to server:"
            + resultFile.getAbsolutePath());
      }
    }

  }

  /**
   * Sends the snowpack file to all Drop Locations (paths and server end points) documented in the Snow configuration
   * file. If a Drop Location fails, it will document it as a warning and continue to the next Drop Location.
   * 
   * @param snowPackFile
   *          the {@link File} containing data for the Snow Server.
   */
  private void saveToDroplocations(File snowPackFile) {
    SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
    if (configHandler.hasDropLocation()) {
      SnowLogger.pushContext("Droplocations");
      if (configHandler.getDropLocationPaths() != null) {
        for (String dropLocation : configHandler.getDropLocationPaths()) {
          try {
            File testDropLocation = new File(dropLocation);
            // A path that is not an existing directory is skipped. It is not created.
            if (testDropLocation.isDirectory()) {
              FileHelper.fileCopy(snowPackFile.getAbsolutePath(),
                  dropLocation + File.separator + snowPackFile.getName());
              LOGGER.finest("Snowpack dropped at location: " + dropLocation + File.separator
                  + snowPackFile.getName());
            } else {
              LOGGER.warning("Drop location not present. " + dropLocation);
            }
          } catch (IOException e) {
            String file = dropLocation + File.separator + snowPackFile.getName();
            LOGGER.warning("File couldn't be written: " + file, e);
          }
        }
      }

      if (configHandler.getDropLocationServerEndpoints() != null) {
        for (ServerEndpoint endpoint : configHandler.getDropLocationServerEndpoints()) {
          // Each endpoint gets its own single-entry handler and client, so it is sent to only that
          // one endpoint.
          List<ServerEndpoint> sendList = new ArrayList<>();
          sendList.add(endpoint);

          HttpMessageHandler msgHandler = HttpMessageHandlerFactory.createHttpMessageHandler(sendList);
          HttpClient client = HttpClient.createClient(msgHandler);
          HttpRequestMessage requestMessage = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.POST,
              "");

          try {
            FileInputStream fis = new FileInputStream(snowPackFile);
            HttpContent content = new HttpInputStreamContent(fis);
            requestMessage.setContent(content);
            requestMessage.getHeaders().put("Content-Type", "application/octet-stream");
            // The length is sent up front rather than using chunked transfer encoding.
            requestMessage.setUseChunked(false);
            HttpResponseMessage response = client.send(requestMessage);
            LOGGER.finer("Returned: " + response.getStatusCode() + " - " + response.getReasonPhrase());
            if (response.getContent() != null) {
              LOGGER.finer("Response content: " + response.getContent().readAsString());
            }
            response.close();
            content.close();
            fis.close();
          } catch (IOException e) {
            LOGGER.warning("File couldn't be written to end point at " + endpoint.getAddress(), e);
          }
        }
      }
      // This pops the context pushed above; both happen only when hasDropLocation is true.
      SnowLogger.popContext();
    }
  }

  /**
   * @return the getCommandUrl
   */
  public String getGetCommandUrl() {
    return getCommandUrl;
  }

  /**
   * @return the isCommunicationOk
   */
  public boolean isCommunicationOk() {
    return isCommunicationOk;
  }

  /**
   * Gets the HTTP status code from the most recent response from the server.
   * 
   * @return the HTTP status code from the Snow Server for the recent sent request.
   */
  public int getStatusCode() {
    return latestStatusCode;
  }

  /**
   * Sends a HttpRequestMessage to the Snow Server and receives a corresponding HttpResponseMessage. It also stores
   * the status code and content as a String. The content is easily accessible with
   * {@link #getContentAsString()}
   * 
   * @param requestMessage
   *          the {@link HttpRequestMessage} containing a HTTP message ready to be sent to the Snow Server.
   * @throws IOException
   *           if there is some problem with the HTTP connection.
   */
  public void send(HttpRequestMessage requestMessage) throws IOException {
    HttpResponseMessage response = client.send(requestMessage);
    HttpContent latestHttpContent = response.getContent();
    if (latestHttpContent != null) {
      latestStringContent = latestHttpContent.readAsString();
    }
    latestStatusCode = response.getStatusCode();
    latestStatusReasonPhrase = response.getReasonPhrase();
    // The body is read into a string before the response is closed, because it can't be read
    // afterwards.
    response.close();
    LOGGER.finest("Server returned: " + latestStatusCode + " - " + latestStatusReasonPhrase);
    if (latestHttpContent != null) {
      LOGGER.finest("Content from server: " + latestStringContent);
    }
  }

  /**
   * Returns the most recently received HTTP response content from the Snow Server as a String. Generally just for
   * JSON content.
   * 
   * @return the String representation of the content. NULL if no content has been received.
   */
  public String getContentAsString() {
    return latestStringContent;
  }

  /**
   * Returns the reason phrase of the most recent HTTP response from the Snow Server.
   * 
   * @return the reason phrase as a String.
   */
  public String getReasonPhrase() {
    return latestStatusReasonPhrase;
  }

  /**
   * Reset the singleton.
   */
  public static void reset() {
    // Clears the client too, so send fails until createHandler runs again.
    communicationHandler = null;
    client = null;
  }
}
