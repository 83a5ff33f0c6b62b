/*
 * Supplies MediaListPresenter instances by reading the loader manager, repository and argument
 * bundle from their providers on each get() and passing them to the presenter's injected
 * constructor. create only wraps the providers, and newInstance builds a presenter from values
 * already in hand.
 */
package nl.vi.feature.media.list;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.media.source.MediaRepo;

public final class MediaListPresenter_Factory implements Factory<MediaListPresenter> {
  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<MediaRepo> pMediaRepoProvider;

  private final Provider<Bundle> pArgsProvider;

  public MediaListPresenter_Factory(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<MediaRepo> pMediaRepoProvider,
      Provider<Bundle> pArgsProvider) {
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pMediaRepoProvider = pMediaRepoProvider;
    this.pArgsProvider = pArgsProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new presenter built from the current provider
   * values.
   */
  @Override
  public MediaListPresenter get() {
    return newInstance(pLoaderManagerProvider.get(), pMediaRepoProvider.get(), pArgsProvider.get());
  }

  public static MediaListPresenter_Factory create(
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<MediaRepo> pMediaRepoProvider,
      Provider<Bundle> pArgsProvider) {
    return new MediaListPresenter_Factory(pLoaderManagerProvider, pMediaRepoProvider, pArgsProvider);
  }

  public static MediaListPresenter newInstance(
      LoaderManager pLoaderManager,
      MediaRepo pMediaRepo,
      Bundle pArgs) {
    return new MediaListPresenter(pLoaderManager, pMediaRepo, pArgs);
  }
}
