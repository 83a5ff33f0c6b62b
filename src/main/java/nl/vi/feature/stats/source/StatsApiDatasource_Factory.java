/*
 * Creates StatsApiDatasource instances for dependency injection from two providers, one for each
 * constructor argument. get asks both providers for a value on every call and passes them to
 * newInstance, so each call builds a new data source. create builds a factory from providers,
 * while newInstance builds a data source directly from services that are already available.
 */
package nl.vi.feature.stats.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.FirebaseJsonService;

public final class StatsApiDatasource_Factory implements Factory<StatsApiDatasource> {
  private final Provider<ApiService> apiProvider;

  private final Provider<FirebaseJsonService> firebaseJsonServiceProvider;

  public StatsApiDatasource_Factory(Provider<ApiService> apiProvider,
      Provider<FirebaseJsonService> firebaseJsonServiceProvider) {
    this.apiProvider = apiProvider;
    this.firebaseJsonServiceProvider = firebaseJsonServiceProvider;
  }

  @Override
  public StatsApiDatasource get() {
    return newInstance(apiProvider.get(), firebaseJsonServiceProvider.get());
  }

  public static StatsApiDatasource_Factory create(Provider<ApiService> apiProvider,
      Provider<FirebaseJsonService> firebaseJsonServiceProvider) {
    return new StatsApiDatasource_Factory(apiProvider, firebaseJsonServiceProvider);
  }

  public static StatsApiDatasource newInstance(ApiService api,
      FirebaseJsonService firebaseJsonService) {
    return new StatsApiDatasource(api, firebaseJsonService);
  }
}
