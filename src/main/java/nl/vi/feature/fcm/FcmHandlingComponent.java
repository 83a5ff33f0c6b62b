/*
 * Dagger subcomponent, scoped per view, that builds an FcmHandlingPresenter from a BaseViewModule,
 * which must be set on the builder before create().
 */
package nl.vi.feature.fcm;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface FcmHandlingComponent {
    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);
        FcmHandlingComponent create();
    }

    FcmHandlingPresenter providePresenter();
}
