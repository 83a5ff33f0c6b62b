/*
 * Creates MyViPagerPresenter instances for the dependency graph from three providers. get() asks
 * each provider for a value on every call and passes the results in the constructor's order:
 * arguments bundle, Keycloak service, then authorization service. create wraps the given providers
 * in a factory, while newInstance builds a presenter directly from ready values. Both paths end in
 * the same constructor, so a change to its parameters must be matched here.
 */
package nl.vi.feature.my.pager;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.shared.network.KeycloakService;

public final class MyViPagerPresenter_Factory implements Factory<MyViPagerPresenter> {
  private final Provider<Bundle> pArgsProvider;

  private final Provider<KeycloakService> pKeycloakServiceProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public MyViPagerPresenter_Factory(
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.pArgsProvider = pArgsProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public MyViPagerPresenter get() {
    return newInstance(pArgsProvider.get(), pKeycloakServiceProvider.get(), authorizationServiceProvider.get());
  }

  public static MyViPagerPresenter_Factory create(
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new MyViPagerPresenter_Factory(pArgsProvider, pKeycloakServiceProvider, authorizationServiceProvider);
  }

  public static MyViPagerPresenter newInstance(Bundle pArgs, KeycloakService pKeycloakService, AuthorizationService authorizationService) {
    return new MyViPagerPresenter(pArgs, pKeycloakService, authorizationService);
  }
}
