/*
 * Dagger subcomponent, scoped per view, that builds SettingsPrivacyPresenter. Callers set a
 * BaseViewModule on the builder, call create(), then ask the component for the presenter.
 */
package nl.vi.feature.my.settings.privacy;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface SettingsPrivacyComponent {
    SettingsPrivacyPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        SettingsPrivacyComponent create();
    }
}
