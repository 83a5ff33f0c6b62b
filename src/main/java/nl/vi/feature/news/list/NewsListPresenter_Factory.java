/*
 * Builds NewsListPresenter instances from four providers: the loader manager, news repository,
 * tracker and view-argument bundle. Instances come from get, from the static create that wraps the
 * providers, or from newInstance for callers that already hold the four values.
 */
package nl.vi.feature.news.list;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.shared.util.LotameTracker;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<NewsRepo> pNewsRepoProvider;

  private final Provider<LotameTracker> lotameTrackerProvider;

  private final Provider<Bundle> argsProvider;

  public NewsListPresenter_Factory(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<NewsRepo> pNewsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> argsProvider) {
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pNewsRepoProvider = pNewsRepoProvider;
    this.lotameTrackerProvider = lotameTrackerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Asks each provider for a value on every call, so each call builds a new presenter.
    return newInstance(
        pLoaderManagerProvider.get(),
        pNewsRepoProvider.get(),
        lotameTrackerProvider.get(),
        argsProvider.get());
  }

  public static NewsListPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<NewsRepo> pNewsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> argsProvider) {
    return new NewsListPresenter_Factory(
        pLoaderManagerProvider, pNewsRepoProvider, lotameTrackerProvider, argsProvider);
  }

  /**
   * Calls the presenter constructor directly without any providers.
   */
  public static NewsListPresenter newInstance(
      LoaderManager loaderManager,
      NewsRepo repo,
      LotameTracker lotameTracker,
      Bundle args) {
    return new NewsListPresenter(loaderManager, repo, lotameTracker, args);
  }
}
