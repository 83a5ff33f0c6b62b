/*
 * Dagger subcomponent scoped per view that supplies the more-menu presenter; a caller sets a
 * BaseViewModule on the Builder, then calls create, then providePresenter.
 */
package nl.vi.feature.more;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface MoreMenuComponent {
    //region PROVIDERS
    MoreMenuPresenter providePresenter();
    //endregion

    //region BUILDERS
    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        MoreMenuComponent create();
    }
    //endregion
}
