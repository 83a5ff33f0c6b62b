/*
 * Dagger subcomponent, scoped per view, that builds a SettingsPresenter once a BaseViewModule has
 * been set on its builder and create has been called.
 */
package nl.vi.feature.my.settings;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface SettingsComponent {

    SettingsPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);
        SettingsComponent create();
    }
}
