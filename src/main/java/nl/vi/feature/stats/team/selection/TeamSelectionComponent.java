/*
 * Dagger subcomponent scoped per view that, once its builder is given a BaseViewModule, supplies
 * the team selection presenter.
 */
package nl.vi.feature.stats.team.selection;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface TeamSelectionComponent {

    TeamSelectionPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        Builder setBaseViewModule(BaseViewModule baseViewModule);

        TeamSelectionComponent create();
    }

}
