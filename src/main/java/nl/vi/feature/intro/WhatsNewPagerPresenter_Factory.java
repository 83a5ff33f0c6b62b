/*
 * Dagger factory that creates a WhatsNewPagerPresenter from six providers, one for each
 * constructor argument. get builds a new presenter on every call, pulling one value from each
 * provider. create wraps the providers into a factory, and newInstance calls the constructor
 * directly with values the caller already holds.
 */
package nl.vi.feature.intro;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.media.source.MediaRepo;
import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.pro.source.ProRepo;

public final class WhatsNewPagerPresenter_Factory implements Factory<WhatsNewPagerPresenter> {
  private final Provider<ProRepo> proRepoProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public WhatsNewPagerPresenter_Factory(
      Provider<ProRepo> proRepoProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.proRepoProvider = proRepoProvider;
    this.mediaRepoProvider = mediaRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public WhatsNewPagerPresenter get() {
    // Arguments follow the constructor's order: the pro, media and news repositories, then the
    // content resolver, the loader manager and the arguments bundle.
    return newInstance(proRepoProvider.get(),
        mediaRepoProvider.get(),
        newsRepoProvider.get(),
        pContentResolverProvider.get(),
        pLoaderManagerProvider.get(),
        pArgsProvider.get());
  }

  public static WhatsNewPagerPresenter_Factory create(
      Provider<ProRepo> proRepoProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new WhatsNewPagerPresenter_Factory(proRepoProvider,
        mediaRepoProvider,
        newsRepoProvider,
        pContentResolverProvider,
        pLoaderManagerProvider,
        pArgsProvider);
  }

  /**
   * Builds the presenter without any provider, so each call yields a separate instance from the
   * given values.
   */
  public static WhatsNewPagerPresenter newInstance(
      ProRepo pProRepo,
      MediaRepo pMediaRepo,
      NewsRepo pNewsRepo,
      ContentResolver pContentResolver,
      LoaderManager pLoaderManager,
      Bundle pArgs) {
    return new WhatsNewPagerPresenter(pProRepo,
        pMediaRepo,
        pNewsRepo,
        pContentResolver,
        pLoaderManager,
        pArgs);
  }
}
