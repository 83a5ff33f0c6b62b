/*
 * Dagger factory for MoreMenuPresenter. get resolves the LoaderManager and MoreRepo providers on
 * every call and passes them to newInstance, so each call builds a new presenter; the PerView
 * scope comes from the component that uses this factory, not from here.
 */
package nl.vi.feature.more;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.more.source.MoreRepo;

public final class MoreMenuPresenter_Factory implements Factory<MoreMenuPresenter> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MoreRepo> moreRepoProvider;

  public MoreMenuPresenter_Factory(Provider<LoaderManager> loaderManagerProvider,
      Provider<MoreRepo> moreRepoProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.moreRepoProvider = moreRepoProvider;
  }

  @Override
  public MoreMenuPresenter get() {
    // The LoaderManager provider is called before the MoreRepo provider.
    return newInstance(loaderManagerProvider.get(), moreRepoProvider.get());
  }

  public static MoreMenuPresenter_Factory create(Provider<LoaderManager> loaderManagerProvider,
      Provider<MoreRepo> moreRepoProvider) {
    return new MoreMenuPresenter_Factory(loaderManagerProvider, moreRepoProvider);
  }

  public static MoreMenuPresenter newInstance(LoaderManager loaderManager, MoreRepo moreRepo) {
    return new MoreMenuPresenter(loaderManager, moreRepo);
  }
}
