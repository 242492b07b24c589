/*
 * Walks a full server session with a real HttpClient: it opens a session, sees a GET fail with
 * 404, uploads a state machine, GETs the answer that machine scripts, and then deletes the
 * session. It talks to the server that SnowConfigHandler is set up with. The test is marked
 * @Ignore, so JUnit skips it unless that mark is removed.
 */
package se.quavetia.common.communication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;

public class HttpGetTest {

  @Ignore
  @Test
  public final void testGetCommandFromServer() throws Exception {

    TempFilesHandler.createHandler("HttpGetTest");
    JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
    // A site name must be set because HttpClient.send encodes it into the snow-site-name header of
    // every request.
    SnowConfigHandler.getHandler().setSiteName("Test");
    SnowConfigHandler.getHandler().createServer();
    SnowConfigHandler.getHandler().setSslVerify(false);

    HttpMessageHandler handler = HttpMessageHandlerFactory.createHttpMessageHandler();
    HttpClient client = HttpClient.createClient(handler);

    // *******
    // $session - Create a session and "log in" to the server
    // *******

    HttpRequestMessage request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.POST,
        "$session");
    HttpResponseMessage response = client.send(request);
    Assert.assertEquals(200L, response.getStatusCode());
    // The Session value of the JSON reply is the key that later requests must carry.
    String sessionKey = new JSONObject(response.getContent().readAsString()).getString("Session");
    response.close();

    // ********
    // Get 404 before state machine is uploaded
    // ********

    request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.GET,
        "");
    // When a session exists the session key needs to be added to every request.
    client.getDefaultRequestHeaders().put("x-snow-session", sessionKey);
    // The session key was added to the default headers just before this send. HttpClient.send
    // merges defaults at send time, so this request and every later one from this client carries
    // x-snow-session.
    response = client.send(request);
    Assert.assertEquals(404L, response.getStatusCode());
    response.close();

    // ********
    // $state_machine - Write the state machine to the server. (Use stream content)
    // ********
    request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.PUT,
        "$state_machine");
    // Defines one state, s0, with one transition: a GET on / answers 200 with the text/plain body
    // hello world, which the GET below checks.
    String stateMachine = "{\"StateMachine\":[{\"StateName\":\"s0\",\"Transitions\":[{\"Request\":{\"Method\":\"GET\",\"Url\":\"/\"},\"Response\":{\"Status\":\"200\",\"StatusText\":\"OK\",\"Content\":{\"MimeType\":\"text/plain\",\"Text\":\"hello world\"}}}]}]}";
    InputStream is = new ByteArrayInputStream(stateMachine.getBytes());
    @SuppressWarnings("resource")
    HttpContent content = new HttpInputStreamContent(is);
    request.setContent(content);
    response = client.send(request);
    // Status 201 means the server created the state machine.
    Assert.assertEquals(201L, response.getStatusCode());
    response.close();

    // *******
    // GET the command that was uploaded to server
    // *******

    request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.GET,
        "");
    response = client.send(request);
    Assert.assertEquals(200L, response.getStatusCode());
    String returnFromStateMachine = response.getContent().readAsString();
    Assert.assertEquals("hello world", returnFromStateMachine);
    response.close();

    // *******
    // $session - Delete the session after use.
    // *******

    request = HttpRequestMessage.createMessageWithPath(HttpRequestMessage.Method.DELETE,
        "$session");
    response = client.send(request);
    // Status 204 confirms that the session was removed and that there is no body to read.
    Assert.assertEquals(204L, response.getStatusCode());
    response.close();

    // Clean up temporary directory and other temporary files.
    TempFilesHandler.getHandler().deleteFiles(false);
  }
}
