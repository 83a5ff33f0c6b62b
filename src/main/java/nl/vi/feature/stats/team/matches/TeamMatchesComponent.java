/*
 * Dagger subcomponent, scoped per view, that builds a TeamMatchesPresenter once its builder has
 * been given a BaseViewModule.
 */
package nl.vi.feature.stats.team.matches;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(
        modules = BaseViewModule.class
)
@PerView
public interface TeamMatchesComponent {

    TeamMatchesPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        Builder setBaseViewModule(BaseViewModule baseViewModule);

        TeamMatchesComponent create();
    }
}
