/*
 * Holds one HTTP response: status code, reason phrase, optional content and headers. It is built
 * only through create, which starts it with an empty header set. Callers read it after send and
 * close it to release the content.
 */
package se.quavetia.common.communication;

import java.io.Closeable;
import java.io.IOException;

public class HttpResponseMessage implements Closeable {
	private int statusCode;
	private String reasonPhrase;
	private HttpContent content;
	private HttpHeaders headers;

	private HttpResponseMessage() {

	}

	private HttpResponseMessage(int newStatusCode, String newReasonPhrase) {
		this.statusCode = newStatusCode;
		this.reasonPhrase = newReasonPhrase;
		headers = new HttpHeaders();
	}

	public static HttpResponseMessage create(int statusCode, String reasonPhrase) {
		return new HttpResponseMessage(statusCode, reasonPhrase);
	}

	public final HttpContent getContent() {
		return content;
	}

	public final void setContent(HttpContent content) {
		this.content = content;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public final String getReasonPhrase() {
		return reasonPhrase;
	}

	public final void setReasonPhrase(String reasonPhrase) {
		this.reasonPhrase = reasonPhrase;
	}

	/**
	 * Closes the content only when some is set; closing a response without content does nothing.
	 */
	@Override
	public void close() throws IOException {
		if (content != null)
			content.close();
	}

	public final boolean hasHeaders() {
		return headers.hasHeaders();
	}

	public final HttpHeaders getHeaders() {
		return headers;
	}
}
