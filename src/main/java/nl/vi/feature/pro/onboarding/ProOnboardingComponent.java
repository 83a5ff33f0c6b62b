/*
 * Dagger subcomponent, scoped per view, that builds a ProOnboardingPresenter; its builder must
 * receive a BaseViewModule before create is called.
 */
package nl.vi.feature.pro.onboarding;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProOnboardingComponent {

    ProOnboardingPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        ProOnboardingComponent create();
    }

}
