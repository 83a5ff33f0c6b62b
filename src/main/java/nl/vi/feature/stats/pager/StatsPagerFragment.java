/*
 * Hosts the stats pager with a matches tab, a competitions tab, a sort button and a sort dialog.
 * The sorting mode (2 for competition, 1 for time) is read from and written to the
 * stats_sorting_mode preference. Each change of mode rebuilds the pager adapter so that the match
 * list receives the new mode, while the current page is kept. The presenter drives the dialog and
 * the mode changes through the View interface, and this fragment listens to page changes to hide
 * the sort button on the competitions tab.
 */
package nl.vi.feature.stats.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentStatsPagerBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.main.MainFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityUtils;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TabLayoutUtil;

public class StatsPagerFragment extends MainFragment<FragmentStatsPagerBinding, StatsPagerContract.Presenter, StatsPagerContract.View>
        implements StatsPagerContract.View, ViewPager.OnPageChangeListener {

    /**
     * Reapplied after every adapter rebuild, and used to limit the coachmark to the matches tab.
     */
    private int mCurrentPage = 0;
    private StatsPagerAdapter mAdapter;
    private int mSorting;

    public StatsPagerFragment() {
    }

    public static StatsPagerFragment newInstance(Bundle args) {
        StatsPagerFragment fragment = new StatsPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_stats_pager);
        // Uses the saved mode, or 2 when none is stored. This call also creates the first adapter,
        // so the binding must already be inflated.
        setSortingMode(PrefUtils.getIntPref("stats_sorting_mode", 2));

        return getRoot();
    }

    @Override
    public StatsPagerContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getStatsPagerComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setSortingMode(int matchSortingMode) {
        setSortingMode(matchSortingMode, false);
    }

    @Override
    public void setSortingMode(int matchSortingMode, boolean animate) {
        mSorting = matchSortingMode;
        // Saved on every call, including the first one from onCreateView.
        PrefUtils.setIntPref("stats_sorting_mode", matchSortingMode);

        // Modes other than 1 and 2 are still stored and passed to the adapter, but they leave the
        // icon and the highlights unchanged.
        if (mSorting == 2) {
            B.sorting.setImageResource(R.drawable.icn_sort_comp_selected);
            B.sortComp.setActivated(true);
            B.sortTime.setActivated(false);
        } else if (mSorting == 1) {
            B.sorting.setImageResource(R.drawable.icn_sort_time_selected);
            B.sortComp.setActivated(false);
            B.sortTime.setActivated(true);
        }

        // Picking a mode closes the dialog if it is open.
        if (B.sortDialog.getVisibility() == View.VISIBLE) {
            AnimUtil.toggleZoom(B.sortDialog, 200);
            AnimUtil.toggleFade(B.sortOverlay, 200);
        }

        // Only animated switches show the activity's loading overlay.
        if (animate && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showLoading(2000);
        }

        // A fresh adapter starts with an empty fragment cache, so its getItem builds a new match
        // list that uses mSorting.
        mAdapter = new StatsPagerAdapter(getChildFragmentManager(), mSorting);
        B.pager.setOnPageChangeListener(this);
        B.pager.setAdapter(mAdapter);
        B.tabs.setupWithViewPager(B.pager);

        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);

        // Returns to the page that was selected before the rebuild instead of the first tab.
        B.pager.setCurrentItem(mCurrentPage);
    }

    @Override
    public void toggleSorting() {
        boolean showing = B.sortDialog.getVisibility() != View.GONE;
        int statusColor = getResourceColor(R.color.white_00);
        // The last argument is whether the dialog is visible before the toggle, that is, whether
        // it is about to close.
        BaseActivityUtils.setStatusBarColor(getBaseActivity(), statusColor, statusColor, B.sortDialog.getVisibility() == View.VISIBLE);
        AnimUtil.toggleZoom(B.sortDialog, 200);
        AnimUtil.toggleFade(B.sortOverlay, 200);
        AnimUtil.toggleFade(getBaseActivity().findViewById(R.id.nav_overlay), 200);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        mCurrentPage = i;

        // Page 1 is the competitions tab, where sorting does not apply, so the button is hidden
        // there and shown on the other page.
        AnimUtil.zoom(B.sorting, (mCurrentPage == 1 ? View.GONE : View.VISIBLE), 200);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public String getElriFenViewProperty() {
        return "vi_app_views_stats";
    }

    @Override
    public void switchSortingMode() {
        // Flips between 1 and 2 with the loading animation; any other value does nothing.
        if (mSorting == 1) {
            setSortingMode(2, true);
        } else if (mSorting == 2) {
            setSortingMode(1, true);
        }
    }

    public void setItem(int item) {
        // Guards against calls that arrive before the binding or the pager exists.
        if (B != null && B.pager != null) {
            B.pager.setCurrentItem(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        showSpotLight();
    }

    private void showSpotLight() {
        // The coachmark is shown only on the matches tab, with its show threshold taken from the
        // config.
        if (mCurrentPage == 0) {
            SpotlightHelper.show(getBaseActivity(), B.sorting, ConfigHelper.getString(R.string.text_coachmark_soteren_body), "sorting",
                    App.getConfigInt(R.string.coachmark_sorting_show_after));
        }
    }

}
