/*
 * Dagger subcomponent, scoped per view, that builds the main presenter. The builder must receive a
 * BaseViewModule before create is called.
 */
package nl.vi.feature.main;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface MainComponent {

    MainPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        MainComponent create();

        Builder setBaseViewModule(BaseViewModule module);

    }
}
