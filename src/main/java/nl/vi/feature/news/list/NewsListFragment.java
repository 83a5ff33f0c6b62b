/*
 * Shows one news list, whose type comes from the fragment arguments built by createArgs. The
 * fragment creates the recycler adapter, wires pull-to-refresh and scroll paging to the presenter,
 * and receives articles, loading state and end-of-list state back through the contract's View
 * methods. Clearing and reloading are tied to the lifecycle: each resume empties the adapter and,
 * after the first resume, queues a presenter refresh. Ads are switched on in onResume and off in
 * onPause.
 */
package nl.vi.feature.news.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentNewsListBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.BaseArticleW;

public class NewsListFragment
        extends BaseFragment<FragmentNewsListBinding, NewsListContract.Presenter, NewsListContract.View>
        implements NewsListContract.View,
        OnRecyclerClickListener,
        RecyclerRefreshLayout.OnRefreshListener {

    /**
     * Fires on every scroll step once the last adapter item is visible. Repeated calls are
     * absorbed by the presenter's mLoadingMore guard, so only one page request runs at a time.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) B.recycler.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();

            // The last item is normally the load-more footer, so reaching it means the user has
            // scrolled to the bottom.
            if (lastPosition == mAdapter.getItemCount() - 1) {
                getPresenter().loadMore();
            }
        }
    };

    /**
     * List type taken from the arguments; it controls the adapter layout, sticky headers and
     * analytics names.
     */
    private int mType;

    private NewsListRecyclerAdapter mAdapter;

    public static NewsListFragment newInstance(Bundle bundle) {
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    public static Bundle createArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(NewsListContract.ARG_TYPE, type);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set through newInstance; a missing ARG_TYPE yields 0, which
        // matches no TYPE constant.
        mType = getArguments().getInt(NewsListContract.ARG_TYPE);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_news_list);

        mAdapter = new NewsListRecyclerAdapter(getContext(), B.recycler, mType);
        mAdapter.setOnRecyclerClickListener(this);

        // Only the recent list groups articles under sticky date headers, which the adapter
        // supplies through getHeaderId.
        if (mType == NewsListContract.TYPE_RECENT) {
            B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        }

        B.recycler.setAdapter(mAdapter);
        B.recycler.addOnScrollListener(mOnScrollListener);

        // Pinned style with a custom refresh view 56dp tall, converted to pixels for the current
        // screen density.
        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        B.refreshLayout.setRefreshView(new RefreshView(getContext()),
                new RecyclerRefreshLayout.LayoutParams(
                        RecyclerRefreshLayout.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)
                )
        );

        return getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public NewsListContract.Presenter providePresenter() {
        // Passes this fragment and its arguments into the per-view subcomponent, then asks that
        // subcomponent for the presenter.
        return App.getAppComponent().getNewsListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(this, getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setArticles(List<Article> articles) {
        mAdapter.setArticles(articles);
    }

    @Override
    public void setMatches(List<Match> matches) {
        mAdapter.setMatches(matches);
    }

    @Override
    public void setListLoading(boolean show) {
        mAdapter.setLoading(show);
    }

    @Override
    public void setRefreshing(final boolean refreshing, boolean delayed) {
        // The delayed branch waits 400 ms before changing the refresh state; the immediate branch
        // applies it at once.
        if (delayed) {
            // delay refresh complete animation
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Exceptions from the late call are swallowed, so a callback that arrives
                    // after the layout is no longer usable does not crash.
                    try {
                        B.refreshLayout.setRefreshing(refreshing);
                    } catch (Exception e) {
                    }
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void setEndReached(boolean endReached) {
        mAdapter.setEndReached(endReached);
    }

    @Override
    public void onItemClicked(int type, BaseViewHolder holder, android.view.View view, Object item, Object object2) {
        // Only article wrappers open the fullscreen detail screen; clicks on any other item are
        // ignored.
        if (item instanceof BaseArticleW)
            DetailFullscreenActivity.start(getBaseActivity(),
                    NewsDetailFragment.class,
                    NewsDetailFragment.createArgs(((BaseArticleW) item).item));
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter first shows the empty or loading state until the presenter delivers
        // new data.
        mAdapter.clear();
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public String getAnalyticsView() {
        // Returns null for TYPE_SELECTION, because only the recent and trending types map to a
        // view name.
        String analyticsView = null;

        // actueel
        if (getArguments().getInt(NewsListContract.ARG_TYPE) == NewsListContract.TYPE_RECENT) {
            analyticsView = "home/actueel";
        }

        // trending
        if (getArguments().getInt(NewsListContract.ARG_TYPE) == NewsListContract.TYPE_TRENDING) {
            analyticsView = "home/trending";
        }

        return analyticsView;
    }

    @Override
    public String getElriFenViewProperty() {
        // Same mapping as getAnalyticsView, but read from mType; any other type gives null.
        if (mType == NewsListContract.TYPE_TRENDING) return "vi_app_views_home_trending";
        if (mType == NewsListContract.TYPE_RECENT) return "vi_app_views_home_actueel";
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is only created in onCreateView, so it can still be null if the view was
        // never built.
        if (mAdapter != null) mAdapter.destroyAds();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on onCreateView having run. The adapter is cleared so that a returning user does
        // not see stale items before the reload.
        mAdapter.setShowAds(true);
        mAdapter.clear();

        // On a later resume the refresh is posted to the handler, so it runs after onResume
        // returns and only if a presenter exists at that point.
        if (!mFirstEnter) {
            // refresh on a later pass of the handler
            getHandler().post(new Runnable() {
                @Override public void run() {
                    if (getPresenter() != null) {
                        getPresenter().refresh();
                    }
                }
            });
        }

        // Marks that the first resume has passed; the initial data comes from the presenter's
        // loader instead.
        mFirstEnter = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setShowAds(true) in onResume, so ads run only while the fragment is resumed.
        mAdapter.setShowAds(false);
    }
}
