/*
 * Builds MyTeamListPresenter for Dagger. It holds one Provider per constructor argument, and get()
 * takes a value from each provider and passes them to newInstance in constructor order. create
 * returns a factory over given providers, and newInstance calls the constructor directly.
 */
package nl.vi.feature.my.competition;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;

public final class MyTeamListPresenter_Factory implements Factory<MyTeamListPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter. The Bundle provider supplies
   * the view arguments that hold the competition id.
   */
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<PersonalisationHelper> personalisationHelperProvider;

  public MyTeamListPresenter_Factory(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pStatsRepoProvider = pStatsRepoProvider;
    this.pArgsProvider = pArgsProvider;
    this.personalisationHelperProvider = personalisationHelperProvider;
  }

  @Override
  public MyTeamListPresenter get() {
    // Each call asks every provider again and builds a new presenter.
    return newInstance(
        pLoaderManagerProvider.get(),
        pStatsRepoProvider.get(),
        pArgsProvider.get(),
        personalisationHelperProvider.get());
  }

  public static MyTeamListPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    return new MyTeamListPresenter_Factory(
        pLoaderManagerProvider,
        pStatsRepoProvider,
        pArgsProvider,
        personalisationHelperProvider);
  }

  /**
   * The arguments must follow the constructor's order; a null Bundle is allowed and leaves the
   * competition id null.
   */
  public static MyTeamListPresenter newInstance(
      LoaderManager pLoaderManager,
      StatsRepo pStatsRepo,
      Bundle pArgs,
      PersonalisationHelper pPersonalisationHelper) {
    return new MyTeamListPresenter(pLoaderManager, pStatsRepo, pArgs, pPersonalisationHelper);
  }
}
