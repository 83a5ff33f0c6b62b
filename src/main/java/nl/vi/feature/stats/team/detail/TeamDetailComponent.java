/*
 * Declares the Dagger subcomponent that creates the team detail presenter, one instance per view
 * scope. Callers must supply a BaseViewModule through the builder before calling create.
 */
package nl.vi.feature.stats.team.detail;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface TeamDetailComponent {
    TeamDetailPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        /**
         * The module is the only input. create() depends on it to supply the presenter's
         * constructor arguments.
         */
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        TeamDetailComponent create();
    }
}
