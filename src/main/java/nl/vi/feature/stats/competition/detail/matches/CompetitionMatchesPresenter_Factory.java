/*
 * Dagger's factory for the presenter: it holds one provider per constructor dependency. get() asks
 * each provider once and passes the values, in constructor order, to a new presenter. create
 * builds the factory from providers, and newInstance builds a presenter from ready values.
 */
package nl.vi.feature.stats.competition.detail.matches;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class CompetitionMatchesPresenter_Factory implements Factory<CompetitionMatchesPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public CompetitionMatchesPresenter_Factory(Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public CompetitionMatchesPresenter get() {
    // Argument order must match the constructor: repository, content resolver, loader manager,
    // then the bundle.
    return newInstance(
        statsRepoProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  public static CompetitionMatchesPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new CompetitionMatchesPresenter_Factory(
        statsRepoProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider);
  }

  public static CompetitionMatchesPresenter newInstance(StatsRepo statsRepo,
      ContentResolver contentResolver, LoaderManager loaderManager, Bundle viewArgs) {
    // Calls the @Inject constructor directly, without going through any provider.
    return new CompetitionMatchesPresenter(statsRepo, contentResolver, loaderManager, viewArgs);
  }
}
