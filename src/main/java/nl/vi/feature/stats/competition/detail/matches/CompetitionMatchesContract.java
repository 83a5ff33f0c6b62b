/*
 * Defines the argument keys, the abstract presenter and the view operations that the matches
 * screen and its presenter call on each other. The presenter exposes its StatsRepo and favourite
 * toggling, and the view accepts a match list and scroll jumps.
 */
package nl.vi.feature.stats.competition.detail.matches;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface CompetitionMatchesContract {
    /**
     * Both keys are written by CompetitionMatchesFragment.createArgs and read back both by the
     * fragment's onCreate and by the presenter's onCreate.
     */
    String ARG_COMPETITION = "ARG_COMPETITION";
    String ARG_TOURNAMENT = "ARG_TOURNAMENT";

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract StatsRepo getStatsRepo();

        /**
         * Protected, so the fragment in this package can call it directly when a match is
         * unfavourited.
         */
        protected abstract void toggleFavorite(IMatch match, boolean isFavorite);
    }

    interface View extends BaseView {

        // helper functions -->

        void setMatches(List<Match> matches);

        /**
         * In the fragment's implementation, this and jumpToPrevious return true only when a scroll
         * was actually started.
         */
        boolean jumpToNext();

        boolean jumpToPrevious();

        boolean jumpToNow(boolean runAnimation);
    }
}
