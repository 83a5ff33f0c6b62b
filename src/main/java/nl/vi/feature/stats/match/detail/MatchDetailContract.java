/*
 * Pairs the match detail presenter and view. The presenter exposes match data and load triggers,
 * and the view receives one callback per data set when that set changes.
 */
package nl.vi.feature.stats.match.detail;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ITeam;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MatchDetailContract {
    /**
     * Bundle key for a serialized Match; the presenter keeps only its id.
     */
    String ARG_MATCH = "ARG_MATCH";

    abstract class Presenter extends BasePresenter<View> implements MatchDataProvider {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract int getMatchDetailHeaderLayout();

        /**
         * These three operations are package-private, so only classes in this package can trigger
         * favorites or extra loads.
         */
        abstract void toggleFavorite(boolean isChecked);

        abstract void loadLineups();

        abstract void loadMatchEvents();

        public abstract StatsRepo getStatsRepo();
    }

    interface View extends BaseView {
        void notifyMatchDataChanged();

        void notifyMatchEventsDataChanged();

        void notifyLineupsDataChanged();

        void notifyArticlesDataChanged();

        void onTeamClicked(ITeam team);
    }
}
