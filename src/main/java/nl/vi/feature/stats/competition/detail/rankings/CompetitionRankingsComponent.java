/*
 * Dagger subcomponent in the PerView scope that the fragment builds with a BaseViewModule to get
 * its CompetitionRankingsPresenter; the module is set on the builder before create().
 */
package nl.vi.feature.stats.competition.detail.rankings;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface CompetitionRankingsComponent {

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        CompetitionRankingsComponent create();
    }

    CompetitionRankingsPresenter providePresenter();
}
