/*
 * Builds MatchDetailPresenter instances for dependency injection from five providers, one for each
 * constructor argument. The providers are stored at construction. Each get call asks every
 * provider for a value and hands them, in constructor order, to newInstance, which calls the
 * presenter constructor directly. create is a static equivalent of the constructor.
 */
package nl.vi.feature.stats.match.detail;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;

public final class MatchDetailPresenter_Factory implements Factory<MatchDetailPresenter> {
  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> argsProvider;

  public MatchDetailPresenter_Factory(Provider<StatsRepo> pStatsRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> argsProvider) {
    this.pStatsRepoProvider = pStatsRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public MatchDetailPresenter get() {
    // Providers are queried on every call, so any reuse of the dependencies is up to the providers
    // themselves, and each call here builds a new presenter.
    return newInstance(pStatsRepoProvider.get(), newsRepoProvider.get(), pContentResolverProvider.get(), pLoaderManagerProvider.get(), argsProvider.get());
  }

  public static MatchDetailPresenter_Factory create(Provider<StatsRepo> pStatsRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> argsProvider) {
    return new MatchDetailPresenter_Factory(pStatsRepoProvider, newsRepoProvider, pContentResolverProvider, pLoaderManagerProvider, argsProvider);
  }

  /**
   * Parameter order matches the presenter's injected constructor; the Bundle is the one bound
   * under the VIEW_ARGS name there.
   */
  public static MatchDetailPresenter newInstance(StatsRepo pStatsRepo, NewsRepo newsRepo,
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle args) {
    return new MatchDetailPresenter(pStatsRepo, newsRepo, pContentResolver, pLoaderManager, args);
  }
}
