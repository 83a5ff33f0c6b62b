/*
 * Defines the contract between the team detail screen and its presenter. The view receives the
 * team to show. The presenter exposes the stats repo and personalisation helper, which the
 * add-team sheet needs, and a favourite toggle. ARG_TEAM is the bundle key under which the team
 * travels.
 */
package nl.vi.feature.stats.team.detail;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TeamDetailContract {
    String ARG_TEAM = "ARG_TEAM";

    interface View extends BaseView {

        void setTeam(Team team);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract StatsRepo getStatsRepo();

        /**
         * In TeamDetailPresenter this toggles the team's favourite state, not a match's.
         */
        public abstract void toggleFavoriteMatch(Team team, boolean add);

        public abstract PersonalisationHelper getPersonalisationHelper();
    }

}
