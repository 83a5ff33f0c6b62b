/*
 * Dagger subcomponent scoped per view that builds the login presenter; set the base view module on
 * its builder before calling create.
 */
package nl.vi.feature.my.login;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface LoginComponent {
    LoginPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        LoginComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
