/*
 * Builds TeamDetailPresenter instances for Dagger's Factory interface from five providers: the
 * stats repository, a content resolver, a loader manager, the argument bundle and the
 * personalisation helper. get takes a fresh value from every provider and hands them to
 * newInstance, which calls the presenter constructor with them in the same order.
 */
package nl.vi.feature.stats.team.detail;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;

public final class TeamDetailPresenter_Factory implements Factory<TeamDetailPresenter> {
  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<PersonalisationHelper> personalisationHelperProvider;

  public TeamDetailPresenter_Factory(Provider<StatsRepo> pStatsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    this.pStatsRepoProvider = pStatsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
    this.personalisationHelperProvider = personalisationHelperProvider;
  }

  @Override
  public TeamDetailPresenter get() {
    // Each call resolves all five providers again and constructs a new presenter. Nothing is
    // cached here, so any reuse of one instance must come from the providers themselves.
    return newInstance(pStatsRepoProvider.get(), pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get(), personalisationHelperProvider.get());
  }

  public static TeamDetailPresenter_Factory create(Provider<StatsRepo> pStatsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    return new TeamDetailPresenter_Factory(pStatsRepoProvider, pContentResolverProvider, pLoaderManagerProvider, pArgsProvider, personalisationHelperProvider);
  }

  /**
   * Lets callers that already hold the five values build a presenter without providers. get goes
   * through this method as well, so construction happens in one place.
   */
  public static TeamDetailPresenter newInstance(StatsRepo pStatsRepo,
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs,
      PersonalisationHelper personalisationHelper) {
    return new TeamDetailPresenter(pStatsRepo, pContentResolver, pLoaderManager, pArgs, personalisationHelper);
  }
}
