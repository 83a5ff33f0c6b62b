/*
 * Supplies NewsRetrofitDatasource instances for Dagger, reading the ApiService from a Provider on
 * every get() so the dependency is resolved only when needed.
 */
package nl.vi.feature.news.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class NewsRetrofitDatasource_Factory implements Factory<NewsRetrofitDatasource> {
  private final Provider<ApiService> pRetrofitProvider;

  public NewsRetrofitDatasource_Factory(Provider<ApiService> pRetrofitProvider) {
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public NewsRetrofitDatasource get() {
    // Each get() builds a new instance, so sharing a single instance has to come from whoever
    // calls get().
    return newInstance(pRetrofitProvider.get());
  }

  public static NewsRetrofitDatasource_Factory create(Provider<ApiService> pRetrofitProvider) {
    return new NewsRetrofitDatasource_Factory(pRetrofitProvider);
  }

  public static NewsRetrofitDatasource newInstance(ApiService pRetrofit) {
    return new NewsRetrofitDatasource(pRetrofit);
  }
}
