/*
 * Creates TokenPresenter instances for Dagger. Each of the six constructor dependencies comes from
 * its own Provider, stored at construction and queried again on every get call. The static create
 * wraps providers in a new factory, and newInstance calls the presenter constructor directly with
 * values already resolved, in the same argument order.
 */
package nl.vi.feature.my.token;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.shared.network.KeycloakService;

public final class TokenPresenter_Factory implements Factory<TokenPresenter> {
  /**
   * Providers are kept instead of values so that each get resolves them at the moment it is
   * called; the Bundle provider supplies the presenter's args parameter.
   */
  private final Provider<Context> pContextProvider;

  private final Provider<AuthorizationService> pAuthorizationServiceProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<KeycloakService> pKeycloakServiceProvider;

  public TokenPresenter_Factory(
      Provider<Context> pContextProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    this.pContextProvider = pContextProvider;
    this.pAuthorizationServiceProvider = pAuthorizationServiceProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
  }

  /**
   * Resolves all six providers in constructor order and hands the values to newInstance, which
   * always constructs a new presenter.
   */
  @Override
  public TokenPresenter get() {
    return newInstance(
        pContextProvider.get(),
        pAuthorizationServiceProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get(),
        pKeycloakServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static TokenPresenter_Factory create(
      Provider<Context> pContextProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    return new TokenPresenter_Factory(
        pContextProvider,
        pAuthorizationServiceProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider,
        pKeycloakServiceProvider);
  }

  /**
   * Parameter order mirrors TokenPresenter's constructor, so changing that constructor means
   * changing this method, the fields and both provider lists together.
   */
  public static TokenPresenter newInstance(
      Context pContext,
      AuthorizationService pAuthorizationService,
      ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle pArgs,
      KeycloakService pKeycloakService) {
    return new TokenPresenter(
        pContext,
        pAuthorizationService,
        pContentResolver,
        pLoaderManager,
        pArgs,
        pKeycloakService);
  }
}
