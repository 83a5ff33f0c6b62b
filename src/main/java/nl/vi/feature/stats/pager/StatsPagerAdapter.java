/*
 * Supplies the two stats tabs to a ViewPager: a match list built with the sorting mode given at
 * construction, and a competition list. Fragments are created lazily in getItem and cached by
 * position. setPrimaryItem records the fragment currently shown so that callers can reach it
 * through getCurrentFragment. The sorting mode is fixed for each adapter, so changing the mode
 * needs a new adapter.
 */
package nl.vi.feature.stats.pager;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.stats.competition.list.StatsCompetitionListFragment;
import nl.vi.feature.stats.match.list.StatsMatchListFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseFragment;

public class StatsPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment mCurrentFragment;
    /**
     * Fragment cache keyed by page position; it holds at most the two built tabs.
     */
    private ArrayMap<Integer, Fragment> mFragments;
    private int mSortingMode;

    public StatsPagerAdapter(FragmentManager fragmentManager, int sortingMode) {
        super(fragmentManager);
        mSortingMode = sortingMode;
        mFragments = new ArrayMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Each position is built only once, so repeated calls return the same instance. Positions
        // other than 0 and 1 cache nothing and return null.
        if (!mFragments.containsKey(position)) {
            BaseFragment fragment = null;

            switch (position) {
                case 0:
                    fragment = StatsMatchListFragment.newInstance(StatsMatchListFragment.createArgs(mSortingMode, 0L));
                    break;
                case 1:
                    fragment = StatsCompetitionListFragment.newInstance(StatsCompetitionListFragment.createArgs());
                    break;
            }

            if (fragment != null) {
                mFragments.put(position, fragment);
            }
        }

        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return ConfigHelper.getString(R.string.text_stats_matches);

            case 1:
                return ConfigHelper.getString(R.string.text_stats_competitions);

            default:
                return "?";
        }
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Only Fragment objects are recorded; any other object keeps the previous current
        // fragment.
        if (object != null && object instanceof Fragment) {
            mCurrentFragment = (Fragment) object;
        }
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and getPageTitle.
        return 2;
    }

}
