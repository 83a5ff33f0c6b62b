/*
 * Drives sign-in, sign-up, logout, password reset and token refresh against the site's REST
 * services, and keeps the resulting session in SessionManager. Each asynchronous login path
 * enqueues a Retrofit call. On a 2xx response with a body, it pulls the auth, refresh and session
 * cookies from the response headers, stores the user, logs analytics and broadcasts
 * USER_AUTH_CHANGE before invoking the caller's callback. initialize() must run before any method
 * that touches sessionManager, or those calls throw NullPointerException. Social login chains
 * three requests: a profile lookup, a third-party callback, then the main social login.
 */
package com.dorvolia.src.services.auth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.ApiError;
import com.dorvolia.src.model.network.analytics.ingest.EventLoginType;
import com.dorvolia.src.model.network.authentication.CookiesResponse;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginRequest;
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginResponse;
import com.dorvolia.src.model.network.authentication.login.LoginRequest;
import com.dorvolia.src.model.network.authentication.login.LoginResponse;
import com.dorvolia.src.model.network.authentication.loginRadiusProfile.LoginRadiusProfileResponse;
import com.dorvolia.src.model.network.authentication.loginradius.LoginRadiusLoginRequest;
import com.dorvolia.src.model.network.authentication.loginradius.LoginRadiusLoginResponse;
import com.dorvolia.src.model.network.authentication.logout.LogoutResponse;
import com.dorvolia.src.model.network.authentication.openId.OpenIdLoginRequest;
import com.dorvolia.src.model.network.authentication.openId.OpenIdLoginResponse;
import com.dorvolia.src.model.network.authentication.refreshToken.RefreshTokenResponse;
import com.dorvolia.src.model.network.authentication.signup.SignUpRequest;
import com.dorvolia.src.model.network.authentication.signup.SignUpResponse;
import com.dorvolia.src.model.network.authentication.socialLogin.SocialLoginRequest;
import com.dorvolia.src.model.network.authentication.socialLogin.SocialLoginResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.logging.LoggingService;
import com.dorvolia.src.services.network.NetworkErrorUtils;
import com.dorvolia.src.services.network.clients.AuthRestClient;
import com.dorvolia.src.services.network.clients.LoginRadiusRestClient;
import com.dorvolia.src.services.network.clients.MainRestClient;
import com.dorvolia.src.services.network.services.AuthApiService;
import com.dorvolia.src.services.network.services.LoginRadiusApiService;
import com.dorvolia.src.services.network.services.MainApiService;
import com.dorvolia.src.services.users.UsersService;
import com.dorvolia.src.utils.HeaderUtils;

import java.io.IOException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide singleton for every sign-in path. Each successful login stores the user, stores the
 * session cookies, then broadcasts an auth change before calling back. The analytics, logging and
 * users services are read from DorvoLia when the first instance is built, so those must already
 * be set by then.
 */
public class AuthService {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static AuthService instance;
    /**
     * Null until initialize() runs; login status, every login success branch, logout and
     * refreshToken all dereference it.
     */
    private SessionManager sessionManager;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private LoggingService loggingService = DorvoLia.loggingService;
    private UsersService usersService = DorvoLia.usersService;

    /**
     * Building the instance does not call initialize(), so getInstance alone leaves sessionManager
     * null.
     */
    public static AuthService getInstance() {
        if (instance == null) {
            instance = new AuthService();
        }
        return instance;
    }

    public void initialize() {
        this.sessionManager = SessionManager.getInstance();
    }

    /**
     * Reports logged in only when an auth token is stored and a user UUID is present. A stored
     * token with no UUID still reports false with a null UUID. Runs synchronously and calls back
     * once before returning.
     */
    public void getUserLoginStatus(UserLoginStatusCallback callback) {
        if (!sessionManager.isLoggedIn()) {
            callback.onSuccess(false, null);
            return;
        }
        String userUUID = sessionManager.getUserUUID();
        if (userUUID == null) {
            callback.onSuccess(false, null);
            return;
        }
        callback.onSuccess(true, userUUID);
    }

    public interface UserLoginStatusCallback {
        void onSuccess(boolean status, String userUUID);
    }

    /**
     * Exchanges an OpenID token for a site session. For a new account it logs a signup under the
     * oauth type ahead of the login success event.
     */
    public void openIdLogin(String token, OpenIdLoginCallback callback) {
        OpenIdLoginRequest payload = new OpenIdLoginRequest(token);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .openIdLogin(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<OpenIdLoginResponse>() {
                    @Override
                    public void onResponse(Call<OpenIdLoginResponse> call, Response<OpenIdLoginResponse> response) {
                        // A 2xx response with a null body falls to the error branch and is
                        // reported as a failed login.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().result.isNewUser) {
                                analyticsService.logSignup(EventLoginType.oauth.toString());
                            }
                            // Tokens come from the response headers rather than the body. The user
                            // is stored first and the cookie values second, so the broadcast that
                            // follows sees a complete session.
                            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
                            sessionManager.setUserUUID(response.body().result.uuid);
                            sessionManager.setCurrentUser(response.body().result);
                            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);
                            analyticsService.logLoginSuccess();
                            notifyAuthChanged();
                            callback.onSuccess(response.body());
                        } else {
                            // parseError may yield null or an error with a null message; either
                            // case uses the fixed fallback, e.g. a 500 with no parsable body
                            // reports "OpenID login failed".
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "OpenID login failed";
                            analyticsService.logLoginFailure(EventLoginType.oauth.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<OpenIdLoginResponse> call, Throwable t) {
                        // Transport failures log an empty reason, while the caller gets the
                        // throwable's localized message, which Java allows to be null.
                        analyticsService.logLoginFailure(EventLoginType.oauth.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface OpenIdLoginCallback {
        void onSuccess(OpenIdLoginResponse response);
        void onError(NetworkError error);
    }

    /**
     * Same flow as openIdLogin but against the LoginRadius login endpoint, with signup and failure
     * events tagged loginradius.
     */
    public void loginRadiusLogin(String token, LoginRadiusLoginCallback callback) {
        LoginRadiusLoginRequest payload = new LoginRadiusLoginRequest(token);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .loginRadiusLogin(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<LoginRadiusLoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginRadiusLoginResponse> call, Response<LoginRadiusLoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().result.isNewUser) {
                                analyticsService.logSignup(EventLoginType.loginradius.toString());
                            }
                            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
                            sessionManager.setUserUUID(response.body().result.uuid);
                            sessionManager.setCurrentUser(response.body().result);
                            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);
                            analyticsService.logLoginSuccess();
                            notifyAuthChanged();
                            callback.onSuccess(response.body());
                        } else {
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "LoginRadius login failed";
                            analyticsService.logLoginFailure(EventLoginType.loginradius.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginRadiusLoginResponse> call, Throwable t) {
                        analyticsService.logLoginFailure(EventLoginType.loginradius.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface LoginRadiusLoginCallback {
        void onSuccess(LoginRadiusLoginResponse response);
        void onError(NetworkError error);
    }

    /**
     * First step of the social chain: looks up the LoginRadius profile for the token, then hands
     * off to registerThirdPartyCallback. Only the first identity in the profile is used.
     */
    public void socialLogin(String token, SocialLoginCallback callback) {
        String loginRadiusApiKey = "YOUR_LOGINRADIUS_API_KEY";
        LoginRadiusRestClient.getInstance()
                .createService(LoginRadiusApiService.class)
                .loginRadiusProfile(loginRadiusApiKey, token)
                .enqueue(new Callback<LoginRadiusProfileResponse>() {
                    @Override
                    public void onResponse(Call<LoginRadiusProfileResponse> call, Response<LoginRadiusProfileResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // An empty identity list ends the chain with an error, and no further
                            // request is made.
                            if (response.body().identities.size() > 0) {
                                LoginRadiusProfileResponse.LoginRadiusProfileIdentity identity = response.body().identities.get(0);
                                String provider = identity.provider;
                                String providerId = identity.id;
                                // Joins five comma-separated fields: the original token, provider,
                                // provider id, an empty field and the lowercased site UUID, e.g.
                                // token t, provider p, id 9 and site AB give "t,p,9,,ab".
                                String newToken = token + "," + provider + "," + providerId + "," + "," + DorvoLia.siteUUID.toLowerCase();
                                registerThirdPartyCallback(token, newToken, callback);
                            } else {
                                analyticsService.logLoginFailure(EventLoginType.loginradius_social.toString(), "");
                                callback.onError(new NetworkError("No identities found"));
                            }
                        } else {
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "Social login failed";
                            analyticsService.logLoginFailure(EventLoginType.loginradius_social.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginRadiusProfileResponse> call, Throwable t) {
                        analyticsService.logLoginFailure(EventLoginType.loginradius_social.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Notifies the auth service of the third-party token before the main social login. Any HTTP
     * response, successful or not, continues with the composite token. Only a transport failure
     * falls back to the bare original token.
     */
    private void registerThirdPartyCallback(String token, String newToken, SocialLoginCallback callback) {
        String apiKey = "YOUR_AUTH_API_KEY";

        AuthRestClient.getInstance()
                .createService(AuthApiService.class)
                .thirdPartyCallback("", token, apiKey, DorvoLia.siteUUID.toLowerCase())
                .enqueue(new Callback<Void>() {
                     @Override
                     public void onResponse(Call<Void> call, Response<Void> response) {
                         performSocialLoginCall(newToken, callback);
                     }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        performSocialLoginCall(token, callback);
                    }
                });
    }

    /**
     * Final step of the social chain; it receives either the composite or the bare token,
     * depending on how registerThirdPartyCallback ended. Success and failure are both tagged
     * loginradius_social.
     */
    private void performSocialLoginCall(String socialToken, SocialLoginCallback callback) {
        SocialLoginRequest payload = new SocialLoginRequest(socialToken);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .socialLogin(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<SocialLoginResponse>() {
                    @Override
                    public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().result.isNewUser) {
                                analyticsService.logSignup(EventLoginType.loginradius_social.toString());
                            }
                            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
                            sessionManager.setUserUUID(response.body().result.uuid);
                            sessionManager.setCurrentUser(response.body().result);
                            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);
                            analyticsService.logLoginSuccess();
                            notifyAuthChanged();
                            callback.onSuccess(response.body());
                        } else {
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "Social login failed";
                            analyticsService.logLoginFailure(EventLoginType.loginradius_social.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<SocialLoginResponse> call, Throwable t) {
                        analyticsService.logLoginFailure(EventLoginType.loginradius_social.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface SocialLoginCallback {
        void onSuccess(SocialLoginResponse response);
        void onError(NetworkError error);
    }

    /**
     * Supplies a fixed cookie name; the three-argument overload lets callers pass their own name.
     */
    public void cookieLogin(String cookieValue, CookieLoginCallback callback) {
        String cookieName = "galverenDefinedCookie";
        performCookieLogin(cookieValue, cookieName, callback);
    }

    public void cookieLogin(String cookieValue, String cookieName, CookieLoginCallback callback) {
        performCookieLogin(cookieValue, cookieName, callback);
    }

    /**
     * Public, so callers can also reach it directly; the request carries both the cookie value and
     * its name, and analytics are tagged cookie.
     */
    public void performCookieLogin(String cookieValue, String cookieName, CookieLoginCallback callback) {
        CookieLoginRequest payload = new CookieLoginRequest(cookieValue, cookieName);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .cookieLogin(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<CookieLoginResponse>() {
                    @Override
                    public void onResponse(Call<CookieLoginResponse> call, Response<CookieLoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().result.isNewUser) {
                                analyticsService.logSignup(EventLoginType.cookie.toString());
                            }
                            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
                            sessionManager.setUserUUID(response.body().result.uuid);
                            sessionManager.setCurrentUser(response.body().result);
                            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);
                            analyticsService.logLoginSuccess();
                            notifyAuthChanged();
                            callback.onSuccess(response.body());
                        } else {
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "Cookie Login failed";
                            analyticsService.logLoginFailure(EventLoginType.cookie.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<CookieLoginResponse> call, Throwable t) {
                        analyticsService.logLoginFailure(EventLoginType.cookie.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface CookieLoginCallback {
        void onSuccess(CookieLoginResponse response);
        void onError(NetworkError error);
    }

    /**
     * Unlike the other login paths, this one never logs a signup. Its failures are recorded under
     * the galveren login type.
     */
    public void login(String email, String password, LoginCallback callback) {
        // Email and password go to the main login endpoint as they are, with no local validation.
        LoginRequest payload = new LoginRequest(email, password);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .login(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // to find the tokens, we'll extract them from the cookies
                            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
                            sessionManager.setUserUUID(response.body().result.uuid);
                            sessionManager.setCurrentUser(response.body().result);
                            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);
                            analyticsService.logLoginSuccess();
                            notifyAuthChanged();
                            callback.onSuccess(response.body());
                        } else {
                            ApiError error = NetworkErrorUtils.parseError(response);
                            String errorMessage = (error != null && error.error != null) ? error.error : "Login failed";
                            // Failures are tagged galveren, the same type signup uses for its
                            // signup event.
                            analyticsService.logLoginFailure(EventLoginType.galveren.toString(), errorMessage);
                            callback.onError(new NetworkError(errorMessage));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        analyticsService.logLoginFailure(EventLoginType.galveren.toString(), "");
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface LoginCallback {
        void onSuccess(LoginResponse response);
        void onError(NetworkError error);
    }

    /**
     * Clears local state and broadcasts before the server request is even enqueued, so the app is
     * logged out locally whatever the server returns. When no auth token is stored it does
     * nothing, not even the server call.
     */
    public void logout() {
        if (!sessionManager.isLoggedIn()) return;

        analyticsService.logLogout();
        sessionManager.logout();
        notifyAuthChanged();

        // fire it and forget it
        MainRestClient.getInstance().createService(MainApiService.class).logout(DorvoLia.siteDomain).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {}

            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {}
        });
    }

    /**
     * Creates the account, then signs in with the same credentials. The caller's callback fires
     * only after both requests and receives the signup response, not the login one.
     */
    public void signup(String name, String email, String password, SignUpCallback callback) {
        SignUpRequest payload = new SignUpRequest(name, email, password);
        MainRestClient.getInstance()
                .createService(MainApiService.class)
                .signup(DorvoLia.siteDomain, payload)
                .enqueue(new Callback<SignUpResponse>() {
                    @Override
                    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The signup event is logged as soon as the account exists, even if
                            // the follow-up login then fails.
                            analyticsService.logSignup(EventLoginType.galveren.toString());

                            // we need to log the user in now
                            login(email, password, new LoginCallback() {
                                @Override
                                public void onSuccess(LoginResponse loginResponse) {
                                    // login() has already logged the login success.
                                    callback.onSuccess(response.body()); // pass the signup response along
                                }

                                @Override
                                public void onError(NetworkError error) {
                                    // Login errors are rewrapped with the same message, so the
                                    // caller can tell a failed follow-up login from a failed
                                    // signup only by its text.
                                    callback.onError(new NetworkError(error.message));
                                }
                            });
                        } else {
                            // Unlike the login paths, a failed signup ignores the server's error
                            // body and logs no analytics.
                            callback.onError(new NetworkError("Signup failed"));
                        }
                    }

                    @Override
                    public void onFailure(Call<SignUpResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });

    }

    public interface SignUpCallback {
        void onSuccess(SignUpResponse response);
        void onError(NetworkError error);
    }

    // this is synchronous by nature (it does an execute, not an enqueue)
    public boolean refreshToken() {
        // Blocks the calling thread on execute(), so it cannot run on the Android main thread,
        // where network access is forbidden.
        MainApiService mainApiService = MainRestClient.getInstance().createService(MainApiService.class);
        Call<RefreshTokenResponse> call = mainApiService.refreshToken(DorvoLia.siteDomain);
        try {
            Response<RefreshTokenResponse> response = call.execute();
            // Any non-2xx status returns false and leaves the stored cookies untouched.
            if (!response.isSuccessful()) {
                return false;
            }

            // to find the tokens, we'll extract them from the cookies
            CookiesResponse cookies = HeaderUtils.extractSessionCookies(response.headers());
            // Replaces the stored auth, refresh and session values with those taken from this
            // response's headers.
            sessionManager.createLoginSession(cookies.authToken, cookies.refreshToken, cookies.sessionId);

            // refresh the user data when it is more than two minutes old
            if (sessionManager.getLastUserRefresh() != null) {
                if (sessionManager.getUserUUID() != null) {
                    // Whole minutes since the last setCurrentUser, truncated by integer division.
                    // For example, 179 000 ms gives 2, which is not above 2, so a refresh needs at
                    // least 180 000 ms.
                    Long cutoff = (System.currentTimeMillis() - sessionManager.getLastUserRefresh()) / 1000 / 60 ;
                    if (cutoff > 2) {
                        refreshUserData();
                    }
                }
            }
            // Error statuses have already returned false above.
            return response.code() != 401;
        } catch (IOException e) {
            // An IO failure yields false and leaves the stored session unchanged.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches fresh user info asynchronously, so the refreshToken call that triggered it has
     * already returned by the time this completes. UUID.fromString throws IllegalArgumentException
     * if the stored value is not in UUID form.
     */
    private void refreshUserData() {
        usersService.getUserInfo(UUID.fromString(sessionManager.getUserUUID()), new UsersService.UserInfoCallback() {
            @Override
            public void onSuccess(UserResponse response) {
                loggingService.log("Refreshing user data");
                // A null response is logged but leaves the cached user and refresh time unchanged,
                // so the next token refresh repeats the fetch.
                if (response == null) return;
                // setCurrentUser also restarts the refresh clock, so the next fetch waits for the
                // two-minute check again.
                sessionManager.setCurrentUser(response);
                notifyAuthChanged();
            }

            @Override
            public void onError(NetworkError error) {
                loggingService.log("Failed to refresh user data");
            }
        });
    }

    public interface PasswordResetCallback {
        void onSuccess();
        void onError(NetworkError error);
    }

    /**
     * On success the email is passed to analytics with the reset event; failures log nothing to
     * analytics.
     */
    public void passwordReset(String email, PasswordResetCallback callback) {
        MainRestClient.getInstance().createService(MainApiService.class).passwordReset(DorvoLia.siteDomain, email).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    analyticsService.logPasswordReset(email);
                    callback.onSuccess();
                } else {
                    ApiError error = NetworkErrorUtils.parseError(response);
                    String errorMessage = (error != null && error.error != null) ? error.error : "Password reset failed";
                    callback.onError(new NetworkError(errorMessage));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends an extras-free broadcast inside the app process, which only receivers registered with
     * LocalBroadcastManager for the USER_AUTH_CHANGE action receive.
     */
    private void notifyAuthChanged() {
        Intent intent = new Intent("USER_AUTH_CHANGE");
        LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
    }

}
