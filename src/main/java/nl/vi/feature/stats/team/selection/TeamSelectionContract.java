/*
 * Contract between the team selection screen and its presenter. The view only receives a list of
 * selections, and ARG_TEAM is the bundle key under which the team is passed.
 */
package nl.vi.feature.stats.team.selection;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Selection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TeamSelectionContract {

    String ARG_TEAM = "ARG_TEAM";

    interface View extends BaseView {

        void setSelections(List<Selection> selection);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }
}
