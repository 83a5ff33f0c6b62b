/*
 * Builds ArticleDeeplinkPresenter instances for Dagger. On each get call it pulls each of the five
 * constructor arguments from its own Provider. The static create method wraps the providers, and
 * newInstance calls the constructor directly with the arguments in the presenter's parameter
 * order.
 */
package nl.vi.feature.news.deeplink;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;

public final class ArticleDeeplinkPresenter_Factory implements Factory<ArticleDeeplinkPresenter> {
  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public ArticleDeeplinkPresenter_Factory(
      Provider<NewsRepo> newsRepoProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.newsRepoProvider = newsRepoProvider;
    this.statsRepoProvider = statsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  /**
   * Calls every provider on each call and builds a new presenter each time.
   */
  @Override
  public ArticleDeeplinkPresenter get() {
    return newInstance(
        newsRepoProvider.get(),
        statsRepoProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public static ArticleDeeplinkPresenter_Factory create(
      Provider<NewsRepo> newsRepoProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new ArticleDeeplinkPresenter_Factory(
        newsRepoProvider,
        statsRepoProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider);
  }

  /**
   * The argument order must match the presenter constructor. The Bundle goes last and is where the
   * deeplink is read from.
   */
  public static ArticleDeeplinkPresenter newInstance(
      NewsRepo newsRepo,
      StatsRepo statsRepo,
      ContentResolver contentResolver,
      LoaderManager loaderManager,
      Bundle args) {
    return new ArticleDeeplinkPresenter(
        newsRepo,
        statsRepo,
        contentResolver,
        loaderManager,
        args);
  }
}
