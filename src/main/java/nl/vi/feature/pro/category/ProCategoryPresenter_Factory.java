package nl.vi.feature.pro.category;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.pro.source.ProRepo;

/**
 * Dagger factory for ProCategoryPresenter that holds providers for the repository, loader manager
 * and view-argument bundle. Each get pulls fresh values from all three providers and constructs a
 * new presenter through newInstance; create only wraps the providers, and newInstance can be
 * called directly with ready values.
 */
public final class ProCategoryPresenter_Factory implements Factory<ProCategoryPresenter> {
  private final Provider<ProRepo> proRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public ProCategoryPresenter_Factory(
      Provider<ProRepo> proRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.proRepoProvider = proRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProCategoryPresenter get() {
    // Provider order must match the constructor: repository, loader manager, then the argument
    // bundle.
    return newInstance(proRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static ProCategoryPresenter_Factory create(
      Provider<ProRepo> proRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new ProCategoryPresenter_Factory(
        proRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  public static ProCategoryPresenter newInstance(
      ProRepo proRepo, LoaderManager pLoaderManager, Bundle pArgs) {
    return new ProCategoryPresenter(proRepo, pLoaderManager, pArgs);
  }
}
