/*
 * Builds MatchesPagerPresenter instances for Dagger from four providers. Each get() call asks
 * every provider for a value at that moment and passes the four values, in constructor order, to
 * newInstance. Whether repeated calls share a resolver, loader manager, argument bundle or
 * repository therefore depends on how each provider is scoped.
 */
package nl.vi.feature.match.pager;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class MatchesPagerPresenter_Factory implements Factory<MatchesPagerPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  public MatchesPagerPresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<StatsRepo> statsRepoProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
    this.statsRepoProvider = statsRepoProvider;
  }

  @Override
  public MatchesPagerPresenter get() {
    // Provider values are read in the order resolver, loader manager, arguments, repository, and
    // none of them is cached in this factory.
    return newInstance(
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get(),
        statsRepoProvider.get());
  }

  public static MatchesPagerPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<StatsRepo> statsRepoProvider) {
    return new MatchesPagerPresenter_Factory(
        pContentResolverProvider, pLoaderManagerProvider, pArgsProvider, statsRepoProvider);
  }

  /**
   * Constructs the presenter directly without any provider, for callers that already hold all four
   * dependencies.
   */
  public static MatchesPagerPresenter newInstance(
      ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle pArgs,
      StatsRepo statsRepo) {
    return new MatchesPagerPresenter(pContentResolver, pLoaderManager, pArgs, statsRepo);
  }
}
