/*
 * Builds MyCompetitionListPresenter for Dagger. It holds one Provider per constructor argument,
 * and get() takes a value from each provider and passes them to newInstance in constructor order.
 * create is the static way to obtain the factory, and newInstance calls the constructor directly
 * with values the caller already has.
 */
package nl.vi.feature.my.competition;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;

public final class MyCompetitionListPresenter_Factory implements Factory<MyCompetitionListPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter. The Bundle provider supplies
   * the view arguments from which the presenter reads its type.
   */
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<MyRepo> myRepoProvider;

  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<PersonalisationHelper> personalisationHelperProvider;

  public MyCompetitionListPresenter_Factory(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<MyRepo> myRepoProvider,
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.myRepoProvider = myRepoProvider;
    this.pStatsRepoProvider = pStatsRepoProvider;
    this.pArgsProvider = pArgsProvider;
    this.personalisationHelperProvider = personalisationHelperProvider;
  }

  @Override
  public MyCompetitionListPresenter get() {
    // Every get() asks each provider again, so each call builds a new presenter. Whether the
    // repositories and helper are shared depends on the providers' scope, not on this class.
    return newInstance(
        pLoaderManagerProvider.get(),
        myRepoProvider.get(),
        pStatsRepoProvider.get(),
        pArgsProvider.get(),
        personalisationHelperProvider.get());
  }

  public static MyCompetitionListPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<MyRepo> myRepoProvider,
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    return new MyCompetitionListPresenter_Factory(
        pLoaderManagerProvider,
        myRepoProvider,
        pStatsRepoProvider,
        pArgsProvider,
        personalisationHelperProvider);
  }

  /**
   * Skips the providers entirely; the arguments must be given in the same order as the presenter
   * constructor takes them.
   */
  public static MyCompetitionListPresenter newInstance(
      LoaderManager pLoaderManager,
      MyRepo pMyRepo,
      StatsRepo pStatsRepo,
      Bundle pArgs,
      PersonalisationHelper pPersonalisationHelper) {
    return new MyCompetitionListPresenter(
        pLoaderManager, pMyRepo, pStatsRepo, pArgs, pPersonalisationHelper);
  }
}
