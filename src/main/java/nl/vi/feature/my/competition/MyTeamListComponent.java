/*
 * A per-view Dagger subcomponent that builds a MyTeamListPresenter; its builder needs a
 * BaseViewModule before create() is called.
 */
package nl.vi.feature.my.competition;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(
    modules = BaseViewModule.class
)
@PerView
public interface MyTeamListComponent {
    MyTeamListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);
        MyTeamListComponent create();
    }
}
