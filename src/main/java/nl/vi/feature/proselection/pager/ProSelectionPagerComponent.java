/*
 * Dagger subcomponent, scoped per view, that builds the pro selection pager presenter from a
 * BaseViewModule set on its builder before create().
 */
package nl.vi.feature.proselection.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProSelectionPagerComponent {
    ProSelectionPagerPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        ProSelectionPagerComponent create();
    }
}
