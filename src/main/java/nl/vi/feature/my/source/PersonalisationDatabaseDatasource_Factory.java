/*
 * Dagger factory for PersonalisationDatabaseDatasource. It holds providers for the Context and the
 * ContentResolver, and each get() takes one value from each and constructs a new data source.
 * create() wraps the providers in a new factory, and newInstance builds from given values. The
 * class does no caching of its own, so each get() produces a distinct instance.
 */
package nl.vi.feature.my.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalisationDatabaseDatasource_Factory implements Factory<PersonalisationDatabaseDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> resolverProvider;

  public PersonalisationDatabaseDatasource_Factory(
      Provider<Context> contextProvider, Provider<ContentResolver> resolverProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public PersonalisationDatabaseDatasource get() {
    return newInstance(contextProvider.get(), resolverProvider.get());
  }

  public static PersonalisationDatabaseDatasource_Factory create(
      Provider<Context> contextProvider, Provider<ContentResolver> resolverProvider) {
    return new PersonalisationDatabaseDatasource_Factory(contextProvider, resolverProvider);
  }

  public static PersonalisationDatabaseDatasource newInstance(Context context, ContentResolver contentResolver) {
    return new PersonalisationDatabaseDatasource(context, contentResolver);
  }
}
