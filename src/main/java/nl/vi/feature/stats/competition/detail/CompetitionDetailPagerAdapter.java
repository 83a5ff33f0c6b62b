/*
 * Backs a four-page fragment pager for the competition and tournament pair handed in at
 * construction. getItem creates a new fragment for the position and passes both objects to its
 * createArgs, and getPageTitle returns the tab label through ConfigHelper; getCount fixes the
 * total at four. Positions 0 to 2 are matched explicitly, and any other value falls to the news
 * page.
 */
package nl.vi.feature.stats.competition.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.stats.competition.detail.matches.CompetitionMatchesFragment;
import nl.vi.feature.stats.competition.detail.news.CompetitionNewsFragment;
import nl.vi.feature.stats.competition.detail.rankings.CompetitionRankingsFragment;
import nl.vi.feature.stats.competition.detail.standings.CompetitionStandingsFragment;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Tournament;
import nl.vi.remoteconfig.helper.ConfigHelper;

/**
 * Four tabs of a competition season: matches, standings, rankings and news.
 */
public class CompetitionDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held for the adapter's lifetime and passed unchanged, together with mTournament, into every
     * page's arguments.
     */
    private final Competition mCompetition;
    private final Tournament mTournament;

    CompetitionDetailPagerAdapter(FragmentManager fm, Competition competition, Tournament tournament) {
        // Only the visible page is resumed; the neighbouring pages the pager keeps stay at
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mCompetition = competition;
        mTournament = tournament;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, so the pages never share an instance.
        switch (position) {
            case 0:
                return CompetitionMatchesFragment.newInstance(CompetitionMatchesFragment.createArgs(mCompetition, mTournament));
            case 1:
                return CompetitionStandingsFragment.newInstance(CompetitionStandingsFragment.createArgs(mCompetition, mTournament));
            case 2:
                return CompetitionRankingsFragment.newInstance(CompetitionRankingsFragment.createArgs(mCompetition, mTournament));
            default:
                return CompetitionNewsFragment.newInstance(CompetitionNewsFragment.createArgs(mCompetition, mTournament));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must keep the order of getItem: 0 matches, 1 standings, 2 rankings, any other
        // position news.
        switch (position) {
            case 0:
                return ConfigHelper.getString(R.string.stats_league_matches_label);
            case 1:
                return ConfigHelper.getString(R.string.stats_league_standings_label);
            case 2:
                return ConfigHelper.getString(R.string.stats_league_ranking_label);
            default:
                return ConfigHelper.getString(R.string.news_label);
        }
    }

    @Override
    public int getCount() {
        // Keep this in step with the cases above; a larger count would show the news page again at
        // each extra position.
        return 4;
    }
}
