/*
 * Dagger factory for ProRetrofitDatasource. On every call, get() takes an ApiService from its
 * provider and builds a new data source through newInstance. create() wraps a provider, and
 * newInstance() builds from a ready service.
 */
package nl.vi.feature.pro.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class ProRetrofitDatasource_Factory implements Factory<ProRetrofitDatasource> {
  private final Provider<ApiService> apiServiceProvider;

  public ProRetrofitDatasource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProRetrofitDatasource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ProRetrofitDatasource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ProRetrofitDatasource_Factory(apiServiceProvider);
  }

  public static ProRetrofitDatasource newInstance(ApiService apiService) {
    return new ProRetrofitDatasource(apiService);
  }
}
