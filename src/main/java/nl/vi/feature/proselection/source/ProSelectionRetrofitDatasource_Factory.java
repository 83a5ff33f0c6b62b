/*
 * Dagger factory that creates ProSelectionRetrofitDatasource from an ApiService provider.
 */
package nl.vi.feature.proselection.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class ProSelectionRetrofitDatasource_Factory implements Factory<ProSelectionRetrofitDatasource> {
  private final Provider<ApiService> pRetrofitProvider;

  public ProSelectionRetrofitDatasource_Factory(Provider<ApiService> pRetrofitProvider) {
    this.pRetrofitProvider = pRetrofitProvider;
  }

  /**
   * Pulls an ApiService from the provider on each call and builds a new datasource around it.
   */
  @Override
  public ProSelectionRetrofitDatasource get() {
    return newInstance(pRetrofitProvider.get());
  }

  public static ProSelectionRetrofitDatasource_Factory create(
      Provider<ApiService> pRetrofitProvider) {
    return new ProSelectionRetrofitDatasource_Factory(pRetrofitProvider);
  }

  /**
   * Builds the datasource directly from a given ApiService without going through any provider.
   */
  public static ProSelectionRetrofitDatasource newInstance(ApiService apiService) {
    return new ProSelectionRetrofitDatasource(apiService);
  }
}
