/*
 * Dagger subcomponent that, once built with a BaseViewModule, supplies a match detail presenter
 * shared within its per-view scope.
 */
package nl.vi.feature.stats.match.detail;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface MatchDetailComponent {
    MatchDetailPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule viewModule);

        MatchDetailComponent create();
    }
}
