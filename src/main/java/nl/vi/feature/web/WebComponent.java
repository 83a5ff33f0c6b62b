/*
 * Sets up the per-view injection scope for the web screen: its builder takes a BaseViewModule, and
 * the built component supplies a WebPresenter.
 */
package nl.vi.feature.web;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface WebComponent {

    WebPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        WebComponent create();

        Builder setBaseViewModule(BaseViewModule module);
    }
}
