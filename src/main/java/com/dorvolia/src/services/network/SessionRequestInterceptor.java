/*
 * Adds fixed client headers to every outgoing request. When a user is logged in, it also adds the
 * session credential in the form chosen at construction: a bearer token or a cookie header. With a
 * null auth type, only the fixed headers are added.
 */
package com.dorvolia.src.services.network;

import com.dorvolia.src.model.local.VFAuthType;
import com.dorvolia.src.services.auth.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionRequestInterceptor implements Interceptor {

    private SessionManager sessionManager;
    private VFAuthType authType;

    public SessionRequestInterceptor(VFAuthType authType) {
        sessionManager = SessionManager.getInstance();
        this.authType = authType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder newRequestBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already sets one of these
        // names ends up sending both values.
        newRequestBuilder.addHeader("Content-Type", "application/json");
        newRequestBuilder.addHeader("Platform", "android");
        newRequestBuilder.addHeader("User-Agent", "galveren/android");
        newRequestBuilder.addHeader("Version", String.valueOf(50));

        if (sessionManager.isLoggedIn() && authType != null) {
            if (authType == VFAuthType.bearer) {
                newRequestBuilder.addHeader("Authorization", "Bearer " + sessionManager.getAuthToken());
            } else if (authType == VFAuthType.cookie) {
                newRequestBuilder.addHeader("Cookie", sessionManager.getCookieHeader());
            }
        }

        return chain.proceed(newRequestBuilder.build());
    }
}
