/*
 * Dagger subcomponent scoped @PerView that exposes the selection presenter; its builder must
 * receive a BaseViewModule before create().
 */
package nl.vi.feature.proselection.proselection;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface ProSelectionComponent {

    ProSelectionPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        ProSelectionComponent create();
    }
}
