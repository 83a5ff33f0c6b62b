/*
 * Builds PersonalisationRepo instances for Dagger. It keeps one Provider for each constructor
 * argument, and on every get() call it takes a value from each provider and passes all three to
 * the package-private constructor. create wraps the providers in a new factory, and newInstance
 * gives access to that constructor through this public class.
 */
package nl.vi.feature.my.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class PersonalisationRepo_Factory implements Factory<PersonalisationRepo> {
  private final Provider<PersonalisationRetrofitDatasource> retrofitProvider;

  private final Provider<PersonalisationDatabaseDatasource> databaseProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public PersonalisationRepo_Factory(Provider<PersonalisationRetrofitDatasource> retrofitProvider,
      Provider<PersonalisationDatabaseDatasource> databaseProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.databaseProvider = databaseProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  /**
   * Each call builds a new repository; whether the datasources behind it are shared depends on the
   * providers.
   */
  @Override
  public PersonalisationRepo get() {
    return newInstance(retrofitProvider.get(), databaseProvider.get(), authorizationServiceProvider.get());
  }

  public static PersonalisationRepo_Factory create(
      Provider<PersonalisationRetrofitDatasource> retrofitProvider,
      Provider<PersonalisationDatabaseDatasource> databaseProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new PersonalisationRepo_Factory(retrofitProvider, databaseProvider, authorizationServiceProvider);
  }

  /**
   * The argument order (retrofit, database, authorization service) matches PersonalisationRepo's
   * constructor, so changing that constructor means changing this method and get().
   */
  public static PersonalisationRepo newInstance(PersonalisationRetrofitDatasource retrofit,
      PersonalisationDatabaseDatasource database, AuthorizationService authorizationService) {
    return new PersonalisationRepo(retrofit, database, authorizationService);
  }
}
