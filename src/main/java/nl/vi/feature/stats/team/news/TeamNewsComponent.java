/*
 * Dagger subcomponent, scoped per view, that yields a TeamNewsPresenter. The fragment supplies the
 * BaseViewModule through the builder before calling create.
 */
package nl.vi.feature.stats.team.news;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface TeamNewsComponent {

    TeamNewsPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        TeamNewsComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
