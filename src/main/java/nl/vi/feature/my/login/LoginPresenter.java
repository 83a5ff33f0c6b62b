/*
 * Drives login. On create it makes an AuthHelper and listens for its config; once the config is
 * loaded it builds an OpenID code-flow request and asks the view to launch it. A flag records that
 * login began, so when the presenter wakes up again after the browser step, the view is finished.
 */
package nl.vi.feature.my.login;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;

@PerView
public class LoginPresenter extends LoginContract.Presenter implements AuthHelper.OnConfigLoadedListener {
    /**
     * Set as soon as startLogin runs, even if no view is attached to receive the request.
     */
    private boolean mLoginStarted = false;
    private Bundle mArgs;
    private BaseActivity mBaseActivity;
    private AuthorizationService mAuthorizationService;
    private KeycloakService mKeycloakService;
    private AuthHelper mAuthHelper;

    @Inject
    public LoginPresenter(
            AuthorizationService authorizationService,
            @Named("VIEW_ARGS") Bundle args,
            @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        super(new TiConfiguration.Builder().build());
        this.mArgs = args;
        this.mAuthorizationService = authorizationService;
        this.mKeycloakService = keycloakService;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The helper must exist before startLogin, which reads its config. In this class, the
        // listener callback is what starts login.
        mAuthHelper = new AuthHelper(mAuthorizationService, mKeycloakService);
        mAuthHelper.setListener(this);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // While no login has begun, the screen stays open; after startLogin, the next wake-up
        // closes the view.
        if (mLoginStarted) {
            getView().finish();
        }
    }

    @Override
    public void onConfigLoaded(AuthorizationServiceConfiguration config) {
        startLogin();
    }

    @Override
    public void startLogin() {
        mLoginStarted = true;
        Map<String, String> additionalParameters = new HashMap<>();
        // Get GDPR and add to map
        LoginContract.View view = getView();
        // A missing view, activity or privacy setting just leaves the map empty, and the request
        // is still built without the app-gdpr parameter.
        if (view != null) {
            BaseActivity baseActivity = view.getBaseActivity();
            if (baseActivity != null) {
                String gdpr = baseActivity.getElriFenHelper().getPrivacySettings();
                if (gdpr != null) {
                    additionalParameters.put("app-gdpr", gdpr);
                }
            }
        }
        // Uses the code response type with the openid scope; prompt=login asks the server to show
        // its login page even when a session already exists.
        AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
                mAuthHelper.getConfig(),
                "YOUR_CLIENT_ID",
                ResponseTypeValues.CODE,
                Uri.parse("nl.vi.openid://redirect"))
                .setScopes("openid")
                .setPrompt("login")
                .setAdditionalParameters(additionalParameters)
                .build();
        if (getView() != null) {
            getView().startLogin(mAuthHelper, authRequest);
        }
    }

}
