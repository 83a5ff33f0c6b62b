/*
 * Fragment that shows the pro selection feed in a RecyclerView with pull-to-refresh and endless
 * scrolling. It builds its presenter through a Dagger subcomponent, passes its own arguments to
 * that subcomponent, and forwards refresh and scroll events to the presenter. The presenter pushes
 * lists and refresh state back through the contract's View methods. Item clicks open match,
 * article or web detail screens according to the wrapper type of the clicked item.
 */
package nl.vi.feature.proselection.proselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProSelectionBinding;
import nl.vi.feature.my.settings.pager.SettingsPagerFragment;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.news.selection.NewsSelectionItemDecoration;
import nl.vi.feature.news.selection.NewsSelectionRecyclerAdapter;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.feature.web.WebFragment;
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
import nl.vi.shared.wrapper.grid.ElriFenNewsSelection;

public class ProSelectionFragment
        extends BaseFragment<FragmentProSelectionBinding, ProSelectionContract.Presenter, ProSelectionContract.View>
        implements ProSelectionContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {
    private static final String TAG = "ProSelectionFragment";

    private NewsSelectionRecyclerAdapter mAdapter;

    /**
     * Arguments set here reach the presenter through BaseViewModule in providePresenter.
     */
    public static ProSelectionFragment newInstance(Bundle args) {
        ProSelectionFragment fragment = new ProSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and sets up the binding B, so every B access below depends on this
        // call running first.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_selection);

        mAdapter = new NewsSelectionRecyclerAdapter(getContext(), B.recycler, true, false, false, null, getViewLifecycleOwner());
        B.recycler.setAdapter(mAdapter);
        // The fragment handles item clicks itself in onItemClicked.
        mAdapter.setOnRecyclerClickListener(this);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        // The scroll listener drives paging; see mOnScrollListener.
        B.recycler.addOnScrollListener(mOnScrollListener);

        // The custom refresh view is 56dp tall and fills the width.
        B.refreshLayout.setRefreshView(new RefreshView(requireContext()), new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));
        B.recycler.addItemDecoration(new NewsSelectionItemDecoration(MeasurementUtil.dpToPx(12)));

        return getRoot();
    }

    @Override
    public ProSelectionContract.Presenter providePresenter() {
        // Builds a fresh subcomponent for this view from the activity and the fragment arguments,
        // then takes its @PerView presenter.
        return App.getAppComponent().getProSelectionComponentBuilder().
                setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every binding expression so that user-dependent values are shown again after a
        // resume.
        B.invalidateAll();

        if (getPresenter() != null) {
            // Passing false keeps the presenter's cached favourite lists, so it reloads only when
            // the user's favourites have changed since the last fetch.
            getPresenter().refresh(false);
        }
    }

    @Override
    public void setProGridSelection(List<ProGridSelection> proList, boolean endReached) {
        // The adapter stores endReached, and the scroll listener later reads it back through
        // getEndReached().
        mAdapter.setProGidSelection(proList, endReached);
    }

    /**
     * Requests the next page when the last item scrolls into view. Example: with 10 items and
     * findLastVisibleItemPosition() returning 9, loadMore runs with the adapter's last timestamp;
     * it does not run when that timestamp is -1 or when the end has been reached. Repeated scroll
     * events are filtered by the presenter's mLoadingMore flag.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!mAdapter.isLoadMoreEnabled()) {
                return;
            }

            super.onScrolled(recyclerView, dx, dy);

            if (mAdapter.getEndReached()) {
                return;
            }

            RecyclerView.LayoutManager lm = B.recycler.getLayoutManager();
            // Only a LinearLayoutManager exposes findLastVisibleItemPosition, so other layout
            // managers disable paging.
            if (!(lm instanceof LinearLayoutManager)) {
                return;
            }

            int lastPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();

            if (mAdapter.getLastTimestamp() != -1 && lastPosition == mAdapter.getItemCount() - 1) {
                getPresenter().loadMore(mAdapter.getLastTimestamp());
            }
        }
    };

    @Override
    @CallOnMainThread
    public void setRefreshing(final boolean refreshing, final boolean showError) {
        // On an error the spinner is changed 400 ms later through the handler, and any exception
        // thrown when that delayed call runs is ignored.
        if (showError) {
            getHandler().postDelayed(() -> {
                try {
                    B.refreshLayout.setRefreshing(refreshing);
                } catch (Exception ignored) {
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    @CallOnMainThread
    public void onUserRefreshed() {
        // Rebinds the views after the presenter reports a refreshed user.
        B.invalidateAll();
    }

    @Override
    public void onRefresh() {
        // A user pull passes true, which clears the presenter's cached favourite lists. Example:
        // the cache is empty and the user has the team list [a], so the lists differ and a full
        // reload runs. A user with no favourites at all still matches the empty cache, so only the
        // spinner stops.
        if (getPresenter() != null) {
            getPresenter().refresh(true);
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View transitionView, Object item, Object extra) {
        // Dispatches on the wrapper type; an item that matches none of these types is ignored.
        if (item instanceof MatchListItemW) {
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) item).item));
        } else if (item instanceof BaseArticleW) {
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((BaseArticleW) item).item, null));
        } else if (item instanceof BaseNewsGridItemWrapper) {
            // The wrapped item is cast to NewsGridItem, so a wrapper holding any other type throws
            // ClassCastException.
            NewsGridItem newsGridItem = (NewsGridItem) ((BaseNewsGridItemWrapper) item).item;
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(null, newsGridItem));
        } else if (item instanceof ElriFenNewsSelection) {
            ElriFenNewsSelection elriFenNewsSelection = (ElriFenNewsSelection) item;
            DetailFullscreenActivity.start(getBaseActivity(), WebFragment.class, WebFragment.createArgs(elriFenNewsSelection.getUrl()));
        }
    }

    @Override
    public void onOpenProUrl() {
        // Reads the pro endpoint string from remote config through ConfigHelper, passing a
        // base_url key and value.
        String url = ConfigHelper.getString(R.string.endpoint_url_pro, new String[]{"base_url", "https://www.sportnews.example"});
        try {
            // Any exception from adding the UTM tag or from opening the Custom Tab is swallowed,
            // so a failed tap does nothing.
            url = UriUtil.appendUtmTag(url);
            Chrometab.start(getBaseActivity(), url);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSettingsClicked() {
        // Opens the settings pager on its settings page inside DetailActivity.
        DetailActivity.start(getBaseActivity(), SettingsPagerFragment.class, SettingsPagerFragment.createArgs(SettingsPagerFragment.PAGE_SETTINGS));
    }

    @Override
    public String getAnalyticsView() {
        // Name under which this screen is reported to analytics.
        return "home/pro/interesses";
    }
}
