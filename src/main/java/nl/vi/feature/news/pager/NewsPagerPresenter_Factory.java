/*
 * Dagger factory that creates a new pager presenter on each get, reading the repository and the
 * argument bundle from its providers at call time.
 */
package nl.vi.feature.news.pager;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.news.source.NewsRepo;

public final class NewsPagerPresenter_Factory implements Factory<NewsPagerPresenter> {
  private final Provider<NewsRepo> pNewsRepoProvider;

  private final Provider<Bundle> pArgsProvider;

  public NewsPagerPresenter_Factory(
      Provider<NewsRepo> pNewsRepoProvider, Provider<Bundle> pArgsProvider) {
    this.pNewsRepoProvider = pNewsRepoProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public NewsPagerPresenter get() {
    // The providers are queried on every call, not when the factory is built, so each presenter
    // gets whatever they supply at that moment.
    return newInstance(pNewsRepoProvider.get(), pArgsProvider.get());
  }

  public static NewsPagerPresenter_Factory create(
      Provider<NewsRepo> pNewsRepoProvider, Provider<Bundle> pArgsProvider) {
    return new NewsPagerPresenter_Factory(pNewsRepoProvider, pArgsProvider);
  }

  /**
   * Static path for callers that already hold the values and need no providers.
   */
  public static NewsPagerPresenter newInstance(NewsRepo pNewsRepo, Bundle pArgs) {
    return new NewsPagerPresenter(pNewsRepo, pArgs);
  }
}
