/*
 * Builds TeamNewsPresenter instances for Dagger from providers of a NewsRepo, a LoaderManager and
 * an argument Bundle. create stores the providers. Each get call draws a value from all three and
 * passes them to newInstance, which calls the presenter's constructor, so every call yields a new
 * presenter object.
 */
package nl.vi.feature.stats.team.news;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;

public final class TeamNewsPresenter_Factory implements Factory<TeamNewsPresenter> {
  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<Bundle> argsProvider;

  public TeamNewsPresenter_Factory(
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider) {
    this.newsRepoProvider = newsRepoProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public TeamNewsPresenter get() {
    // Order matches the constructor: repo, then loader manager, then arguments.
    return newInstance(newsRepoProvider.get(), loaderManagerProvider.get(), argsProvider.get());
  }

  public static TeamNewsPresenter_Factory create(
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider) {
    return new TeamNewsPresenter_Factory(newsRepoProvider, loaderManagerProvider, argsProvider);
  }

  public static TeamNewsPresenter newInstance(
      NewsRepo newsRepo, LoaderManager loaderManager, Bundle args) {
    return new TeamNewsPresenter(newsRepo, loaderManager, args);
  }
}
