/*
 * Supplies the pages of a three-page fragment pager. getItem builds a new fragment for each
 * position, getPageTitle gives the matching tab label read through ConfigHelper, and getCount
 * fixes the total. Positions 0 and 1 map to favorites and matches, and every other position falls
 * to bookmarks.
 */
package nl.vi.feature.my.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.my.bookmarks.BookmarksFragment;
import nl.vi.feature.my.favorites.MyFavoritesFragment;
import nl.vi.feature.my.matches.MyMatchesFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;

/**
 * Three tabs of My VI: favorites, my matches and bookmarks.
 */
public class MyViPagerAdapter extends FragmentStatePagerAdapter {

    MyViPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the other pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new fragment, with arguments built by that fragment's own
        // createArgs.
        switch (position) {
            case 0:
                return MyFavoritesFragment.newInstance(MyFavoritesFragment.createArgs());
            case 1:
                return MyMatchesFragment.newInstance(MyMatchesFragment.createArgs());
            default:
                return BookmarksFragment.newInstance(BookmarksFragment.createArgs());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position order as getItem, so tab labels line up with their
        // pages.
        switch (position) {
            case 0:
                return ConfigHelper.getString(R.string.myvi_fav_label);
            case 1:
                return ConfigHelper.getString(R.string.matches_label);
            default:
                return ConfigHelper.getString(R.string.myvi_bookmarks_label);
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; a larger count would repeat the
        // bookmarks page at every extra position.
        return 3;
    }
}
