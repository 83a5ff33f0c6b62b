/*
 * Renders the all-items grid from lists the presenter pushes, and asks the presenter for more when
 * the user scrolls to the last row. Across recreation it saves the layout manager state and the
 * adapter's last timestamp. On resume, a saved state leads to a reload from that timestamp instead
 * of a refresh, and the saved scroll position is applied once, right after the next data arrives.
 * Item clicks open a detail screen chosen by the clicked wrapper's type.
 */
package nl.vi.feature.proselection.proall;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProAllBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.news.selection.NewsSelectionItemDecoration;
import nl.vi.feature.news.selection.NewsSelectionRecyclerAdapter;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.feature.web.WebFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.grid.BaseNewsGridItemWrapper;
import nl.vi.shared.wrapper.grid.ElriFenNewsSelection;

/**
 * Shows pro grid selections with pull-to-refresh and scroll-triggered paging, plus an optional
 * ElriFen selection supplied by the pager.
 */
public class ProAllFragment extends BaseFragment<FragmentProAllBinding, ProAllContract.Presenter,
        ProAllContract.View> implements ProAllContract.View, OnRecyclerClickListener,
        RecyclerRefreshLayout.OnRefreshListener {
    /**
     * Rebuilt in each onCreateView; it also holds the last timestamp and end-reached flag that
     * drive paging.
     */
    private NewsSelectionRecyclerAdapter mAdapter;
    /**
     * Layout manager state waiting to be applied. It is non-null only between a restore in
     * onCreateView and the next data push, and while it is set onResume calls reload instead of
     * refresh.
     */
    private Parcelable mSavedState;
    private ElriFenNewsSelectionModel mElriFenProSelection;
    /**
     * Fires on every scroll step, so loadMore is called repeatedly while the last row stays
     * visible; the presenter's in-flight flag drops the repeats.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mAdapter.isLoadMoreEnabled()) {
                super.onScrolled(recyclerView, dx, dy);

                if (mAdapter.getEndReached()) return;

                RecyclerView.LayoutManager layoutManager = B.recycler.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int position = linearLayoutManager.findLastVisibleItemPosition();
                // Loads only when the adapter's last timestamp is not -1 and the last row is
                // visible; with 20 items that is when the last visible position is 19.
                if (mAdapter.getLastTimestamp() != -1 && position == mAdapter.getItemCount() - 1) {
                    getPresenter().loadMore(mAdapter.getLastTimestamp());
                }
            }
        }
    };

    public static ProAllFragment newInstance(Bundle args) {
        ProAllFragment fragment = new ProAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }


    @Override
    public String getAnalyticsView() {
        return "home/pro/alles";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_all);

        // The adapter is created per view, so the cached ElriFen selection is re-applied below
        // whenever the view is rebuilt.
        mAdapter = new NewsSelectionRecyclerAdapter(getContext(), B.recycler, true, false,
                false, null, getViewLifecycleOwner());

        // Applied here with false as the last argument, whereas setElriFenProSelection passes true
        // for an adapter that already exists.
        if (mElriFenProSelection != null) {
            mAdapter.setElriFenNewsSelection(mElriFenProSelection, 0, false);
        }

        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        B.recycler.addOnScrollListener(mOnScrollListener);
        // The refresh header is 56dp tall.
        B.refreshLayout.setRefreshView(new RefreshView(requireContext()),
                new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));

        B.recycler.addItemDecoration(new NewsSelectionItemDecoration(MeasurementUtil.dpToPx(12)));

        // Restores only when a state was saved and the recycler has a layout manager; the state
        // waits in mSavedState until setProGridSelection or refreshData brings data.
        if (savedInstanceState != null && savedInstanceState.containsKey(ProAllContract.KEY_ALL_LAYOUT_MANAGER_STATE)
                && B.recycler.getLayoutManager() != null) {
            mSavedState = savedInstanceState.getParcelable(ProAllContract.KEY_ALL_LAYOUT_MANAGER_STATE);
            mAdapter.setLastTimestamp(savedInstanceState.getLong(ProAllContract.KEY_ALL_LAST_TIMESTAMP));
        }

        return getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        RecyclerView.LayoutManager layoutManager = B.recycler.getLayoutManager();
        // Both values are written together, so a restored Bundle holding the state key also holds
        // the timestamp.
        if (layoutManager != null) {
            outState.putParcelable(ProAllContract.KEY_ALL_LAYOUT_MANAGER_STATE, layoutManager.onSaveInstanceState());
            outState.putLong(ProAllContract.KEY_ALL_LAST_TIMESTAMP, mAdapter.getLastTimestamp());
        }
    }

    @Override
    public ProAllContract.Presenter providePresenter() {
        return App.getAppComponent().getProAllComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public void setProGridSelection(List<ProGridSelection> items, boolean endReached) {
        // The saved scroll state is applied after the new items are set, so it has rows to land
        // on.
        mAdapter.setProGidSelection(items, endReached);
        restoreRecyclerState();
    }

    @Override
    public void setRefreshing(boolean refreshing, boolean error) {
        // On error the change is posted 400 ms later, and any exception from applying it then is
        // swallowed; otherwise it is applied at once.
        if (error) {
            getHandler().postDelayed(() -> {
                try {
                    B.refreshLayout.setRefreshing(refreshing);
                } catch (Exception e) {
                    // ignored
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Applies the saved state once and then clears it, so later data pushes keep the user's
     * current scroll position.
     */
    private void restoreRecyclerState() {
        if (mSavedState != null) {
            RecyclerView.LayoutManager layoutManager = B.recycler.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(mSavedState);
                mSavedState = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no pending saved state the list is fetched from the start; otherwise reload resumes
        // from the restored last timestamp.
        if (getPresenter() != null) {
            if (mSavedState == null) {
                getPresenter().refresh();
            } else {
                getPresenter().reload(mAdapter.getLastTimestamp());
            }
        }
    }

    @Override
    public void refreshData() {
        mAdapter.refreshData();
        restoreRecyclerState();
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object item1, Object item2) {
        if (item1 instanceof MatchListItemW) {
            Bundle args = MatchDetailFragment.createArgs(((MatchListItemW) item1).item);
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, args);
        } else if (item1 instanceof BaseArticleW) {
            Bundle args = NewsDetailFragment.createArgs(((BaseArticleW) item1).item, null);
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, args);
        } else if (item1 instanceof BaseNewsGridItemWrapper) {
            NewsGridItem newsGridItem = (NewsGridItem) ((BaseNewsGridItemWrapper) item1).item;

            Bundle args = NewsDetailFragment.createArgs(null, newsGridItem);
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, args);
        } else if (item1 instanceof ElriFenNewsSelection) {
            ElriFenNewsSelection elriFenNewsSelection = (ElriFenNewsSelection) item1;
            Bundle webFragmentArgs = WebFragment.createArgs(elriFenNewsSelection.getUrl());
            DetailFullscreenActivity.start(getBaseActivity(), WebFragment.class, webFragmentArgs);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from timestamp 0; the presenter clears the spinner once data or
        // an error arrives.
        getPresenter().refresh();
    }

    /**
     * Called by the pager, possibly before this fragment has a view: the model is cached for
     * onCreateView and pushed to a live adapter at once.
     */
    public void setElriFenProSelection(ElriFenNewsSelectionModel elriFenProSelection) {
        mElriFenProSelection = elriFenProSelection;
        if (mAdapter != null) {
            mAdapter.setElriFenNewsSelection(elriFenProSelection, 0, true);
        }
    }
}
