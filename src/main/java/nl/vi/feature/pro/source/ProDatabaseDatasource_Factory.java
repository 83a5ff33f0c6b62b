/*
 * Dagger factory for ProDatabaseDatasource that keeps providers for the Context and the
 * ContentResolver. On each get() it asks both for a value and passes them to the constructor
 * through newInstance. create() builds the factory from two providers, while newInstance() builds
 * the data source directly from ready values.
 */
package nl.vi.feature.pro.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProDatabaseDatasource_Factory implements Factory<ProDatabaseDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ProDatabaseDatasource_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ProDatabaseDatasource get() {
    // This factory caches nothing, so each call builds a new instance.
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static ProDatabaseDatasource_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ProDatabaseDatasource_Factory(contextProvider, contentResolverProvider);
  }

  public static ProDatabaseDatasource newInstance(Context context,
      ContentResolver contentResolver) {
    return new ProDatabaseDatasource(context, contentResolver);
  }
}
