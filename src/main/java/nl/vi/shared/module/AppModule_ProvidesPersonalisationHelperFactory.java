/*
 * Factory for the PersonalisationHelper binding, which joins a repository, the AppAuth
 * authorization service and the KeycloakService API. get() asks each provider in turn and hands
 * the three results to the module's providesPersonalisationHelper. It throws a
 * NullPointerException if the module returns null. Nothing is resolved at construction, so
 * building this factory does not create the AuthorizationService or the Retrofit stack behind the
 * KeycloakService.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.shared.network.KeycloakService;

public final class AppModule_ProvidesPersonalisationHelperFactory implements Factory<PersonalisationHelper> {
  private final AppModule module;

  private final Provider<PersonalisationRepo> repoProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * Must be wired to the KEYCLOAK_SERVICE binding, because the module method's parameter carries
   * that qualifier.
   */
  private final Provider<KeycloakService> keycloakServiceProvider;

  public AppModule_ProvidesPersonalisationHelperFactory(AppModule module, Provider<PersonalisationRepo> repoProvider, Provider<AuthorizationService> authorizationServiceProvider, Provider<KeycloakService> keycloakServiceProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.keycloakServiceProvider = keycloakServiceProvider;
  }

  @Override
  public PersonalisationHelper get() {
    // Resolving keycloakServiceProvider can build the whole chain behind it: the KEYCLOAK_RETROFIT
    // instance and, through it, the KEYCLOAK_OKCLIENT with its cache directory.
    return providesPersonalisationHelper(module, repoProvider.get(), authorizationServiceProvider.get(), keycloakServiceProvider.get());
  }

  public static AppModule_ProvidesPersonalisationHelperFactory create(AppModule module, Provider<PersonalisationRepo> repoProvider, Provider<AuthorizationService> authorizationServiceProvider, Provider<KeycloakService> keycloakServiceProvider) {
    return new AppModule_ProvidesPersonalisationHelperFactory(module, repoProvider, authorizationServiceProvider, keycloakServiceProvider);
  }

  public static PersonalisationHelper providesPersonalisationHelper(AppModule instance, PersonalisationRepo personalisationRepo, AuthorizationService authorizationService, KeycloakService keycloakService) {
    return Preconditions.checkNotNull(instance.providesPersonalisationHelper(personalisationRepo, authorizationService, keycloakService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
