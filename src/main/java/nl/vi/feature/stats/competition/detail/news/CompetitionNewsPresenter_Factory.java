/*
 * Dagger Factory for CompetitionNewsPresenter that holds one Provider for each constructor
 * dependency. Each get() call pulls a fresh value from all four providers, in constructor order,
 * and builds a new presenter through newInstance. create() wraps the providers in a factory, while
 * newInstance builds a presenter directly from values that are already resolved. The presenter's
 * scope, if any, is applied outside this class.
 */
package nl.vi.feature.stats.competition.detail.news;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;

public final class CompetitionNewsPresenter_Factory implements Factory<CompetitionNewsPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  public CompetitionNewsPresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<NewsRepo> newsRepoProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
    this.newsRepoProvider = newsRepoProvider;
  }

  @Override
  public CompetitionNewsPresenter get() {
    // No instance is cached, so every call builds a new presenter.
    return newInstance(
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get(),
        newsRepoProvider.get());
  }

  public static CompetitionNewsPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider,
      Provider<NewsRepo> newsRepoProvider) {
    return new CompetitionNewsPresenter_Factory(
        pContentResolverProvider, pLoaderManagerProvider, pArgsProvider, newsRepoProvider);
  }

  /**
   * The arguments go straight to the injected constructor, in the same order.
   */
  public static CompetitionNewsPresenter newInstance(
      ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle args,
      NewsRepo newsRepo) {
    return new CompetitionNewsPresenter(pContentResolver, pLoaderManager, args, newsRepo);
  }
}
