/*
 * Dagger Factory that builds a CompetitionRankingsPresenter from three providers. get() asks each
 * provider for a value on every call and passes the values in constructor order: repository,
 * loader manager, then argument bundle. Each call to get() therefore returns a new presenter.
 * create wraps the providers in a factory, and newInstance builds a presenter directly from ready
 * values.
 */
package nl.vi.feature.stats.competition.detail.rankings;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class CompetitionRankingsPresenter_Factory implements Factory<CompetitionRankingsPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public CompetitionRankingsPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public CompetitionRankingsPresenter get() {
    return newInstance(statsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static CompetitionRankingsPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new CompetitionRankingsPresenter_Factory(statsRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Plain constructor call with no provider lookups, for callers that already hold all three
   * values.
   */
  public static CompetitionRankingsPresenter newInstance(
      StatsRepo statsRepo,
      LoaderManager loaderManager,
      Bundle args) {
    return new CompetitionRankingsPresenter(statsRepo, loaderManager, args);
  }
}
