/*
 * Dagger Factory that creates MainPresenter instances from one Provider per constructor argument.
 * get() asks every provider for a value on each call and passes the values, in constructor order,
 * to newInstance. newInstance calls the presenter's constructor, so each get call builds a new
 * presenter. The static create method only wraps the five providers in a factory, and newInstance
 * lets callers build a presenter from plain values without providers.
 */
package nl.vi.feature.main;

import android.content.ContentResolver;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.network.KeycloakService;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<AuthorizationService> pAuthorizationServiceProvider;

  private final Provider<KeycloakService> pKeycloakServiceProvider;

  public MainPresenter_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.statsRepoProvider = statsRepoProvider;
    this.pAuthorizationServiceProvider = pAuthorizationServiceProvider;
    this.pKeycloakServiceProvider = pKeycloakServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // The last provider supplies the parameter that MainPresenter's constructor qualifies with the
    // name KEYCLOAK_SERVICE.
    return newInstance(
        contentResolverProvider.get(),
        loaderManagerProvider.get(),
        statsRepoProvider.get(),
        pAuthorizationServiceProvider.get(),
        pKeycloakServiceProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<AuthorizationService> pAuthorizationServiceProvider,
      Provider<KeycloakService> pKeycloakServiceProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MainPresenter_Factory(
        contentResolverProvider,
        loaderManagerProvider,
        statsRepoProvider,
        pAuthorizationServiceProvider,
        pKeycloakServiceProvider);
  }

  public static MainPresenter newInstance(
      ContentResolver contentResolver,
      LoaderManager loaderManager,
      StatsRepo statsRepo,
      AuthorizationService pAuthorizationService,
      KeycloakService pKeycloakService) {
    // Passes the values straight to the constructor, skipping providers entirely.
    return new MainPresenter(
        contentResolver,
        loaderManager,
        statsRepo,
        pAuthorizationService,
        pKeycloakService);
  }
}
