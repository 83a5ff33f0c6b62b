/*
 * Dagger factory that builds ProSelectionDatabaseDatasource from a Context provider and a
 * ContentResolver provider.
 */
package nl.vi.feature.proselection.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProSelectionDatabaseDatasource_Factory implements Factory<ProSelectionDatabaseDatasource> {
  private final Provider<Context> pContextProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  public ProSelectionDatabaseDatasource_Factory(Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    this.pContextProvider = pContextProvider;
    this.pContentResolverProvider = pContentResolverProvider;
  }

  /**
   * Asks both providers for values and constructs a new datasource each time it is called.
   */
  @Override
  public ProSelectionDatabaseDatasource get() {
    return newInstance(pContextProvider.get(), pContentResolverProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static ProSelectionDatabaseDatasource_Factory create(Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    return new ProSelectionDatabaseDatasource_Factory(pContextProvider, pContentResolverProvider);
  }

  /**
   * Calls the package-private constructor directly, which compiles because this factory sits in
   * the same package.
   */
  public static ProSelectionDatabaseDatasource newInstance(Context context,
      ContentResolver contentResolver) {
    return new ProSelectionDatabaseDatasource(context, contentResolver);
  }
}
