/*
 * Defines the team-list contract: the argument keys that carry a competition id and name, a view
 * that receives the team list, and a presenter base class. favorite does nothing unless a subclass
 * overrides it, while the other three presenter methods must be implemented.
 */
package nl.vi.feature.my.competition;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ITeam;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MyTeamListContract {
    String ARG_COMPETITION_ID = "ARG_COMPETITION_ID";
    String ARG_COMPETITION_NAME = "ARG_COMPETITION_NAME";

    interface View extends BaseView {
        void setTeams(List<Team> pTeams);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration pTiConfiguration) {
            super(pTiConfiguration);
        }

        public void favorite(ITeam pTeam, boolean pFavorite) {}

        public abstract StatsRepo getStatsRepo();

        public abstract PersonalisationHelper getPersonalisationHelper();

        public abstract void refresh();
    }

}
