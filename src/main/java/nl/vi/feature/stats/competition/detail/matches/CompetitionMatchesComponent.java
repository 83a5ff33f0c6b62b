/*
 * A Dagger subcomponent scoped per view: the fragment builds it with a BaseViewModule through the
 * Builder, then takes the match-list presenter from it.
 */
package nl.vi.feature.stats.competition.detail.matches;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = { BaseViewModule.class })
public interface CompetitionMatchesComponent {

    CompetitionMatchesPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);
        CompetitionMatchesComponent create();
    }
}
