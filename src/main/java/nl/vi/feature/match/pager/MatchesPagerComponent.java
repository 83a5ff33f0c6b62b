/*
 * A per-view Dagger subcomponent that is built from a BaseViewModule and gives the pager
 * presenter. MatchesPagerFragment.providePresenter builds one.
 */
package nl.vi.feature.match.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface MatchesPagerComponent {

    MatchesPagerPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);

        MatchesPagerComponent create();
    }

}
