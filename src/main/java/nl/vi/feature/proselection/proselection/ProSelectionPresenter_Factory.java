/*
 * Dagger factory for ProSelectionPresenter that holds five providers: repository, LoaderManager,
 * AuthorizationService, KeycloakService and the view-argument Bundle. get() reads every provider
 * when it is called and hands the values to newInstance, which calls the package-private
 * constructor from inside the same package. The static create builds the factory from the
 * providers. The constructor's parameter order and its @Named qualifiers decide which provider
 * fills which argument.
 */
package nl.vi.feature.proselection.proselection;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.proselection.source.ProSelectionRepo;
import nl.vi.shared.network.KeycloakService;

public final class ProSelectionPresenter_Factory implements Factory<ProSelectionPresenter> {
  private final Provider<ProSelectionRepo> pProSelectionRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<AuthorizationService> pAuthorizationServiceProvider;

  /**
   * Supplies the service bound under the KEYCLOAK_SERVICE name in the presenter's constructor.
   */
  private final Provider<KeycloakService> pKeycloakServiceProvider;

  /**
   * Supplies the Bundle bound under the VIEW_ARGS name.
   */
  private final Provider<Bundle> pArgsProvider;

  public ProSelectionPresenter_Factory(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider,
      Provider<Bundle> pArgsProvider) {
    this.pProSelectionRepoProvider = pProSelectionRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pAuthorizationServiceProvider = pAuthorizationServiceProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProSelectionPresenter get() {
    // A new presenter is built on every call; @PerView scoping comes from the component, not from
    // this factory.
    return newInstance(pProSelectionRepoProvider.get(), pLoaderManagerProvider.get(), pAuthorizationServiceProvider.get(), pKeycloakServiceProvider.get(), pArgsProvider.get());
  }

  public static ProSelectionPresenter_Factory create(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider,
      Provider<Bundle> pArgsProvider) {
    return new ProSelectionPresenter_Factory(pProSelectionRepoProvider, pLoaderManagerProvider, pAuthorizationServiceProvider, pKeycloakServiceProvider, pArgsProvider);
  }

  /**
   * Works only from this package, because the presenter constructor is package-private.
   */
  public static ProSelectionPresenter newInstance(ProSelectionRepo pProSelectionRepo, LoaderManager pLoaderManager, AuthorizationService pAuthorizationService, KeycloakService pKeycloakService, Bundle pArgs) {
    return new ProSelectionPresenter(pProSelectionRepo, pLoaderManager, pAuthorizationService, pKeycloakService, pArgs);
  }
}
