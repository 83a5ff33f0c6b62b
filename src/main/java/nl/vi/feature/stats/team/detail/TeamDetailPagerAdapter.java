/*
 * Provides the four pages of a team's fragment pager from one Team object given at construction.
 * getItem makes a new fragment on each call with the team in its arguments, and getPageTitle
 * returns the tab label through ConfigHelper. Both use the same position order: 0 info, 1 matches,
 * 2 news, and any other position selection.
 */
package nl.vi.feature.stats.team.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.stats.team.info.TeamInfoFragment;
import nl.vi.feature.stats.team.matches.TeamMatchesFragment;
import nl.vi.feature.stats.team.news.TeamNewsFragment;
import nl.vi.feature.stats.team.selection.TeamSelectionFragment;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;

/**
 * Four tabs of a team: info, matches, news and selection.
 */
public class TeamDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept for the adapter's lifetime and passed into each page's createArgs.
     */
    private final Team mTeam;

    TeamDetailPagerAdapter(FragmentManager fm, Team team) {
        // Pages off screen are held at started and never resumed.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTeam = team;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TeamInfoFragment.newInstance(TeamInfoFragment.createArgs(mTeam));
            case 1:
                return TeamMatchesFragment.newInstance(TeamMatchesFragment.createArgs(mTeam));
            case 2:
                return TeamNewsFragment.newInstance(TeamNewsFragment.createArgs(mTeam));
            default:
                return TeamSelectionFragment.newInstance(TeamSelectionFragment.createArgs(mTeam));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The order must match getItem, or a tab would be labelled with another page's title.
        switch (position) {
            case 0:
                return ConfigHelper.getString(R.string.text_match_info_label);
            case 1:
                return ConfigHelper.getString(R.string.matches_label);
            case 2:
                return ConfigHelper.getString(R.string.news_label);
            default:
                return ConfigHelper.getString(R.string.team_selection_label);
        }
    }

    @Override
    public int getCount() {
        // Positions run from 0 to 3; position 3 reaches the default case and so the selection
        // page.
        return 4;
    }
}
