/*
 * Factory that builds a PlayerNewsPresenter from providers of the news repository, the loader
 * manager and the view arguments Bundle. get takes one value from each provider per call and
 * passes them to the constructor, so each call creates a new presenter. create wraps the three
 * providers in a factory, and newInstance builds a presenter directly from ready values.
 */
package nl.vi.feature.stats.player.news;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;

public final class PlayerNewsPresenter_Factory implements Factory<PlayerNewsPresenter> {
  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public PlayerNewsPresenter_Factory(
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.newsRepoProvider = newsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public PlayerNewsPresenter get() {
    // Provider order matches the presenter constructor: repository, loader manager, then
    // arguments.
    return newInstance(newsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static PlayerNewsPresenter_Factory create(
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new PlayerNewsPresenter_Factory(newsRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  public static PlayerNewsPresenter newInstance(
      NewsRepo newsRepo, LoaderManager loaderManager, Bundle arguments) {
    return new PlayerNewsPresenter(newsRepo, loaderManager, arguments);
  }
}
