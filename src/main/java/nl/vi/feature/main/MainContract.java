/*
 * Pairs the main view, which adds only receiving the live match list, with an abstract presenter
 * base that passes its ThirtyInch configuration up to BasePresenter.
 */
package nl.vi.feature.main;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MainContract {

    interface View extends BaseView {

        void setLiveMatches(List<Match> liveMatches);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
