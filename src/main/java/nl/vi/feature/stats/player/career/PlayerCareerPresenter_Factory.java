/*
 * Dagger factory for PlayerCareerPresenter. It holds one provider for each constructor argument.
 * The Bundle provider supplies the arguments that the constructor marks @Named("VIEW_ARGS").
 */
package nl.vi.feature.stats.player.career;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class PlayerCareerPresenter_Factory implements Factory<PlayerCareerPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public PlayerCareerPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public PlayerCareerPresenter get() {
    // Resolves all three providers on every call, in constructor order (repo, loader manager,
    // arguments), and builds a new presenter from them.
    return newInstance(statsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static PlayerCareerPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new PlayerCareerPresenter_Factory(statsRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Builds a presenter directly from resolved values, bypassing the providers.
   */
  public static PlayerCareerPresenter newInstance(StatsRepo statsRepo, LoaderManager loaderManager, Bundle args) {
    return new PlayerCareerPresenter(statsRepo, loaderManager, args);
  }
}
