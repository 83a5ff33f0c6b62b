/*
 * Builds MoreRetrofitDatasource for Dagger. get() takes an ApiService from the held provider and
 * passes it to the constructor through newInstance. create wraps a provider in a new factory.
 */
package nl.vi.feature.more.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class MoreRetrofitDatasource_Factory implements Factory<MoreRetrofitDatasource> {
  private final Provider<ApiService> pRetrofitProvider;

  public MoreRetrofitDatasource_Factory(Provider<ApiService> pRetrofitProvider) {
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public MoreRetrofitDatasource get() {
    return newInstance(pRetrofitProvider.get());
  }

  public static MoreRetrofitDatasource_Factory create(Provider<ApiService> pRetrofitProvider) {
    return new MoreRetrofitDatasource_Factory(pRetrofitProvider);
  }

  public static MoreRetrofitDatasource newInstance(ApiService pRetrofit) {
    return new MoreRetrofitDatasource(pRetrofit);
  }
}
