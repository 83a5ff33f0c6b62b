/*
 * Declares the per-view dependency graph for the player detail screen, which hands out its
 * presenter once a builder has been given the BaseViewModule for the hosting view.
 */
package nl.vi.feature.stats.player;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface PlayerDetailComponent {

    PlayerDetailPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        PlayerDetailComponent create();
    }
}
