/*
 * Pairs the competition list screen with its presenter. The presenter pushes section and favourite
 * lists into the View, and the fragment calls back to refresh, to toggle favourites and to get the
 * repo and personalisation helper it needs.
 */
package nl.vi.feature.stats.competition.list;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface StatsCompetitionListContract {
    String ARG_IS_TEAM = "ARG_IS_TEAM";

    interface View extends BaseView {
        void setCompetitionSections(List<CompetitionSection> competitionSections);

        void setFavoriteCompetitions(List<Competition> favoriteCompetitions);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void refresh();
        /**
         * The presenter hands this straight to StatsRepo.toggleFavoriteCompetition.
         */
        public abstract void favorite(ICompetition competition, boolean favorite);
        public abstract StatsRepo getStatsRepo();
        public abstract PersonalisationHelper getPersonalisationHelper();
    }
}
