/*
 * Reads the whole asset into memory and wraps it in a synthetic response. DorvoLia.context must be
 * set before the first request, since the asset lookup goes through it.
 */
package com.dorvolia.src.services.network;

import com.dorvolia.src.DorvoLia;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers a request from the asset Mock/<last path segment>.json when the app ships one; any
 * other request goes to the network.
 */
public class MockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        java.util.List<String> segments = request.url().pathSegments();
        // Only the last path segment counts and the query string plays no part: a request to
        // /v1/site/chats selects Mock/chats.json.
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        byte[] body;
        try (InputStream is = DorvoLia.context.getAssets().open("Mock/" + name + ".json")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            for (int n; (n = is.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        } catch (IOException e) {
            // Any IOException, a missing asset included, sends the request on to the real chain,
            // and bytes already read are dropped.
            return chain.proceed(request);
        }
        // Status 200, HTTP/1.1 and a JSON media type are fixed, whatever the request's method.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body))
                .build();
    }
}
