/*
 * Dagger factory that builds a ProAllPresenter from three providers: a repository, a LoaderManager
 * and an argument Bundle. get() reads each provider when it is called and passes the values to
 * newInstance, which calls the presenter constructor. The static create and newInstance methods
 * let a component build the presenter with or without provider indirection.
 */
package nl.vi.feature.proselection.proall;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.proselection.source.ProSelectionRepo;

public final class ProAllPresenter_Factory implements Factory<ProAllPresenter> {
  private final Provider<ProSelectionRepo> pProSelectionRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public ProAllPresenter_Factory(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pProSelectionRepoProvider = pProSelectionRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProAllPresenter get() {
    // Each call reads all three providers again and builds a new presenter; this factory keeps no
    // instance of its own.
    return newInstance(pProSelectionRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static ProAllPresenter_Factory create(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new ProAllPresenter_Factory(pProSelectionRepoProvider, pLoaderManagerProvider, pArgsProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, so the constructor
   * signature must keep this order.
   */
  public static ProAllPresenter newInstance(ProSelectionRepo pProSelectionRepo, LoaderManager pLoaderManager, Bundle pArgs) {
    return new ProAllPresenter(pProSelectionRepo, pLoaderManager, pArgs);
  }
}
