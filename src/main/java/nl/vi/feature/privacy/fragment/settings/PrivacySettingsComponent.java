/*
 * Dagger subcomponent scoped per view that supplies a PrivacySettingsPresenter; its builder needs
 * a BaseViewModule set before create is called.
 */
package nl.vi.feature.privacy.fragment.settings;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface PrivacySettingsComponent {
    PrivacySettingsPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        PrivacySettingsComponent create();

        Builder setBaseViewModule(BaseViewModule module);
    }
}
