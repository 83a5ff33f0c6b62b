/*
 * Dagger factory for MyRepo. Each get() takes a MyDatabaseDatasource from the stored provider and
 * constructs a new repo, create() wraps a provider, and newInstance builds from a given data
 * source.
 */
package nl.vi.feature.my.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRepo_Factory implements Factory<MyRepo> {
  private final Provider<MyDatabaseDatasource> dbProvider;

  public MyRepo_Factory(Provider<MyDatabaseDatasource> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MyRepo get() {
    return newInstance(dbProvider.get());
  }

  public static MyRepo_Factory create(Provider<MyDatabaseDatasource> dbProvider) {
    return new MyRepo_Factory(dbProvider);
  }

  public static MyRepo newInstance(MyDatabaseDatasource db) {
    return new MyRepo(db);
  }
}
