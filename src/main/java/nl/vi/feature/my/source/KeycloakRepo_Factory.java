/*
 * Dagger factory for KeycloakRepo that holds a provider of KeycloakRetrofitDatasource. Each get()
 * asks that provider for an instance and constructs a new repo with it, while newInstance takes
 * the dependency directly. Any singleton caching happens outside this class.
 */
package nl.vi.feature.my.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeycloakRepo_Factory implements Factory<KeycloakRepo> {
  private final Provider<KeycloakRetrofitDatasource> retrofitProvider;

  public KeycloakRepo_Factory(Provider<KeycloakRetrofitDatasource> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeycloakRepo get() {
    return newInstance(retrofitProvider.get());
  }

  public static KeycloakRepo_Factory create(Provider<KeycloakRetrofitDatasource> retrofitProvider) {
    return new KeycloakRepo_Factory(retrofitProvider);
  }

  public static KeycloakRepo newInstance(KeycloakRetrofitDatasource retrofit) {
    return new KeycloakRepo(retrofit);
  }
}
