/*
 * Shows a swipeable list of matches, one day per page around a selected day, with a bottom sheet
 * of live matches below it. onCreateView targets the pager adapter at today, jumps to the middle
 * page and wires the live recycler and the sheet. Live matches come first from MainActivity and
 * later from the presenter through setLiveMatches. Swiping updates mSelectedDate and the month
 * label, and tells the adapter which child list to start. A date picked in the calendar dialog
 * comes back through onActivityResult, which re-targets the adapter and returns to the middle
 * page.
 */
package nl.vi.feature.match.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMatchesPagerBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.match.calendar.StatsMatchCalendarDialog;
import nl.vi.feature.stats.match.detail.AddMatchSheet;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseActivityUtils;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TabLayoutUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MatchListItemW;

public class MatchesPagerFragment extends MainFragment<FragmentMatchesPagerBinding, MatchesPagerContract.Presenter, MatchesPagerContract.View> implements MatchesPagerContract.View, OnRecyclerClickListener, OnFavoriteToggledListener<IMatch> {

    private static final String TAG = MatchesPagerFragment.class.getSimpleName();

    private MatchesPagerAdapter mAdapter;

    private PageChangeListener mPageChangeListener;

    /**
     * Start-of-day millis for the page on screen. It is set to today in onCreateView, and then
     * changed by page selection and by calendar results.
     */
    private long mSelectedDate;

    private LiveMatchesAdapter mLiveAdapter;
    /**
     * Starts as an empty list, so the size checks in reselected and updateLiveMatchesBar work
     * before any data arrives.
     */
    private List<Match> mLiveMatches = Collections.emptyList();
    private BottomSheetBehavior mBottomSheet;

    public static MatchesPagerFragment newInstance(Bundle args) {
        MatchesPagerFragment fragment = new MatchesPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle becomes this fragment's arguments, which providePresenter hands to
     * BaseViewModule.
     */
    public static Bundle createArgs(int sortingMode) {
        Bundle args = new Bundle();
        args.putInt("ARG_SORTING_MODE", sortingMode);
        return args;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public void onResume() {
        // Tab colours are refreshed through TabLayoutUtil only when the shown date differs from
        // the start of the current day. This also covers a fragment that is resumed after
        // midnight.
        if (mSelectedDate != getToday()) {
            TabLayoutUtil.updateMatchTabColors(B.tabs, mAdapter);
        }

        super.onResume();
        // The main pager resumes only the current tab and sets no visible hint, so the status bar
        // is set here as setUserVisibleHint sets it.
        if (getUserVisibleHint() && mBottomSheet != null) {
            BaseActivityUtils.setStatusBarColor(
                    this.getBaseActivity(),
                    App.getColorCompat(R.color.light_blue),
                    0,
                    mBottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED
            );
        }

        showSpotlight();
    }

    private void showSpotlight() {
        // The calendar coachmark needs a bound view and is skipped while the live sheet is
        // expanded. The last argument is a config integer passed through to SpotlightHelper.
        if (B != null && (mBottomSheet == null || mBottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED)) {
            SpotlightHelper.show(
                    getBaseActivity(),
                    B.calendar,
                    ConfigHelper.getString(R.string.text_coachmark_calender_body),
                    "calendar",
                    App.getConfigInt(R.string.coachmark_calendar_show_after)
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_matches_pager);

        // Uses the child fragment manager, so the day-list fragments belong to this fragment.
        mAdapter = new MatchesPagerAdapter(getChildFragmentManager());
        mSelectedDate = getToday();
        // This must run before setAdapter; otherwise the first page titles and fragments would be
        // computed from a target day of 0.
        mAdapter.setTargetDay(mSelectedDate);
        B.tabs.setupWithViewPager(B.pager);
        B.pager.setAdapter(mAdapter);
        TabLayoutUtil.initMatchTabStyle(B.tabs, mAdapter);
        updateCalendarMonthText();

        mPageChangeListener = new PageChangeListener();
        B.pager.addOnPageChangeListener(mPageChangeListener);

        // Index 20 is the target day itself (today here). The tab strip is selected to match.
        B.pager.setCurrentItem(mAdapter.getMiddleItemIndex());
        B.tabs.selectTabAt(mAdapter.getMiddleItemIndex());

        mLiveAdapter = new LiveMatchesAdapter(getContext(), B.liveRecycler);
        B.liveRecycler.setAdapter(mLiveAdapter);
        mLiveAdapter.setOnRecyclerClickListener(this);
        mLiveAdapter.setFavoriteToggledListener(this);
        mBottomSheet = BottomSheetBehavior.from(B.liveBottomSheet);
        // The sheet starts collapsed; its peek height is set later by updateLiveMatchesBar.
        mBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(B != null) {
                    // When expanded, the status-bar view turns black_alt and setStatusBarColor
                    // gets false. In any other state it turns white and gets true, matching the
                    // check in onResume and setUserVisibleHint.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        B.statusbar.setBackgroundColor(App.getColorCompat(R.color.black_alt));
                        BaseActivityUtils.setStatusBarColor(
                                getBaseActivity(),
                                App.getColorCompat(R.color.light_blue),
                                0,
                                false
                        );
                    } else {
                        B.statusbar.setBackgroundColor(App.getColorCompat(R.color.white));
                        BaseActivityUtils.setStatusBarColor(
                                getBaseActivity(),
                                App.getColorCompat(R.color.light_blue),
                                0,
                                true
                        );
                    }

                    // The chevron is rotated only on settled states: to 180 when expanded and to 0
                    // when collapsed, with 200 as the duration argument. Dragging and settling
                    // states leave it unchanged.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        AnimUtil.rotateTo(B.chevron, newState == BottomSheetBehavior.STATE_EXPANDED ? 180 : 0, 200);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Seeds the sheet from the host activity's list, so it can show data without waiting for
        // the presenter's loader.
        if (getBaseActivity() instanceof MainActivity) {
            mLiveMatches = ((MainActivity) getBaseActivity()).getLiveMatches();
            setLiveMatches(mLiveMatches);
        }

        return getRoot();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mBottomSheet is null before onCreateView, so visibility changes before the view exists
        // leave the status bar unchanged.
        if (isVisibleToUser && mBottomSheet != null) {
            BaseActivityUtils.setStatusBarColor(
                    this.getBaseActivity(),
                    App.getColorCompat(R.color.light_blue),
                    0,
                    mBottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED
            );
        }
    }

    @Override
    public void onItemClicked(int mode, BaseViewHolder holder, View view, Object data, Object payload) {
        if (data instanceof MatchListItemW) {
            // Opens the match detail screen for the wrapper's match; clicks on other data types
            // are ignored.
            DetailActivity.start(this.getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) data).item));
        }
    }

    @Override
    public void onFavoriteToggled(IMatch match, boolean favored) {
        // Marking a favourite opens AddMatchSheet with the repo and the match. Unmarking goes
        // straight to the presenter. Rows from LiveMatchesAdapter arrive here with their Match
        // object.
        if (favored) {
            new AddMatchSheet(getBaseActivity(), getPresenter().getStatsRepo(), match, false).show();
        } else {
            getPresenter().toggleFavoriteMatch(match, false);
        }
    }

    @Override
    public void setLiveMatches(List<Match> matches) {
        // A null list leaves mLiveMatches unchanged and only hides the sheet. An empty list shows
        // the empty container and hides both the recycler and the sheet.
        if (matches != null) {
            mLiveMatches = matches;

            if (mLiveAdapter != null) {
                mLiveAdapter.setMatches(matches);
            }

            if (B != null) {
                B.emptyContainer.setVisibility(matches.size() == 0 ? View.VISIBLE : View.GONE);
                B.liveRecycler.setVisibility(matches.size() == 0 ? View.GONE : View.VISIBLE);
                B.liveBottomSheet.setVisibility(matches.size() == 0 ? View.GONE : View.VISIBLE);
            }

            // The bar text and peek height follow the mLiveMatches that was just assigned.
            updateLiveMatchesBar();
        } else {
            B.liveBottomSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the listener stops page changes from calling back into this fragment after its
        // view is torn down.
        if (B.pager != null && mPageChangeListener != null) {
            B.pager.removeOnPageChangeListener(mPageChangeListener);
        }
        super.onDestroyView();
    }

    @Override
    public void displayDayPicker() {
        // The dialog takes the day in seconds. Setting a target fragment sends its result to
        // onActivityResult with REQUEST_CODE.
        StatsMatchCalendarDialog dialog = StatsMatchCalendarDialog.create(mSelectedDate / 1000);
        dialog.setTargetFragment(this, StatsMatchCalendarDialog.REQUEST_CODE);
        dialog.show(getActivity().getSupportFragmentManager(), "calendar");
    }

    @Override
    public void toggleLiveMatches() {
        if (mBottomSheet != null) {
            if (mBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                mBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: ");
        // Handles only OK results from the calendar; a missing extra gives 0. setTargetDay clears
        // the cache and rebuilds the pages before the jump without animation. startFragment is
        // then called directly, because ViewPager does not dispatch onPageSelected when it is
        // already on the middle page.
        if (requestCode == StatsMatchCalendarDialog.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mSelectedDate = data.getLongExtra("arg_selected_day", 0);
            mAdapter.setTargetDay(mSelectedDate);
            updateCalendarMonthText();
            B.pager.setCurrentItem(mAdapter.getMiddleItemIndex(), false);
            mAdapter.startFragment(mAdapter.getMiddleItemIndex());
            B.tabs.updateTab();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateCalendarMonthText() {
        if(B != null) {
            // Shows the month of mSelectedDate, so it changes as pages cross a month boundary.
            B.calendarMonth.setText(DateUtil.getCalendarMonth(mSelectedDate));
        }
    }

    private long getToday() {
        return DateUtil.getStartDay(Calendar.getInstance().getTimeInMillis());
    }

    private void syncPager() {
        // The check requires a bound view, a pager, and an adapter with at least one page.
        if (B != null && B.pager != null && B.pager.getAdapter().getCount() > 0) {
            try {
                // Fake-drags the pager by one pixel and back, which runs ViewPager's drag and
                // scroll handling without changing the page. Any exception, such as fakeDragBy
                // failing when no fake drag has started, is swallowed.
                B.pager.beginFakeDrag();
                B.pager.fakeDragBy(-1f);
                B.pager.fakeDragBy(1f);
                B.pager.endFakeDrag();
            } catch (Exception e) {
                // Ignored.
            }
        }
    }

    private void updateLiveMatchesBar() {
        if (B != null) {
            // With live matches, "{live_count}" in the config text is replaced by the count (3
            // matches gives "3"), a 48dp peek shows the bar, and the pager padding is shown. With
            // none, the peek height is 0 and the padding is removed.
            if (mLiveMatches != null && mLiveMatches.size() > 0) {
                B.liveMatchContainer.setVisibility(View.VISIBLE);
                B.liveMatches.setText(ConfigHelper.getString(R.string.text_live_matches).replace("{live_count}", String.valueOf(mLiveMatches.size())));
                mBottomSheet.setPeekHeight(MeasurementUtil.dpToPx(48));
                B.pagerPadding.setVisibility(View.VISIBLE);
            } else {
                B.liveMatches.setText(ConfigHelper.getString(R.string.text_live_match_none));
                mBottomSheet.setPeekHeight(MeasurementUtil.dpToPx(0));
                B.pagerPadding.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MatchesPagerContract.Presenter providePresenter() {
        // Builds a new per-view component from the activity and this fragment's arguments each
        // time it is called.
        return App.getAppComponent()
                .getMatchesPagerComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void reselected() {
        // Reselecting the tab toggles the sheet only when there are live matches to show.
        if (mLiveMatches != null && mLiveMatches.size() > 0) {
            toggleLiveMatches();
        }
    }

    @Override
    public String getAnalyticsView() {
        return TrackingManager.formatScreenview("stats/wedstrijden");
    }

    @Override
    public String getElriFenViewProperty() {
        return "vi_app_views_matches";
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected:" + position);
            // Maps the page to its day; for example, page 21 is the target day plus one.
            mSelectedDate = mAdapter.getTimestampDate(position);
            updateCalendarMonthText();
            mAdapter.startFragment(position);
        }
    }

}
