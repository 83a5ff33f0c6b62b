/*
 * StatsRepo_Factory is a Dagger Factory that builds StatsRepo from three providers, one per data
 * source. Each get() pulls a fresh value from every provider and passes them to the StatsRepo
 * constructor.
 */
package nl.vi.feature.stats.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepo_Factory implements Factory<StatsRepo> {
  private final Provider<StatsDatabaseDatasource> dbProvider;

  private final Provider<StatsFirebaseDatasource> firebaseProvider;

  private final Provider<StatsApiDatasource> apiProvider;

  public StatsRepo_Factory(Provider<StatsDatabaseDatasource> dbProvider,
      Provider<StatsFirebaseDatasource> firebaseProvider, Provider<StatsApiDatasource> apiProvider) {
    this.dbProvider = dbProvider;
    this.firebaseProvider = firebaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StatsRepo get() {
    // Every call creates a new StatsRepo; this factory does not cache or scope the instance.
    return newInstance(dbProvider.get(), firebaseProvider.get(), apiProvider.get());
  }

  public static StatsRepo_Factory create(Provider<StatsDatabaseDatasource> dbProvider,
      Provider<StatsFirebaseDatasource> firebaseProvider, Provider<StatsApiDatasource> apiProvider) {
    return new StatsRepo_Factory(dbProvider, firebaseProvider, apiProvider);
  }

  public static StatsRepo newInstance(StatsDatabaseDatasource db,
      StatsFirebaseDatasource firebase, StatsApiDatasource api) {
    return new StatsRepo(db, firebase, api);
  }
}
