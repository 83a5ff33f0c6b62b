/*
 * Dagger subcomponent scoped per view. A caller supplies a BaseViewModule through the builder,
 * then gets the InterestsPresenter from the created component.
 */
package nl.vi.feature.my.settings.interests;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface InterestsComponent {

    InterestsPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        Builder setBaseViewModule(BaseViewModule val);

        InterestsComponent create();
    }
}
