/*
 * Pairs a view that receives team info rows with an abstract BasePresenter bound to that view.
 */
package nl.vi.feature.stats.team.info;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.TeamInfo;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TeamInfoContract {

    /**
     * Bundle key for the serialized Team, read by both the fragment and the presenter.
     */
    String ARG_TEAM = "ARG_TEAM";

    interface View extends BaseView {
        void setTeamInfo(List<TeamInfo> teamInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }
    }
}
