/*
 * Shows the user's bookmarked articles. On creation the presenter starts a database loader through
 * the repo, turns each finished cursor into a list of grid selections and hands that list to the
 * view with a paging flag. The list is cached in mProGridSelection, which the attach, count and
 * removal methods all read or change. Removing a bookmark edits the cached list in place once the
 * repo confirms it. loadMore and refresh only ask the repo for a page and report failures, because
 * the shown list changes only in onLoadFinished or after a removal.
 */
package nl.vi.feature.my.bookmarks;

import android.database.Cursor;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.proselection.source.ProSelectionRepo;
import nl.vi.model.db.NewsGridBlock;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.ProGridSelectionCursor;
import nl.vi.model.db.User;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class BookmarksPresenter extends BookmarksContract.Presenter
        implements LoaderManager.LoaderCallbacks<Cursor>
{
    private final ProSelectionRepo mProSelectionRepo;
    private final LoaderManager mLoaderManager;
    /**
     * Remembers which loader ids have been initialised, so a second start restarts the loader
     * instead of initialising it again.
     */
    private ArrayMap<Integer, Boolean> mStartedLoaders = new ArrayMap<>();
    /**
     * Cached result of the last load. It starts as an empty list rather than null, so the loops
     * over it run without a null check before any data arrives.
     */
    private List<ProGridSelection> mProGridSelection = new ArrayList<>();
    /**
     * True while a loadMore request is pending. Further loadMore calls are ignored until either
     * callback clears it.
     */
    private boolean mLoadingMore = false;

    @Inject
    public BookmarksPresenter(ProSelectionRepo proSelectionRepo, LoaderManager loadermanager)
    {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loadermanager;
        mProSelectionRepo = proSelectionRepo;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        startLoader();
    }

    /**
     * The first call uses initLoader and records the id. Any later call uses restartLoader, so a
     * fresh query runs instead of reusing the loader's previous result.
     */
    private void startLoader()
    {
        int id = 60;
        if(mStartedLoaders.containsKey(id) && mStartedLoaders.get(id) == true) {
            mLoaderManager.restartLoader(id, null, this);
        } else {
            mStartedLoaders.put(id, true);
            mLoaderManager.initLoader(id, null, this);
        }
    }

    @Override
    protected void onAttachView(BookmarksContract.View view)
    {
        super.onAttachView(view);
        // Pushes the cached list to a newly attached view, so it shows the last result without
        // waiting for the loader. Before any load this is an empty list.
        if(mProGridSelection != null)
            view.setProGridSelection(mProGridSelection, true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Only id 60, the one startLoader uses, is supported. Any other id throws.
        if(id == 60)
            return mProSelectionRepo.getProGridSelectionDatabaseLoader(2);
        else
            throw new RuntimeException("invalid loader id: " + id);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        BookmarksContract.View view = getView();
        // A result that arrives with no attached view is dropped, and the cached list keeps its
        // old value until the next delivery.
        if(view == null)
            return;

        // Build our list from the database.
        if(loader.getId() == 60) {
            mProGridSelection = DatabaseHelper.toList(new ProGridSelectionCursor(data), ProGridSelectionCursor::get);
        } else
            throw new RuntimeException("invalid loader Id: " + loader.getId());

        // If there is no grid or no grid blocks, we disable paging.
        boolean hasMore = (mProGridSelection.size() == 0);
        boolean hasNoGrid = false;
        // The flag sent to the view is true in three cases: the list is empty, the last selection
        // has no blocks, or the last block of the last selection holds fewer items than the repo's
        // default bookmark count. With a default of 20, a last block of 12 items gives true and a
        // last block of 20 gives false.
        if(mProGridSelection.size() > 0) {
            ProGridSelection grid = mProGridSelection.get(mProGridSelection.size() - 1);
            hasNoGrid = (grid.getGridBlocks().size() == 0);
            NewsGridBlock block = hasNoGrid ? null : grid.getGridBlocks().get(grid.getGridBlocks().size() - 1);

            // If the last block doesn't have enough items, we have reached the end.
            if(hasNoGrid || (block != null && block.getItems().size() < mProSelectionRepo.getDefaultBookmarkCount())) {
                hasMore = true;
            }
        }

        view.setProGridSelection(mProGridSelection, hasMore);
        view.setRefreshing(false, false);
        view.setRefreshing(false, false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    @Override
    public boolean isPro()
    {
        User me = AuthHelper.getMe();
        // A missing user counts as not pro.
        return (me != null && me.isPro());
    }

    @Override
    public int getDefaultBookmarkCount()
    {
        return mProSelectionRepo.getDefaultBookmarkCount();
    }

    @Override
    public boolean hasBookmarks()
    {
        // Counts only the direct items of each block, not their nested items. The result is true
        // when the total is non-zero.
        int amount = 0;
        for(ProGridSelection grid : mProGridSelection) {
            for(NewsGridBlock block : grid.getGridBlocks()) {
                amount += block.getItems().size();
            }
        }
        return (amount != 0);
    }

    @Override
    public void removeBookmark(String articleId)
    {
        // The cached list is changed only after the repo reports success, and it is then pushed to
        // the view. On failure the list stays as it is and the view shows an error dialog. Both
        // callbacks also clear the loadMore flag.
        mProSelectionRepo.removeBookmark(articleId, new LoadDataCallback<Object>() {
            @Override
            public void onDataLoaded(Object data) {
                mLoadingMore = false;
                removeItem(articleId);
                if(getView() != null) {
                    getView().setProGridSelection(mProGridSelection, true);
                    getView().setRefreshing(false, false);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable e) {
                mLoadingMore = false;
                if(getView() != null) {
                    getView().setRefreshing(false, true);
                    getView().showBookmarkFailedDialog();
                }
            }
        });
    }

    /**
     * Removes the first item whose id matches. For each item it checks the item itself, then that
     * item's nested items, before moving on. Returning right after the remove stops the for-each
     * loops from continuing over a modified list, which would throw
     * ConcurrentModificationException.
     */
    private void removeItem(String id)
    {
        for(ProGridSelection grid : mProGridSelection) {
            for(NewsGridBlock block : grid.getGridBlocks()) {
                for(NewsGridItem item : block.getItems()) {
                    if(item.getId().equals(id)) {
                        block.getItems().remove(item);
                        return;
                    } else {
                        // Also look in the nested items.
                        for (NewsGridItem subItem : item.getItems()) {
                            if (subItem.getId().equals(id)) {
                                item.getItems().remove(subItem);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadMore(int page)
    {
        if(!mLoadingMore) {
            // The returned page is not used here. The flag is set only after the request is
            // issued, and either callback clears it.
            mProSelectionRepo.getBookmarks(page, new LoadDataCallback<ProGridSelection>() {
                @Override
                public void onDataLoaded(ProGridSelection data) {
                    mLoadingMore = false;
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    mLoadingMore = false;
                    if (getView() != null) {
                        getView().setRefreshing(false, true);
                    }
                }
            });
            mLoadingMore = true;
        }
    }

    @Override
    public void refresh(boolean forced)
    {
        // Always asks for page 0. Only a failure reaches the view, where refreshing is stopped and
        // the failure state is passed.
        mProSelectionRepo.getBookmarks(0, new LoadDataCallback<ProGridSelection>() {
            @Override
            public void onDataLoaded(ProGridSelection data) { }

            @Override
            public void onDataNotAvailable(Throwable e) {
                if(getView() != null) {
                    getView().setRefreshing(false, true);
                }
            }
        });
    }
}
