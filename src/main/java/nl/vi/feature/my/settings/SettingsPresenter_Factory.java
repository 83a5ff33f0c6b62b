/*
 * Creates SettingsPresenter instances from five providers, one for each constructor argument. get
 * pulls a value from every provider on each call and forwards them to newInstance, which calls the
 * constructor directly. create is the static entry point that wraps a set of providers into a
 * factory.
 */
package nl.vi.feature.my.settings;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.shared.network.KeycloakService;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Supplies the repository whose loader reads the favorite teams.
   */
  private final Provider<MyRepo> myRepoProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * Supplies the bundle that the presenter receives as its VIEW_ARGS argument.
   */
  private final Provider<Bundle> argsProvider;

  private final Provider<KeycloakService> keycloakServiceProvider;

  public SettingsPresenter_Factory(Provider<MyRepo> myRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<Bundle> argsProvider, Provider<KeycloakService> keycloakServiceProvider) {
    this.myRepoProvider = myRepoProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.argsProvider = argsProvider;
    this.keycloakServiceProvider = keycloakServiceProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Builds a new presenter on every call, querying the providers in constructor order.
    return newInstance(myRepoProvider.get(), loaderManagerProvider.get(), authorizationServiceProvider.get(), argsProvider.get(), keycloakServiceProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<MyRepo> myRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<Bundle> argsProvider, Provider<KeycloakService> keycloakServiceProvider) {
    return new SettingsPresenter_Factory(myRepoProvider, loaderManagerProvider, authorizationServiceProvider, argsProvider, keycloakServiceProvider);
  }

  public static SettingsPresenter newInstance(MyRepo myRepo, LoaderManager loaderManager,
      AuthorizationService authorizationService, Bundle args,
      KeycloakService keycloakService) {
    // Argument order must match the SettingsPresenter constructor: repository, loader manager,
    // authorization service, view args, Keycloak service.
    return new SettingsPresenter(myRepo, loaderManager, authorizationService, args, keycloakService);
  }
}
