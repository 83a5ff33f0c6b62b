/*
 * Dagger factory for MyDatabaseDatasource. It holds providers for the Context and the
 * ContentResolver, and each get() takes one of each and constructs a new data source with them in
 * that order. create() wraps the two providers, and newInstance builds directly from given values.
 * The data source is not cached here, so get() on its own never reuses an instance.
 */
package nl.vi.feature.my.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDatabaseDatasource_Factory implements Factory<MyDatabaseDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> resolverProvider;

  public MyDatabaseDatasource_Factory(
      Provider<Context> contextProvider, Provider<ContentResolver> resolverProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MyDatabaseDatasource get() {
    return newInstance(contextProvider.get(), resolverProvider.get());
  }

  public static MyDatabaseDatasource_Factory create(
      Provider<Context> contextProvider, Provider<ContentResolver> resolverProvider) {
    return new MyDatabaseDatasource_Factory(contextProvider, resolverProvider);
  }

  public static MyDatabaseDatasource newInstance(Context context, ContentResolver resolver) {
    return new MyDatabaseDatasource(context, resolver);
  }
}
