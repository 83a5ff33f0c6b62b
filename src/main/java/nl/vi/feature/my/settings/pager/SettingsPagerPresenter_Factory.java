/*
 * Constructs SettingsPagerPresenter from three providers, one per constructor argument. get() does
 * no caching: each call reads every provider once and builds a new presenter through newInstance.
 * create() only wraps the providers into a factory. newInstance() lets callers that already hold
 * the values build a presenter directly.
 */
package nl.vi.feature.my.settings.pager;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.shared.network.KeycloakService;

public final class SettingsPagerPresenter_Factory implements Factory<SettingsPagerPresenter> {
  private final Provider<Bundle> argsProvider;

  private final Provider<KeycloakService> keycloakServiceProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public SettingsPagerPresenter_Factory(
      Provider<Bundle> argsProvider,
      Provider<KeycloakService> keycloakServiceProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.argsProvider = argsProvider;
    this.keycloakServiceProvider = keycloakServiceProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  /**
   * Provider order matches the constructor order: arguments, Keycloak service, then authorization
   * service.
   */
  @Override
  public SettingsPagerPresenter get() {
    return newInstance(
        argsProvider.get(),
        keycloakServiceProvider.get(),
        authorizationServiceProvider.get());
  }

  public static SettingsPagerPresenter_Factory create(
      Provider<Bundle> argsProvider,
      Provider<KeycloakService> keycloakServiceProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new SettingsPagerPresenter_Factory(
        argsProvider, keycloakServiceProvider, authorizationServiceProvider);
  }

  public static SettingsPagerPresenter newInstance(
      Bundle args, KeycloakService keycloakService, AuthorizationService authorizationService) {
    return new SettingsPagerPresenter(args, keycloakService, authorizationService);
  }
}
