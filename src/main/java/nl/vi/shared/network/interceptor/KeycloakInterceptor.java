/*
 * For requests that carry the Needs-Authorization marker, builds an Authorization header from the
 * stored AuthState and drops the marker. The request then proceeds, with runtime exceptions from
 * the chain rethrown as IOException. Requests without the marker pass through untouched.
 */
package nl.vi.shared.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import net.openid.appauth.AuthState;

import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.KeycloakService;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class KeycloakInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        for (String name : headers.names()) {
            // Replace the marker header with the actual Authorization header
            if (!TextUtils.isEmpty(name) && TextUtils.equals(KeycloakService.NEEDS_AUTHORIZATION_NAME, name.trim())) {
                AuthState authState = AuthHelper.getAuthState();
                // Prefers the token type from the last token response.
                String tokenType = authState.getLastTokenResponse() == null
                        ? null
                        : authState.getLastTokenResponse().tokenType;

                // Falls back to the authorization response's token type when there is no token
                // response or it gives no type.
                if (TextUtils.isEmpty(tokenType)) {
                    tokenType = authState.getLastAuthorizationResponse() == null
                            ? null
                            : authState.getLastAuthorizationResponse().tokenType;
                }

                // Joins the type and the access token with a space, for example type "Bearer" and
                // token "abc" give "Bearer abc".
                String authorization = tokenType + " " + authState.getAccessToken();
                // addHeader keeps any Authorization header already present, and removeHeader drops
                // the marker so it is not sent.
                request = request.newBuilder()
                        .addHeader("Authorization", authorization)
                        .removeHeader(name)
                        .build();
            }
        }

        // Converts these runtime exceptions to IOException so they follow the interceptor's
        // declared failure path.
        try {
            return chain.proceed(request);
        } catch (IllegalStateException e) {
            Log.e("ZZZ", "error in client key interceptor", e);
            throw new IOException(e);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
