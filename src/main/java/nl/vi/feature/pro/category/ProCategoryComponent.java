/*
 * Per-view Dagger subcomponent that supplies a ProCategoryPresenter; its builder needs a
 * BaseViewModule, built from the activity and view arguments, before create.
 */
package nl.vi.feature.pro.category;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface ProCategoryComponent {
    ProCategoryPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        ProCategoryComponent create();
        Builder setBaseViewModule(BaseViewModule module);
    }
}
