/*
 * Creates CalendarMonthPresenter instances for Dagger. Each call to get() pulls the LoaderManager,
 * the arguments Bundle and the StatsRepo from their providers and builds a new presenter, so any
 * reuse must come from a scope wrapped around this factory. newInstance builds a presenter
 * directly from values already at hand.
 */
package nl.vi.feature.match.calendar;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class CalendarMonthPresenter_Factory
    implements Factory<CalendarMonthPresenter> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<Bundle> argsProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  public CalendarMonthPresenter_Factory(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider,
      Provider<StatsRepo> statsRepoProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.argsProvider = argsProvider;
    this.statsRepoProvider = statsRepoProvider;
  }

  @Override
  public CalendarMonthPresenter get() {
    // Providers are read in constructor order, each one once per call.
    return newInstance(
        loaderManagerProvider.get(), argsProvider.get(), statsRepoProvider.get());
  }

  public static CalendarMonthPresenter_Factory create(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Bundle> argsProvider,
      Provider<StatsRepo> statsRepoProvider) {
    return new CalendarMonthPresenter_Factory(
        loaderManagerProvider, argsProvider, statsRepoProvider);
  }

  /**
   * Skips the providers and is usable wherever the dependencies are already available.
   */
  public static CalendarMonthPresenter newInstance(
      LoaderManager loaderManager, Bundle args, StatsRepo statsRepo) {
    return new CalendarMonthPresenter(loaderManager, args, statsRepo);
  }
}
