/*
 * Dagger factory for WhatsNewPresenter. It holds one provider for each constructor argument, and
 * each call to get() pulls values from those providers and builds a new presenter.
 */
package nl.vi.feature.intro.page;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewPresenter_Factory implements Factory<WhatsNewPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public WhatsNewPresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  /**
   * Queries the three providers in constructor order and passes the results to newInstance;
   * whether values are shared across calls depends on each provider.
   */
  @Override
  public WhatsNewPresenter get() {
    return newInstance(
        pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static WhatsNewPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new WhatsNewPresenter_Factory(
        pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Plain constructor call used by get(); it lets callers build a presenter from ready values
   * without any providers.
   */
  public static WhatsNewPresenter newInstance(
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs) {
    return new WhatsNewPresenter(pContentResolver, pLoaderManager, pArgs);
  }
}
