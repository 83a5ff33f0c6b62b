/*
 * Builds StatsPagerPresenter instances for Dagger from five providers: the stats repository, the
 * context, the content resolver, the loader manager and the view argument bundle. get() resolves
 * each provider on every call and hands the values to the constructor in the order of its
 * parameters. Adding or reordering a constructor parameter therefore means changing the fields,
 * both static methods and get() together.
 */
package nl.vi.feature.stats.pager;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class StatsPagerPresenter_Factory implements Factory<StatsPagerPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<Context> pContextProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  /**
   * The providers are only stored here; nothing is resolved until get() is called.
   */
  public StatsPagerPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pContextProvider = pContextProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public StatsPagerPresenter get() {
    // Each call creates a new presenter from freshly requested values; nothing is cached.
    return newInstance(
        statsRepoProvider.get(),
        pContextProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters in the same order.
   */
  public static StatsPagerPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new StatsPagerPresenter_Factory(
        statsRepoProvider,
        pContextProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, without going through the
   * providers.
   */
  public static StatsPagerPresenter newInstance(
      StatsRepo statsRepo,
      Context pContext,
      ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle pArgs) {
    return new StatsPagerPresenter(
        statsRepo, pContext, pContentResolver, pLoaderManager, pArgs);
  }
}
