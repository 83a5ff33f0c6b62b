/*
 * Dagger subcomponent, scoped per view, that creates the CompetitionDetailPresenter; its builder
 * takes a BaseViewModule, which must be set before create is called.
 */
package nl.vi.feature.stats.competition.detail;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface CompetitionDetailComponent {

    CompetitionDetailPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        CompetitionDetailComponent create();
    }

}
