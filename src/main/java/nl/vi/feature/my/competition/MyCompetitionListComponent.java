/*
 * Per-view Dagger subcomponent that builds the competition list presenter. Its builder must be
 * given a BaseViewModule before create, and providePresenter then returns the presenter from that
 * graph.
 */
package nl.vi.feature.my.competition;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface MyCompetitionListComponent
{
    MyCompetitionListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        MyCompetitionListComponent create();
        Builder setBaseViewModule(BaseViewModule module);
    }
}
