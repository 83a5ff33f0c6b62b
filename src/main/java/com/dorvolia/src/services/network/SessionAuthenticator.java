/*
 * Handles OkHttp authentication challenges for a logged-in session. It refreshes the token and
 * replays the rejected request with fresh credentials, in the same header style the request used.
 * The lock and the last-refresh timestamp are static and shared by all instances, so concurrent
 * failures trigger at most one refresh per minute. A request rejected inside that window, or while
 * logged out, is not retried. A failed refresh logs the user out.
 */
package com.dorvolia.src.services.network;

import com.dorvolia.src.model.local.VFAuthType;
import com.dorvolia.src.services.auth.AuthService;
import com.dorvolia.src.services.auth.SessionManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class SessionAuthenticator implements Authenticator {

    private SessionManager sessionManager;
    private AuthService authService;
    private static long lastRefresh = 0;

    private static final Object lock = new Object();

    public SessionAuthenticator() {
        sessionManager = SessionManager.getInstance();
        authService = AuthService.getInstance();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        if (sessionManager.isLoggedIn()) {

            synchronized (lock) {
                boolean refreshed = false;

                // Refresh the token at most once per minute
                if (System.currentTimeMillis() - lastRefresh > 60*1000) {
                    // The timestamp is set before the refresh call. A slow or failed refresh
                    // therefore still blocks further attempts from other threads for the next
                    // minute.
                    lastRefresh = System.currentTimeMillis();
                    refreshed = authService.refreshToken();

                    if (refreshed) {
                        VFAuthType authType = null;

                        // The header style is copied from the rejected request. If that request
                        // carried neither a Cookie nor an Authorization header, it is rebuilt
                        // unchanged but still retried.
                        if (response.request().header("Cookie") != null) {
                            authType = VFAuthType.cookie;
                        } else if (response.request().header("Authorization") != null) {
                            authType = VFAuthType.bearer;
                        }

                        Request.Builder newRequestBuilder = response.request().newBuilder();

                        if (authType == VFAuthType.cookie) {
                            newRequestBuilder.header("Cookie", sessionManager.getCookieHeader());
                        } else if (authType == VFAuthType.bearer) {
                            newRequestBuilder.header("Authorization", "Bearer " + sessionManager.getAuthToken());
                        }

                        return newRequestBuilder.build();
                    } else {
                        authService.logout();
                    }
                }
            }
        }

        // Returning null tells OkHttp to stop retrying and hand the rejected response back to the
        // caller.
        return null;
    }
}
