/*
 * Dagger subcomponent, scoped per view, that builds a ProListPresenter from the bindings in
 * BaseViewModule.
 */
package nl.vi.feature.pro.list;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProListComponent {

    ProListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        /**
         * The module has to be supplied before create() builds the component.
         */
        Builder setBaseViewModule(BaseViewModule baseViewModule);
        ProListComponent create();
    }
}
