/*
 * Dagger subcomponent scoped per view that builds a FavoritesPresenter; its builder needs a
 * BaseViewModule set before create is called.
 */
package nl.vi.feature.my.favorites;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = { BaseViewModule.class })
@PerView
public interface FavoritesComponent {

    FavoritesPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        FavoritesComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
