/*
 * Dagger subcomponent in the per-view scope that hands out a player news presenter once a
 * BaseViewModule has been set on its builder and create has been called.
 */
package nl.vi.feature.stats.player.news;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface PlayerNewsComponent {
    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        PlayerNewsComponent create();
    }

    PlayerNewsPresenter providePresenter();
}
