/*
 * Contract for the team-matches screen. The view takes a match list and offers three
 * quick-navigation jumps that report whether they moved. The presenter adds access to StatsRepo
 * and a favorite toggle for a single match.
 */
package nl.vi.feature.stats.team.matches;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TeamMatchesContract {

    String ARG_TEAM = "ARG_TEAM";

    interface View extends BaseView {
        boolean jumpToNow(boolean immediately);
        boolean jumpToPrevious();
        boolean jumpToNext();
        void setMatches(List<Match> matches);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract StatsRepo getStatsRepo();

        public abstract void toggleFavorite(IMatch match, boolean isFavorite);
    }
}
