/*
 * Supplies the five main tab pages to the pager. Each page is created lazily on its first request
 * and then kept in a map by position, so repeated getItem calls for a position, from the pager or
 * from MainActivity's casts, return the same instance.
 */
package nl.vi.feature.main;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

import nl.vi.feature.match.pager.MatchesPagerFragment;
import nl.vi.feature.more.MoreMenuFragment;
import nl.vi.feature.my.pager.MyViPagerFragment;
import nl.vi.feature.news.pager.NewsPagerFragment;
import nl.vi.feature.stats.competition.list.StatsCompetitionListFragment;
import nl.vi.shared.base.BaseFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = MainPagerAdapter.class.getSimpleName();

    private HashMap<Integer, BaseFragment> mFragments = new HashMap<>();

    MainPagerAdapter(FragmentManager manager) {
        // Only the current page is moved to the resumed state; the other pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public BaseFragment getItem(int pos) {
        // Positions 0 to 4 each map to one page type; any other position stores and returns null.
        if (!mFragments.containsKey(pos)) {
            Log.d(TAG, "getItem: " + pos);
            MainFragment fragment = null;
            switch (pos) {
                case 0:
                    fragment = NewsPagerFragment.newInstance(NewsPagerFragment.createArgs());
                    break;
                case 1:
                    fragment = MatchesPagerFragment.newInstance(MatchesPagerFragment.createArgs(2));
                    break;
                case 2:
                    fragment = MyViPagerFragment.newInstance(MyViPagerFragment.createArgs());
                    break;
                case 3:
                    fragment = StatsCompetitionListFragment.newInstance(
                            StatsCompetitionListFragment.createArgs());
                    break;
                case 4:
                    fragment = MoreMenuFragment.newInstance(MoreMenuFragment.createArgs());
                    break;
            }
            mFragments.put(pos, fragment);
        }
        return mFragments.get(pos);
    }

    /**
     * Creates the fragment if needed, then returns its simple class name, for example
     * "NewsPagerFragment" for position 0.
     */
    String getClassName(int pos) {
        return getItem(pos).getClass().getSimpleName();
    }

    @Override
    public int getCount() {
        // Must match the five tabs added in MainActivity.setupTabLayout.
        return 5;
    }
}
