/*
 * Dagger subcomponent, scoped once per view, that takes a BaseViewModule through its builder and
 * then hands out the CompetitionNewsPresenter for the competition news screen.
 */
package nl.vi.feature.stats.competition.detail.news;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

/**
 * {@link CompetitionNewsFragment} subcomponent.
 */
@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface CompetitionNewsComponent {

    @Subcomponent.Builder
    interface Builder {
        /**
         * The module must be set before create() is called.
         */
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        CompetitionNewsComponent create();
    }

    CompetitionNewsPresenter providePresenter();
}
