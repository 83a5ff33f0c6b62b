/*
 * Builds MyMatchesPresenter instances from four providers and passes their values to the
 * constructor in this order: stats repository, my repository, loader manager and view arguments.
 * Nothing is cached here, so every get call reads each provider again and creates a new presenter.
 * The per-view scope must come from the component that holds the factory.
 */
package nl.vi.feature.my.matches;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.stats.source.StatsRepo;

public final class MyMatchesPresenter_Factory implements Factory<MyMatchesPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<MyRepo> pMyRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public MyMatchesPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<MyRepo> pMyRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pMyRepoProvider = pMyRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public MyMatchesPresenter get() {
    // All four providers are read only at this point, so the loader manager is fetched only when a
    // presenter is actually built.
    return newInstance(
        statsRepoProvider.get(), pMyRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static MyMatchesPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<MyRepo> pMyRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new MyMatchesPresenter_Factory(
        statsRepoProvider, pMyRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Constructs the presenter directly, skipping the providers, for callers that already hold the
   * four values.
   */
  public static MyMatchesPresenter newInstance(
      StatsRepo statsRepo, MyRepo myRepo, LoaderManager dataLoaderManager, Bundle args) {
    return new MyMatchesPresenter(statsRepo, myRepo, dataLoaderManager, args);
  }
}
