/*
 * Dagger subcomponent, scoped per view, that builds the pager presenter once a BaseViewModule has
 * been supplied through its builder; StatsPagerFragment sets that module before calling create().
 */
package nl.vi.feature.stats.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(
        modules = {BaseViewModule.class}
)
@PerView
public interface StatsPagerComponent {

    StatsPagerPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);
        StatsPagerComponent create();
    }

}
