/*
 * Pairs the settings screen's presenter base with its view: the presenter starts from a ThirtyInch
 * configuration, and the view accepts a team list and a redraw request for its switches.
 */
package nl.vi.feature.my.settings;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Team;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface SettingsContract {

    abstract class Presenter extends BasePresenter<SettingsContract.View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }
    }

    interface View extends BaseView {
        void setTeams(List<Team> teams);
        void notifySwitchChanged();
    }

}
