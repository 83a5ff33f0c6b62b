/*
 * Dagger subcomponent, scoped per view, whose builder takes a BaseViewModule and then yields the
 * standings presenter with its dependencies injected.
 */
package nl.vi.feature.stats.competition.detail.standings;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface CompetitionStandingsComponent {
	@Subcomponent.Builder
	interface Builder {
		Builder setBaseViewModule(BaseViewModule baseViewModule);

		CompetitionStandingsComponent create();
	}

	CompetitionStandingsPresenter providePresenter();
}
