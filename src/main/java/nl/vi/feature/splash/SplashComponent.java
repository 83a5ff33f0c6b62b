/*
 * Dagger subcomponent, scoped per view, that builds a SplashPresenter; its builder needs a
 * BaseViewModule before create is called.
 */
package nl.vi.feature.splash;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface SplashComponent {

    SplashPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        SplashComponent create();
    }

}
