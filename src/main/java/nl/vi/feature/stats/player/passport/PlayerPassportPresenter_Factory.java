/*
 * Factory that builds a PlayerPassportPresenter from providers of the stats repository, the loader
 * manager and the view arguments Bundle. get takes one value from each provider per call, so each
 * call creates a new presenter. create wraps the three providers in a factory, and newInstance
 * builds a presenter directly from ready values.
 */
package nl.vi.feature.stats.player.passport;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class PlayerPassportPresenter_Factory implements Factory<PlayerPassportPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public PlayerPassportPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public PlayerPassportPresenter get() {
    // Provider order matches the presenter constructor: repository, loader manager, then
    // arguments.
    return newInstance(statsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static PlayerPassportPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new PlayerPassportPresenter_Factory(statsRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  public static PlayerPassportPresenter newInstance(
      StatsRepo statsRepo, LoaderManager loaderManager, Bundle arguments) {
    return new PlayerPassportPresenter(statsRepo, loaderManager, arguments);
  }
}
