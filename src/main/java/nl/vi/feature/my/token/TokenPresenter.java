/*
 * Completes an OAuth login when the presenter is created. onCreate parses the authorization
 * exception and response JSON from the view arguments. It exchanges the response's authorization
 * code for tokens through AppAuth, then fetches the user's info with fresh tokens. Successful
 * steps store the auth state, user and token in AuthHelper and send tracking events. Each branch
 * of the token and user-info callbacks ends with finishView, and an exception found in the
 * arguments finishes the view at once.
 */
package nl.vi.feature.my.token;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.loader.app.LoaderManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.db.User;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.TrackingManager;

import org.json.JSONException;

import retrofit2.Response;

@PerView
public class TokenPresenter extends TokenContract.Presenter {

    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    /**
     * Holds the JSON strings stored under the TokenContract keys.
     */
    private Bundle mArgs;
    /**
     * Stays null unless the exception key holds a non-empty string that parses as JSON.
     */
    private AuthorizationException mAuthException;
    /**
     * Set in onCreate and read again inside the token callback to build the AuthState.
     */
    private AuthorizationResponse mAuthResponse;
    /**
     * Built from the injected services; its auth service runs both the token request and the
     * user-info call.
     */
    private AuthHelper mAuthHelper;
    private Context mContext;
    private KeycloakService mKeycloakService;

    @Inject
    public TokenPresenter(Context context,
                          AuthorizationService authservice,
                          ContentResolver contentResolver,
                          LoaderManager loaderManager,
                          @Named("VIEW_ARGS") Bundle args,
                          @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        super(new TiConfiguration.Builder().build());
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        mContext = context;
        mAuthHelper = new AuthHelper(authservice, keycloakService);
        mKeycloakService = keycloakService;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        try {
            // TextUtils.isEmpty treats null and "" alike, so a missing exception string skips
            // parsing, mAuthException stays null and the login goes on.
            if (!TextUtils.isEmpty(mArgs.getString(TokenContract.ARG_AUTH_EXCEPTION))) {
                mAuthException = AuthorizationException.fromJson(mArgs.getString(TokenContract.ARG_AUTH_EXCEPTION));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Authorization already failed, so no token request is made; the view finishes only if one
        // is attached.
        if (mAuthException != null) {
            mAuthException.printStackTrace();

            final TokenContract.View view = getView();
            if (view != null) {
                view.finish();
            }
            return;
        }

        try {
            // Malformed response JSON is caught below and leaves mAuthResponse null.
            mAuthResponse = AuthorizationResponse.jsonDeserialize(mArgs.getString(TokenContract.ARG_AUTH_RESPONSE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mAuthResponse != null) {
            // The callback arrives asynchronously, possibly after the view has detached, which is
            // why it finishes through finishView and its null check.
            mAuthHelper.getAuthService().performTokenRequest(mAuthResponse.createTokenExchangeRequest(), new AuthorizationService.TokenResponseCallback() {
                @Override
                public void onTokenRequestCompleted(final TokenResponse tokenResponse, AuthorizationException authException) {
                    // Both conditions are needed; a null response or any exception falls to the
                    // failure branch.
                    if (tokenResponse != null && authException == null) {
                        // exchange succeeded
                        AuthState authState = new AuthState(mAuthResponse, tokenResponse, mAuthException);
                        // mAuthException passed above is always null here, because onCreate
                        // returns earlier when it is set, so the state holds only the response and
                        // the tokens.
                        AuthHelper.setAuthState(authState);

                        try {
                            // Fetches the user's info with tokens made fresh by the auth service;
                            // an IllegalArgumentException thrown while enqueueing is handled like
                            // a failed callback.
                            mKeycloakService.getUserInfo().enqueueWithFreshTokens(mAuthHelper.getAuthService(), new ApiCallback<User>() {
                                @Override
                                public void success(Response<User> response) {
                                    User user = response.body();
                                    // A successful response with an empty body counts as a failed
                                    // login and stores neither user nor token.
                                    if (user != null) {
                                        TrackingManager.sendEvent("auth", "login_success", user.email);
                                        // Pro users get an extra FcmHelper subscription on top of
                                        // the pro/regular sync below.
                                        if (user.isPro()) {
                                            FcmHelper.subscribe(1, null, null);
                                        }
                                        AuthHelper.setMe(user);
                                        // The token is stored only after user info succeeds, not
                                        // right after the exchange.
                                        AuthHelper.setToken(tokenResponse);
                                        FcmHelper.syncUsersProRegular();
                                    } else {
                                        TrackingManager.sendEvent("auth", "login_failed");
                                    }

                                    // Runs for both branches, so the view finishes whether or not
                                    // a user came back.
                                    finishView();
                                }

                                @Override
                                public void unauthenticated(Response<?> response) {
                                    // Error callbacks record login_failed and, like the success
                                    // path, finish the view.
                                    TrackingManager.sendEvent("auth", "login_failed");
                                    showDebugToast(response.message(), "unauthenticated");
                                    finishView();
                                }

                                @Override
                                public void clientError(Response<?> response) {
                                    TrackingManager.sendEvent("auth", "login_failed");
                                    showDebugToast(response.message(), "clientError");
                                    finishView();
                                }

                                @Override
                                public void serverError(Response<?> response) {
                                    TrackingManager.sendEvent("auth", "login_failed");
                                    showDebugToast(response.message(), "serverError");
                                    finishView();
                                }

                                @Override
                                public void networkError(IOException e) {
                                    TrackingManager.sendEvent("auth", "login_failed");
                                    showDebugToast(e.getMessage(), "networkError");
                                    finishView();
                                }

                                @Override
                                public void unexpectedError(Throwable t) {
                                    TrackingManager.sendEvent("auth", "login_failed");
                                    showDebugToast(t.getMessage(), "unexpectedError");
                                    finishView();
                                }
                            });
                        } catch (IllegalArgumentException e) {
                            // Logged under the presenter's tag, then handled like the error
                            // callbacks: a failed-login event and finishing the view.
                            Log.e("TokenPresenter", "IllegalArgumentException", e);
                            TrackingManager.sendEvent("auth", "login_failed");
                            showDebugToast(e.getMessage(), "IllegalArgumentException");
                            finishView();
                        }

                    } else {
                        // authorization failed
                        TrackingManager.sendEvent("auth", "login_failed");
                        finishView();
                    }
                }
            });
        }
    }

    private void showDebugToast(String message, String tag) {
    }

    /**
     * Does nothing when no view is attached, which covers callbacks that arrive after the view is
     * gone.
     */
    private void finishView() {
        final TokenContract.View view = getView();
        if (view != null) {
            view.finish();
        }
    }
}
