/*
 * Dagger subcomponent in the per-view scope that hands out a player passport presenter once a
 * BaseViewModule has been set on its builder and create has been called.
 */
package nl.vi.feature.stats.player.passport;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface PlayerPassportComponent {
    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        PlayerPassportComponent create();
    }

    PlayerPassportPresenter providePresenter();
}
