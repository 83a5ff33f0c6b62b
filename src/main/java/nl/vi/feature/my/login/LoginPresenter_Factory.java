/*
 * Builds LoginPresenter instances from three providers and passes their values to the constructor
 * in order: authorization service, view arguments, Keycloak service. The factory keeps no
 * instance, so each get call asks every provider again and returns a new presenter. Any sharing
 * has to come from the component's scope.
 */
package nl.vi.feature.my.login;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.shared.network.KeycloakService;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthorizationService> pAuthorizationServiceProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<KeycloakService> pKeycloakServiceProvider;

  public LoginPresenter_Factory(
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    this.pAuthorizationServiceProvider = pAuthorizationServiceProvider;
    this.pArgsProvider = pArgsProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are read in the constructor's argument order on every call, so nothing is fetched
    // until a presenter is actually requested.
    return newInstance(
        pAuthorizationServiceProvider.get(), pArgsProvider.get(), pKeycloakServiceProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    return new LoginPresenter_Factory(
        pAuthorizationServiceProvider, pArgsProvider, pKeycloakServiceProvider);
  }

  /**
   * Skips the providers, for callers that already hold the three values.
   */
  public static LoginPresenter newInstance(
      AuthorizationService authorizationService,
      Bundle args,
      KeycloakService keycloakService) {
    return new LoginPresenter(authorizationService, args, keycloakService);
  }
}
