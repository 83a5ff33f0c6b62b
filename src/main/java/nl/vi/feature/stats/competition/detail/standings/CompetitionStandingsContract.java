/*
 * Contract pairing the standings view, which only receives a list of standings, with its presenter
 * base class; the two keys name the competition and tournament entries in the arguments bundle.
 */
package nl.vi.feature.stats.competition.detail.standings;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Standing;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface CompetitionStandingsContract {
	String ARG_COMPETITION = "ARG_COMPETITION";
	String ARG_TOURNAMENT = "ARG_TOURNAMENT";

	abstract class Presenter extends BasePresenter<View> {
		public Presenter(TiConfiguration configuration) {
			super(configuration);
		}
	}

	interface View extends BaseView {
		void setStandings(List<Standing> standings);
	}
}
