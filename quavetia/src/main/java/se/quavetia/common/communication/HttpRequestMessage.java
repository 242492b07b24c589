package se.quavetia.common.communication;

import java.util.Map;

/**
 * Http/1.1 request with method, requestUrl + HttpContent content, HttpHeaders
 * headers
 * 
 */
public class HttpRequestMessage {

	public enum Method {
		PUT("PUT"), POST("POST"), DELETE("DELETE"), GET("GET");

		private final String value;

		Method(String v) {
			value = v;
		}

		public String getValue() {
			return value;
		}

	}

	private Method method;
	private String requestUrl = "";
	private HttpContent content;
	private HttpHeaders headers;
	private boolean useChunked = true;

	public static final String HEARTBEAT_URL = "/api/client/hello";

	public HttpRequestMessage() {

	}

	/**
	 * Creates a uri with path on the endpoint. Note: no uri for the endpoint.
	 * 
	 * @param newMethod
	 *            Http method
	 * @param requestUrl
	 *            path for the call
	 */
	public HttpRequestMessage(Method newMethod, String requestUrl) {
		this.method = newMethod;
		setRequestUrl(requestUrl);
		headers = new HttpHeaders();
	}

	/**
	 * Other way to create an HttpRequestMessage.
	 * 
	 * @param method
	 *            Http method
	 * @param path
	 *            path for the call
	 * @return A new HttpRequestMessage
	 */
	public static HttpRequestMessage createMessageWithPath(Method method, String path) {
		return new HttpRequestMessage(method, path);
	}

	public final HttpContent getContent() {
		return content;
	}

	public final void setContent(HttpContent content) {
		this.content = content;
	}

	public final Method getMethod() {
		return method;
	}

	public final void setMethod(Method newMethod) {
		this.method = newMethod;
	}

	public final String getRequestUrl() {
		return requestUrl;
	}

	/**
	 * A path without a leading slash gets one, so "api/x" becomes "/api/x"; null is stored as
	 * null.
	 */
	public final void setRequestUrl(String requestUrl) {
		if (requestUrl != null && !requestUrl.startsWith("/"))
			this.requestUrl = "/" + requestUrl;
		else
			this.requestUrl = requestUrl;
	}

	public final boolean hasContent() {
		return content != null;
	}

	/**
	 * Throws NullPointerException when built with the no-argument constructor, which leaves
	 * headers null.
	 */
	public final boolean hasHeaders() {
		return headers.hasHeaders();
	}

	public final HttpHeaders getHeaders() {
		return headers;
	}

	public final void setHeaders(HttpHeaders newHeaders) {
		this.headers = newHeaders;
	}

	public final boolean useChunked() {
		return useChunked;
	}

	public final void setUseChunked(boolean b) {
		useChunked = b;
	}

	/**
	 * Creates a copy of a HttpRequestMessage with its own headers. The content
	 * is shared with the original.
	 * 
	 * @param request
	 *            to be copied.
	 * @return a copy
	 */
	public static HttpRequestMessage create(HttpRequestMessage request) {
		HttpRequestMessage copy = new HttpRequestMessage(request.getMethod(), request.getRequestUrl());
		copy.setContent(request.getContent());
		copy.setUseChunked(request.useChunked());
		// The copy always has headers from its constructor; only the source's headers may be null.
		if (request.getHeaders() != null) {
			for (Map.Entry<String, String> header : request.getHeaders().getEntrySet()) {
				copy.getHeaders().put(header);
			}
		}

		return copy;
	}
}
