package nl.vi.feature.media.pager;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates new {@link MediaPagerPresenter} instances.
 */
public final class MediaPagerPresenter_Factory implements Factory<MediaPagerPresenter> {
  /**
   * Providers are held unresolved, and nothing is built until get() is called.
   */
  private final Provider<ContentResolver> pContentResolverProvider;
  private final Provider<LoaderManager> pLoaderManagerProvider;
  private final Provider<Bundle> pArgsProvider;

  public MediaPagerPresenter_Factory(Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  /**
   * Get a new instance of {@link MediaPagerPresenter} from the factory.
   */
  @Override
  public MediaPagerPresenter get() {
    // Each call resolves all three providers and builds a new presenter. No instance is kept in
    // this factory.
    return newInstance(pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  /**
   * Creates a new factory from the given {@link Provider} parameters.
   */
  public static MediaPagerPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    // Does the same as the constructor, but gives callers a static entry point.
    return new MediaPagerPresenter_Factory(pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Constructs a new instance of {@link MediaPagerPresenter}.
   */
  public static MediaPagerPresenter newInstance(
      ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs) {
    // Arguments go to the injected constructor in its own order: resolver, loader manager, then
    // view arguments.
    return new MediaPagerPresenter(pContentResolver, pLoaderManager, pArgs);
  }

}
