/*
 * Dagger factory that creates InterestsPresenter instances. It holds four providers, one per
 * constructor parameter. Each get call asks every provider for a value and passes them to
 * newInstance, which calls the presenter's constructor. create wraps a set of providers in a new
 * factory, and newInstance can also be called directly with ready values.
 */
package nl.vi.feature.my.settings.interests;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.shared.network.KeycloakService;

public final class InterestsPresenter_Factory implements Factory<InterestsPresenter> {
  /**
   * One provider for each constructor parameter of InterestsPresenter, in the same order.
   */
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<PersonalisationRepo> pPersonalisationRepoProvider;

  private final Provider<AuthorizationService> pAuthorizationServiceProvider;

  private final Provider<KeycloakService> pKeycloakServiceProvider;

  public InterestsPresenter_Factory(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<PersonalisationRepo> pPersonalisationRepoProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pPersonalisationRepoProvider = pPersonalisationRepoProvider;
    this.pAuthorizationServiceProvider = pAuthorizationServiceProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
  }

  @Override
  public InterestsPresenter get() {
    // Builds a new presenter on every call; the providers decide whether the values they hand out
    // are shared.
    return newInstance(
        pLoaderManagerProvider.get(),
        pPersonalisationRepoProvider.get(),
        pAuthorizationServiceProvider.get(),
        pKeycloakServiceProvider.get());
  }

  public static InterestsPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<PersonalisationRepo> pPersonalisationRepoProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    return new InterestsPresenter_Factory(
        pLoaderManagerProvider, pPersonalisationRepoProvider, pAuthorizationServiceProvider, pKeycloakServiceProvider);
  }

  public static InterestsPresenter newInstance(
      LoaderManager pLoaderManager,
      PersonalisationRepo pPersonalisationRepo,
      AuthorizationService pAuthorizationService,
      KeycloakService pKeycloakService) {
    // The factory sits in the same package as InterestsPresenter, so it can reach that constructor
    // even though the constructor is not public.
    return new InterestsPresenter(pLoaderManager, pPersonalisationRepo, pAuthorizationService, pKeycloakService);
  }
}
