/*
 * Pairs a rankings view, which only receives a ready list of Ranking rows, with a ThirtyInch
 * presenter base. The fragment's createArgs and onCreate and the presenter's constructor all use
 * the two argument keys.
 */
package nl.vi.feature.stats.competition.detail.rankings;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Ranking;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface CompetitionRankingsContract {

    interface View extends BaseView {
        void setRankings(List<Ranking> rankings);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

    }

    String ARG_COMPETITION = "ARG_COMPETITION";
    String ARG_TOURNAMENT = "ARG_TOURNAMENT";
}
