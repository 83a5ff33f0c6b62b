/*
 * Performs logout against the Keycloak service. On success it clears local session state: it sends
 * a tracking event, drops push-topic subscriptions, calls AuthHelper.logout(), updates the view if
 * one is attached and removes session cookies. Every failure path only logs, leaving local login
 * state and the view unchanged.
 */
package nl.vi.feature.my.settings.pager;

import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationService;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.TeamSubscriptions;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.TrackingManager;

import retrofit2.Response;

@PerView
public class SettingsPagerPresenter extends SettingsPagerContract.Presenter {
	public static final String TAG = "SettingsPagerPresenter";

	private Bundle               mArgs;
	private KeycloakService      mKeycloakService;
	private AuthorizationService mAuthorizationService;

	@Inject
	public SettingsPagerPresenter(@Named("VIEW_ARGS") Bundle args,
								  @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService,
								  AuthorizationService authorizationService) {
		super(new TiConfiguration.Builder().build());
		mArgs = args;
		mKeycloakService = keycloakService;
		mAuthorizationService = authorizationService;
	}

	/**
	 * Does nothing without a KeycloakService. The call is asynchronous, so logout() returns before
	 * any callback runs. The refresh token is read from AuthHelper's current state when the call
	 * is made.
	 */
	@Override public void logout() {
		if (mKeycloakService != null) {
			mKeycloakService.logout("vinl", AuthHelper.getAuthState().getRefreshToken())
					.enqueue(new ApiCallback<Object>() {
						@Override public void success(Response<Object> response) {
							// getMe() is read here, before AuthHelper.logout() is called further
							// down.
							if (AuthHelper.getMe() != null) {
								TrackingManager.sendEvent("auth", "logout", AuthHelper.getMe().email);
							}
							//Unsubscribe from de-facto topic
							FcmHelper.unsubscribe(1, null, null);
							//Unsubscribe from all team topics
							TeamSubscriptions subscriptions = TeamSubscriptions.get();
							// Makes one unsubscribe call per team held in TeamSubscriptions; an
							// empty list skips this step.
							for (String team : subscriptions.getTeams()) {
								FcmHelper.unsubscribe(3, team, null);
							}
							AuthHelper.logout();
							// getView() is null once the view has detached, for example if the
							// fragment closed during the request; then only global state is
							// cleared.
							if (getView() != null) {
								getView().notifySwitchChanged();
								getView().setLogoutButttonVisible(false);
							}
							CookieManager.getInstance().removeSessionCookie();
						}

						// All failure callbacks log at verbose level only, so the user stays
						// logged in and the logout item stays visible.
						@Override public void unauthenticated(Response<?> response) {
							Log.v(TAG, "Unauthenticated: " + response);
						}

						@Override public void clientError(Response<?> response) {
							Log.v(TAG, "Client error: " + response);
						}

						@Override public void serverError(Response<?> response) {
							Log.v(TAG, "Server error: " + response);
						}

						@Override public void networkError(IOException e) {
							Log.v(TAG, "Network error: " + e);
						}

						@Override public void unexpectedError(Throwable t) {
							Log.v(TAG, "Unexpected error: " + t);
						}
					});
		}
	}
}
