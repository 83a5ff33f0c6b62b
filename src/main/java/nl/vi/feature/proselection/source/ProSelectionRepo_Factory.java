/*
 * Dagger factory that builds ProSelectionRepo from providers of the network datasource, the
 * database datasource and the AppAuth AuthorizationService.
 */
package nl.vi.feature.proselection.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class ProSelectionRepo_Factory implements Factory<ProSelectionRepo> {
  private final Provider<ProSelectionRetrofitDatasource> retrofitProvider;

  private final Provider<ProSelectionDatabaseDatasource> dbProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public ProSelectionRepo_Factory(Provider<ProSelectionRetrofitDatasource> retrofitProvider,
      Provider<ProSelectionDatabaseDatasource> dbProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  /**
   * Resolves all three providers on each call and returns a new repo. ProSelectionRepo carries no
   * scope annotation, so each call here yields a separate instance.
   */
  @Override
  public ProSelectionRepo get() {
    return newInstance(retrofitProvider.get(), dbProvider.get(), authorizationServiceProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static ProSelectionRepo_Factory create(
      Provider<ProSelectionRetrofitDatasource> retrofitProvider,
      Provider<ProSelectionDatabaseDatasource> dbProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new ProSelectionRepo_Factory(retrofitProvider, dbProvider, authorizationServiceProvider);
  }

  /**
   * The argument order must match the repo constructor: network datasource, database datasource,
   * then authorization service.
   */
  public static ProSelectionRepo newInstance(ProSelectionRetrofitDatasource retrofitDataSource,
      ProSelectionDatabaseDatasource databaseDataSource,
      AuthorizationService authorizationService) {
    return new ProSelectionRepo(retrofitDataSource, databaseDataSource, authorizationService);
  }
}
