/*
 * Builds MoreRepo for Dagger from a provider for the network source and a provider for the
 * database source. get() asks each provider for an instance and hands both to newInstance, which
 * calls the constructor. create wraps the two providers in a new factory.
 */
package nl.vi.feature.more.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreRepo_Factory implements Factory<MoreRepo> {
  private final Provider<MoreRetrofitDatasource> retrofitProvider;

  private final Provider<MoreDatabaseDatasource> databaseProvider;

  public MoreRepo_Factory(
      Provider<MoreRetrofitDatasource> retrofitProvider,
      Provider<MoreDatabaseDatasource> databaseProvider) {
    this.retrofitProvider = retrofitProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MoreRepo get() {
    // Whether the repository shares its sources with other users depends on what the providers
    // passed to create return.
    return newInstance(retrofitProvider.get(), databaseProvider.get());
  }

  public static MoreRepo_Factory create(
      Provider<MoreRetrofitDatasource> retrofitProvider,
      Provider<MoreDatabaseDatasource> databaseProvider) {
    return new MoreRepo_Factory(retrofitProvider, databaseProvider);
  }

  public static MoreRepo newInstance(
      MoreRetrofitDatasource retrofitDatasource, MoreDatabaseDatasource databaseDatasource) {
    return new MoreRepo(retrofitDatasource, databaseDatasource);
  }
}
