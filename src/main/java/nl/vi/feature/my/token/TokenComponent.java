/*
 * Dagger subcomponent, scoped per view, that builds a TokenPresenter once a BaseViewModule is set
 * on its builder and create is called.
 */
package nl.vi.feature.my.token;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = { BaseViewModule.class })
@PerView
public interface TokenComponent {

    TokenPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        TokenComponent create();
    }
}
