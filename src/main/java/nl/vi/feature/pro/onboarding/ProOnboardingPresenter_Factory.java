/*
 * Builds ProOnboardingPresenter instances from three providers, one for each constructor argument.
 */
package nl.vi.feature.pro.onboarding;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProOnboardingPresenter_Factory implements Factory<ProOnboardingPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  /**
   * Supplies the bundle passed to the presenter's parameter named VIEW_ARGS.
   */
  private final Provider<Bundle> pArgsProvider;

  public ProOnboardingPresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProOnboardingPresenter get() {
    // Asks each provider for a value on every call and constructs a new presenter from them, in
    // constructor order: content resolver, loader manager, args.
    return newInstance(pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  /**
   * Static shortcut for the constructor that takes the same three providers.
   */
  public static ProOnboardingPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new ProOnboardingPresenter_Factory(pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Builds a presenter straight from ready values, without going through any provider.
   */
  public static ProOnboardingPresenter newInstance(ContentResolver contentResolver,
      LoaderManager loaderManager, Bundle args) {
    return new ProOnboardingPresenter(contentResolver, loaderManager, args);
  }
}
