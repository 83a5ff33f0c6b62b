/*
 * Dagger subcomponent, scoped per view, that builds a ProOnboardingPagePresenter; its builder must
 * receive a BaseViewModule before create is called.
 */
package nl.vi.feature.pro.onboarding.page;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProOnboardingPageComponent {

    ProOnboardingPagePresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        ProOnboardingPageComponent create();
    }

}
