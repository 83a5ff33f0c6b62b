/*
 * Dagger factory that builds StatsDatabaseDatasource from providers for its Context and
 * ContentResolver.
 */
package nl.vi.feature.stats.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsDatabaseDatasource_Factory implements Factory<StatsDatabaseDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public StatsDatabaseDatasource_Factory(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * Calls both providers on every get(), so any reuse of the instance comes from the component's
   * scope, not from this factory.
   */
  @Override
  public StatsDatabaseDatasource get() {
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static StatsDatabaseDatasource_Factory create(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new StatsDatabaseDatasource_Factory(contextProvider, contentResolverProvider);
  }

  /**
   * Static builder used by get(). It passes its arguments straight to the injected constructor and
   * needs no providers.
   */
  public static StatsDatabaseDatasource newInstance(Context context,
      ContentResolver contentResolver) {
    return new StatsDatabaseDatasource(context, contentResolver);
  }
}
