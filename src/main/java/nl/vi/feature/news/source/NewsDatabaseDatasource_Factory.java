/*
 * Builds NewsDatabaseDatasource instances for Dagger. get pulls a Context and a ContentResolver
 * from the stored providers and passes them to the constructor through newInstance, so each call
 * to get creates a new instance.
 */
package nl.vi.feature.news.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDatabaseDatasource_Factory implements Factory<NewsDatabaseDatasource> {
  private final Provider<Context> pContextProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  public NewsDatabaseDatasource_Factory(
      Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    this.pContextProvider = pContextProvider;
    this.pContentResolverProvider = pContentResolverProvider;
  }

  @Override
  public NewsDatabaseDatasource get() {
    return newInstance(
        pContextProvider.get(), pContentResolverProvider.get());
  }

  public static NewsDatabaseDatasource_Factory create(Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    return new NewsDatabaseDatasource_Factory(pContextProvider, pContentResolverProvider);
  }

  /**
   * Keeps the constructor's argument order, with the context first.
   */
  public static NewsDatabaseDatasource newInstance(Context mContext,
      ContentResolver mContentResolver) {
    return new NewsDatabaseDatasource(mContext, mContentResolver);
  }
}
