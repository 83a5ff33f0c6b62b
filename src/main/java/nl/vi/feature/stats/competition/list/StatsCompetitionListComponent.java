/*
 * Dagger subcomponent scoped per view: the builder takes a BaseViewModule, and create() returns a
 * component whose providePresenter supplies the competition list presenter.
 */
package nl.vi.feature.stats.competition.list;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {
        BaseViewModule.class
})
public interface StatsCompetitionListComponent {
    StatsCompetitionListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        StatsCompetitionListComponent create();
    }
}
