/*
 * Defines what the competition detail screen and its presenter exchange: the view takes the season
 * list, the current season with a women flag and the competition, and can toggle the seasons or
 * hide a sheet. The presenter exposes its StatsRepo and PersonalisationHelper, the same two
 * objects an AddCompetitionSheet needs.
 */
package nl.vi.feature.stats.competition.detail;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface CompetitionDetailContract {

    /**
     * Keys for the competition and tournament extras passed to this screen.
     */
    String ARG_COMPETITION = "ARG_COMPETITION";
    String ARG_TOURNAMENT = "ARG_TOURNAMENT";

    interface View extends BaseView {
        void setSeasons(List<Tournament> seasons);
        void setCurrentSeason(Tournament currentSeason, boolean isWomen);
        void setCompetition(Competition competition);
        void toggleSeasons();
        void hideSheet();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract StatsRepo getStatsRepo();
        public abstract PersonalisationHelper getPersonalisationHelper();
    }

}
