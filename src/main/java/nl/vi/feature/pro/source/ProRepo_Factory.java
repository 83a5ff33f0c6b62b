/*
 * Dagger factory for ProRepo. Each get() asks the two providers for the network and database
 * sources and builds a new repository through newInstance, caching nothing itself. create() wraps
 * a pair of providers in a factory, and newInstance() builds a ProRepo from ready sources.
 */
package nl.vi.feature.pro.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProRepo_Factory implements Factory<ProRepo> {
  private final Provider<ProRetrofitDatasource> retrofitProvider;

  private final Provider<ProDatabaseDatasource> dbProvider;

  public ProRepo_Factory(Provider<ProRetrofitDatasource> retrofitProvider,
      Provider<ProDatabaseDatasource> dbProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProRepo get() {
    return newInstance(retrofitProvider.get(), dbProvider.get());
  }

  public static ProRepo_Factory create(Provider<ProRetrofitDatasource> retrofitProvider,
      Provider<ProDatabaseDatasource> dbProvider) {
    return new ProRepo_Factory(retrofitProvider, dbProvider);
  }

  public static ProRepo newInstance(ProRetrofitDatasource retrofit,
      ProDatabaseDatasource database) {
    return new ProRepo(retrofit, database);
  }
}
