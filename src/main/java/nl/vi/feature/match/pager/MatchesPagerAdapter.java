/*
 * Feeds a ViewPager with one page per calendar day, centred on a target day that setTargetDay
 * sets. Each page is a match-list fragment for that day; created fragments are cached by position.
 * startFragment starts the fragment of the current page, stops the others and drops those more
 * than one page away. A new target day clears the cache, and because every item reports
 * POSITION_NONE, all pages are rebuilt for the new dates.
 */
package nl.vi.feature.match.pager;

import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import nl.vi.feature.stats.match.list.StatsMatchListFragment;
import nl.vi.shared.util.DateUtil;

public class MatchesPagerAdapter extends FragmentStatePagerAdapter {

    private static final int DAYS_TODAY = 1;
    private static final int DAYS_BUFFER_RIGHT = DAYS_TODAY + 20;
    private static final int DAYS_BUFFER_LEFT = DAYS_TODAY + 18;
    /**
     * 1 + 19 + 21 = 41 pages. getTimestampDate centres on index 20, so the pages run from 20 days
     * before to 20 days after the target day.
     */
    private static final int DAYS_TOTAL = DAYS_TODAY + DAYS_BUFFER_LEFT + DAYS_BUFFER_RIGHT;

    private static final String TAG = MatchesPagerAdapter.class.getSimpleName();

    /**
     * Millis of the middle page's day; it stays 0 until setTargetDay is called.
     */
    private long mSelectedDay;

    /**
     * Fragments this adapter created, keyed by page position. getItem fills it, startFragment
     * prunes it and setTargetDay clears it.
     */
    private ArrayMap<Integer, StatsMatchListFragment> mFragments = new ArrayMap<>();


    MatchesPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is moved to the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void startFragment(int position) {
        if (mFragments.size() == 0) return;
        ArrayList<Integer> removeKeysList = new ArrayList();
        for (Integer key : mFragments.keySet()) {
            // Example with position 5 and keys 4, 5, 6, 9: page 5 is started; pages 4, 6 and 9 are
            // stopped. Only 9 is then removed, because it is more than one page away.
            if (key == position) {
                mFragments.get(key).start();
            } else {
                mFragments.get(key).stop();
                removeKeysList.add(key);
            }
        }
        // Keep only the direct neighbours of the current page
        for (Integer key : removeKeysList) {
            if (key - position > 1 || position - key > 1) {
                mFragments.remove(key);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "getItem: "+position);

        long timeStampDate =  getTimestampDate(position);
        // Reuses a cached fragment. A new one gets the arguments 2 and the page's day timestamp.
        if(!mFragments.containsKey(position)) {
            mFragments.put(position, StatsMatchListFragment.newInstance(StatsMatchListFragment.createArgs(2, timeStampDate)));
        }
        return mFragments.get(position);
    }

    public long getTimestampDate(int position){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mSelectedDay);
        // Shifts by position − 20 days. Position 0 gives 20 days back, 20 gives the target day and
        // 40 gives 20 days ahead. Calendar carries the shift across month and year ends.
        c.add(Calendar.DATE, position - (DAYS_BUFFER_LEFT + 1));
        return c.getTimeInMillis();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // DateUtil is given the page's day in seconds, not millis.
        return DateUtil.getMatchTabDayOther(getTimestampDate(position)/1000);
    }

    void setTargetDay(long millis) {
        Log.d(TAG, "setTargetDay: "+millis);
        // The cache is cleared first, so getItem builds fresh fragments with the new dates instead
        // of returning ones made for the old day.
        mFragments.clear();
        mSelectedDay = millis;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DAYS_TOTAL;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged drop and recreate every page, not just shift the existing
        // ones.
        return POSITION_NONE;
    }

    public int getMiddleItemIndex() {
        return DAYS_BUFFER_LEFT + 1;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null saves no page state, so nothing from the old days is restored after a
        // rebuild.
        return null;
    }
}
