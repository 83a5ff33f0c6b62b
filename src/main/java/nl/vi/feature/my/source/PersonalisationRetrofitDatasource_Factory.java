/*
 * Creates PersonalisationRetrofitDatasource instances for Dagger from a single ApiService
 * provider, building a new datasource on each get() call.
 */
package nl.vi.feature.my.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class PersonalisationRetrofitDatasource_Factory implements Factory<PersonalisationRetrofitDatasource> {
  /**
   * Its value becomes the constructor's apiService argument.
   */
  private final Provider<ApiService> pRetrofitProvider;

  public PersonalisationRetrofitDatasource_Factory(Provider<ApiService> pRetrofitProvider) {
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public PersonalisationRetrofitDatasource get() {
    return newInstance(pRetrofitProvider.get());
  }

  public static PersonalisationRetrofitDatasource_Factory create(
      Provider<ApiService> pRetrofitProvider) {
    return new PersonalisationRetrofitDatasource_Factory(pRetrofitProvider);
  }

  /**
   * Gives access to the package-private constructor through this public class.
   */
  public static PersonalisationRetrofitDatasource newInstance(ApiService apiService) {
    return new PersonalisationRetrofitDatasource(apiService);
  }
}
