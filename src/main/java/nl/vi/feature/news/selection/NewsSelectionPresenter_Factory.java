/*
 * Dagger factory that builds NewsSelectionPresenter. It keeps one provider for each constructor
 * parameter and, on each get(), takes a value from every provider and passes them in constructor
 * order. create() wraps the providers, and newInstance() calls the constructor directly with ready
 * values.
 */
package nl.vi.feature.news.selection;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.util.LotameTracker;

public final class NewsSelectionPresenter_Factory implements Factory<NewsSelectionPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<LotameTracker> lotameTrackerProvider;

  /**
   * Supplies the view-arguments bundle, which is passed as the last constructor argument.
   */
  private final Provider<Bundle> pArgsProvider;

  public NewsSelectionPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.lotameTrackerProvider = lotameTrackerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public NewsSelectionPresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(
        statsRepoProvider.get(),
        newsRepoProvider.get(),
        pLoaderManagerProvider.get(),
        lotameTrackerProvider.get(),
        pArgsProvider.get());
  }

  public static NewsSelectionPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> pArgsProvider) {
    return new NewsSelectionPresenter_Factory(
        statsRepoProvider, newsRepoProvider, pLoaderManagerProvider, lotameTrackerProvider, pArgsProvider);
  }

  /**
   * Because this class is in the same package, it can call the presenter's constructor, which has
   * no public modifier.
   */
  public static NewsSelectionPresenter newInstance(
      StatsRepo statsRepo,
      NewsRepo newsRepo,
      LoaderManager pLoaderManager,
      LotameTracker lotameTracker,
      Bundle pArgs) {
    return new NewsSelectionPresenter(
        statsRepo,
        newsRepo,
        pLoaderManager,
        lotameTracker,
        pArgs);
  }
}
