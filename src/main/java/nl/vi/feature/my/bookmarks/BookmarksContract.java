/*
 * Defines both sides of the bookmarks screen. The presenter side handles refresh, paging, bookmark
 * removal and pro-status queries. The view side receives grid items, refresh state, the pro-URL
 * trigger and the removal-error dialog.
 */
package nl.vi.feature.my.bookmarks;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface BookmarksContract {

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }

        /**
         * forceRefresh is true for a user pull in the fragment and false when the screen resumes.
         */
        @CallOnMainThread
        public abstract void refresh(boolean forceRefresh);

        public abstract boolean hasBookmarks();

        public abstract boolean isPro();

        public abstract void removeBookmark(String articleId);

        public abstract int getDefaultBookmarkCount();

        /**
         * currentSize is the number of grid items already shown; the fragment passes the adapter's
         * getGridItemCount().
         */
        @CallOnMainThread
        public abstract void loadMore(int currentSize);
    }

    interface View extends BaseView {
        /**
         * The fragment hands loadMoreEnabled to the adapter together with the items, and its
         * scroll listener checks the adapter's flag before paging.
         */
        void setProGridSelection(List<ProGridSelection> items, boolean loadMoreEnabled);

        @CallOnMainThread
        void setRefreshing(boolean refreshing, boolean animatedEntrance);

        @CallOnMainThread
        void onUserRefreshed();

        void onOpenProUrl();

        void showBookmarkFailedDialog();
    }
}
