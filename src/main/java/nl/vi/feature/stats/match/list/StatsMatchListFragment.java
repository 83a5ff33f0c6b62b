/*
 * Shows one page of matches: it reads a sorting mode and a timestamp from its arguments, builds
 * the adapter along with that adapter's ad decoration, and adds a sticky header decoration on top.
 * The presenter, taken from a Dagger subcomponent, pushes match lists into setMatches, which hands
 * them to the adapter, clears cached headers and scrolls to the row the adapter returns. Taps open
 * match details, and the day picker's result goes back to the presenter as a jump. Favourite
 * toggles either open a sheet for adding the match or go straight to the presenter.
 */
package nl.vi.feature.stats.match.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentStatsMatchListBinding;
import nl.vi.feature.match.calendar.StatsMatchCalendarDialog;
import nl.vi.feature.stats.match.detail.AddMatchSheet;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.LinearLayoutManagerWithSmoothScroller;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.MatchListItemW;

public class StatsMatchListFragment extends BaseFragment<FragmentStatsMatchListBinding, StatsMatchListContract.Presenter, StatsMatchListContract.View> implements StatsMatchListContract.ViewWithCallback, OnRecyclerClickListener, OnFavoriteToggledListener<IMatch> {

    private static final int REQUEST_CODE = 843;
    private long mTimestamp;
    private int mSorting;
    private StickyHeaderDecoration mHeadersDecor;
    private StatsMatchListAdapter mAdapter;

    /**
     * Arguments should come from createArgs so that onCreate finds the sorting mode and timestamp
     * keys.
     */
    public static StatsMatchListFragment newInstance(Bundle args) {
        StatsMatchListFragment fragment = new StatsMatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(int sortingMode, long timestamp) {
        Bundle args = new Bundle();
        args.putInt(StatsMatchListContract.ARG_SORTING_MODE, sortingMode);
        args.putLong(StatsMatchListContract.ARG_TIMESTAMP, timestamp);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to sorting by competition
        mSorting = getArguments().getInt(StatsMatchListContract.ARG_SORTING_MODE, 2);
        mTimestamp = getArguments().getLong(StatsMatchListContract.ARG_TIMESTAMP, 0);
        Log.d("zzz", "onCreate fragment for timestamp " + mTimestamp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_stats_match_list);
        // The adapter registers its own ad decoration in its constructor, so that decoration is
        // added before the sticky headers.
        mAdapter = new StatsMatchListAdapter(getContext(), B.recycler, mSorting, false);
        B.recycler.setAdapter(mAdapter);

        B.recycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));

        // The sticky header decoration takes its header ids and header views from the adapter.
        mHeadersDecor = new StickyHeaderDecoration(mAdapter, false, false);
        B.recycler.addItemDecoration(mHeadersDecor);

        mAdapter.setOnRecyclerClickListener(this);
        mAdapter.setFavoriteToggledListener(this);
        return getRoot();
    }

    @Override
    public StatsMatchListContract.Presenter providePresenter() {
        return App.getAppComponent().getStatsMatchListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void onItemClicked(int clickType, BaseViewHolder holder, View view, Object anchor, Object data) {
        if (anchor instanceof MatchListItemW) {
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) anchor).item));
        }
    }

    @Override
    public void setMatches(List<Match> matches) {
        long safeTimestamp = 0;
        // Only a non-empty list clears the empty state here; safeTimestamp serves only the log
        // line.
        if (matches.size() > 0) {
            setListEmpty(false);
            safeTimestamp = matches.get(0).getDate();
        }

        Log.d("zzz", "setMatches got matches " + matches.size() + " ! " + safeTimestamp);

        // The adapter returns the target row after a fresh fill and -1 after a merge, so merges
        // keep the current scroll position.
        int scrollToPos = mAdapter.setMatches(matches);
        // Header ids are computed from positions, which may just have changed, so cached header
        // views are dropped.
        clearHeaderCache();
        if (scrollToPos >= 0) {
            ((LinearLayoutManager) B.recycler.getLayoutManager()).scrollToPositionWithOffset(scrollToPos, 0);
        }
        // The loading placeholder is hidden once any result arrives, even an empty one.
        if (B.competitionLoading != null) {
            B.competitionLoading.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyRemoteLoadFinished(boolean allDataLoaded) {
        if (mAdapter != null) {
            mAdapter.resetLoadMore(allDataLoaded);
        }
    }

    @Override
    public void setListEmpty(boolean empty) {
        B.emptyContainer.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void displayDayPicker() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) B.recycler.getLayoutManager());
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // The date of the first fully visible match preselects the calendar; if that row is not a
        // match, for example while the list is empty, no dialog opens.
        BaseItemWrapper wrapper = position < 0 ? null : mAdapter.getItem(position);
        if (wrapper instanceof MatchListItemW) {
            StatsMatchCalendarDialog dialog = StatsMatchCalendarDialog.create(wrapper == null ? 0 : ((MatchListItemW) wrapper).getItem().getDate());
            // The target fragment and REQUEST_CODE route the chosen day back to onActivityResult.
            dialog.setTargetFragment(this, REQUEST_CODE);
            dialog.show(getActivity().getSupportFragmentManager(), "calendar");
        }
    }

    @Override
    public void onFavoriteToggled(IMatch object, boolean isFavorite) {
        if (isFavorite) {
            // Adding a favourite opens a sheet instead of toggling directly, and this needs the
            // parent fragment to be a BaseFragment; removing goes straight to the presenter.
            new AddMatchSheet(getBaseActivity(), ((BaseFragment)getParentFragment()).provideActivityProperties(), getPresenter().getStatsRepo(), object, true).show();
        } else {
            getPresenter().toggleFavorite(object, isFavorite);
        }
    }

    @Override
    public String getAnalyticsView() {
        return "stats/wedstrijden";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing or zero day leaves the list where it is.
            long date = data.getLongExtra("arg_selected_day", 0);
            if (date > 0) {
                getPresenter().jumpToDay(date);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void clearHeaderCache() {
        if (mHeadersDecor != null) {
            mHeadersDecor.clearHeaderCache();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Ads are enabled only while the fragment is resumed, and the adapter's clear is called on
        // every resume.
        mAdapter.setShowAds(true);
        mAdapter.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.setShowAds(false);
    }

    @Override
    public void showLiveMatches() {

    }

    /**
     * start and stop are forwarded to the presenter only when one is attached.
     */
    public void start() {
        if (getPresenter() != null) {
            getPresenter().start();
        }
    }

    public void stop() {
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }
}
