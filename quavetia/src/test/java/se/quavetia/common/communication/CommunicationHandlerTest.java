/*
 * Drives CommunicationHandler's startup hello through a MockHttpMessageHandler and checks when
 * isCommunicationOk ends up true. Each test builds a canned HttpResponseMessage with a status and
 * a JSON body, hands it to the mock, wraps the mock in an HttpClient and calls createHandler with
 * a dummy manifest. startup prepares the jar, temp files, logging and identity provider that the
 * agent's handlers rely on, and it resets the singleton so each test starts without a handler.
 * tearDown then removes the log, the temp files and the copied jar.
 */
package se.quavetia.common.communication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

import se.quavetia.common.FileHelper;
import se.quavetia.common.exceptions.SelftestException;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.xml.idp.IdpXmlHandler;

/**
 * Testing CommunicationHandler
 * 
 */
public class CommunicationHandlerTest {

  @Rule
  public ExpectedException thrown = ExpectedException.none();

  /**
   * 
   * Prepare for tests.
   * 
   * @throws Exception
   */
  @Before
  public void startup() throws Exception {
    // The test jar is copied into the working directory and deleted again in tearDown, so each
    // test works on a fresh copy.
    FileHelper.fileCopy("mockfiles" + File.separator + "snowagent.jar", "snowagent.jar");
    JarFileHandler.createHandlerForTest("snowagent.jar");
    TempFilesHandler.createHandler("CommunicationHelperTest");
    SnowLogger.logToFile();
    // Creates the singleton identity provider
    IdpXmlHandler.createHandler();
    // This is needed before every test because createHandler only builds and initializes a handler
    // while none exists. reset also clears the static client.
    CommunicationHandler.reset();
  }

  /**
   * Delete files etc after tests.
   * 
   * @throws Exception
   */
  @After
  public void tearDown() throws Exception {
    // The logger is closed first so that nothing writes to snowagent.log.0 once it has been
    // deleted.
    SnowLogger.close();
    File file = new File(SnowConfigHandler.getHandler().getLogDirectory() + "snowagent.log.0");
    file.delete();
    TempFilesHandler.getHandler().deleteFiles(false);
    File jarFile = new File("snowagent.jar");
    jarFile.delete();
  }

  @Test
  public void testTestCommunicationToServerShouldWork() throws IOException {
    // Creates the singleton identity provider
    IdpXmlHandler.createHandler();
    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    hmh.setAction(MockHttpMessageHandler.MockStep.ENDPOINT);
    HttpResponseMessage testResponse = HttpResponseMessage.create(200, "Ok");
    // The body carries the GetCommand and Receive keys that parseInitResponse reads.
    // parseInitResponse does not read Announce.
    InputStream is = new ByteArrayInputStream(
        "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
            .getBytes());
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(is);
    testResponse.setContent(content);
    hmh.setTestResponse(testResponse);
    HttpClient client = HttpClient.createClient(hmh);
    byte[] manifest = "test".getBytes();
    // With status 200 and a body that parses, initializeServerCommunication stores both URLs and
    // sets isCommunicationOk. The test passes as long as no exception escapes.
    CommunicationHandler.createHandler(client, manifest);
  }

  @Test
  public void testTestCommunicationToServerShouldNotWork() throws SelftestException, IOException {
    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    // Whatever this step makes the mock do, isCommunicationOk stays false: an IOException from
    // send is caught inside initializeServerCommunication, and a status other than 200 takes the
    // warning branch.
    hmh.setAction(MockHttpMessageHandler.MockStep.CONNECTEXCEPTION);
    HttpResponseMessage testResponse = HttpResponseMessage.create(500, "Internal server error");
    InputStream is = new ByteArrayInputStream(
        "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
            .getBytes());
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(is);
    testResponse.setContent(content);
    hmh.setTestResponse(testResponse);
    HttpClient client = HttpClient.createClient(hmh);
    byte[] manifest = "test".getBytes();
    Assert.assertFalse(CommunicationHandler.createHandler(client, manifest).isCommunicationOk());
  }

  @Test
  public void testCommunicationToServer500() throws SelftestException, IOException {
    // Creates the singleton identity provider
    IdpXmlHandler.createHandler();
    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    hmh.setAction(MockHttpMessageHandler.MockStep.ENDPOINT);
    HttpResponseMessage testResponse = HttpResponseMessage.create(500, "Internal server error");
    InputStream is = new ByteArrayInputStream(
        "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
            .getBytes());
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(is);
    testResponse.setContent(content);
    hmh.setTestResponse(testResponse);
    // initializeServerCommunication catches IOException internally, so a failed hello shows only
    // in isCommunicationOk.
    HttpClient client = HttpClient.createClient(hmh);
    byte[] manifest = "test".getBytes();
    Assert.assertFalse(CommunicationHandler.createHandler(client, manifest).isCommunicationOk());
  }

  @Test
  public void testCommunicationToServerTo200() throws SelftestException, IOException {
    // Creates the singleton identity provider
    IdpXmlHandler.createHandler();
    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    hmh.setAction(MockHttpMessageHandler.MockStep.ENDPOINT);
    // Covers statuses 0 through 199. None of them equals 200, so the parse step is skipped even
    // though the body is valid JSON.
    for (int i = 0; i < 200; i++) {
      HttpResponseMessage testResponse = HttpResponseMessage.create(i, "Answer");
      InputStream is = new ByteArrayInputStream(
          "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
              .getBytes());
      @SuppressWarnings("resource")
      HttpContent content = new HttpInputStreamContent(is);
      testResponse.setContent(content);
      hmh.setTestResponse(testResponse);

      HttpClient client = HttpClient.createClient(hmh);
      byte[] manifest = "test".getBytes();
      // The singleton is reset only in startup, so the first pass builds and initializes the
      // handler. Later passes only replace the static client and get that same handler back.
      Assert.assertFalse(CommunicationHandler.createHandler(client, manifest).isCommunicationOk());
    }
  }

  @Test
  public void testCommunicationToServerAfter200() throws SelftestException, IOException {

    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    hmh.setAction(MockHttpMessageHandler.MockStep.ENDPOINT);
    // Covers 201 through 598. This includes 204 and 400, which matter only in
    // postSnowpackToServerAndDroplocations, because the hello accepts exactly 200 and nothing
    // else.
    for (int i = 201; i < 599; i++) {
      HttpResponseMessage testResponse = HttpResponseMessage.create(i, "Answer");
      InputStream is = new ByteArrayInputStream(
          "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
              .getBytes());
      @SuppressWarnings("resource")
      HttpContent content = new HttpInputStreamContent(is);
      testResponse.setContent(content);
      hmh.setTestResponse(testResponse);

      HttpClient client = HttpClient.createClient(hmh);
      byte[] manifest = "test".getBytes();
      Assert.assertFalse(CommunicationHandler.createHandler(client, manifest).isCommunicationOk());
    }
  }

  @Test
  public void testIfHandlerIsInitiated() throws IOException {
    // This is false here because startup called reset.
    Assert.assertFalse(CommunicationHandler.isHandlerInitialized());
    MockHttpMessageHandler hmh = MockHttpMessageHandler.createHandler();
    hmh.setAction(MockHttpMessageHandler.MockStep.ENDPOINT);
    HttpResponseMessage testResponse = HttpResponseMessage.create(200, "Ok");
    InputStream is = new ByteArrayInputStream(
        "{\"GetCommand\":\"api/commands/C1B1VZr6JAS/get\",\"Receive\":\"api/receiver/receive\",\"Announce\":\"api/discovery/announce?source_id=C1B1VZr6JAS\"}"
            .getBytes());
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(is);
    testResponse.setContent(content);
    hmh.setTestResponse(testResponse);
    HttpClient client = HttpClient.createClient(hmh);
    byte[] manifest = "test".getBytes();
    CommunicationHandler.createHandler(client, manifest);
    // Any completed createHandler call sets the singleton, whatever the server answered.
    Assert.assertTrue(CommunicationHandler.isHandlerInitialized());
  }
}
