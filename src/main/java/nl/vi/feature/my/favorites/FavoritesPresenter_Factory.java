/*
 * Creates FavoritesPresenter instances for Dagger from four providers, one per constructor
 * argument. get() calls every provider each time it runs, so whether the arguments are shared
 * depends on how those providers are scoped. newInstance skips providers altogether and takes
 * ready values.
 */
package nl.vi.feature.my.favorites;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.my.source.MyRepo;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  /**
   * Held until get(); the order matches the presenter constructor: repo, content resolver, loader
   * manager, view arguments bundle.
   */
  private final Provider<MyRepo> pMyRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public FavoritesPresenter_Factory(
      Provider<MyRepo> pMyRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pMyRepoProvider = pMyRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public FavoritesPresenter get() {
    return newInstance(
        pMyRepoProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling
   * them.
   */
  public static FavoritesPresenter_Factory create(
      Provider<MyRepo> pMyRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new FavoritesPresenter_Factory(
        pMyRepoProvider, pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Direct construction path; the argument order must match FavoritesPresenter's constructor.
   */
  public static FavoritesPresenter newInstance(
      MyRepo pMyRepo, ContentResolver pContentResolver, LoaderManager pLoaderManager, Bundle pArgs) {
    return new FavoritesPresenter(pMyRepo, pContentResolver, pLoaderManager, pArgs);
  }
}
