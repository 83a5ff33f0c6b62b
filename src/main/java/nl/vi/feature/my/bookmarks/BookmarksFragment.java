/*
 * Shows bookmarked items in a pull-to-refresh recycler with scroll paging, and forwards user
 * actions to the bookmarks presenter. onCreateView wires the adapter, the refresh layout and the
 * scroll listener. The presenter is refreshed on resume and on a user pull, and only the pull
 * forces the refresh. Results come back through setProGridSelection and the other view callbacks.
 * Taps on match, article or grid items open the matching detail screen.
 */
package nl.vi.feature.my.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentBookmarkListBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.news.selection.NewsSelectionItemDecoration;
import nl.vi.feature.news.selection.NewsSelectionRecyclerAdapter;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.ProGridSelection;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.helper.Chrometab;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.UriUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.grid.BaseNewsGridItemWrapper;

public class BookmarksFragment extends BaseFragment<
        FragmentBookmarkListBinding,
        BookmarksContract.Presenter,
        BookmarksContract.View> implements
        BookmarksContract.View,
        OnRecyclerClickListener,
        RecyclerRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView. The scroll listener and the view callbacks use it without a null check,
     * so they assume the view has been created.
     */
    private NewsSelectionRecyclerAdapter mAdapter;

    public static BookmarksFragment newInstance(Bundle args) {
        BookmarksFragment fragment = new BookmarksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen takes no arguments, so the bundle is empty.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, parent, savedInstanceState, R.layout.fragment_bookmark_list);

        mAdapter = new NewsSelectionRecyclerAdapter(getContext(), B.recycler, true, false, false, true, getViewLifecycleOwner());
        // Tapping the bookmark control on a card asks the presenter to remove that article's
        // bookmark.
        mAdapter.setOnBookmarkClickListener((id) -> {
            getPresenter().removeBookmark(id);
        });
        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);

        B.recycler.addOnScrollListener(mOnScrollListener);

        // The refresh indicator spans the full width and is a fixed 56 dp tall, converted to
        // pixels.
        B.refreshLayout.setRefreshView(
                new RefreshView(requireContext()),
                new RecyclerRefreshLayout.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        MeasurementUtil.dpToPx(56))
        );

        // Spacing between cards is 12 dp, converted to pixels once and given to the item
        // decoration.
        int margin = MeasurementUtil.dpToPx(12);
        B.recycler.addItemDecoration(new NewsSelectionItemDecoration(margin));

        return getRoot();
    }

    /**
     * Requests the next page when the final adapter position becomes visible. For example, with 20
     * grid items and getItemCount() of 21, reaching position 20 calls loadMore(20).
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Enable pagination
            if (mAdapter.isLoadMoreEnabled() == false) return;

            super.onScrolled(recyclerView, dx, dy);
            // Once the adapter reports the end, scrolling stops triggering requests.
            if (mAdapter.getEndReached()) {
                // No more updates needed
                return;
            }

            RecyclerView.LayoutManager layoutManager = B.recycler.getLayoutManager();
            // Position lookup needs a LinearLayoutManager, and any other layout manager skips
            // paging.
            if (!(layoutManager instanceof LinearLayoutManager)) return;
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            // Load more news items
            if (mAdapter.getGridItemCount() != 0) {
                // An empty grid never pages, because of the check above. Every scroll event that
                // leaves the final position visible makes another call with the same size.
                if (lastVisibleItemPosition == mAdapter.getItemCount() - 1) {
                    getPresenter().loadMore(mAdapter.getGridItemCount());
                }
            }
        }
    };

    @Override
    public BookmarksContract.Presenter providePresenter() {
        // Builds a fresh bookmarks subcomponent from this activity and the fragment's arguments,
        // then takes the presenter from it.
        return App.getAppComponent()
                .getBookmarksComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluates all binding expressions so the layout reflects current state before the
        // refresh.
        B.invalidateAll();
        if (getPresenter() != null) {
            // Resuming asks for a non-forced refresh, unlike a user pull in onRefresh.
            getPresenter().refresh(false);
        }
    }

    @Override
    public void setProGridSelection(List<ProGridSelection> items, boolean loadMoreEnabled) {
        mAdapter.setProGidSelection(items, loadMoreEnabled);
        B.invalidateAll();
    }

    @Override
    public void setRefreshing(boolean refreshing, boolean animatedEntrance) {
        // Makes the refresh layout entrance animated
        if (animatedEntrance) {
            // The value of refreshing is captured now and applied after 400 ms. Any exception
            // thrown when it runs is ignored.
            getHandler().postDelayed(() -> {
                try {
                    B.refreshLayout.setRefreshing(refreshing);
                } catch (Exception ignore) {}
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    @CallOnMainThread
    public void onUserRefreshed() {
        B.invalidateAll();
    }

    @Override
    public void onOpenProUrl() {
        // Reads the no-pro bookmarks endpoint from remote config. base_url and its value are
        // passed as a name-value pair.
        String proUrl = ConfigHelper.getString(R.string.endpoint_myvi_bookmarks_nopro, new String[]{
                "base_url", "https://www.footballmag.example",
        });
        // If adding the UTM tag or opening the tab throws, the exception is ignored and nothing
        // opens.
        try {
            String url = UriUtil.appendUtmTag(proUrl);
            Chrometab.start(getBaseActivity(), url);
        } catch (Exception ignore) { }
    }

    @Override
    public void showBookmarkFailedDialog() {
        final Context context = getContext();
        // getContext() is null once the fragment is detached, and in that case no dialog is shown.
        if (context == null) return;

        // The title, body and button texts all come from remote config.
        String title = ConfigHelper.getString(R.string.text_myvi_bookmarks_remove_error_title);
        String message = ConfigHelper.getString(R.string.text_myvi_bookmarks_remove_error_body);
        String actionText = ConfigHelper.getString(R.string.text_myvi_bookmarks_remove_error_close);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(actionText, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


    @Override
    public void onRefresh() {
        // A user pull always forces a refresh.
        getPresenter().refresh(true);
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object item, Object type) {

        // The type checks run in order, and an item that matches none of the three wrappers is
        // ignored.
        if (item instanceof MatchListItemW) {
            // Open match detail
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment
                    .createArgs(((MatchListItemW) item).item));
        } else if (item instanceof BaseArticleW) {
            // Article item
            BaseArticleW wrapper = (BaseArticleW) item;
            // Articles pass their item as the first argument and null as the grid item.
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment
                    .createArgs(wrapper.item, null));
        } else if (item instanceof BaseNewsGridItemWrapper) {
            BaseNewsGridItemWrapper wrapper = (BaseNewsGridItemWrapper) item;
            // The wrapped item is cast to NewsGridItem; any other type there would throw
            // ClassCastException.
            NewsGridItem newsGridItem = (NewsGridItem) wrapper.item;
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment
                    .createArgs(null, newsGridItem));
        }
    }
}
