/*
 * Builds StatsMatchCalendarPresenter instances from four providers, one per constructor argument.
 * Each call to get asks every provider for a value anew. The values are passed in the
 * constructor's order: context, content resolver, loader manager, stats repository. The static
 * create method wraps a set of providers in a factory, and newInstance builds the presenter
 * directly from values already obtained.
 */
package nl.vi.feature.match.calendar;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class StatsMatchCalendarPresenter_Factory implements Factory<StatsMatchCalendarPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  public StatsMatchCalendarPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.statsRepoProvider = statsRepoProvider;
  }

  @Override
  public StatsMatchCalendarPresenter get() {
    // Nothing is cached here, so two calls to get build two separate presenters.
    return newInstance(
        contextProvider.get(),
        contentResolverProvider.get(),
        loaderManagerProvider.get(),
        statsRepoProvider.get());
  }

  public static StatsMatchCalendarPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<StatsRepo> statsRepoProvider) {
    return new StatsMatchCalendarPresenter_Factory(
        contextProvider,
        contentResolverProvider,
        loaderManagerProvider,
        statsRepoProvider);
  }

  public static StatsMatchCalendarPresenter newInstance(
      Context context,
      ContentResolver contentResolver,
      LoaderManager loaderManager,
      StatsRepo statsRepo) {
    return new StatsMatchCalendarPresenter(
        context, contentResolver, loaderManager, statsRepo);
  }
}
