/*
 * Builds TeamMatchesPresenter instances for Dagger from three providers: a StatsRepo, a
 * LoaderManager and an argument Bundle. They are passed to the presenter's constructor in that
 * order. create wraps the providers once. Each get call asks every provider again and constructs a
 * new presenter.
 */
package nl.vi.feature.stats.team.matches;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class TeamMatchesPresenter_Factory implements Factory<TeamMatchesPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<Bundle> argsProvider;

  public TeamMatchesPresenter_Factory(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public TeamMatchesPresenter get() {
    // Providers are queried in constructor order: repo, then loader manager, then arguments.
    return newInstance(statsRepoProvider.get(), loaderManagerProvider.get(), argsProvider.get());
  }

  public static TeamMatchesPresenter_Factory create(
      Provider<StatsRepo> statsRepoProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider) {
    return new TeamMatchesPresenter_Factory(statsRepoProvider, loaderManagerProvider, argsProvider);
  }

  public static TeamMatchesPresenter newInstance(
      StatsRepo statsRepo, LoaderManager loaderManager, Bundle args) {
    return new TeamMatchesPresenter(statsRepo, loaderManager, args);
  }
}
