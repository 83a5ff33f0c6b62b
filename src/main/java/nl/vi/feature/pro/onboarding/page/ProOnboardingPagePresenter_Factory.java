/*
 * Builds ProOnboardingPagePresenter instances from three providers, one for each constructor
 * argument.
 */
package nl.vi.feature.pro.onboarding.page;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProOnboardingPagePresenter_Factory implements Factory<ProOnboardingPagePresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  /**
   * Supplies the bundle passed to the page presenter's parameter named VIEW_ARGS.
   */
  private final Provider<Bundle> pArgsProvider;

  public ProOnboardingPagePresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProOnboardingPagePresenter get() {
    // Asks each provider for a value on every call and constructs a new page presenter from them,
    // in constructor order: content resolver, loader manager, args.
    return newInstance(pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  /**
   * Static shortcut for the constructor that takes the same three providers.
   */
  public static ProOnboardingPagePresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new ProOnboardingPagePresenter_Factory(pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Builds a page presenter straight from ready values, without going through any provider.
   */
  public static ProOnboardingPagePresenter newInstance(ContentResolver contentResolver,
      LoaderManager loaderManager, Bundle args) {
    return new ProOnboardingPagePresenter(contentResolver, loaderManager, args);
  }
}
