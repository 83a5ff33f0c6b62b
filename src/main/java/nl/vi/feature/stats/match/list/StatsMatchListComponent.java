/*
 * A per-view Dagger subcomponent, built from a BaseViewModule, that supplies the match list
 * presenter; the fragment's providePresenter goes through its builder.
 */
package nl.vi.feature.stats.match.list;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface StatsMatchListComponent {

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);

        StatsMatchListComponent create();
    }

    StatsMatchListPresenter providePresenter();
}
