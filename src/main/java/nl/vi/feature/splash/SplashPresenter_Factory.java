/*
 * Dagger factory for SplashPresenter: it holds one provider per constructor argument and, on each
 * get, asks every provider for a value and passes them on in constructor order. create builds the
 * factory from the five providers, and newInstance builds a presenter directly from ready values.
 */
package nl.vi.feature.splash;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.util.LotameTracker;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Supplies the bundle that SplashPresenter receives as its "VIEW_ARGS" argument.
   */
  private final Provider<Bundle> pArgsProvider;

  private final Provider<AuthorizationService> serviceProvider;

  private final Provider<FirebaseHelper> helperProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<LotameTracker> lotameTrackerProvider;

  public SplashPresenter_Factory(
      Provider<Bundle> pArgsProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<FirebaseHelper> helperProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider) {
    this.pArgsProvider = pArgsProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.statsRepoProvider = statsRepoProvider;
    this.lotameTrackerProvider = lotameTrackerProvider;
  }

  /**
   * Nothing is cached here: each call builds a new SplashPresenter from whatever the providers
   * return at that moment.
   */
  @Override
  public SplashPresenter get() {
    return newInstance(
        pArgsProvider.get(),
        serviceProvider.get(),
        helperProvider.get(),
        statsRepoProvider.get(),
        lotameTrackerProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<Bundle> pArgsProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<FirebaseHelper> helperProvider,
      Provider<StatsRepo> statsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider) {
    return new SplashPresenter_Factory(
        pArgsProvider,
        serviceProvider,
        helperProvider,
        statsRepoProvider,
        lotameTrackerProvider);
  }

  /**
   * Argument order must match SplashPresenter's constructor: args, auth service, Firebase helper,
   * stats repo, tracker.
   */
  public static SplashPresenter newInstance(
      Bundle pArgs,
      AuthorizationService service,
      FirebaseHelper helper,
      StatsRepo statsRepo,
      LotameTracker lotameTracker) {
    return new SplashPresenter(pArgs, service, helper, statsRepo, lotameTracker);
  }
}
