/*
 * Dagger factory for the bookmarks presenter. create stores the two providers. Each get pulls a
 * repo and a loader manager from them and passes both to newInstance, which constructs a new
 * presenter every time it is called. newInstance can also be used directly when both dependencies
 * are already at hand.
 */
package nl.vi.feature.my.bookmarks;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.proselection.source.ProSelectionRepo;

public final class BookmarksPresenter_Factory implements Factory<BookmarksPresenter> {
  private final Provider<ProSelectionRepo> pProSelectionRepoProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  public BookmarksPresenter_Factory(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider) {
    this.pProSelectionRepoProvider = pProSelectionRepoProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
  }

  @Override
  public BookmarksPresenter get() {
    return newInstance(pProSelectionRepoProvider.get(), pLoaderManagerProvider.get());
  }

  public static BookmarksPresenter_Factory create(
      Provider<ProSelectionRepo> pProSelectionRepoProvider,
      Provider<LoaderManager> pLoaderManagerProvider) {
    return new BookmarksPresenter_Factory(pProSelectionRepoProvider, pLoaderManagerProvider);
  }

  public static BookmarksPresenter newInstance(
      ProSelectionRepo pProSelectionRepo, LoaderManager pLoaderManager) {
    return new BookmarksPresenter(pProSelectionRepo, pLoaderManager);
  }
}
