/*
 * Declares the view and presenter pair for the matches pager. The view opens the day picker, shows
 * live matches and toggles the live-match sheet. The presenter handles day selection,
 * live-container taps and favourite changes, and it exposes the StatsRepo, which the view passes
 * to the sheet for adding a favourite.
 */
package nl.vi.feature.match.pager;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MatchesPagerContract {

    interface View extends BaseView {

        void displayDayPicker();

        void setLiveMatches(List<Match> liveMatches);

        void toggleLiveMatches();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration tiConfig) {
            super(tiConfig);
        }

        public abstract void selectDay();

        public abstract StatsRepo getStatsRepo();

        public abstract void onLiveContainer();

        public abstract void toggleFavoriteMatch(IMatch match, boolean favored);

        public abstract void onVoid();
    }

}
