/*
 * Keeps the signed-in user's data in preferences and talks to the identity server. The constructor
 * starts an asynchronous fetch of the issuer's discovery configuration, which is stored and handed
 * to a listener if one is set. Static methods read and write the user, the token response and the
 * serialized AuthState through PrefUtils, and logout clears the user and state. refreshMe calls
 * the user-info endpoint with fresh tokens and stores the returned user, which getMe and
 * getAnalyticsDimension then read.
 */
package nl.vi.shared.helper;

import android.net.Uri;

import java.io.IOException;

import javax.inject.Named;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.db.User;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.network.LocalServerConnectionBuilder;
import nl.vi.shared.util.PrefUtils;

import org.json.JSONException;

import retrofit2.Response;

public class AuthHelper {

    /**
     * Called only after a configuration fetch that finished without an exception.
     */
    public interface OnConfigLoadedListener {
        void onConfigLoaded(AuthorizationServiceConfiguration config);
    }

    public interface RefreshUserCallback {
        void success(User me);
        void failed();
    }

    /**
     * Preference keys under which the auth state JSON, the current user and the token response are
     * stored.
     */
    public static final String PREF_AUTHORIZATION_STATE = "pref_auth_state";
    public static final String PREF_AUTHORIZATION_ME = "pref_auth_me";
    public static final String PREF_TOKEN_RESPONSE = "pref_token_response";

    /**
     * Values returned by getAnalyticsDimension for anonymous, logged-in and subscribed users.
     */
    public static final String STATUS_ANONYMOUS = "Niet ingelogd";
    public static final String STATUS_LOGGED_IN = "Ingelogd";
    public static final String STATUS_LOGGED_IN_PRO = "Ingelogd en abonnee";

    private AuthorizationService mAuthService;
    private KeycloakService mKeycloakService;
    private Uri mIssuerUri;
    private AuthorizationServiceConfiguration mConfig;
    private BaseActivity mBaseActivity;
    private OnConfigLoadedListener mListener;

    public AuthHelper(AuthorizationService authService, @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        mAuthService = authService;
        mKeycloakService = keycloakService;

        init();
    }

    private void init() {
        mIssuerUri = Uri.parse("https://sso.example/auth/realms/app/");
        // The fetch is asynchronous: getConfig returns null until it completes, and a failed fetch
        // leaves mConfig null without calling the listener.
        AuthorizationServiceConfiguration.fetchFromIssuer(mIssuerUri, new AuthorizationServiceConfiguration.RetrieveConfigurationCallback() {
            @Override
            public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration config, AuthorizationException ex) {
                if (ex == null) {
                    mConfig = config;
                    // Only a listener set before the fetch completes is notified; one set later
                    // must read getConfig instead.
                    if (mConfig != null && mListener != null) {
                        mListener.onConfigLoaded(mConfig);
                    }
                }
            }
        }, new LocalServerConnectionBuilder());
    }

    public AuthorizationServiceConfiguration getConfig() {
        return mConfig;
    }

    public AuthorizationService getAuthService() {
        return mAuthService;
    }

    public void setListener(OnConfigLoadedListener listener) {
        mListener = listener;
    }

	/**
	 * The order matters: the user and auth state are cleared before FcmHelper.syncUsersProRegular
	 * runs, so the sync sees the logged-out state. The stored token response is not touched.
	 */
	public static void logout() {
		AuthHelper.setMe(null);
		PrefUtils.setStringPref(PREF_AUTHORIZATION_STATE, null);
		FcmHelper.syncUsersProRegular();
	}

    public static void setMe(User me) {
        PrefUtils.setObjectPref(PREF_AUTHORIZATION_ME, me);
    }

	public static User getMe() {
        return PrefUtils.getObjectPref(PREF_AUTHORIZATION_ME, User.class);
	}

    public static void setToken(TokenResponse token) {
        PrefUtils.setObjectPref(PREF_TOKEN_RESPONSE, token);
    }

    public static TokenResponse getTokenResponse() {
        return PrefUtils.getObjectPref(PREF_TOKEN_RESPONSE, TokenResponse.class);
    }

    /**
     * Never returns null: a missing, empty or unparseable stored value yields a new AuthState that
     * holds no tokens.
     */
    public static AuthState getAuthState() {
        String json = PrefUtils.getStringPref(PREF_AUTHORIZATION_STATE, null);
        if (json != null && json.length() > 0) {
            try {
                return AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                return new AuthState();
            }
        }
        return new AuthState();
    }

    public static void setAuthState(AuthState state) {
        PrefUtils.setStringPref(PREF_AUTHORIZATION_STATE, state.jsonSerializeString());
    }

    /**
     * Reads the stored user twice through getMe. For example, a stored user whose isPro is true
     * gives STATUS_LOGGED_IN_PRO, and no stored user gives STATUS_ANONYMOUS.
     */
    public static String getAnalyticsDimension() {
        if (AuthHelper.getMe() != null) {
            if (AuthHelper.getMe().isPro()) {
                return STATUS_LOGGED_IN_PRO;
            } else {
                return STATUS_LOGGED_IN;
            }
        }
        return STATUS_ANONYMOUS;
    }

    /**
     * Returns without calling the callback when no user is stored. Otherwise every error path, and
     * a success with an empty body, calls failed, while callback itself may be null.
     */
    public void refreshMe(final RefreshUserCallback callback) {
        if (getMe() == null) {
            return;
        }
        mKeycloakService.getUserInfo().enqueueWithFreshTokens(getAuthService(), new ApiCallback<User>() {
            @Override
            public void success(Response<User> response) {
                User user = response.body();
                if (user != null) {
                    // The stored user is replaced before the callback runs, so getMe inside
                    // success already returns the new user.
                    AuthHelper.setMe(user);
                    if (callback != null) callback.success(user);
                } else {
                    if (callback != null) callback.failed();
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) callback.failed();
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) callback.failed();
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) callback.failed();
            }

            @Override
            public void networkError(IOException e) {
                if (callback != null) callback.failed();
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) callback.failed();
            }
        });
    }
}
