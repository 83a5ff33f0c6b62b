/*
 * Creates CompetitionDetailPresenter for Dagger from five providers, one for each constructor
 * parameter. get() pulls one fresh value from each provider and builds a new presenter on every
 * call, so any reuse comes from how the component scopes it. create() wraps the providers, and
 * newInstance() calls the constructor directly with values already in hand.
 */
package nl.vi.feature.stats.competition.detail;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;

public final class CompetitionDetailPresenter_Factory implements Factory<CompetitionDetailPresenter> {
  private final Provider<StatsRepo> pStatsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<PersonalisationHelper> personalisationHelperProvider;

  public CompetitionDetailPresenter_Factory(Provider<StatsRepo> pStatsRepoProvider,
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
  public CompetitionDetailPresenter get() {
    // The provider order matches the presenter constructor: repo, resolver, loader manager, args,
    // personalisation helper.
    return newInstance(pStatsRepoProvider.get(), pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get(), personalisationHelperProvider.get());
  }

  public static CompetitionDetailPresenter_Factory create(
      Provider<StatsRepo> pStatsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider,
      Provider<PersonalisationHelper> personalisationHelperProvider) {
    return new CompetitionDetailPresenter_Factory(pStatsRepoProvider, pContentResolverProvider, pLoaderManagerProvider, pArgsProvider, personalisationHelperProvider);
  }

  public static CompetitionDetailPresenter newInstance(StatsRepo pStatsRepo,
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs,
      PersonalisationHelper personalisationHelper) {
    return new CompetitionDetailPresenter(pStatsRepo, pContentResolver, pLoaderManager, pArgs, personalisationHelper);
  }
}
