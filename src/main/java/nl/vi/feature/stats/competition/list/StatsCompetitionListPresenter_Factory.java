/*
 * Dagger factory for the presenter: it keeps one Provider per constructor dependency, and on each
 * get() it draws a value from every provider and builds a new presenter through newInstance.
 * create is a static shortcut for the constructor, and newInstance calls the presenter's
 * constructor directly.
 */
package nl.vi.feature.stats.competition.list;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;

public final class StatsCompetitionListPresenter_Factory implements Factory<StatsCompetitionListPresenter> {
  /**
   * Provider fields hold the dependencies in the same order as the presenter constructor: loader
   * manager, MyRepo, StatsRepo, view args bundle, personalisation helper.
   */
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<MyRepo> myRepoProvider;

  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<PersonalisationHelper> personalisationHelperProvider;

  public StatsCompetitionListPresenter_Factory(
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
  public StatsCompetitionListPresenter get() {
    // Nothing is cached here: every get() calls each provider again and returns a new presenter.
    return newInstance(
        pLoaderManagerProvider.get(),
        myRepoProvider.get(),
        pStatsRepoProvider.get(),
        pArgsProvider.get(),
        personalisationHelperProvider.get());
  }

  public static StatsCompetitionListPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<MyRepo> myRepoProvider,
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    return new StatsCompetitionListPresenter_Factory(
        pLoaderManagerProvider,
        myRepoProvider,
        pStatsRepoProvider,
        pArgsProvider,
        personalisationHelperProvider);
  }

  /**
   * Arguments are passed by position, so their order must stay in step with the presenter
   * constructor's parameters.
   */
  public static StatsCompetitionListPresenter newInstance(
      LoaderManager loaderManager,
      MyRepo myRepo,
      StatsRepo statsRepo,
      Bundle args,
      PersonalisationHelper personalisationHelper) {
    return new StatsCompetitionListPresenter(
        loaderManager, myRepo, statsRepo, args, personalisationHelper);
  }
}
