/*
 * Feeds a three-page fragment pager for one player id. getItem builds a new fragment for the
 * position with that id in its arguments, and getPageTitle returns the matching label through
 * ConfigHelper. Position 0 is the passport, 1 the career, and every other position falls to news.
 */
package nl.vi.feature.stats.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.stats.player.career.PlayerCareerFragment;
import nl.vi.feature.stats.player.news.PlayerNewsFragment;
import nl.vi.feature.stats.player.passport.PlayerPassportFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;

/**
 * Three tabs of a player: passport, career and news.
 */
public class PlayerDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The adapter's only state; every page is built with this same id.
     */
    private final String mPlayerId;

    PlayerDetailPagerAdapter(FragmentManager fm, String playerId) {
        // Only the current page is resumed; the other pages stay at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mPlayerId = playerId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PlayerPassportFragment.newInstance(PlayerPassportFragment.createArgs(mPlayerId));
            case 1:
                return PlayerCareerFragment.newInstance(PlayerCareerFragment.createArgs(mPlayerId));
            default:
                return PlayerNewsFragment.newInstance(PlayerNewsFragment.createArgs(mPlayerId));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must follow the order of getItem, or a tab would carry another page's label.
        switch (position) {
            case 0:
                return ConfigHelper.getString(R.string.player_passport_label);
            case 1:
                return ConfigHelper.getString(R.string.player_career_label);
            default:
                return ConfigHelper.getString(R.string.news_label);
        }
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem and getPageTitle.
        return 3;
    }
}
