/*
 * Dagger factory for the standings presenter. Each get() call asks the four providers for a value
 * and passes them, in constructor order, to a new presenter, so nothing is cached here. create and
 * newInstance let the component build the factory or the presenter directly.
 */
package nl.vi.feature.stats.competition.detail.standings;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class CompetitionStandingsPresenter_Factory implements Factory<CompetitionStandingsPresenter> {
  /**
   * Each provider is held rather than its value, so dependencies are resolved at each get().
   */
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public CompetitionStandingsPresenter_Factory(Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public CompetitionStandingsPresenter get() {
    // Provider order must match the constructor's parameter order: repository, content resolver,
    // loader manager, then the view arguments bundle.
    return newInstance(statsRepoProvider.get(), pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static CompetitionStandingsPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new CompetitionStandingsPresenter_Factory(statsRepoProvider, pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Constructs the presenter directly from already-resolved dependencies, without going through
   * the providers.
   */
  public static CompetitionStandingsPresenter newInstance(StatsRepo statsRepo,
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs) {
    return new CompetitionStandingsPresenter(statsRepo, pContentResolver, pLoaderManager, pArgs);
  }
}
