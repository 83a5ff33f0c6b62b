/*
 * Dagger factory for KickoffPresenter. get pulls one value from each of the three providers and
 * builds a new presenter on every call. create wraps the providers, and newInstance calls the
 * constructor directly with the given values.
 */
package nl.vi.feature.intro.kickoff;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KickoffPresenter_Factory implements Factory<KickoffPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public KickoffPresenter_Factory(Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public KickoffPresenter get() {
    return newInstance(pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  public static KickoffPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new KickoffPresenter_Factory(pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider);
  }

  public static KickoffPresenter newInstance(ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle pArgs) {
    return new KickoffPresenter(pContentResolver, pLoaderManager, pArgs);
  }
}
