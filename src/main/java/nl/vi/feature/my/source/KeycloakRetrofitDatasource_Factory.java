/*
 * Dagger factory for KeycloakRetrofitDatasource. It keeps a provider of KeycloakService, and each
 * get() pulls a service from it and constructs a new data source. create() wraps a provider in a
 * new factory, and newInstance builds directly from a given service. The factory itself does no
 * caching.
 */
package nl.vi.feature.my.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.KeycloakService;

public final class KeycloakRetrofitDatasource_Factory implements Factory<KeycloakRetrofitDatasource> {
  private final Provider<KeycloakService> serviceProvider;

  public KeycloakRetrofitDatasource_Factory(Provider<KeycloakService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public KeycloakRetrofitDatasource get() {
    return newInstance(serviceProvider.get());
  }

  public static KeycloakRetrofitDatasource_Factory create(
      Provider<KeycloakService> serviceProvider) {
    return new KeycloakRetrofitDatasource_Factory(serviceProvider);
  }

  public static KeycloakRetrofitDatasource newInstance(KeycloakService service) {
    return new KeycloakRetrofitDatasource(service);
  }
}
