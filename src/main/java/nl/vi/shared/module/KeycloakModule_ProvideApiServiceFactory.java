/*
 * Factory for the KEYCLOAK_SERVICE binding: get() takes the Retrofit from its provider and has the
 * module create the KeycloakService proxy. It throws a NullPointerException on null.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.shared.network.KeycloakService;

import retrofit2.Retrofit;

public final class KeycloakModule_ProvideApiServiceFactory implements Factory<KeycloakService> {
  private final KeycloakModule module;

  private final Provider<Retrofit> pRetrofitProvider;

  public KeycloakModule_ProvideApiServiceFactory(KeycloakModule module, Provider<Retrofit> pRetrofitProvider) {
    this.module = module;
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public KeycloakService get() {
    // The Retrofit must be the KEYCLOAK_RETROFIT instance, so that service calls use the fixed
    // base URL and the KEYCLOAK_OKCLIENT interceptors and cache.
    return provideApiService(module, pRetrofitProvider.get());
  }

  public static KeycloakModule_ProvideApiServiceFactory create(KeycloakModule module, Provider<Retrofit> pRetrofitProvider) {
    return new KeycloakModule_ProvideApiServiceFactory(module, pRetrofitProvider);
  }

  public static KeycloakService provideApiService(KeycloakModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
