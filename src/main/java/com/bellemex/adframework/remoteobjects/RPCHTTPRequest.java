/*
 * Exposes a native HTTP request to the remote side under the name "wisp.network.HTTPRequest".
 * Remote property writes fill the url, method, headers and payload fields through the setters at
 * the end of the class. A remote "perform" call then builds an HttpURLConnection from those
 * fields, sends any payload, and replies with the status code, the response headers and the body
 * text. The fields are read only when perform runs, so they must be set before it is called. Any
 * exception thrown during perform becomes an error response carrying the exception's message.
 */
package com.bellemex.adframework.remoteobjects;

import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.StringUtils;
import com.bellemex.wisper.base.WisperObject;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.classrepresentation.WisperProperty;
import com.bellemex.wisper.classrepresentation.WisperPropertyAccess;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;
import com.bellemex.wisper.messagetype.error.ErrorDomain;
import com.bellemex.wisper.messagetype.error.RPCErrorMessageBuilder;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class RPCHTTPRequest extends WisperObject {

	/**
	 * Request state, filled by the remote setters and read only in getHttpConnection. A null url
	 * makes new URL throw, and perform turns that into an error response; the other three may stay
	 * null or blank.
	 */
	private String request_url;
	private String request_method;
	/**
	 * A null map means no extra request properties are set on the connection.
	 */
	private HashMap<String,String> request_headers;
	private String request_payload;

	/**
	 * Builds the class model that maps remote property names to setter names and remote method
	 * names to the call blocks defined here.
	 */
	public static WisperClassModel registerRpcClass() {

		WisperClassModel rpcSessionManagerClassModel = new WisperClassModel(RPCHTTPRequest.class, "wisp.network.HTTPRequest");

		WisperMethod performMethod = new WisperMethod("perform", new CallBlock() {

			@Override
			public void perform(RemoteObjectController controller, WisperInstanceModel callee, WisperMethod method, Request request) {

				try {
					RPCHTTPRequest rpcHTTPRequest = (RPCHTTPRequest)callee.getInstance();
					// The connection is opened and any payload is written here, before the status
					// is read below.
					HttpURLConnection httpConn = rpcHTTPRequest.getHttpConnection();
					
					HashMap<String,Object> requestResult = new HashMap<String, Object>();
					// getResponseCode connects if needed and reads the status line. A network
					// failure throws here and lands in the catch block below.
					requestResult.put("statusCode", httpConn.getResponseCode());
					requestResult.put("headers", httpConn.getHeaderFields());
					
					// For 4xx and 5xx codes the body comes from the error stream, because
					// getInputStream throws for those codes. For example, a 404 reads
					// getErrorStream. If that stream is null, the payload becomes null.
					InputStream response = httpConn.getResponseCode() >= 400 ? httpConn.getErrorStream() : httpConn.getInputStream();
					String payload = response != null ? IOUtils.convertInputStreamToString(response) : null;
					requestResult.put("payload", payload);
					
					Response rpcResponse = request.createResponse();
					rpcResponse.setResult(requestResult);

					// send response
					request.getResponseBlock().perform(rpcResponse, null);
					
				} catch (Exception e) {
					((RPCHTTPRequest)callee.getInstance()).sendErrorResponseForRequest(request, e.getMessage());
				}
			}
		});
		
		WisperMethod cancelMethod = new WisperMethod("cancel", new CallBlock() {

			@Override
			public void perform(RemoteObjectController controller, WisperInstanceModel callee, WisperMethod method, Request request) {

				try {
					RPCHTTPRequest rpcHTTPRequest = (RPCHTTPRequest)callee.getInstance();
					
					//TODO Implement this method
                    
					Response response = request.createResponse();
					response.setResult("Not implemented yet!");
							
					// send response
					request.getResponseBlock().perform(response, null);
				} catch (Exception e) {
					((RPCHTTPRequest)callee.getInstance()).sendErrorResponseForRequest(request, e.getMessage());
				}
			}
		});

		// add property mappings to class model
		
		WisperProperty urlProperty = new WisperProperty("url", WisperPropertyAccess.READ_WRITE, "setUrl", WisperParameterType.STRING);
		WisperProperty methodProperty = new WisperProperty("method", WisperPropertyAccess.READ_WRITE, "setMethod", WisperParameterType.STRING);
		WisperProperty headersProperty = new WisperProperty("headers", WisperPropertyAccess.READ_WRITE, "setHeaders", WisperParameterType.HASHMAP);
		WisperProperty payloadProperty = new WisperProperty("payload", WisperPropertyAccess.READ_WRITE, "setPayload", WisperParameterType.STRING);
		WisperProperty progressProperty = new WisperProperty("progress", WisperPropertyAccess.READ_ONLY, "getProgress", WisperParameterType.NUMBER);

		// The progress mapping is registered like the writable ones but is read-only, with
		// getProgress named as its accessor.
		rpcSessionManagerClassModel.addProperty(urlProperty);
		rpcSessionManagerClassModel.addProperty(methodProperty);
		rpcSessionManagerClassModel.addProperty(headersProperty);
		rpcSessionManagerClassModel.addProperty(payloadProperty);
		rpcSessionManagerClassModel.addProperty(progressProperty);
		
		rpcSessionManagerClassModel.addInstanceMethod(performMethod);
		rpcSessionManagerClassModel.addInstanceMethod(cancelMethod);
		
		return rpcSessionManagerClassModel;

	}
	
	/**
	 * The order of steps matters. The method and headers are set before getOutputStream, because
	 * that call connects and a connection rejects property changes after it has connected.
	 */
	private HttpURLConnection getHttpConnection() throws Exception {
		
		URL url = new URL(request_url);	
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoInput(true);
		// Output is enabled only when there is a body to send; with a blank payload nothing is
		// written.
		conn.setDoOutput(!StringUtils.isBlank(this.request_payload));
		
		// With a blank method the connection keeps its default of GET.
		if (!StringUtils.isBlank(request_method)) {
			conn.setRequestMethod(request_method);
		}
		
		if (this.request_headers != null) {
			for(Map.Entry<String,String> header:this.request_headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		
		if (!StringUtils.isBlank(this.request_payload)) {
			// The body is encoded as UTF-8. A Content-Type is sent only if the caller put one in
			// the headers.
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream(),"UTF-8");
			wr.write(this.request_payload);
			// Closing the writer flushes the buffered text and closes the connection's output
			// stream.
			wr.close();
		}	
		
		return conn;
	}
	
	/**
	 * Replies with an error message in the NATIVE domain with code 0, tagged with the request's
	 * identifier.
	 */
	private void sendErrorResponseForRequest(Request request, String errorMsg) {
		
		Response rpcResponse = request.createResponse();
		rpcResponse.setResult(new RPCErrorMessageBuilder(ErrorDomain.NATIVE,0).withId(request.getIdentifier()).withMessage(StringUtils.isBlank(errorMsg) ? "Request failed" : errorMsg).build());
		request.getResponseBlock().perform(rpcResponse,null);
	}	
	
	

	/**
	 * Keeps the caller's map itself, not a copy of it.
	 */
	public void setHeaders(HashMap<String,String> headers) {
		this.request_headers = headers;
	}

	public void setMethod(String method) {
		this.request_method = method;
	}

	public void setPayload(String payload) {
		this.request_payload = payload;
	}

	public void setUrl(String url) {
		this.request_url = url;
	}

	
}
