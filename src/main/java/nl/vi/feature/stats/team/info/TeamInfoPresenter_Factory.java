/*
 * Builds TeamInfoPresenter instances from three providers: the stats repository, the loader
 * manager and the argument bundle. get resolves all three on each call and passes them through
 * newInstance to the presenter's injected constructor.
 */
package nl.vi.feature.stats.team.info;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class TeamInfoPresenter_Factory implements Factory<TeamInfoPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public TeamInfoPresenter_Factory(Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public TeamInfoPresenter get() {
    // Each call constructs a new presenter; nothing is cached here.
    return newInstance(statsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static TeamInfoPresenter_Factory create(Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {
    return new TeamInfoPresenter_Factory(statsRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * The argument order follows the constructor: repository, loader manager, then the bundle that
   * must hold ARG_TEAM.
   */
  public static TeamInfoPresenter newInstance(StatsRepo statsRepo, LoaderManager loaderManager,
      Bundle args) {
    return new TeamInfoPresenter(statsRepo, loaderManager, args);
  }
}
