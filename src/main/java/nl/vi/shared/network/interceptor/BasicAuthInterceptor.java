/*
 * Removes the No-Basic-Auth marker header from outgoing requests and passes them down the OkHttp
 * chain. IllegalStateException and IllegalArgumentException thrown further down are rethrown as
 * IOException.
 */
package nl.vi.shared.network.interceptor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import nl.vi.shared.network.KeycloakService;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // Iterates over the header names captured before any rebuild, so replacing request inside
        // the loop does not disturb the iteration.
        for (String name : headers.names()) {
            // The marker header only flags the request; it must not be sent
            if (!TextUtils.isEmpty(name) && TextUtils.equals(KeycloakService.NO_BASIC_AUTH_NAME, name.trim())) {
                request = request.newBuilder().removeHeader(name).build();
            }
        }

        // Wrapping these runtime exceptions lets them reach callers through the IOException path
        // that the interceptor signature declares.
        try {
            return chain.proceed(request);
        } catch (IllegalStateException e) {
            Log.e("ZZZ", "error in client key interceptor", e);
            throw new IOException(e);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    private String getBase64Encoded(String name, String licensekey) {
        return Base64.encodeToString((name + ":" + licensekey).getBytes(), Base64.NO_WRAP);
    }
}
