/*
 * Dagger subcomponent, scoped per view, that builds the all-items presenter once a BaseViewModule
 * has been set on its builder.
 */
package nl.vi.feature.proselection.proall;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProAllComponent {
    ProAllPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        ProAllComponent create();
    }
}
