/*
 * Builds StatsMatchListPresenter instances for Dagger from providers of the loader manager, the
 * stats repository and the view argument bundle. get() asks each provider for a value on every
 * call and passes the values to the constructor in that order.
 */
package nl.vi.feature.stats.match.list;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class StatsMatchListPresenter_Factory implements Factory<StatsMatchListPresenter> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<Bundle> argsProvider;

  public StatsMatchListPresenter_Factory(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<Bundle> argsProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.statsRepoProvider = statsRepoProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public StatsMatchListPresenter get() {
    // Nothing is cached here: each call constructs a new presenter from freshly provided values.
    return newInstance(
        loaderManagerProvider.get(), statsRepoProvider.get(), argsProvider.get());
  }

  public static StatsMatchListPresenter_Factory create(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<Bundle> argsProvider) {
    return new StatsMatchListPresenter_Factory(
        loaderManagerProvider, statsRepoProvider, argsProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, without going through the
   * providers.
   */
  public static StatsMatchListPresenter newInstance(
      LoaderManager loaderManager, StatsRepo statsRepo, Bundle args) {
    return new StatsMatchListPresenter(loaderManager, statsRepo, args);
  }
}
