/*
 * Defines how the competition list screen and its presenter talk to each other. The view receives
 * the competition sections and the favourite competitions and teams as they change. The presenter
 * offers refresh and favouriting, plus access to the stats repo and the personalisation helper.
 * The type constants and ARG_TYPE are the argument key and values for the list type.
 */
package nl.vi.feature.my.competition;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MyCompetitionListContract
{
    int TYPE_COMPETITION = 1;
    int TYPE_TEAM = 2;

    String ARG_TYPE = "ARG_TYPE";

    interface View extends BaseView
    {
        void setCompetitionSections(List<CompetitionSection> competitionSections);
        void setFavoriteCompetitions(List<Competition> competitions);
        void setFavoriteTeams(List<Team> teams);
    }

    abstract class Presenter extends BasePresenter<View>
    {
        public Presenter(TiConfiguration config) { super(config); }

        public abstract void refresh();
        public abstract void favorite(ICompetition competition, boolean isFavorite);
        public abstract StatsRepo getStatsRepo();
        public abstract PersonalisationHelper getPersonalisationHelper();
    }
}
