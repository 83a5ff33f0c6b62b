/*
 * Dagger subcomponent scoped per view that yields the my-matches presenter; set the base view
 * module on its builder before calling create.
 */
package nl.vi.feature.my.matches;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {BaseViewModule.class})
public interface MyMatchesComponent {
    MyMatchesPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        MyMatchesComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
