/*
 * Dagger factory for FcmHandlingPresenter that holds one provider per constructor parameter. On
 * each get() it asks every provider for a value and passes them to the constructor in declaration
 * order. create() only wraps the providers, and newInstance builds a presenter from values already
 * in hand; get() goes through newInstance. Since get() constructs a new presenter every time, any
 * reuse within a view's scope must come from the component that owns this factory.
 */
package nl.vi.feature.fcm;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.helper.FirebaseHelper;

public final class FcmHandlingPresenter_Factory implements Factory<FcmHandlingPresenter> {
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public FcmHandlingPresenter_Factory(Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public FcmHandlingPresenter get() {
    // Every provider is queried on each call, so a provider that creates new objects yields fresh
    // ones for each presenter.
    return newInstance(
        statsRepoProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get(),
        firebaseHelperProvider.get());
  }

  public static FcmHandlingPresenter_Factory create(Provider<StatsRepo> statsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new FcmHandlingPresenter_Factory(
        statsRepoProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider,
        firebaseHelperProvider);
  }

  public static FcmHandlingPresenter newInstance(StatsRepo statsRepo,
      ContentResolver contentResolver, LoaderManager loaderManager, Bundle args,
      FirebaseHelper firebaseHelper) {
    // The argument order must match FcmHandlingPresenter's constructor, which this call invokes
    // directly.
    return new FcmHandlingPresenter(statsRepo, contentResolver, loaderManager, args, firebaseHelper);
  }
}
