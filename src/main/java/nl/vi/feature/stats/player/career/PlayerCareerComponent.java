/*
 * Per-view dependency graph for the player career list. Its builder takes a BaseViewModule, and
 * the built component provides the career presenter.
 */
package nl.vi.feature.stats.player.career;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface PlayerCareerComponent {

    PlayerCareerPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        PlayerCareerComponent create();
    }
}
